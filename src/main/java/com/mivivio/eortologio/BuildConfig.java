package com.mivivio.eortologio;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.mivivio.eortologio";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 71;
    public static final String VERSION_NAME = "5.0";
}
