package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import app.attributes.HomeFragment;
import app.attributes.HomeFragment2;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.storeSession("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mainActivityShowsTheMembersHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no home extra, the first fragment is HomeFragment.
        assertEquals(HomeFragment.class, main.getSupportFragmentManager().getFragments().get(0).getClass());
        assertEquals("Budi Santoso", ((TextView) main.findViewById(R.id.title_first)).getText().toString());

        Intent second = new Intent(main, MainActivity.class).putExtra("home", 2);
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class, second).setup().get();
        assertEquals(HomeFragment2.class, main2.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    public void scheduleScreenStarts() {
        JadwalTrxActivity screen = Robolectric.buildActivity(JadwalTrxActivity.class).setup().get();
        // The adapter is checked only once the info text is non-empty, after waiting up to ten
        // seconds.
        TestSupport.waitFor(() -> ((TextView) screen.findViewById(R.id.infotrans)).getText().length() > 0);
        assertNotNull(((ListView) screen.findViewById(R.id.listView)).getAdapter());
    }
}
