package com.quasarix.otoreport.library;

import android.content.Context;

/**
 * The app's server settings. url is the API address that every request is posted to, baseUrl the
 * address that images are loaded from.
 */
public class setting {
    public static String url = "https://otoreport.example/api/";
    public static String baseUrl = "https://otoreport.example/";
    public static String appCode = "OTR";
    public static String appName = "Otoreport";
    public static String appVersion = "1.0";

    final Context context;

    public setting(Context context) {
        this.context = context;
    }
}
