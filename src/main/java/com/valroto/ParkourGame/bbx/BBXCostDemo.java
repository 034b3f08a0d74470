/*
 * Turns a game order number into a billing pay code, starts billing, and reports the result to
 * native code through ParkourGame. The single instance keeps the current order in orderId, and the
 * callback reads that field when the result arrives, so a later sms call changes which order gets
 * reported.
 */
package com.valroto.ParkourGame.bbx;

import cn.cmgame.billing.api.GameInterface;

public class BBXCostDemo {
	// 全局变量
	private static BBXCostDemo instance = null;
	private int orderId = 0;
	private int[] money={4,2,2,1,1,1,2,6,4,4};
	GameInterface.IPayCallback iPayCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			switch (resultCode) {
			case 1: // 支付成功
				// Only a successful order 0 sets flag "001", which ParkourGame.getActivateFlag
				// reads back.
				if(orderId == 0){
					GameInterface.setActivateFlag("001", true);
				}
				ParkourGame.nativePaySuccess(orderId);
				break;
			default: // 支付失败
				ParkourGame.nativePayFail(orderId);
				break;
			}
		}
	};
	// 获取计费中心实例
	public static BBXCostDemo getInstance() {
		if (instance == null) {
			instance = new BBXCostDemo();
		}
		return instance;
	}
	
	//计费方法
	public void sms(int order) {
		//记录订单编号
		orderId = order;
		String payCode = "";
		// Orders 0 to 9 map to codes "001" to "010", so order 3 gives "004"; any other order keeps
		// an empty code.
		switch(order){
		case 0: payCode = "001"; break;
		case 1: payCode = "002";break;
		case 2: payCode = "003";break;
		case 3: payCode = "004";break;
		case 4: payCode = "005";break;
		case 5: payCode = "006";break;
		case 6: payCode = "007";break;
		case 7: payCode = "008";break;
		case 8: payCode = "009";break;
		case 9: payCode = "010";break;
		default:break;  
		}
		if(order == 0){
			GameInterface.doBilling(ParkourGame.tSMS, true, false, payCode, null, iPayCallback);
		}else{
			GameInterface.doBilling(ParkourGame.tSMS, true, true, payCode, null, iPayCallback);
		}
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	
}
