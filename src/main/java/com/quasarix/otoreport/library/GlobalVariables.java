package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.Application;

/**
 * The application: remembers the activity in front and whether the home screen must reload.
 */
public class GlobalVariables extends Application {
    private Activity currentActivity;
    private boolean forceReload;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public boolean isForceReload() {
        return forceReload;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }
}
