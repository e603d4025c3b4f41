/*
 * Tests that start MainActivity with different extras and check both home fragments: texts taken
 * from the stored session, cells hidden by its menu codes, what each click starts, the timed steps
 * of the strips and pagers, the recreation of a fragment's view, and the logout and keluar extras.
 * setUp stores the same session before every test. start runs the activity through its whole
 * start-up, idle moves the main looper's clock so timed steps can be counted, and assertRoutes
 * clicks targets and checks the intent each one starts.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.attributes.SessionViewModel;

import java.time.Duration;

/** The two home screens of MainActivity: the member's texts, the menu cells and the sliders. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Expected result that assertRoutes compares with the started intent's action, not its class.
     */
    static final String VIEW = Intent.ACTION_VIEW;

    /**
     * Runs before every test, so each test starts with the same member row and the same four
     * hidden codes.
     */
    @Before
    public void setUp() {
        // hidden: cell_fourth and cell_thirteenth on HomeFragment, menu_86572 and menu_86677 on HomeFragment2
        TestSupport.storeSession("86584|86599|86572|86677");
    }

    @Test
    public void homeShowsTheMemberAndRoutesItsCells() {
        // No "home" extra, so MainActivity falls back to 1 and shows HomeFragment.
        MainActivity a = start(new Intent());
        assertEquals("Budi Santoso", text(a, R.id.title_first));
        assertEquals("100.000", text(a, R.id.title_second));
        // The cells whose codes setUp hid are gone; cell_fifth's code is not in the list and stays
        // visible.
        assertEquals(View.GONE, a.findViewById(R.id.cell_fourth).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cell_thirteenth).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cell_fifth).getVisibility());
        // Target and expected result in pairs; null means the click starts nothing. The hidden
        // cells are clicked too, since performClick does not check visibility.
        assertRoutes(a, R.id.cell_first, RekapPiutangActivity.class, R.id.cell_second, null, R.id.cell_third, null,
                R.id.cell_fourth, CekSaldoActivity.class, R.id.cell_fifth, TransferSaldoActivity.class,
                R.id.cell_sixth, DaftarkanAgenActivity.class, R.id.cell_seventh, HistoryInboxActivity.class,
                R.id.cell_eighth, StrukActivity.class, R.id.cell_nineth, ListDownlineActivity.class,
                R.id.cell_tenth, SettingsActivity.class, R.id.cell_eleventh, ListPengirim.class,
                R.id.cell_twelfth, TransaksiDownlineActivity.class, R.id.cell_thirteenth, PriceListActivity.class,
                R.id.cell_fourteenth, VIEW);

        // Clearing the menu column of row 1 must bring both hidden cells back without restarting
        // the screen; waitFor polls until both show.
        session(a).update("user", "menu=''", "1");
        TestSupport.waitFor(() -> a.findViewById(R.id.cell_fourth).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.cell_thirteenth).getVisibility() == View.VISIBLE);
    }

    @Test
    public void homeSlidersShowAdvancePauseAndRouteTheirEntries() {
        MainActivity a = start(new Intent());
        ViewPager pager = a.findViewById(R.id.pager);
        RecyclerView first = a.findViewById(R.id.list_first);
        RecyclerView second = a.findViewById(R.id.list_second);
        // One banner page and four children in each strip before any time passes.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(4, first.getChildCount());
        assertEquals(4, second.getChildCount());

        idle(600); // both strips step once at 500 ms, list_second then every 5 s
        // After the 500 ms step each strip shows item 1 first.
        assertEquals(1, first.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(1, second.getLayoutManager().findFirstVisibleItemPosition());
        idle(4300); // t = 4.9 s: a touch pauses the strips for 3 s, so the step at 5 s is skipped
        // Only ACTION_DOWN is sent; that alone is what pauses the strips.
        touch(second.getChildAt(0).findViewById(R.id.imgmenunav));
        idle(200);
        // Still 1: the step due at 5 s fell inside the 3 s pause.
        assertEquals(1, second.getLayoutManager().findFirstVisibleItemPosition());
        idle(5000); // resumed at 7.9 s, steps at 10 s
        assertEquals(2, second.getLayoutManager().findFirstVisibleItemPosition());
        // list_first stays at 1 across the whole run, so within that span it took only the 500 ms
        // step.
        assertEquals(1, first.getLayoutManager().findFirstVisibleItemPosition());

        // The first strip's first item opens TiketDepositActivity and the rest WebViewActivity.
        // The second strip's first three items open VIEW intents and the last CsoActivity. The
        // banner opens nothing.
        assertRoutes(a, item(first, 0), TiketDepositActivity.class, item(first, 1), WebViewActivity.class,
                item(first, 2), WebViewActivity.class, item(first, 3), WebViewActivity.class,
                item(second, 0), VIEW, item(second, 1), VIEW, item(second, 2), VIEW, item(second, 3), CsoActivity.class,
                pager.getChildAt(0).findViewById(R.id.imgbanner), null);
    }

    @Test
    public void home2ShowsTheBalanceAndRoutesItsCellsAndButtons() {
        // home = 2 makes MainActivity show HomeFragment2.
        MainActivity a = start(new Intent().putExtra("home", 2));
        assertEquals("100.000", text(a, R.id.text_saldo));
        assertEquals("1.000", text(a, R.id.text_komisi));
        assertEquals("5", text(a, R.id.text_poin));
        // The running text is built from the session's name, member code, balance, commission and
        // points.
        assertEquals("Halo Budi Santoso (M0012) saldo 100.000 komisi 1.000 poin 5", text(a, R.id.text_running));
        // 86572 and 86677 are the codes setUp hid; 86573 is not hidden.
        assertEquals(View.GONE, cell(a, "86572").getVisibility());
        assertEquals(View.GONE, cell(a, "86677").getVisibility());
        assertEquals(View.VISIBLE, cell(a, "86573").getVisibility());
        Class<?> isi = IsiPulsaActivity.class, kat = PilihKategoriActivity.class, pro = PilihProdukActivity.class,
                sub = SubKategoriActivity.class;
        // String targets are menu codes that cell turns into menu_<code> ids; the last three pairs
        // are button ids.
        assertRoutes(a, "452341", null, "86572", isi, "86573", isi, "86677", kat, "298727", sub, "123927", kat,
                "452347", sub, "86574", isi, "86779", kat, "86576", kat, "86778", kat, "86672", kat, "288196", kat,
                "364789", pro, "452346", null, "86575", kat, "86578", kat, "86579", kat, "140821", pro, "86775", kat,
                "86774", kat, "86577", kat, "140820", pro, "140822", kat, "140823", kat, "140819", kat,
                "364790", pro, "452039", WebViewActivity.class,
                R.id.button_tukar_komisi, TukarKomisiActivity.class, R.id.button_tiket_deposit, TiketDepositActivity.class,
                R.id.button_tukar_poin, TukarPoinActivity.class);
        // These cells are labelled with the title of the screen they open.
        for (String code : "86573 298727 86779 86778 86672 288196 86578 140821 86775 86774 86577 140820 140822 140823 140819 364790".split(" ")) {
            TestSupport.assertLabelIsTitle(a, cell(a, code));
        }
    }

    @Test
    public void home2SlidersShowAdvanceAndRouteTheirEntries() {
        MainActivity a = start(new Intent().putExtra("home", 2));
        ViewPager banner = a.findViewById(R.id.banner_pager);
        ViewPager promo = a.findViewById(R.id.promo_pager);
        RecyclerView menu = a.findViewById(R.id.menu_recycler);
        RecyclerView promoStrip = a.findViewById(R.id.promo_recycler);
        // Seven banner pages, one promo page, seven menu children and six promo strip children.
        assertEquals(7, banner.getAdapter().getCount());
        assertEquals(1, promo.getAdapter().getCount());
        assertEquals(7, menu.getChildCount());
        assertEquals(6, promoStrip.getChildCount());

        idle(600);
        // At 600 ms both strips have stepped once, but the banner has not moved.
        assertEquals(1, menu.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(1, promoStrip.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(0, banner.getCurrentItem());
        idle(7500); // t = 8.1 s: banner steps at 8 s, menu strip at 5 s, promo strip at 8 s
        assertEquals(1, banner.getCurrentItem());
        assertEquals(2, menu.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(2, promoStrip.getLayoutManager().findFirstVisibleItemPosition());

        // Banner page 2 opens a VIEW intent; banner page 0 and the promo page open nothing; the
        // first item of each strip opens PilihKategoriActivity.
        assertRoutes(a, banner.getChildAt(2).findViewById(R.id.imgbanner), VIEW,
                banner.getChildAt(0).findViewById(R.id.imgbanner), null,
                promo.getChildAt(0).findViewById(R.id.imgbanner), null,
                item(menu, 0), PilihKategoriActivity.class, item(promoStrip, 0), PilihKategoriActivity.class);
    }

    @Test
    public void aRecreatedHomeViewLeavesItsOldStripStill() {
        // Runs the same check once for each home fragment.
        for (Intent intent : new Intent[]{new Intent(), new Intent().putExtra("home", 2)}) {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                    intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            Fragment home = screen.get().getSupportFragmentManager().getFragments().get(0);
            // The timed strip checked: menu_recycler on HomeFragment2, list_second on
            // HomeFragment.
            int strip = intent.hasExtra("home") ? R.id.menu_recycler : R.id.list_second;
            // Kept before the view is recreated, to check later that it no longer scrolls.
            RecyclerView old = screen.get().findViewById(strip);
            // The calls a back-stack round trip makes: the view is destroyed while stopped, then made again.
            screen.pause().stop();
            // Destroying and recreating the view by hand makes the same calls a back-stack round
            // trip would make.
            home.onDestroyView();
            View view = home.onCreateView(screen.get().getLayoutInflater(), null, null);
            home.onViewCreated(view, null);
            screen.start().resume();
            // 11 s spans more than one of the strips' 5 s steps.
            idle(11000);
            // The old strip never moved: setup was followed straight away by pause, so not even
            // the 500 ms step ran, and nothing scrolled it after its view was destroyed.
            assertEquals(0, old.getLayoutManager().findFirstVisibleItemPosition());
            // The new view's strip did step, so the timer follows the current view.
            assertTrue(((RecyclerView) view.findViewById(strip)).getLayoutManager().findFirstVisibleItemPosition() > 0);
        }
    }

    @Test
    public void aChangedSessionShowsOnEveryOpenHomeScreen() {
        MainActivity home = start(new Intent());
        // Both fragments are open at once, one in each activity.
        MainActivity home2 = start(new Intent().putExtra("home", 2));
        // One update of row 1 must reach both screens; waitFor polls until both show the new
        // balance.
        session(home).update("user", "saldo='999.000'", "1");
        TestSupport.waitFor(() -> text(home, R.id.title_second).equals("999.000")
                && text(home2, R.id.text_saldo).equals("999.000"));
    }

    @Test
    public void logoutClearsTheSessionAndKeluarCloses() {
        // logout clears the session before the fragment reads it, so the fragment gets an empty
        // member code.
        MainActivity out = start(new Intent().putExtra("logout", true));
        // A new SessionViewModel reads the row from the application's storage, which shows that
        // the clear was stored and not only held in the activity's model.
        assertEquals("", new SessionViewModel(RuntimeEnvironment.getApplication()).getUser().getValue().getIdMember());
        // With no member there is no banner adapter, the strip is empty and the title is blank.
        assertNull(((ViewPager) out.findViewById(R.id.pager)).getAdapter());
        assertEquals(0, ((RecyclerView) out.findViewById(R.id.list_first)).getChildCount());
        assertEquals("", ((TextView) out.findViewById(R.id.title_first)).getText().toString());

        // keluar finishes the activity in onCreate, before any layout is set.
        assertTrue(start(new Intent().putExtra("keluar", true)).isFinishing());
    }

    private static MainActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs create, start, resume and visible, so the fragment's view exists when this
        // returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static SessionViewModel session(MainActivity a) {
        return new ViewModelProvider(a).get(SessionViewModel.class);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View cell(MainActivity a, String code) {
        // HomeFragment2 cells have ids named "menu_" plus the code, resolved by name at run time;
        // an unknown code resolves to 0 and gives a null view.
        return a.findViewById(a.getResources().getIdentifier("menu_" + code, "id", a.getPackageName()));
    }

    private static View item(RecyclerView strip, int position) {
        // imgmenunav is the image inside each strip item that carries the click.
        return strip.getChildAt(position).findViewById(R.id.imgmenunav);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * Clicks each target (a view, a view id, or a HomeFragment2 menu code) and checks what it starts:
     * an activity class, an action, or nothing (null).
     */
    private static void assertRoutes(MainActivity a, Object... pairs) {
        // Steps through the arguments two at a time; an odd count throws
        // ArrayIndexOutOfBoundsException on the last target.
        for (int i = 0; i < pairs.length; i += 2) {
            // A View is used as it is, a String as a HomeFragment2 menu code, and anything else as
            // an Integer view id.
            View target = pairs[i] instanceof View ? (View) pairs[i]
                    : pairs[i] instanceof String ? cell(a, (String) pairs[i]) : a.findViewById((Integer) pairs[i]);
            target.performClick();
            // getNextStartedActivity takes the intent off the queue, so each click is checked only
            // against what it started; it returns null when nothing was started.
            Intent started = shadowOf(a).getNextStartedActivity();
            // Failure messages name the pair by its index, counted from zero.
            String where = "target " + i / 2;
            if (pairs[i + 1] == null) {
                assertNull(where, started);
            } else if (pairs[i + 1] instanceof Class) {
                assertEquals(where, ((Class<?>) pairs[i + 1]).getName(), started.getComponent().getClassName());
            } else {
                assertEquals(where, pairs[i + 1], started.getAction());
            }
        }
    }
}
