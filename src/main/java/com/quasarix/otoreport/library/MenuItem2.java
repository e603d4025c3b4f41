package com.quasarix.otoreport.library;

import android.view.View;

/**
 * A menu cell on screen with the menu code it routes.
 */
public class MenuItem2 {
    private final String code;
    private final View view;

    public MenuItem2(String code, String title, View view) {
        this.code = code;
        this.view = view;
    }

    public String getCode() {
        return code;
    }

    public View getView() {
        return view;
    }
}
