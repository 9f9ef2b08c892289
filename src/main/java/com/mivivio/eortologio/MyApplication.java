package com.mivivio.eortologio;

import android.app.Application;

/**
 * The application; the screens tell it when they come to the front and when they leave it.
 */
public class MyApplication extends Application {

    private static boolean activityVisible;

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
