package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * The start command (README): the server stand-in with one member, that member's session, then
 * MainActivity and the schedule screen under Robolectric, printing the texts on each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        ApiServer server = TestSupport.startServer();
        TestSupport.storeSession("");
        // The home extra comes from the system property home, which defaults to 1: -Dhome=2 gives
        // 2, and a value that is not an integer makes parseInt throw before any screen is built.
        Intent home = new Intent().putExtra("home", Integer.parseInt(System.getProperty("home", "1")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        System.out.println("== MainActivity ==");
        print(main.getWindow().getDecorView());

        JadwalTrxActivity schedules = Robolectric.buildActivity(JadwalTrxActivity.class).setup().get();
        // Idles the main looper for up to ten seconds until the list has an adapter, so the loaded
        // texts are the ones printed.
        TestSupport.waitFor(() -> ((ListView) schedules.findViewById(R.id.listView)).getAdapter() != null);
        System.out.println("== JadwalTrxActivity ==");
        print(schedules.findViewById(R.id.infotrans));
        server.stop();
    }

    /**
     * Walks the tree depth first. An INVISIBLE or GONE view hides its whole subtree, and any
     * TextView subclass that has text, such as a Button, is printed too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
