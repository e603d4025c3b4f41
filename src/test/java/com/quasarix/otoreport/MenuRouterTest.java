/*
 * Robolectric tests that drive MenuRouter, PrizeAdapter and four view bindings against a fully
 * set-up CsoActivity. Routing tests build a router for each menu code and drain the main looper.
 * They then pop the next started Intent from the activity's shadow, so every check consumes one
 * Intent. App-lock tests first write the lock flag and password to the default shared preferences,
 * then answer the password dialogs through ShadowAlertDialog. The prize test points the static
 * setting.baseUrl at a local HTTP server that serves a PNG, and restores the URL afterwards.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.library.BalanceInfo;
import com.quasarix.otoreport.library.setting;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import app.attributes.MenuRouter;
import app.attributes.PrizeAdapter;
import app.binding.IconGridBinding;
import app.binding.IconPagerBinding;
import app.binding.PagerListBinding;
import app.binding.TitledListBinding;

@RunWith(RobolectricTestRunner.class)
public class MenuRouterTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own activity and
     * its own queue of started intents.
     */
    private final Activity host = Robolectric.buildActivity(CsoActivity.class).setup().get();
    /**
     * getNextStartedActivity removes the Intent it returns and gives null when none is queued,
     * which is how the tests assert that nothing started.
     */
    private final ShadowActivity started = shadowOf(host);

    /**
     * The looper is idled before reading so that work the router posts to the main thread has run;
     * a null result means the code started no screen.
     */
    private Intent route(String code) {
        new MenuRouter(host, new BalanceInfo(), "1").routeMenuCode(code);
        shadowOf(Looper.getMainLooper()).idle();
        return started.getNextStartedActivity();
    }

    private static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Idling after the click lets the button's listener finish, including any dialog it shows in
     * turn.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest dialog after the positive press, which is a different dialog when the
     * press opens a follow-up, such as the wrong-password message.
     */
    private static AlertDialog enterPassword(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = dialog.findViewById(R.id.alp_pass_input);
        input.setText(password);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * An exit is a return to MainActivity with the "keluar" extra set to true.
     */
    private static void assertExitsToMain(Intent i) {
        assertEquals(MainActivity.class.getName(), screen(i));
        assertTrue(i.getBooleanExtra("keluar", false));
    }

    @Test
    public void menuCodesStartTheirScreensWithExtras() {
        Intent pulsa = route("86572");
        assertEquals(IsiPulsaActivity.class.getName(), screen(pulsa));
        assertEquals("PREPAID", pulsa.getStringExtra("jenis"));
        assertEquals("1", pulsa.getStringExtra("modejadwal"));
        // With the two-argument constructor "modejadwal" comes out as "0" rather than "1". It is
        // read without idling the looper, so this check relies on the start not being posted.
        new MenuRouter(host, new BalanceInfo()).routeMenuCode("86572");
        assertEquals("0", started.getNextStartedActivity().getStringExtra("modejadwal"));

        Intent akun = route("86584");
        assertEquals(CekSaldoActivity.class.getName(), screen(akun));
        assertEquals("Info Akun", akun.getStringExtra("title"));

        Intent fisik = route("452347");
        assertEquals(SubKategoriActivity.class.getName(), screen(fisik));
        assertEquals("FISIK", fisik.getStringExtra("grupkategori"));

        Intent link = route("86824");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=620000000001"), link.getData());

        Intent exit = route("sidemenu8671");
        assertExitsToMain(exit);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Only the two flags are masked out, so the router may set other flags too.
        assertEquals(flags, exit.getFlags() & flags);

        Intent logout = route("sidemenu8670");
        assertEquals(MainActivity.class.getName(), screen(logout));
        assertTrue(logout.getBooleanExtra("logout", false));

        // Each of these codes, including the empty one, must start nothing; the code doubles as
        // the assertion message.
        for (String none : new String[] {"", "99999", "452341", "452346", "452443", "452445"}) {
            assertNull(none, route(none));
        }
    }

    @Test
    public void settingsAreBehindTheAppLock() {
        // Both settings codes open SettingsActivity directly when the lock is off, or when the
        // lock is on but no password is stored.
        for (String code : new String[] {"86592", "sidemenu8668"}) {
            prefs(false, "1234");
            assertEquals(code, SettingsActivity.class.getName(), screen(route(code)));
            prefs(true, null);
            assertEquals(code, SettingsActivity.class.getName(), screen(route(code)));
        }
        prefs(true, "1234");

        // With the lock on and password "1234" stored, routing starts nothing and shows the
        // password dialog instead; the matching entry then opens settings.
        assertNull(route("86592"));
        enterPassword("1234");
        assertEquals(SettingsActivity.class.getName(), screen(started.getNextStartedActivity()));

        assertNull(route("sidemenu8668"));
        // A wrong entry replaces the prompt with a dialog carrying the password_salah message, and
        // no screen starts.
        AlertDialog wrong = enterPassword("0000");
        assertEquals(host.getString(R.string.password_salah), shadowOf(wrong).getMessage().toString());
        assertNull(started.getNextStartedActivity());
        // Cancelling the error message brings the password prompt back and showing; cancelling the
        // prompt itself exits to MainActivity.
        click(wrong, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(again.findViewById(R.id.alp_pass_input));
        assertTrue(again.isShowing());
        click(again, AlertDialog.BUTTON_NEGATIVE);
        assertExitsToMain(started.getNextStartedActivity());

        route("86592");
        // Confirming the wrong-password message also exits, just as cancelling does.
        click(enterPassword("9999"), AlertDialog.BUTTON_POSITIVE);
        assertExitsToMain(started.getNextStartedActivity());
    }

    /**
     * commit writes synchronously, so the router sees the values on the next route call; a null
     * password removes the key.
     */
    private void prefs(boolean lock, String password) {
        PreferenceManager.getDefaultSharedPreferences(host).edit()
                .putBoolean("gunakanapplock", lock).putString("setpassword", password).commit();
    }

    @Test
    public void prizeAdapterShowsPrizesAndLoadsTheirImages() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 7-by-5 image; its width of 7 identifies the served bitmap in the later check.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", png);
        // The server's handler thread appends while the test thread reads, hence a thread-safe
        // list.
        List<String> paths = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, read back through getAddress().getPort() for
        // the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same PNG; the path is recorded so the test can check which image
        // names were requested.
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // baseUrl is static and shared, so it is saved here and restored in finally even when an
        // assertion fails.
        String oldBase = setting.baseUrl;
        setting.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            ArrayList<HashMap<String, String>> items = new ArrayList<>();
            items.add(prize("7", "HD1", "Payung", "150", "payung.png"));
            items.add(prize("8", "HD2", "Kaos", "300", "kaos.png"));
            GridView grid = new GridView(host);
            PrizeAdapter adapter = new PrizeAdapter(host, items);
            grid.setAdapter(adapter);

            // Views are requested out of order with no recycled view, so each one must be filled
            // from its own position.
            View second = adapter.getView(1, null, grid);
            assertEquals("8 HD2 Kaos 300", texts(second));
            View first = adapter.getView(0, null, grid);
            assertEquals("7 HD1 Payung 150", texts(first));

            ImageView image = first.findViewById(R.id.icontopprize);
            // Images load asynchronously, so the test polls until "payung.png" has been requested
            // under images/hadiah/ and the ImageView holds the 7-pixel-wide bitmap.
            TestSupport.waitFor(() -> paths.contains("/images/hadiah/payung.png")
                    && image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7);
            // Checked without waiting: the second view was built first, so its request is expected
            // to have arrived by now.
            assertTrue(paths.contains("/images/hadiah/kaos.png"));
        } finally {
            setting.baseUrl = oldBase;
            server.stop(0);
        }
    }

    /**
     * Builds one prize row under the keys the adapter reads: "iddata", "kode", "nama", "poin" and
     * "gambar".
     */
    private static HashMap<String, String> prize(String id, String kode, String nama, String poin, String gambar) {
        HashMap<String, String> m = new HashMap<>();
        m.put("iddata", id);
        m.put("kode", kode);
        m.put("nama", nama);
        m.put("poin", poin);
        m.put("gambar", gambar);
        return m;
    }

    /**
     * Joins the id, code, name and points TextViews with single spaces, for example "7 HD1 Payung
     * 150".
     */
    private static String texts(View v) {
        int[] ids = {R.id.txtiddata, R.id.txtprizecode, R.id.txtprizename, R.id.txtpoinprize};
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        }
        return sb.toString();
    }

    @Test
    public void bindingsInflateTheirLayoutsAndNameAMissingView() {
        LayoutInflater inflater = LayoutInflater.from(host);
        IconGridBinding iconGrid = IconGridBinding.inflate(inflater, null, false);
        // The root view is also exposed as the scrollContent field, so both must be the same
        // object.
        assertSame(iconGrid.getRoot(), iconGrid.scrollContent);
        // Field and id names are spelled differently here, so the test pins the id the field binds
        // to.
        assertEquals(R.id.cell_nineth, iconGrid.cellNinth.getId());
        assertEquals(R.id.icon_fourth, iconGrid.iconFourth.getId());
        assertEquals(R.id.footer, iconGrid.footer.getId());

        IconPagerBinding iconPager = IconPagerBinding.inflate(inflater, null, false);
        assertSame(iconPager.getRoot(), iconPager.scrollContent);
        assertEquals(R.id.cell_fourth, iconPager.cellFourth.getId());
        assertEquals(R.id.pager, iconPager.pager.getId());

        PagerListBinding pagerList = PagerListBinding.inflate(inflater, null, false);
        assertSame(pagerList.getRoot(), pagerList.scrollContent);
        assertEquals(R.id.layout_fourth, pagerList.layoutFourth.getId());
        assertEquals(R.id.list_fifth, pagerList.listFifth.getId());

        FrameLayout parent = new FrameLayout(host);
        // With attachToParent true the inflated root becomes the parent's first child.
        TitledListBinding titledList = TitledListBinding.inflate(inflater, parent, true);
        assertSame(titledList.getRoot(), parent.getChildAt(0));
        assertSame(titledList.getRoot(), titledList.container);
        assertEquals(R.id.list, titledList.list.getId());
        assertEquals(R.id.title, titledList.title.getId());

        // bind on a view lacking a required id throws a NullPointerException whose message ends
        // with that id's resource name.
        NullPointerException noTitle = assertThrows(NullPointerException.class,
                () -> TitledListBinding.bind(new LinearLayout(host)));
        assertTrue(noTitle.getMessage(), noTitle.getMessage().endsWith("id/title"));
        // A ScrollView holding only an empty LinearLayout is expected to fail on the pager id.
        ScrollView bare = new ScrollView(host);
        bare.addView(new LinearLayout(host));
        NullPointerException noPager = assertThrows(NullPointerException.class,
                () -> IconGridBinding.bind(bare));
        assertTrue(noPager.getMessage(), noPager.getMessage().endsWith("id/pager"));
    }
}
