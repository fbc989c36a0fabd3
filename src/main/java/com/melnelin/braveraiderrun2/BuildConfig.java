package com.melnelin.braveraiderrun2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
