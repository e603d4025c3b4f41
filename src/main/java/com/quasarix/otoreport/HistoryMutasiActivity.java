package com.quasarix.otoreport;

import android.app.Activity;

/**
 * A screen outside this part of the app; declared so that its intent can be started.
 */
public class HistoryMutasiActivity extends Activity {
}
