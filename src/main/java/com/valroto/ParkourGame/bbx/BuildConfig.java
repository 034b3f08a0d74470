package com.valroto.ParkourGame.bbx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
