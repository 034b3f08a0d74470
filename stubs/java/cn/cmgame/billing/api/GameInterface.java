/*
 * Stand-in for China Mobile's game billing SDK, which no registry serves and which is not
 * rebuilt: it bills nothing, keeps its flags in memory and answers every payment as failed,
 * unless a test's own call to setPaid says otherwise. Only the members that the game calls
 * are here, with two switches for tests.
 */
package cn.cmgame.billing.api;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	private static final String TAG = "GameInterface";
	private static final int PAY_FAILED = 2;
	private static final int PAID = 1;
	private static boolean paid = false;
	private static boolean musicEnabled = true;
	private static final Map<String, Boolean> activateFlags = new HashMap<String, Boolean>();

	/** For tests only: whether doBilling answers paid from now on. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** For tests only: the player's answer to the SDK's sound question. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void initializeApp(Activity activity) {
		// The SDK's own start (its splash and sound question) is not rebuilt.
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling \"" + billingIndex + "\" repeatable=" + isRepeated);
		callback.onResult(paid ? PAID : PAY_FAILED, billingIndex, null);
	}

	public static void setActivateFlag(String billingIndex, boolean flag) {
		activateFlags.put(billingIndex, flag);
	}

	public static boolean getActivateFlag(String billingIndex) {
		return Boolean.TRUE.equals(activateFlags.get(billingIndex));
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "More games", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}
}
