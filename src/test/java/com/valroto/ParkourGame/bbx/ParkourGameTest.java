/*
 * Checks, under Robolectric, how the game activity connects the native game's static calls to
 * GameInterface's billing, sound, more-games and exit members. Each test starts a fresh activity.
 * buy() places orders and runs the main looper, and results are read back as messages under the
 * tags "cocos2dcpp" and "GameInterface". GameInterface keeps its switches in static fields, so
 * resetBilling restores them after every test; otherwise one test's paid, muted or activated state
 * would carry into the next.
 */
package com.valroto.ParkourGame.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParkourGameTest {
	private ParkourGame game;

	@Before
	public void start() {
		game = Robolectric.setupActivity(ParkourGame.class);
	}

	@After
	public void resetBilling() {
		GameInterface.setPaid(false);
		GameInterface.setMusicEnabled(true);
		// Order 0 bills code "001", as ordersBillTheirPayCodes shows, so clearing it undoes what a
		// paid order 0 leaves behind.
		GameInterface.setActivateFlag("001", false);
	}

	/** Plays the native game's part: asks for the orders, then lets the main thread run. */
	private static void buy(int... orders) {
		for (int order : orders) {
			ParkourGame.setSMSType(order);
		}
		// Without this idle the callbacks, and their log lines, have not happened yet, as the
		// other-thread test shows.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logged(String tag) {
		List<String> lines = new ArrayList<String>();
		// Only the message text is kept, so the lists compare directly with expected strings.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startsThroughTheApplicationWithTheGameView() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		// The static entry points rely on ParkourGame.tSMS holding the very activity just started.
		assertSame(game, ParkourGame.tSMS);
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void unpaidOrderReportsFailAndDoesNotActivate() {
		buy(0);
		assertEquals(Arrays.asList("nativePayFail 0"), logged("cocos2dcpp"));
		// doBilling answers failed unless setPaid(true) was called, so order 0 reports
		// nativePayFail and the flag stays 0.
		assertEquals(0, ParkourGame.getActivateFlag());
	}

	@Test
	public void paidOrderReportsSuccessAndOnlyOrderZeroActivates() {
		GameInterface.setPaid(true);
		buy(5);
		assertEquals(Arrays.asList("nativePaySuccess 5"), logged("cocos2dcpp"));
		// A paid order 5 still leaves the flag at 0. Log lines accumulate, so the next check
		// expects both entries.
		assertEquals(0, ParkourGame.getActivateFlag());
		buy(0);
		assertEquals(Arrays.asList("nativePaySuccess 5", "nativePaySuccess 0"), logged("cocos2dcpp"));
		assertEquals(1, ParkourGame.getActivateFlag());
	}

	@Test
	public void ordersBillTheirPayCodes() {
		buy(0, 3, 9, 12);
		// Expected mapping: 0 to "001" (not repeatable), 3 to "004", 9 to "010", and 12 to the
		// last code listed. Each order is billed in the order asked.
		assertEquals(Arrays.asList("doBilling \"001\" repeatable=false", "doBilling \"004\" repeatable=true",
				"doBilling \"010\" repeatable=true", "doBilling \"\" repeatable=true"),
				logged("GameInterface"));
		assertEquals(Arrays.asList("nativePayFail 0", "nativePayFail 3", "nativePayFail 9", "nativePayFail 12"),
				logged("cocos2dcpp"));
	}

	@Test
	public void orderFromAnotherThreadIsBilledOnTheMainThread() throws InterruptedException {
		Thread nativeThread = new Thread(new Runnable() {
			@Override
			public void run() {
				ParkourGame.setSMSType(4);
			}
		});
		nativeThread.start();
		// After join, setSMSType has returned on the other thread, so an empty log shows the order
		// was queued rather than billed there.
		nativeThread.join();
		assertTrue(logged("cocos2dcpp").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("nativePayFail 4"), logged("cocos2dcpp"));
	}

	@Test
	public void soundFollowsTheSdk() {
		assertEquals(1, ParkourGame.bbxIsOpenSound());
		GameInterface.setMusicEnabled(false);
		// The flag returned is 1 or 0 and follows GameInterface.isMusicEnabled.
		assertEquals(0, ParkourGame.bbxIsOpenSound());
	}

	@Test
	public void moreGamesShowsTheSdkPage() {
		ParkourGame.moreGame();
		// viewMoreGames shows exactly one Toast, so a count of 1 shows that moreGame reached it.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void cancelledExitLeavesTheGameRunning() {
		ParkourGame.SMSExit();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// Cancel calls onCancelExit. After the idle, the dialog is closed and the activity has not
		// begun finishing.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(game.isFinishing());
	}
}
