package com.minezo.fkhbsn3;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
