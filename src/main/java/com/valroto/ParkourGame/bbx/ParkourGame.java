/*
 * A Cocos2d-x activity that loads the native game library, stores itself in tSMS, and offers
 * static helpers for billing, more games, sound and exit. setSMSType posts an order number to
 * mHandler, which runs BBXCostDemo.sms on the handler's thread, and results come back through
 * nativePaySuccess and nativePayFail. moreGame, SMSExit and setSMSType use tSMS, so onCreate must
 * run before them.
 */
package com.valroto.ParkourGame.bbx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ParkourGame extends Cocos2dxActivity {
	static {
		System.loadLibrary("cocos2dcpp");
	}

	public static ParkourGame tSMS = null;
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		tSMS = this;
		GameInterface.initializeApp(this);
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
		// The chooser asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// ParkourGame should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		return glSurfaceView;
	}
	
	public static void moreGame() {
		GameInterface.viewMoreGames(tSMS);
	}
	
	public static int getActivateFlag(){
		boolean result = GameInterface.getActivateFlag("001");
		// Returns 1 when flag "001" is set, which a successful order 0 payment does, and 0
		// otherwise.
		return result?1:0;
	}
	
	public static int bbxIsOpenSound() {
		return GameInterface.isMusicEnabled()?1:0;
	}
	
	public static void SMSExit(){
		GameInterface.exit(tSMS, new GameInterface.GameExitCallback() {
			
			@Override
			public void onConfirmExit() {
				// Confirming ends the process, while cancelling does nothing.
				System.exit(0);
			}
			
			@Override
			public void onCancelExit() {
				
			}
		});
	}
    /**
     * Runs a payment request from C++ (see setSMSType) on the handler's thread.
     */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			sendSMS(msg.what);
		}
	};
	public static void setSMSType(int type){
		Message msgObj = new Message();
		msgObj.what = type;
		tSMS.mHandler.sendMessage(msgObj);
	}
	private void sendSMS(int type){	
		BBXCostDemo.getInstance().sms(type);
	}
	
	public static native void nativePaySuccess(int code);
	public static native void nativePayFail(int code);
	
}
