/*
 * Runs the game once under Robolectric and prints what each of its static entry points does, for a
 * person to read rather than for assertions.
 */
package com.valroto.ParkourGame.bbx;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the host's part, launching the launcher activity, then the native
 * game's part, calling ParkourGame's static methods with the orders in -Dorders (e.g. 0,3,12).
 */
@RunWith(RobolectricTestRunner.class)
public class ParkourGameExample {
	@Test
	public void play() {
		ParkourGame game = Robolectric.setupActivity(ParkourGame.class);
		System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getName() + " and " + game.getClass().getName());

		// An unset property gives one blank entry, which the blank check skips. Any other entry
		// must parse as an int, or parseInt throws and the run fails.
		for (String order : System.getProperty("orders", "").split(",")) {
			if (!order.trim().isEmpty()) {
				ParkourGame.setSMSType(Integer.parseInt(order.trim()));
			}
		}
		// Drains work queued on the main looper, so that billing results reach the game before the
		// activate flag is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("getActivateFlag() = " + ParkourGame.getActivateFlag());
		System.out.println("bbxIsOpenSound() = " + ParkourGame.bbxIsOpenSound());
		ParkourGame.moreGame();
		System.out.println("moreGame() shows the Toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
		ParkourGame.SMSExit();
		// getLatestAlertDialog returns the dialog shown most recently, here the exit prompt, which
		// is printed and left open.
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("SMSExit() shows the dialog \"" + shadowOf(exit).getMessage() + "\" (showing: " + exit.isShowing() + ")");
	}
}
