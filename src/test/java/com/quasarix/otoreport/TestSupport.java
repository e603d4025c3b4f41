package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.attributes.SessionViewModel;
import com.quasarix.otoreport.library.setting;

import java.util.function.BooleanSupplier;

/** Shared by the tests: the server stand-in with one member, the stored session, waiting. */
final class TestSupport {
    static final String MEMBER = "M0012";
    static final String PASSWORD = "rahasia";

    private TestSupport() {
    }

    static ApiServer startServer() throws Exception {
        ApiServer server = new ApiServer(new ApiServer.Member(MEMBER, PASSWORD, "Budi Santoso", "150.000", "2.500", "12"));
        setting.url = server.start();
        return server;
    }

    /** Stores the member's session row, with the given hidden menu codes. */
    static void storeSession(String hiddenMenus) {
        ContentValues row = new ContentValues();
        row.put("id", 1);
        row.put("idmember", MEMBER);
        row.put("nomor", "081200001111");
        row.put("password", PASSWORD);
        row.put("nama", "Budi Santoso");
        row.put("saldo", "100.000");
        row.put("komisi", "1.000");
        row.put("poin", "5");
        row.put("level", "1");
        row.put("flashnews", "Halo [nama] ([idmember]) saldo [saldo] komisi [komisi] poin [poin]");
        row.put("menu", hiddenMenus);
        try (SessionViewModel.Database database = new SessionViewModel.Database(RuntimeEnvironment.getApplication())) {
            database.getWritableDatabase().insert("user", null, row);
        }
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Clicks a menu cell and checks that its label is the title of the screen it starts. */
    static void assertLabelIsTitle(Activity activity, View cell) {
        cell.performClick();
        assertEquals(((TextView) ((ViewGroup) cell).getChildAt(1)).getText().toString(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }
}
