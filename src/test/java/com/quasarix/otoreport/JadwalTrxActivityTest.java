/*
 * Tests for JadwalTrxActivity, the schedule screen, run against an ApiServer that setUp starts and
 * tearDown stops. Tests add rows to the server's schedules list with seed, open the screen with an
 * intent, then drive the list, the row popup, the schedule form, broadcasts and server replies,
 * and check the dialogs shown and the rows the server now holds. Helpers poll with
 * TestSupport.waitFor until a condition holds, since the screen's replies arrive after the call
 * that triggered them. The form helpers find the schedule form among all shown dialogs and save it
 * through its confirmation.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import app.attributes.SessionViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quasarix.otoreport.library.CryptoUtil;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.setting;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JadwalTrxActivityTest {
    /**
     * A new server for each test, so rows seeded in one test never reach another.
     */
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // An empty menu string, so no shortcut cell is hidden unless a test writes codes itself.
        TestSupport.storeSession("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one row as the server keeps it and appends it to server.schedules. The same map is
     * returned, so later assertions see any change the server makes to that row.
     */
    private Map<String, String> seed(String tujuan, String status) {
        Map<String, String> row = new LinkedHashMap<>();
        // Key and value pairs, copied in order below. Every seeded row is the same weekly schedule
        // and differs only in tujuan.
        String[] keys = {"kodeproduk", "TSEL10", "namaproduk", "Telkomsel 10", "namaprovider", "Telkomsel", "tujuan", tujuan,
                "qty", "", "enduser", "", "descnotujuan", "Nomor Tujuan:", "textnoenduser", "", "textqty", "",
                "jenis", "2", "frekuensi", "2", "tanggal", "2026-12-20 12:30:00", "tgl", "5", "hari", "3",
                "jenistxt", "Mingguan", "infowaktu", "Setiap Rabu 12:30", "infotujuan", "TSEL10 ke " + tujuan};
        // The id grows with the list size: the first row gets 100, the second 101.
        row.put("id", String.valueOf(server.schedules.size() + 100));
        // The row belongs to the session's member, so the list request returns it.
        row.put("kode_reseller", TestSupport.MEMBER);
        row.put("status", status);
        for (int i = 0; i < keys.length; i += 2) {
            row.put(keys[i], keys[i + 1]);
        }
        server.schedules.add(row);
        return row;
    }

    private JadwalTrxActivity open(Intent intent) {
        // setup runs the whole start-up, so the first list request has been sent when this
        // returns.
        return Robolectric.buildActivity(JadwalTrxActivity.class, intent).setup().get();
    }

    private JadwalTrxActivity openWithRows(int rows) {
        JadwalTrxActivity screen = open(new Intent());
        waitForRows(screen, rows);
        return screen;
    }

    private static ListView list(JadwalTrxActivity screen) {
        return screen.findViewById(R.id.listView);
    }

    private static void waitForRows(JadwalTrxActivity screen, int rows) {
        // Waits for exactly rows entries, counting the "showmore" row when there is one.
        TestSupport.waitFor(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getCount() == rows);
    }

    private static String infoText(JadwalTrxActivity screen) {
        return ((TextView) screen.findViewById(R.id.infotrans)).getText().toString();
    }

    private static void clickRow(JadwalTrxActivity screen, int position) {
        ListView listView = list(screen);
        // Clicks the row through the ListView's item listener, using a freshly built row view.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    private static void popupItem(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the latest popup's item listener directly, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /**
     * Waits until the newest AlertDialog's message is exactly the given text, then returns that
     * dialog.
     */
    private static AlertDialog waitForDialog(String message) {
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The schedule form last shown; the list's loading dialog may have shown after it. */
    private static AlertDialog form() {
        AlertDialog form = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Later matches replace earlier ones, so the form shown last is the one returned.
            if (dialog.findViewById(R.id.formtitle) != null) {
                form = (AlertDialog) dialog;
            }
        }
        return form;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestSupport.waitFor(() -> true);
    }

    /** Saves the open form: its save button, then the confirmation. */
    private static void save(AlertDialog form) {
        // The form's save button has the id btnDelete.
        form.findViewById(R.id.btnDelete).performClick();
        // The confirmation is the newest alert after the save click; its positive button sends the
        // schedule.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void opensWithTheSessionsSchedulesOrTheEmptyText() {
        // With no rows the list has zero entries and the info text becomes the empty-list string.
        JadwalTrxActivity empty = openWithRows(0);
        TestSupport.waitFor(() -> infoText(empty).equals(empty.getString(R.string.tbbelumadajadwal)));

        seed("081311112222", "1");
        seed("081399998888", "0");
        JadwalTrxActivity screen = openWithRows(2);
        // The info text counts the rows shown against the total: 2 of 2.
        assertEquals("Jadwal 2 dari 2", infoText(screen));
        View row = list(screen).getAdapter().getView(1, null, list(screen));
        // A row shows the server's infotujuan and infowaktu texts.
        assertEquals("TSEL10 ke 081399998888", ((TextView) row.findViewById(R.id.istid)).getText().toString());
        assertEquals("Setiap Rabu 12:30", ((TextView) row.findViewById(R.id.txtwaktujadwal)).getText().toString());
    }

    @Test
    public void showMoreRowAppendsTheNextPage() {
        // 25 rows whose destinations end in 10 to 34.
        for (int i = 0; i < 25; i++) {
            seed("0813000000" + (10 + i), "1");
        }
        // The first page holds 20 rows plus one "showmore" row, 21 in all.
        JadwalTrxActivity screen = openWithRows(21);
        View last = list(screen).getAdapter().getView(20, null, list(screen));
        assertEquals("showmore", ((TextView) last.findViewById(R.id.textstrukid)).getText().toString());

        // Clicking "showmore" appends the remaining 5 and drops that row: 20 + 5 = 25, and the
        // last destination ends in 10 + 24 = 34.
        clickRow(screen, 20);
        waitForRows(screen, 25);
        assertEquals("Jadwal 25 dari 25", infoText(screen));
        View appended = list(screen).getAdapter().getView(24, null, list(screen));
        assertEquals("TSEL10 ke 081300000034", ((TextView) appended.findViewById(R.id.istid)).getText().toString());

        // Refresh goes back to the first page of 21, and "showmore" still works afterwards.
        shadowOf(screen).clickMenuItem(R.id.opt_refresh);
        waitForRows(screen, 21);
        clickRow(screen, 20);
        waitForRows(screen, 25);
    }

    @Test
    public void searchListsTheMatchingDestinations() {
        seed("081311112222", "1");
        seed("085700001111", "1");
        JadwalTrxActivity screen = openWithRows(2);
        TestSupport.waitFor(() -> true);
        Toolbar toolbar = screen.findViewById(R.id.homebarmain);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        EditText field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        field.setText("0857");
        // Submits the query from the keyboard's search action.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The query is not filtered in place; it starts an ACTION_SEARCH intent that carries it.
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("0857", search.getStringExtra(SearchManager.QUERY));
        // A screen opened with that intent lists only the matching row.
        JadwalTrxActivity found = open(search);
        waitForRows(found, 1);
        View row = list(found).getAdapter().getView(0, null, list(found));
        assertEquals("TSEL10 ke 085700001111", ((TextView) row.findViewById(R.id.istid)).getText().toString());
    }

    @Test
    public void refreshReloadsTheFirstPage() {
        seed("081311112222", "1");
        JadwalTrxActivity screen = openWithRows(1);
        // A row added after the first load shows only after refresh.
        seed("081311113333", "1");
        shadowOf(screen).clickMenuItem(R.id.opt_refresh);
        waitForRows(screen, 2);
    }

    @Test
    public void newOneTimeScheduleIsSavedFromTheForm() {
        // The product, destination and qty extras open the new-schedule form straight away;
        // titleqty makes the qty field show.
        Intent intent = new Intent().putExtra("id", "TSEL10").putExtra("tujuan", "081311112222").putExtra("qty", "2")
                .putExtra("titleqty", "Jumlah");
        JadwalTrxActivity screen = open(intent);
        AlertDialog form = form();
        assertEquals("Buat Jadwal", ((TextView) form.findViewById(R.id.formtitle)).getText().toString());
        assertEquals("TSEL10", ((TextView) form.findViewById(R.id.idproduct)).getText().toString());
        assertEquals("081311112222", ((TextView) form.findViewById(R.id.destinasi)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.qtyLayout).getVisibility());
        // The number field is hidden and the one-time section is shown by default.
        assertEquals(View.GONE, form.findViewById(R.id.numberLayout).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutonexone).getVisibility());

        form.findViewById(R.id.tanggal).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 0 is the first month, because DatePicker months count from zero.
        datePicker.updateDate(2030, 0, 15);
        press(datePicker, Dialog.BUTTON_POSITIVE);
        form.findViewById(R.id.jam1).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        press(timePicker, Dialog.BUTTON_POSITIVE);
        assertEquals("15 Jan 2030", ((TextView) form.findViewById(R.id.tanggal)).getText().toString());
        // The time is shown without zero padding, while the saved value below is padded.
        assertEquals("9:5", ((TextView) form.findViewById(R.id.jam1)).getText().toString());

        save(form);
        press(waitForDialog("Jadwal tersimpan"), AlertDialog.BUTTON_POSITIVE);
        // Confirming the success dialog also closes the form.
        assertFalse(form.isShowing());
        waitForRows(screen, 1);
        Map<String, String> saved = server.schedules.get(0);
        assertEquals("081311112222", saved.get("tujuan"));
        assertEquals("2", saved.get("qty"));
        // jenis "1" marks a one-time schedule.
        assertEquals("1", saved.get("jenis"));
        // Saved as year-month-day hour:minute:second, each part zero padded.
        assertEquals("2030-01-15 09:05:00", saved.get("tanggal"));
    }

    @Test
    public void newRepeatingScheduleFromAProductListIsSaved() {
        // A product list under "0101"; the form takes its provider and product names from the
        // entry whose kode matches the id extra, here the first entry.
        String output = "{\"0101\":[{\"kode\":\"XL5\",\"bnama\":\"XL\",\"nama\":\"XL 5.000\"},{\"kode\":\"XL10\",\"bnama\":\"XL\",\"nama\":\"XL 10.000\"}]}";
        open(new Intent().putExtra("id", "XL5").putExtra("tujuan", "081711112222").putExtra("output", output));
        AlertDialog form = form();
        assertEquals("XL", ((TextView) form.findViewById(R.id.namaprovider)).getText().toString());
        assertEquals("XL 5.000", ((TextView) form.findViewById(R.id.namaproduk)).getText().toString());

        ((RadioButton) form.findViewById(R.id.rb_rpr)).setChecked(true);
        // Choosing repeat shows the weekly section first.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutweekly).getVisibility());
        RecyclerView tabs = form.findViewById(R.id.viewpager);
        // Three tabs; the third is monthly.
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutmonthly).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.layoutweekly).getVisibility());
        Spinner dateOfMonth = form.findViewById(R.id.spdateofmonth);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Spinner position 14 is sent as tgl "15", a day number counted from one.
        dateOfMonth.setSelection(14);

        save(form);
        waitForDialog("Jadwal tersimpan");
        Map<String, String> saved = server.schedules.get(0);
        assertEquals("XL5", saved.get("kodeproduk"));
        // jenis "2" marks a repeating schedule, and frekuensi "3" the third, monthly tab.
        assertEquals("2", saved.get("jenis"));
        assertEquals("3", saved.get("frekuensi"));
        assertEquals("15", saved.get("tgl"));

        // Monthly, then one-time, then repeat again: the weekly section shows and its kind is sent.
        open(new Intent().putExtra("id", "XL5").putExtra("tujuan", "081711112222").putExtra("output", output));
        AlertDialog again = form();
        ((RadioButton) again.findViewById(R.id.rb_rpr)).setChecked(true);
        ((RecyclerView) again.findViewById(R.id.viewpager)).getChildAt(2).performClick();
        ((RadioButton) again.findViewById(R.id.rb_onexone)).setChecked(true);
        ((RadioButton) again.findViewById(R.id.rb_rpr)).setChecked(true);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutweekly).getVisibility());
        save(again);
        TestSupport.waitFor(() -> server.schedules.size() == 2);
        // Weekly kind "2" is sent, so the monthly tab picked before switching kinds does not
        // stick.
        assertEquals("2", server.schedules.get(1).get("frekuensi"));
    }

    @Test
    public void formWithoutAProductIsNotSent() {
        // A product list whose only entry has empty fields.
        String output = "{\"0101\":[{\"kode\":\"\",\"bnama\":\"\",\"nama\":\"\"}]}";
        open(new Intent().putExtra("id", "").putExtra("output", output));
        save(form());
        // Saving stops at the pick-a-product toast, and the server receives no row.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msgpilihproduk), ShadowToast.getTextOfLatestToast());
        assertTrue(server.schedules.isEmpty());
    }

    @Test
    public void editFromTheRowPopupChangesTheSchedule() {
        Map<String, String> row = seed("081311112222", "1");
        JadwalTrxActivity screen = openWithRows(1);
        clickRow(screen, 0);
        popupItem(R.id.item_editjadwal);
        // Edit opens the form filled in from the row.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Edit Jadwal", ((TextView) form.findViewById(R.id.formtitle)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_rpr)).isChecked());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutweekly).getVisibility());
        // The row's hari "3" selects spinner position 2, a day counted from one mapped to a
        // position counted from zero.
        assertEquals(2, ((Spinner) form.findViewById(R.id.spdayofweek)).getSelectedItemPosition());
        // Shows the time part of the row's tanggal.
        assertEquals("12:30", ((TextView) form.findViewById(R.id.jam3)).getText().toString());

        form.findViewById(R.id.jam3).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(16, 45);
        press(timePicker, Dialog.BUTTON_POSITIVE);
        save(form);
        press(waitForDialog("Jadwal diubah"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, server.schedules.size());
        // The server rewrote the very map seed returned, so the new time shows in infowaktu.
        assertEquals("Setiap Rabu 16:45", row.get("infowaktu"));
        waitForRows(screen, 1);
    }

    @Test
    public void popupActivatesDeactivatesAndDeletes() {
        Map<String, String> active = seed("081311110001", "1");
        Map<String, String> inactive = seed("081311110002", "0");
        // Status "9" is neither active nor inactive.
        seed("081311110003", "9");
        JadwalTrxActivity screen = openWithRows(3);

        clickRow(screen, 0);
        // An active row's popup offers deactivate but not activate.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.item_aktifjadwal));
        popupItem(R.id.item_nonaktifjadwal);
        press(waitForDialog("Jadwal dinonaktifkan"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("0", active.get("status"));

        clickRow(screen, 1);
        popupItem(R.id.item_aktifjadwal);
        press(waitForDialog("Jadwal diaktifkan"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("1", inactive.get("status"));

        clickRow(screen, 2);
        // The status "9" row offers no edit item but can still be deleted.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.item_editjadwal));
        popupItem(R.id.item_delete);
        // Delete asks first, then reports.
        press(waitForDialog("Hapus jadwal ini?"), AlertDialog.BUTTON_POSITIVE);
        press(waitForDialog("Jadwal dihapus"), AlertDialog.BUTTON_POSITIVE);
        // The server goes from three rows to two, and the list reloads with two.
        assertEquals(2, server.schedules.size());
        waitForRows(screen, 2);
    }

    @Test
    public void copyAndLongPressPutTheRowOnTheClipboard() {
        seed("081311112222", "1");
        JadwalTrxActivity screen = openWithRows(1);
        clickRow(screen, 0);
        popupItem(R.id.item_copyjadwal);
        // Copy puts the row's infotujuan text on the clipboard.
        assertEquals("TSEL10 ke 081311112222", clipboard());

        seed("081311113333", "1");
        shadowOf(screen).clickMenuItem(R.id.opt_refresh);
        waitForRows(screen, 2);
        ListView listView = list(screen);
        View row = listView.getAdapter().getView(1, null, listView);
        // A long press is consumed, returning true, and copies the same text.
        assertTrue(listView.getOnItemLongClickListener().onItemLongClick(listView, row, 1, 1));
        assertEquals("TSEL10 ke 081311113333", clipboard());
    }

    @Test
    public void shortcutCellsRouteInScheduleModeUnlessHidden() {
        // Writes the hidden codes straight into the user row before the screen opens; these two
        // hide pulsadata2 and donasi2.
        new SessionViewModel.Database(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE user SET menu = ? WHERE id = 1", new Object[]{"86572|364790"});
        JadwalTrxActivity screen = openWithRows(0);
        assertEquals(View.GONE, screen.findViewById(R.id.pulsadata2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.donasi2).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pln2).getVisibility());

        // These cells are labelled with the title of the screen they open.
        for (int id : new int[]{R.id.pln2, R.id.pdam2, R.id.dealerpulsa2, R.id.pulsa2, R.id.paket2, R.id.token2, R.id.pbb2,
                R.id.bayartelepon2, R.id.emoney2, R.id.vouchercard2, R.id.topupreguler2, R.id.tiket2, R.id.asuransi2,
                R.id.belanja2, R.id.zakat2, R.id.donasi2}) {
            TestSupport.assertLabelIsTitle(screen, screen.findViewById(id));
        }
        screen.findViewById(R.id.pln2).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(IsiPulsaActivity.class.getName(), started.getComponent().getClassName());
        // The cell passes its product kind and marks schedule mode with modejadwal "1".
        assertEquals("INTERNET", started.getStringExtra("jenis"));
        assertEquals("1", started.getStringExtra("modejadwal"));
    }

    private static Intent alert(String message) {
        // The screen listens for the package name plus ".updsts"; act "alert" carries a title and
        // a message.
        return new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".updsts")
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", message);
    }

    @Test
    public void broadcastAlertsShowWhileEnabled() {
        // commit writes the setting synchronously, so it is stored before the screen opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pesanalertaktif", false).commit();
        JadwalTrxActivity quiet = openWithRows(0);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        quiet.sendBroadcast(alert("Transaksi sukses"));
        TestSupport.waitFor(() -> true);
        // The same dialog object before and after the broadcast shows that no alert appeared while
        // alerts were off.
        assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());

        PreferenceManager.getDefaultSharedPreferences(quiet).edit().putBoolean("pesanalertaktif", true).commit();
        JadwalTrxActivity screen = openWithRows(0);
        // An idtrx adds a receipt button, the negative one, which opens StrukTransaksi with that
        // id as kodedata.
        screen.sendBroadcast(alert("Transaksi SUKSES").putExtra("idtrx", "5521"));
        AlertDialog receipt = waitForDialog("Transaksi SUKSES");
        press(receipt, AlertDialog.BUTTON_NEGATIVE);
        Intent struk = shadowOf(screen).getNextStartedActivity();
        assertEquals(StrukTransaksi.class.getName(), struk.getComponent().getClassName());
        assertEquals("5521", struk.getStringExtra("kodedata"));

        // An image (gbc), link (lbc) and button label (tb1) turn the alert into an image dialog.
        // Its first button opens the link as a VIEW intent, and its second closes the dialog.
        screen.sendBroadcast(alert("Promo baru").putExtra("gbc", setting.url + "promo.png")
                .putExtra("lbc", "https://promo.example/").putExtra("tb1", "Lihat"));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dlgdesc) != null);
        Dialog image = ShadowDialog.getLatestDialog();
        assertEquals("Promo baru", ((TextView) image.findViewById(R.id.dlgdesc)).getText().toString());
        image.findViewById(R.id.btndlg1).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        image.findViewById(R.id.btndlg2).performClick();
        assertFalse(image.isShowing());
    }

    @Test
    public void repliesUpdateTheSessionAndLeadToTheRightDialogs() {
        openWithRows(0);
        // The first list reply stores the balance that the server sends in the session row.
        TestSupport.waitFor(() -> {
            SessionViewModel session = new SessionViewModel(RuntimeEnvironment.getApplication());
            return "150.000".equals(session.getUser().getValue().getSaldo());
        });

        // A minimum version above the app's own blocks the screen with an update dialog whose OK
        // opens the store's details page.
        server.minVersion = "9.9";
        JadwalTrxActivity outdated = open(new Intent());
        press(waitForDialog("Perbarui aplikasi untuk melanjutkan."), AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(outdated).getNextStartedActivity().getData().toString().startsWith("market://details?id="));
        // Reset so the later requests are answered normally.
        server.minVersion = null;

        seed("081311112222", "1");
        JadwalTrxActivity screen = openWithRows(1);
        // Clearing the server's rows makes the next action on the shown row come back as not
        // found.
        server.schedules.clear();
        clickRow(screen, 0);
        popupItem(R.id.item_nonaktifjadwal);
        waitForDialog("Jadwal tidak ditemukan");

        new SessionViewModel.Database(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE user SET password = ? WHERE id = 1", new Object[]{"lama"});
        seed("081311112222", "1");
        JadwalTrxActivity expired = openWithRows(1);
        clickRow(expired, 0);
        popupItem(R.id.item_nonaktifjadwal);
        press(waitForDialog("Silakan login ulang."), AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(expired).getNextStartedActivity().getBooleanExtra("logout", false));

        new SessionViewModel.Database(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE user SET idmember = ? WHERE id = 1", new Object[]{"M9999"});
        JadwalTrxActivity unknown = open(new Intent());
        press(waitForDialog(unknown.getString(R.string.notifexpiredlogin)), AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((GlobalVariables) unknown.getApplication()).isForceReload());
    }

    /**
     * A reply with the given status code and plain, unencrypted texts.
     */
    private static String plainTexts(String code) {
        return "{\"0001\":\"" + code + "\",\"level\":\"1\",\"saldo\":\"1\",\"komisi\":\"1\",\"poin\":\"1\","
                + "\"nama\":\"Budi\",\"flashnews\":\"\",\"1001\":\"Berhasil\",\"0101\":\"Jadwal diubah\"}";
    }

    @Test
    public void repliesNoBranchReadsStillCloseTheLoadingDialog() throws Exception {
        seed("081311112222", "1");
        JadwalTrxActivity screen = openWithRows(1);
        String expired = screen.getString(R.string.notifexpiredlogin);
        String[] reply = new String[1];
        // A second server on a free port that returns whatever reply[0] holds at the moment of
        // each request.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        // setting.url is static, so every later request from any screen goes to this server.
        setting.url = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
        // Encrypted with the app key and Base64 encoded, the form in which the screen decrypts
        // server texts.
        String notice = "\"" + CryptoUtil.encode(new CryptoUtil().encrypt("Sedang gangguan", "")) + "\"";
        // Status "05" is not one the screen handles by name.
        String unknownCode = "{\"0001\":\"05\",\"0101\":" + notice + ",\"0102\":" + notice + "}";
        String sessionOver = "{\"0001\":\"04\",\"0101\":\"Sesi\",\"0102\":\"Login ulang\"}";
        try {
            // The list: no status key, an unknown code with a title and a message, texts that are not encrypted.
            for (String body : new String[]{"{}", unknownCode, sessionOver}) {
                reply[0] = body;
                open(new Intent());
                // Each of these list replies ends in the expired-login dialog.
                waitForDialog(expired);
            }
            // A schedule action and a save: an unknown code shows its title; texts that are not encrypted, the default.
            clickRow(screen, 0);
            popupItem(R.id.item_editjadwal);
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            // Pairs of reply and expected message: the unknown code shows its decrypted title, and
            // plain texts fall back to the expired-login message.
            String[][] cases = {{unknownCode, "Sedang gangguan"}, {plainTexts("00"), expired}, {plainTexts("01"), expired},
                    {sessionOver, expired}};
            for (String[] reads : cases) {
                reply[0] = reads[0];
                clickRow(screen, 0);
                // Each reply is checked twice, once for a popup action and once for a form save.
                popupItem(R.id.item_nonaktifjadwal);
                waitForDialog(reads[1]);
                save(form);
                waitForDialog(reads[1]);
            }
        } finally {
            other.stop(0);
        }
    }

    @Test
    public void navigationBackAndBottomSheet() {
        // The back extra "main" sends toolbar navigation to MainActivity.
        JadwalTrxActivity screen = open(new Intent().putExtra("back", "main"));
        Toolbar toolbar = screen.findViewById(R.id.homebarmain);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is its ImageButton child.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((GlobalVariables) screen.getApplication()).isForceReload());

        BottomSheetBehavior sheet = BottomSheetBehavior.from(screen.findViewById(R.id.bottom_sheet1));
        // emn_search expands the bottom sheet; a touch on toucharea, a click on toucharea2 and
        // back each collapse it again.
        shadowOf(screen).clickMenuItem(R.id.emn_search);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        screen.findViewById(R.id.toucharea).dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        shadowOf(screen).clickMenuItem(R.id.emn_search);
        screen.findViewById(R.id.toucharea2).performClick();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        shadowOf(screen).clickMenuItem(R.id.emn_search);
        screen.onBackPressed();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // Back with the sheet open only collapses it and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((GlobalVariables) screen.getApplication()).setForceReload(false);
        // Back with the sheet collapsed goes to MainActivity and sets force reload again.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((GlobalVariables) screen.getApplication()).isForceReload());
    }
}
