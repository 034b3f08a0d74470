/*
 * Loads the native library megjb when the process creates its Application object.
 */
package com.valroto.ParkourGame.bbx;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
