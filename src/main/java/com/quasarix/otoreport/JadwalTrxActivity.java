package com.quasarix.otoreport;

import app.attributes.HistoryListAdapter;
import app.attributes.MenuRouter;
import app.attributes.ScheduleCallback;
import app.attributes.SessionViewModel;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.BackgroundTask;
import com.quasarix.otoreport.library.ApiClient;
import com.quasarix.otoreport.library.BalanceInfo;
import com.quasarix.otoreport.library.CryptoUtil;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HttpClient;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.setting;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zendesk.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScheduleCallback so that list results come back to this same instance through the
 * callback field, and OnItemSelectedListener so that the weekday and day-of-month spinners in the
 * form report their choices to onItemSelected.
 */
public class JadwalTrxActivity extends AppCompatActivity implements ScheduleCallback, AdapterView.OnItemSelectedListener {
    /**
     * Looked up again on each onScheduleListLoaded call, which also reattaches the click and
     * long-click listeners so they capture the current filter values.
     */
    ListView listView;

    /**
     * Raw list of HashMap<String, String> rows shown by adapter. onScheduleListLoaded either
     * replaces it or, when totalPages is above 20, appends to it, and onItemClicked removes the
     * show-more row from it.
     */
    ArrayList historyItems;

    String extraInfo = "";
    /**
     * Becomes "main" only when the launch intent carries back=main. onBackPressed then starts
     * MainActivity with the force-reload flag instead of doing the default back action.
     */
    String backTarget = "";
    /**
     * Replaced by each value that the SessionViewModel observer delivers. Background tasks read
     * the member id, number and password from whatever object this field holds at the moment they
     * run.
     */
    BalanceInfo session = new BalanceInfo();

    /**
     * Ensures the first load or search runs only once, however many times the session LiveData
     * emits a value that has a member id.
     */
    boolean searchHandled = false;

    /**
     * Holds the "0101" array from the output extra while onCreate looks for the entry whose kode
     * equals idData.
     */
    private JSONArray scheduleArray;

    // Variable to display pages
    int totalPages = 0;
    // Last page requested
    int lastPage = 0;

    /**
     * Mirrors the bottom sheet state and is kept current by the sheet callback. When it is true,
     * the back key and the touch overlay collapse the sheet before doing anything else.
     */
    boolean sheetExpanded = false;

    /**
     * Rebuilt around a fresh historyItems whenever the list is reset. When totalPages is above 20
     * the existing adapter is kept and only notified, so appended rows show in the list that is
     * already attached.
     */
    HistoryListAdapter adapter;

    /**
     * Read once in onCreate from the pesanalertaktif preference, defaulting to true. When it is
     * false, the broadcast receiver shows no alert dialogs.
     */
    boolean alertEnabled;

    /**
     * Receives the code of each tapped tile through routeMenuCode. It is built with mode "1" and
     * with the session object held in the field when onCreate runs.
     */
    MenuRouter requestHelper;
    // Ppob transactions menu
    private ArrayList menuItems;

    /**
     * Menu code list from the session. It is wrapped in pipes before each tile's code is matched
     * against it, so "a|b" becomes "|a|b|".
     */
    private String allowedMenus = "";

    /**
     * Created in each onResume and unregistered and nulled in onPause. In the usual
     * pause-then-stop order, onStop therefore finds it null and skips unregistering.
     */
    private BroadcastReceiver updateReceiver;

    /**
     * Shared by every form dialog. dayAdapter lists seven day names, and dateAdapter lists the
     * padded days 1 to 28; in both, a spinner position plus one is the value that gets sent.
     */
    ArrayAdapter dateAdapter, dayAdapter;
    private SessionViewModel viewModel;

    /**
     * Three repeat titles in tab order. Their positions 0, 1 and 2 are what onDayTabSelected turns
     * into scheduleType "1", "2" and "3".
     */
    private ArrayList tabTitles = new ArrayList<>();
    /**
     * Recreated by each fillScheduleForm call. onDayTabSelected and the radio listener of the
     * current form change its selected position.
     */
    private DayPickerAdapter dayTabAdapter;

    // variabel untuk edit
    private String idData = "";
    /**
     * Product, destination, quantity and label values are copied in by fillScheduleForm.
     * ScheduleSaveTask sends each one, encrypted when it is non-empty, on the next save.
     */
    private String destination = "";
    private String endUser = "";
    private String quantity = "";
    private String description = "";
    private String endUserTitle = "";
    private String quantityTitle = "";

    /**
     * "1" selects the single-run section and any other value the repeat section. An edited row
     * sets it to that row's jenis. confirmOrder validates by it, and ScheduleSaveTask sends it
     * unencrypted.
     */
    private String mode = "1";
    /**
     * Written in the d MMM yyyy pattern by the form defaults and by the date picker.
     * ScheduleSaveTask sends it for every mode.
     */
    private String dateText = "";
    /**
     * A single value shared by all four time fields, so whichever picker the user touched last
     * decides the time that is sent.
     */
    private String timeText = "";
    /**
     * Repeat kind "1", "2" or "3", matching tab positions 0, 1 and 2. It starts as "2", the value
     * set for a new repeat.
     */
    private String scheduleType = "2";
    /**
     * Spinner positions plus one, stored as strings. For example, the third weekday entry gives
     * "3" and the first date entry gives "1".
     */
    private String dayOfWeek = "";
    private String dayOfMonth = "";
    /**
     * "B" for a new entry or "E" for an edit. ScheduleSaveTask sends it unencrypted under j101.
     */
    private String actionCode = "";
    /**
     * Id of the row being edited or acted on. It stays empty for a new entry, so ScheduleSaveTask
     * sends an empty k001.
     */
    private String scheduleId = "";
    /**
     * The form dialog that is currently open. reloadAfterAction for "D" and closeAndReload dismiss
     * it.
     */
    private AlertDialog dialog;
    /**
     * Set to this in onCreate. dismissAndApplyUser delivers each accepted list response through
     * it.
     */
    public ScheduleCallback callback = null;
    /**
     * Written by ScheduleLoader from the request list on each load. The response path passes them
     * on to onScheduleListLoaded, so a show-more tap repeats the same filter.
     */
    String productName;
    String providerName;
    String destinationNumber;

    /**
     * Names taken from the launch intent. They are shown in the form when it opens from the id and
     * tujuan extras without an output extra.
     */
    private String productNameExtra = "";
    private String providerNameExtra = "";
    private JSONObject outputJson = null;

    /**
     * Display pattern for the date, 24-hour time, and the yyyy-MM-dd HH:mm:ss pattern used to
     * split a stored schedule into dateText and timeText.
     */
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;
    SimpleDateFormat dateTimeParser;

    /**
     * Captures the time at which the activity object is built, and only applyPickedDate moves it
     * later. It supplies the form's default date, time, weekday and day of month, and the date
     * picker's starting day.
     */
    Calendar calendar = Calendar.getInstance();
    private BottomSheetBehavior sheetBehavior;

    /**
     * Holds the last response of a ScheduleActionTask or ScheduleSaveTask. It is static, so it is
     * shared by all instances.
     */
    static JSONObject lastResponse;
    /**
     * Reassigned by each fillScheduleForm call so that the picker writes into that dialog's date
     * field.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    setting settings;
    /**
     * The application object cast to GlobalVariables. It records the current activity and carries
     * the force-reload flag that is set before MainActivity is started.
     */
    GlobalVariables globalVariables;

    /**
     * Sets up the toolbar, tiles, bottom sheet and form adapters, then reads the launch extras.
     * The list itself loads later from the session observer, while a form dialog opens right away
     * when the extras name a product.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.ojadwal);

        Toolbar toolbar = findViewById(R.id.homebarmain);
        setSupportActionBar(toolbar);

        globalVariables = (GlobalVariables) getApplicationContext();
        globalVariables.setCurrentActivity(this);
        // User session manager
        settings = new setting(this);

        toolbar.setNavigationIcon(R.mipmap.icon_logout);
        // The navigation icon goes to MainActivity with force reload rather than finishing this
        // screen.
        toolbar.setNavigationOnClickListener(this::onNavigationTapped);

        Intent intent = getIntent(); // gets the previously created intent

        // Only the exact value "main" changes the back behaviour; any other value or a missing
        // extra keeps the default back action.
        if (intent.getStringExtra("back") != null) {
            if (intent.getStringExtra("back").equals("main")) {
                backTarget = "main";
            }
        }

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            searchHandled = false;
        }

        // LiveData delivers values only once the activity is started, so this observer runs after
        // menuItems below has been filled.
        viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        viewModel.getUser().observe(this, session -> {
            this.session = session;
            // Sessions with an empty member id are skipped, so no tile filtering or list load
            // happens until a logged-in session arrives.
            if (!session.getIdMember().isEmpty()) {
                allowedMenus = session.getMenuCodes();
                for (int x = 0; x < menuItems.size(); x++) {
                    MenuItem2 item = (MenuItem2) menuItems.get(x);
                    // A tile whose code ApiClient.matches against the pipe-wrapped list is hidden,
                    // and every other tile is shown. This runs on every session emission, so the
                    // tiles follow later changes to the code list.
                    boolean status = ApiClient.matches(item.getCode(), "|" + allowedMenus + "|");
                    View view = item.getView();
                    if (status) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                // A search intent loads results for its query. Otherwise page 0 loads with no
                // filter.
                if (!searchHandled) {
                    searchHandled = true;

                    // Get the intent, verify the action and get the query
                    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                        String query = intent.getStringExtra(SearchManager.QUERY);
                        searchByDestination(query);
                    } else {
                        loadSchedules("0", "", "", "");
                    }
                }
            }
        });

        // Built with the initial BalanceInfo created with the field, before the observer has
        // delivered any session.
        requestHelper = new MenuRouter(this, session, "1");

        // Each block below loads an icon at 144 by 144 pixels and wires the tile's click handler.
        // It also registers a MenuItem2 holding the same code that the handler routes, so the
        // observer can show or hide the tile by that code.
        menuItems = new ArrayList<>();

        Glide.with(this)
                .load(R.mipmap.ic_hpmultiview)
                .override(144, 144).into((ImageView) findViewById(R.id.pulsadata));
        LinearLayout pulsadata = (LinearLayout) findViewById(R.id.pulsadata2);
        pulsadata.setOnClickListener(this::onPulsaDataTapped);
        MenuItem2 itemPulsadata = new MenuItem2("86572", "", pulsadata);
        menuItems.add(itemPulsadata);

        Glide.with(this)
                .load(R.mipmap.ic_pln)
                .override(144, 144).into((ImageView) findViewById(R.id.pln));
        LinearLayout pln = (LinearLayout) findViewById(R.id.pln2);
        pln.setOnClickListener(this::onPlnTapped);
        MenuItem2 itemPln = new MenuItem2("86573", "", pln);
        menuItems.add(itemPln);

        Glide.with(this)
                .load(R.mipmap.ic_tokenpln)
                .override(144, 144).into((ImageView) findViewById(R.id.ppob));
        LinearLayout ppob = (LinearLayout) findViewById(R.id.ppob2);
        ppob.setOnClickListener(this::onPpobTapped);
        MenuItem2 itemPpob = new MenuItem2("86677", "", ppob);
        menuItems.add(itemPpob);

        Glide.with(this)
                .load(R.mipmap.ic_air)
                .override(144, 144).into((ImageView) findViewById(R.id.pdam));
        LinearLayout pdam = (LinearLayout) findViewById(R.id.pdam2);
        pdam.setOnClickListener(this::onPdamPaymentTapped);
        MenuItem2 itemPdam = new MenuItem2("298727", "", pdam);
        menuItems.add(itemPdam);

        Glide.with(this)
                .load(R.mipmap.ic_antena)
                .override(144, 144).into((ImageView) findViewById(R.id.tvkabel));
        LinearLayout tvkabel = (LinearLayout) findViewById(R.id.tvkabel2);
        tvkabel.setOnClickListener(this::onInternetTapped);
        MenuItem2 itemtvKabel = new MenuItem2("123927", "", tvkabel);
        menuItems.add(itemtvKabel);

        Glide.with(this)
                .load(R.mipmap.ic_phone)
                .override(144, 144).into((ImageView) findViewById(R.id.telpseluler));
        LinearLayout telpseluler = (LinearLayout) findViewById(R.id.telpseluler2);
        telpseluler.setOnClickListener(this::onPulsaPostpaidTapped);
        MenuItem2 itemSeluler = new MenuItem2("452347", "", telpseluler);
        menuItems.add(itemSeluler);

        Glide.with(this)
                .load(R.mipmap.ic_phonemulti)
                .override(144, 144).into((ImageView) findViewById(R.id.pulsareguler));
        LinearLayout pulsareguler = (LinearLayout) findViewById(R.id.pulsareguler2);
        pulsareguler.setOnClickListener(this::onPulsaPrepaidTapped);
        MenuItem2 itemPrepaid = new MenuItem2("86574", "", pulsareguler);
        menuItems.add(itemPrepaid);

        Glide.with(this)
                .load(R.mipmap.ic_dealerpulsa)
                .override(144, 144).into((ImageView) findViewById(R.id.dealerpulsa));
        LinearLayout dealerpulsa = (LinearLayout) findViewById(R.id.dealerpulsa2);
        dealerpulsa.setOnClickListener(this::onPulsaDealerTapped);
        MenuItem2 itemDealer = new MenuItem2("86779", "", dealerpulsa);
        menuItems.add(itemDealer);

        Glide.with(this)
                .load(R.mipmap.ic_transfer)
                .override(144, 144).into((ImageView) findViewById(R.id.transfer));
        LinearLayout transfer = (LinearLayout) findViewById(R.id.transfer2);
        transfer.setOnClickListener(this::onTransferTapped);
        MenuItem2 itemTransfer = new MenuItem2("86576", "", transfer);
        menuItems.add(itemTransfer);

        Glide.with(this)
                .load(R.mipmap.ic_pulsa)
                .override(144, 144).into((ImageView) findViewById(R.id.pulsa));
        LinearLayout pulsa = (LinearLayout) findViewById(R.id.pulsa2);
        pulsa.setOnClickListener(this::onPulsaTapped);
        MenuItem2 itemPulsa = new MenuItem2("86778", "", pulsa);
        menuItems.add(itemPulsa);

        Glide.with(this)
                .load(R.mipmap.ic_paket)
                .override(144, 144).into((ImageView) findViewById(R.id.paket));
        LinearLayout paket = (LinearLayout) findViewById(R.id.paket2);
        paket.setOnClickListener(this::onPaketTapped);
        MenuItem2 itemPaket = new MenuItem2("86672", "", paket);
        menuItems.add(itemPaket);

        Glide.with(this)
                .load(R.mipmap.ic_token)
                .override(144, 144).into((ImageView) findViewById(R.id.token));
        LinearLayout token = (LinearLayout) findViewById(R.id.token2);
        token.setOnClickListener(this::onListrikTapped);
        MenuItem2 itemListrik = new MenuItem2("288196", "", token);
        menuItems.add(itemListrik);

        Glide.with(this)
                .load(R.mipmap.ic_voucher_google_play)
                .override(144, 144).into((ImageView) findViewById(R.id.voucherpermainan));
        LinearLayout voucherpermainan = (LinearLayout) findViewById(R.id.voucherpermainan2);
        voucherpermainan.setOnClickListener(this::onGameTapped);
        MenuItem2 itemGame = new MenuItem2("364789", "", voucherpermainan);
        menuItems.add(itemGame);

        Glide.with(this)
                .load(R.mipmap.ic_bayarpdam)
                .override(144, 144).into((ImageView) findViewById(R.id.transpdam));
        LinearLayout transpdam = (LinearLayout) findViewById(R.id.transpdam2);
        transpdam.setOnClickListener(this::onPdamTapped);
        MenuItem2 itemPayPdam = new MenuItem2("86575", "", transpdam);
        menuItems.add(itemPayPdam);

        Glide.with(this)
                .load(R.mipmap.ic_pbb)
                .override(144, 144).into((ImageView) findViewById(R.id.pbb));
        LinearLayout pbb = (LinearLayout) findViewById(R.id.pbb2);
        pbb.setOnClickListener(this::onPbbTapped);
        MenuItem2 itemPbb = new MenuItem2("86578", "", pbb);
        menuItems.add(itemPbb);

        Glide.with(this)
                .load(R.mipmap.ic_BPJS)
                .override(144, 144).into((ImageView) findViewById(R.id.bpjs));
        LinearLayout bpjs = (LinearLayout) findViewById(R.id.bpjs2);
        bpjs.setOnClickListener(this::onBpjsTapped);
        MenuItem2 itemBpjs = new MenuItem2("86579", "", bpjs);
        menuItems.add(itemBpjs);

        Glide.with(this)
                .load(R.mipmap.ic_telepon)
                .override(144, 144).into((ImageView) findViewById(R.id.bayartelepon));
        LinearLayout bayartelepon = (LinearLayout) findViewById(R.id.bayartelepon2);
        bayartelepon.setOnClickListener(this::onTelkomTapped);
        MenuItem2 itemTelepon = new MenuItem2("140821", "", bayartelepon);
        menuItems.add(itemTelepon);

        Glide.with(this)
                .load(R.mipmap.ic_emoney)
                .override(144, 144).into((ImageView) findViewById(R.id.emoney));
        LinearLayout emoney = (LinearLayout) findViewById(R.id.emoney2);
        emoney.setOnClickListener(this::onEmoneyTapped);
        MenuItem2 itemEmoney = new MenuItem2("86775", "", emoney);
        menuItems.add(itemEmoney);

        Glide.with(this)
                .load(R.mipmap.ic_vouchercard)
                .override(144, 144).into((ImageView) findViewById(R.id.vouchercard));
        LinearLayout vouchercard = (LinearLayout) findViewById(R.id.vouchercard2);
        vouchercard.setOnClickListener(this::onVoucherTapped);
        MenuItem2 itemVoucher = new MenuItem2("86774", "", vouchercard);
        menuItems.add(itemVoucher);

        Glide.with(this)
                .load(R.mipmap.ic_topup_reguller)
                .override(144, 144).into((ImageView) findViewById(R.id.topupreguler));
        LinearLayout topupreguler = (LinearLayout) findViewById(R.id.topupreguler2);
        topupreguler.setOnClickListener(this::onTopupTapped);
        MenuItem2 itemTopup = new MenuItem2("86577", "", topupreguler);
        menuItems.add(itemTopup);

        Glide.with(this)
                .load(R.mipmap.ic_tiket)
                .override(144, 144).into((ImageView) findViewById(R.id.tiket));
        LinearLayout tiket = (LinearLayout) findViewById(R.id.tiket2);
        tiket.setOnClickListener(this::onTiketTapped);
        MenuItem2 itemTiket = new MenuItem2("140820", "", tiket);
        menuItems.add(itemTiket);

        Glide.with(this)
                .load(R.mipmap.ic_asuransi)
                .override(144, 144).into((ImageView) findViewById(R.id.asuransi));
        LinearLayout asuransi = (LinearLayout) findViewById(R.id.asuransi2);
        asuransi.setOnClickListener(this::onAsuransiTapped);
        MenuItem2 itemAsuransi = new MenuItem2("140822", "", asuransi);
        menuItems.add(itemAsuransi);

        Glide.with(this)
                .load(R.mipmap.ic_belanja)
                .override(144, 144).into((ImageView) findViewById(R.id.belanja));
        LinearLayout belanja = (LinearLayout) findViewById(R.id.belanja2);
        belanja.setOnClickListener(this::onBelanjaTapped);
        MenuItem2 itemBelanja = new MenuItem2("140823", "", belanja);
        menuItems.add(itemBelanja);

        Glide.with(this)
                .load(R.mipmap.ic_money_bag)
                .override(144, 144).into((ImageView) findViewById(R.id.zakat));
        LinearLayout zakat = (LinearLayout) findViewById(R.id.zakat2);
        zakat.setOnClickListener(this::onZakatTapped);
        MenuItem2 itemZakat = new MenuItem2("140819", "", zakat);
        menuItems.add(itemZakat);

        Glide.with(this)
                .load(R.mipmap.ic_donasi)
                .override(144, 144).into((ImageView) findViewById(R.id.donasi));
        LinearLayout donasi = (LinearLayout) findViewById(R.id.donasi2);
        donasi.setOnClickListener(this::onDonasiTapped);
        MenuItem2 itemDonasi = new MenuItem2("364790", "", donasi);
        menuItems.add(itemDonasi);

        // This local preferences handle shadows the settings field within the rest of onCreate.
        // The alert flag defaults to true when the key is absent.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        alertEnabled = settings.getBoolean("pesanalertaktif", true);

        // Touches on this area collapse an open sheet and hide the keyboard; onOverlayTouch
        // returns false so the touch still reaches other handlers.
        findViewById(R.id.toucharea)
                .setOnTouchListener(this::onOverlayTouch);

        // Dragging is turned off while the sheet is expanded, so it closes only through the back
        // key, the overlay touch, toucharea2 or another setState call. Any other state turns
        // dragging back on.
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setDraggable(false);
                    sheetExpanded = true;
                } else {
                    sheetBehavior.setDraggable(true);
                    sheetExpanded = false;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        };

        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet1));
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        findViewById(R.id.toucharea2)
                .setOnClickListener(this::collapseSheet);

        // The adapter is not attached to the list here. onScheduleListLoaded attaches it once the
        // first response arrives.
        historyItems = new ArrayList<>();

        // Pass ArrayList as an Adapter argument
        adapter = new HistoryListAdapter(this, historyItems);

        tabTitles.add(getApplicationContext().getString(R.string.repeat_harian));
        tabTitles.add(getApplicationContext().getString(R.string.nmrepeat_mingguan));
        tabTitles.add(getApplicationContext().getString(R.string.nmrepeat_bulanan));

        // The 1-based position of a name in this list becomes dayOfWeek. fillScheduleForm's
        // default maps Calendar.MONDAY to the first entry and Calendar.SUNDAY to the seventh.
        List<String> listDays = new ArrayList<>();
        listDays.add(getApplicationContext().getString(R.string.dwsenin));
        listDays.add(getApplicationContext().getString(R.string.dwselasa));
        listDays.add(getApplicationContext().getString(R.string.dwrabu));
        listDays.add(getApplicationContext().getString(R.string.dwkamis));
        listDays.add(getApplicationContext().getString(R.string.dwjumat));
        listDays.add(getApplicationContext().getString(R.string.dwsabtu));
        listDays.add(getApplicationContext().getString(R.string.dwmggu));

        dayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listDays);
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Only days 1 to 28 are offered. fillScheduleForm maps a current day of 29, 30 or 31 to
        // day 1.
        String[] listDates = new String[]{"   1 ", "   2 ", "   3 ", "   4 ", "   5 ", "   6 ", "   7 ", "   8 ",
                "   9 ", "  10  ", "  11  ", "  12  ", "  13  ", "  14  ", "  15  ",
                "  16  ", "  17  ", "  18  ", "  19  ", "  20  ", "  21  ", "  22  ", "  23  ", "  24  ", "  25  ", "  26  ", "  27  ", "  28  "};

        dateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listDates);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Locale.US keeps month abbreviations and digits independent of the device language, so
        // the formatted text does not change with the device's locale setting.
        dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.US);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        dateTimeParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Page 0 has not been requested yet, so the show-more tracking starts fresh.
        lastPage = 0;

        // Mendaftarkan dialog callback
        callback = this;

        // Each missing extra becomes "" so that the later equals and isEmpty checks, and the
        // encryption in ScheduleSaveTask, never see null for these fields.
        if (intent.hasExtra("id")) {
            idData = intent.getStringExtra("id");
        } else {
            idData = "";
        }

        if (intent.hasExtra("namaproduk")) {
            productNameExtra = intent.getStringExtra("namaproduk");
        } else {
            productNameExtra = "";
        }

        if (intent.hasExtra("namaprovider")) {
            providerNameExtra = intent.getStringExtra("namaprovider");
        } else {
            providerNameExtra = "";
        }

        if (intent.hasExtra("tujuan")) {
            destination = intent.getStringExtra("tujuan");
        } else {
            destination = "";
        }

        if (intent.hasExtra("qty")) {
            quantity = intent.getStringExtra("qty");
        } else {
            quantity = "";
        }

        if (intent.hasExtra("enduser")) {
            endUser = intent.getStringExtra("enduser");
        } else {
            endUser = "";
        }

        if (intent.hasExtra("descnotujuan")) {
            description = intent.getStringExtra("descnotujuan");
        } else {
            description = "";
        }

        if (intent.hasExtra("titleqty")) {
            quantityTitle = intent.getStringExtra("titleqty");
        } else {
            quantityTitle = "";
        }

        if (intent.hasExtra("titlenoenduser")) {
            endUserTitle = intent.getStringExtra("titlenoenduser");
        } else {
            endUserTitle = "";
        }

        // An output extra takes priority: its "0101" array is scanned, and each entry whose kode
        // equals the id extra opens the form with that entry's bnama and nama as provider and
        // product names.
        if (intent.hasExtra("output") && !intent.getStringExtra("output").equals("")) {
            try {
                outputJson = new JSONObject(intent.getStringExtra("output"));
                scheduleArray = outputJson.getJSONArray("0101");
                if (scheduleArray.length() > 0) {
                    for (int i = 0; i < scheduleArray.length(); i++) {
                        JSONObject names = scheduleArray.getJSONObject(i);
                        if (idData.equals(names.getString("kode"))) {
                            fillScheduleForm("", names.getString("kode"), names.getString("bnama"), names.getString("nama"),
                                    destination, quantity, endUser, description, quantityTitle, endUserTitle,
                                    "", "", "", "", "");
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed output extra is only logged, and no form opens.
                e.printStackTrace();
            }
        } else if (intent.hasExtra("id") && intent.hasExtra("tujuan")) {
            // Without an output extra, the form opens only when both id and tujuan are non-empty;
            // an id alone does nothing.
            if (!intent.getStringExtra("id").equals("") && !intent.getStringExtra("tujuan").equals("")) {
                fillScheduleForm("", idData, providerNameExtra, productNameExtra, destination, quantity,
                        endUser, description, quantityTitle, endUserTitle, "", "", "", "", "");
            }
        }
    }

    /**
     * Inflates the toolbar menu and turns the search action into a full-width SearchView that uses
     * this activity's searchable configuration and the destinasisearch colour for text and hint.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menubutton, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Lifts SearchView's default width cap so the expanded field can use the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        EditText searchEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.destinasisearch));
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.destinasisearch));

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.hintdestinasisearch));

        // Both callbacks return false, which leaves the default handling to SearchView: a
        // submitted query is sent as an ACTION_SEARCH intent to the searchable activity.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        return true;
    }

    /**
     * Refresh reloads page 0 with no filter, and emn_search expands the bottom sheet. Other items
     * go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action buttons
        int itemId = item.getItemId();
        if (itemId == R.id.opt_refresh) {
            loadSchedules("0", "", "", "");
            return true;
        } else if (itemId == R.id.emn_search) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The four values keep a fixed order, because ScheduleLoader reads them by index: 0 is the
     * page, 1 the product value, 2 the provider and 3 the destination. Page "0" also resets
     * lastPage, so the next show-more tap again removes its row.
     */
    public void loadSchedules(String page, String productNameExtra, String providerNameExtra, String destinationNumber) {
        if (page.equals("0")) {
            lastPage = 0;
        }
        ArrayList<String> params = new ArrayList<>();
        params.add(page); //0
        params.add(productNameExtra); //1
        params.add(providerNameExtra); //2
        params.add(destinationNumber);

        fetchSchedule(params);
    }

    /**
     * An expanded sheet is collapsed first. Otherwise the screen returns to MainActivity with
     * force reload when it was opened with back=main, or does the default back action.
     */
    @Override
    public void onBackPressed() {
        if (sheetExpanded) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            if (backTarget.equals("main")) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                globalVariables.setForceReload(true);
                startActivity(intent);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The query travels in the product-name slot with a tujuan= prefix, so the query abc is sent
     * as "tujuan=abc". An empty query sends nothing.
     */
    private void searchByDestination(String query) {
        if (!query.equals("")) {
            loadSchedules("0", "tujuan=" + query, "", "");
        }
    }

    /**
     * Returns false so the touch is not consumed. The keyboard is hidden using the window token of
     * the root view.
     */
    private boolean onOverlayTouch(View view, MotionEvent motionEvent) {
        if (sheetExpanded) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getRootView()
                .getWindowToken(), 0);
        return false;
    }

    /**
     * Click handler for toucharea2; the sheet callback then re-enables dragging and clears
     * sheetExpanded.
     */
    private void collapseSheet(View view) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Each tile handler below passes requestHelper the same fixed code that its MenuItem2
     * registers in onCreate. Changing a code in one place without the other breaks the pairing
     * between a tile's visibility and its action.
     */
    private void onPulsaDataTapped(View v) {
        requestHelper.routeMenuCode("86572");
    }

    private void onPlnTapped(View v) {
        requestHelper.routeMenuCode("86573");
    }

    private void onPpobTapped(View v) {
        requestHelper.routeMenuCode("86677");
    }

    private void onPdamPaymentTapped(View v) {
        requestHelper.routeMenuCode("298727");
    }

    private void onInternetTapped(View v) {
        requestHelper.routeMenuCode("123927");
    }

    private void onPulsaPostpaidTapped(View v) {
        requestHelper.routeMenuCode("452347");
    }

    private void onPulsaPrepaidTapped(View v) {
        requestHelper.routeMenuCode("86574");
    }

    private void onPulsaDealerTapped(View v) {
        requestHelper.routeMenuCode("86779");
    }

    private void onTransferTapped(View v) {
        requestHelper.routeMenuCode("86576");
    }

    private void onPulsaTapped(View v) {
        requestHelper.routeMenuCode("86778");
    }

    private void onPaketTapped(View v) {
        requestHelper.routeMenuCode("86672");
    }

    private void onListrikTapped(View v) {
        requestHelper.routeMenuCode("288196");
    }

    private void onGameTapped(View v) {
        requestHelper.routeMenuCode("364789");
    }

    private void onPdamTapped(View v) {
        requestHelper.routeMenuCode("86575");
    }

    private void onPbbTapped(View v) {
        requestHelper.routeMenuCode("86578");
    }

    private void onBpjsTapped(View v) {
        requestHelper.routeMenuCode("86579");
    }

    private void onTelkomTapped(View v) {
        requestHelper.routeMenuCode("140821");
    }

    private void onEmoneyTapped(View v) {
        requestHelper.routeMenuCode("86775");
    }

    private void onVoucherTapped(View v) {
        requestHelper.routeMenuCode("86774");
    }

    private void onTopupTapped(View v) {
        requestHelper.routeMenuCode("86577");
    }

    private void onTiketTapped(View v) {
        requestHelper.routeMenuCode("140820");
    }

    private void onAsuransiTapped(View v) {
        requestHelper.routeMenuCode("140822");
    }

    private void onBelanjaTapped(View v) {
        requestHelper.routeMenuCode("140823");
    }

    private void onZakatTapped(View v) {
        requestHelper.routeMenuCode("140819");
    }

    /**
     * Last of the tile handlers; its code must stay equal to the donasi MenuItem2 code in
     * onCreate.
     */
    private void onDonasiTapped(View v) {
        requestHelper.routeMenuCode("364790");
    }

    /**
     * Sets the force-reload flag before starting MainActivity. This activity is not finished here.
     */
    private void onNavigationTapped(View v) {
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        globalVariables.setForceReload(true);
        startActivity(in);
    }

    /**
     * Registers a new receiver on each resume for the package-scoped .updsts action, and marks
     * this activity as the current one again in GlobalVariables.
     */
    @Override
    protected void onResume() {
        super.onResume();
        globalVariables.setCurrentActivity(this);
        // Shows a dialog only for act=alert broadcasts that carry both judul and pesan while
        // alertEnabled is true. The kind of dialog depends on the idtrx and gbc extras.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(getPackageName() + ".updsts")) {
                    if (intent.getStringExtra("act").equals("alert")) {
                        if (intent.getStringExtra("judul") != null) {
                            if (intent.getStringExtra("pesan") != null) {
                                if (alertEnabled) {
                                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
                                    String msg = intent.getStringExtra("pesan");
                                    AlertDialog.Builder b = new AlertDialog.Builder(JadwalTrxActivity.this)
                                            .setTitle(intent.getStringExtra("judul")).setMessage(msg);

                                    // The receipt button appears only for a numeric, non-zero
                                    // idtrx and a message that contains sukses, berhasil or
                                    // success in any case. For example, idtrx "57" with the
                                    // message "Transaksi SUKSES" qualifies, while idtrx "0" does
                                    // not.
                                    if (intent.getStringExtra("idtrx") != null
                                            && StringUtils.isNumeric(intent.getStringExtra("idtrx"))
                                            && !intent.getStringExtra("idtrx").equals("0")
                                            && (msg.toLowerCase().contains("sukses") || msg.toLowerCase().contains("berhasil") || msg.toLowerCase().contains("success"))) {
                                        b.setPositiveButton("OK", (dialog, which) -> {
                                            dialog.cancel();
                                        }).setNegativeButton(getApplicationContext().getString(R.string.strukpembelian), (dialog, which) -> {
                                            // The receipt screen gets the transaction id under
                                            // kodedata.
                                            Intent i2 = new Intent(getApplicationContext(), StrukTransaksi.class);
                                            i2.putExtra("kodedata", intent.getStringExtra("idtrx"));
                                            startActivity(i2);
                                            dialog.cancel();
                                        });
                                    } else if (intent.getStringExtra("gbc") != null && !intent.getStringExtra("gbc").equals("")) {
                                        // A non-empty gbc selects the custom image dialog. Its
                                        // optional extras fall back to "", except trgbc, which
                                        // falls back to "2".
                                        String gbc = "";
                                        String lbc = "";
                                        String tb1 = "";
                                        String tb2 = "";
                                        String trgbc = "";
                                        if (intent.getStringExtra("gbc") != null) {
                                            gbc = intent.getStringExtra("gbc");
                                        }
                                        if (intent.getStringExtra("lbc") != null) {
                                            lbc = intent.getStringExtra("lbc");
                                        }
                                        if (intent.getStringExtra("tb1") != null) {
                                            tb1 = intent.getStringExtra("tb1");
                                        }
                                        if (intent.getStringExtra("tb2") != null) {
                                            tb2 = intent.getStringExtra("tb2");
                                        }
                                        if (intent.getStringExtra("trgbc") != null) {
                                            trgbc = intent.getStringExtra("trgbc");
                                        } else {
                                            trgbc = "2";
                                        }

                                        // Copied into final locals so the click lambdas below can
                                        // capture them.
                                        final String target = trgbc, linkTo = lbc, textButton1 = tb1, textButton2 = tb2, imageUrl = gbc;

                                        // The dialog cannot be cancelled by the back key or an
                                        // outside touch, so btn2 is its only way to close.
                                        final Dialog dialog = new Dialog(JadwalTrxActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dlgimage);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(false);

                                        Button btn1 = (Button) dialog.findViewById(R.id.btndlg1);
                                        Button btn2 = (Button) dialog.findViewById(R.id.btndlg2);
                                        ImageView imageError = dialog.findViewById(R.id.errorImage);
                                        TextView dlgtitle = dialog.findViewById(R.id.dlgtitle);
                                        TextView dlgdesc = dialog.findViewById(R.id.dlgdesc);

                                        dlgtitle.setText(intent.getStringExtra("judul"));
                                        dlgdesc.setText(msg);

                                        imageError.setScaleType(ImageView.ScaleType.FIT_XY);
                                        // The image at gbc is loaded with Glide and stretched to
                                        // fill the view.
                                        Glide.with(JadwalTrxActivity.this)
                                                .load(imageUrl)
                                                .into(imageError);

                                        // The image becomes clickable only when lbc is non-empty.
                                        // trgbc "1" opens the link in WebViewActivity under the
                                        // target extra, and any other value hands the link to
                                        // ACTION_VIEW.
                                        if (!linkTo.equals("")) {
                                            imageError.setOnClickListener(v -> {
                                                Intent in;
                                                if (target.equals("1")) {
                                                    in = new Intent(getApplicationContext(), WebViewActivity.class);
                                                    in.putExtra("target", linkTo);
                                                } else {
                                                    in = new Intent(Intent.ACTION_VIEW);
                                                    in.setData(Uri.parse(linkTo));
                                                }
                                                startActivity(in);
                                            });
                                        }
                                        // btn1 is shown only when it has both a label and a link;
                                        // otherwise it is hidden.
                                        if (!textButton1.equals("") && !linkTo.equals("")) {
                                            btn1.setText(textButton1);
                                            btn1.setVisibility(View.VISIBLE);
                                            btn1.setOnClickListener(v -> {
                                                Intent in;
                                                if (target.equals("1")) {
                                                    in = new Intent(getApplicationContext(), WebViewActivity.class);
                                                    in.putExtra("target", linkTo);
                                                } else {
                                                    in = new Intent(Intent.ACTION_VIEW);
                                                    in.setData(Uri.parse(linkTo));
                                                }
                                                startActivity(in);
                                            });
                                        } else {
                                            btn1.setVisibility(View.GONE);
                                        }
                                        // btn2 keeps the label from its layout unless tb2 supplies
                                        // one.
                                        if (!textButton2.equals("")) {
                                            btn2.setText(textButton2);
                                        }
                                        btn2.setOnClickListener(v -> {
                                            dialog.cancel();
                                        });
                                        dialog.show();
                                        // Returns here so the unused AlertDialog builder is not
                                        // shown as well.
                                        return;
                                    } else {
                                        // Neither a receipt nor an image applies, so a plain OK
                                        // dialog is shown.
                                        b.setPositiveButton("OK", (dialog, which) -> {
                                            dialog.cancel();
                                        });
                                    }
                                    b.show();
                                }
                            }
                        }
                    }
                }
            }
        };
        // From Android O on, the flags overload with RECEIVER_NOT_EXPORTED is used. Any
        // registration exception is only logged, which leaves alerts off for this resume.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(updateReceiver, new IntentFilter(getPackageName() + ".updsts"),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(updateReceiver,
                        new IntentFilter(getPackageName() + ".updsts"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters in onPause and nulls the field, so onStop and the next onResume see the receiver
     * as gone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
    }

    /**
     * Only unregisters if onPause has not already done so.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
    }

    /**
     * Tab positions 0, 1 and 2 set scheduleType to "1", "2" or "3" and show only the daily, weekly
     * or monthly section. Any other position changes only the adapter's highlight.
     */
    private void onDayTabSelected(LinearLayout type1, LinearLayout type2, LinearLayout type3, int pos, String title, View view) {
        dayTabAdapter.setSelectedPosition(pos);
        dayTabAdapter.notifyDataSetChanged();
        if (pos == 0) {
            scheduleType = "1";
            type1.setVisibility(View.VISIBLE);
            type2.setVisibility(View.GONE);
            type3.setVisibility(View.GONE);
        } else if (pos == 1) {
            scheduleType = "2";
            type1.setVisibility(View.GONE);
            type2.setVisibility(View.VISIBLE);
            type3.setVisibility(View.GONE);
        } else if (pos == 2) {
            scheduleType = "3";
            type1.setVisibility(View.GONE);
            type2.setVisibility(View.GONE);
            type3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the picker at the date in calendar and delivers the choice through the dateSetListener
     * of the current form.
     */
    private void showDatePicker(View view) {
        DatePickerDialog dialog = new DatePickerDialog(
                JadwalTrxActivity.this, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // Sets the minimum one second before now so that today stays selectable while earlier days
        // are disabled.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getRootView()
                .getWindowToken(), 0);
    }

    /**
     * Moves the shared calendar, so the next picker opens on this day, and stores the result in
     * dateText in the same d MMM yyyy pattern as the form default.
     */
    private void applyPickedDate(EditText editText, DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        dateText = new SimpleDateFormat("d MMM yyyy", Locale.US).format(calendar.getTimeInMillis());
        editText.setText(dateText);
    }

    /**
     * Reads the field's current text as the picker's start value. The text must be hours and
     * minutes separated by a colon, and both "09:05" and "9:5" parse to 9 and 5.
     */
    private void showTimePicker1(EditText editText, View view) {
        String timeValue = editText.getText().toString();
        String[] parts = timeValue.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        // The false argument gives a 12-hour AM/PM picker, even though the stored text uses a
        // 24-hour clock.
        TimePickerDialog dialog = new TimePickerDialog(
                JadwalTrxActivity.this, (timePicker, selectedHour, selectedMinute) -> {
            applyPickedTime1(editText, timePicker, selectedHour, selectedMinute);
        }, hour, minute, false);
        dialog.show();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getRootView()
                .getWindowToken(), 0);
    }

    /**
     * The time is not zero-padded: hour 9 and minute 5 store "9:5". The value goes into the shared
     * timeText field, so it replaces whatever another time field set earlier.
     */
    private void applyPickedTime1(EditText editText, TimePicker timePicker, int hour, int minute) {
        timeText = hour + ":" + minute;
        editText.setText(timeText);
    }

    /**
     * Same flow as showTimePicker1, for the jam2 field.
     */
    private void showTimePicker2(EditText editText, View view) {
        String timeValue = editText.getText().toString();
        String[] parts = timeValue.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        TimePickerDialog dialog = new TimePickerDialog(
                JadwalTrxActivity.this, (timePicker, selectedHour, selectedMinute) -> {
            applyPickedTime2(editText, timePicker, selectedHour, selectedMinute);
        }, hour, minute, false);
        dialog.show();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getRootView()
                .getWindowToken(), 0);
    }

    /**
     * Writes the shared timeText field in the same unpadded form.
     */
    private void applyPickedTime2(EditText editText, TimePicker timePicker, int hour, int minute) {
        timeText = hour + ":" + minute;
        editText.setText(timeText);
    }

    /**
     * Same flow as showTimePicker1, for the jam3 field.
     */
    private void showTimePicker3(EditText editText, View view) {
        String timeValue = editText.getText().toString();
        String[] parts = timeValue.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        TimePickerDialog dialog = new TimePickerDialog(
                JadwalTrxActivity.this, (timePicker, selectedHour, selectedMinute) -> {
            applyPickedTime3(editText, timePicker, selectedHour, selectedMinute);
        }, hour, minute, false);
        dialog.show();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getRootView()
                .getWindowToken(), 0);
    }

    /**
     * Writes the shared timeText field in the same unpadded form.
     */
    private void applyPickedTime3(EditText editText, TimePicker timePicker, int hour, int minute) {
        timeText = hour + ":" + minute;
        editText.setText(timeText);
    }

    /**
     * Same flow as showTimePicker1, for the jam4 field.
     */
    private void showTimePicker4(EditText editText, View view) {
        String timeValue = editText.getText().toString();
        String[] parts = timeValue.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        TimePickerDialog dialog = new TimePickerDialog(
                JadwalTrxActivity.this, (timePicker, selectedHour, selectedMinute) -> {
            applyPickedTime4(editText, timePicker, selectedHour, selectedMinute);
        }, hour, minute, false);
        dialog.show();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getRootView()
                .getWindowToken(), 0);
    }

    /**
     * Writes the shared timeText field in the same unpadded form.
     */
    private void applyPickedTime4(EditText editText, TimePicker timePicker, int hour, int minute) {
        timeText = hour + ":" + minute;
        editText.setText(timeText);
    }

    /**
     * Closes the current form dialog. The values it wrote into the activity fields stay in place
     * until the next form opens.
     */
    private void dismissOrderDialog(View view) {
        dialog.dismiss();
    }

    private static void showDialog(AlertDialog dialog) {
        dialog.show();
    }

    /**
     * The positive button hands the form's scheduleId to confirmOrder, and the negative button
     * only cancels the confirmation.
     */
    private void showDeleteConfirm(String scheduleId, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(JadwalTrxActivity.this);
        builder.setTitle(R.string.konfirmasi);
        builder.setMessage(R.string.tanyahapusjadwal);
        builder.setPositiveButton(R.string.hapus, (dialog, which) -> {
            confirmOrder(scheduleId, dialog, which);
        });
        // Choose cancel button to cancel
        builder.setNegativeButton(R.string.btnbatal, (dialog, which) -> {
            cancelDialog(dialog, which);
        });
        builder.show();
    }

    /**
     * Closes the loading dialog and hands the response to the callback, together with the filter
     * values that ScheduleLoader stored for this request.
     */
    private void dismissAndApplyUser(AlertDialog orderDialog, JSONObject jsonObj) {
        orderDialog.dismiss();
        callback.onScheduleListLoaded(jsonObj, productName, providerName, destinationNumber);
    }

    private static void showDialogAsync(AlertDialog orderDialog) {
        orderDialog.show();
    }

    /**
     * Every rejection shows the same msgpilihproduk toast. The request needs a non-empty mode and
     * either a schedule id or a product code. Mode "1" also needs a date and a time, mode "2"
     * needs a repeat kind and a time, and any other mode is refused.
     */
    private void confirmOrder(String scheduleId, DialogInterface dialog, int which) {
        if (!mode.equals("")) {
            if (scheduleId.equals("") && idData.equals("")) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.msgpilihproduk), Toast.LENGTH_SHORT).show();
            } else {
                // When validation passes, the save sends the activity fields, not the scheduleId
                // passed in.
                if (mode.equals("1")) {
                    if (dateText.equals("") || timeText.equals("")) {
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.msgpilihproduk), Toast.LENGTH_SHORT).show();
                    } else {
                        submitScheduleRequest();
                    }
                } else if (mode.equals("2")) {
                    if (scheduleType.equals("") || timeText.equals("")) {
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.msgpilihproduk), Toast.LENGTH_SHORT).show();
                    } else {
                        submitScheduleRequest();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.msgpilihproduk), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.msgpilihproduk), Toast.LENGTH_SHORT).show();
        }
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void showDialogSync(AlertDialog alertDialog) {
        alertDialog.show();
    }

    /**
     * Copies the row's istid text and returns true, so the long click is consumed and the normal
     * click handler does not also run.
     */
    private boolean onItemLongCopy(AdapterView parent, View view, int position, long id) {
        TextView textView = view.findViewById(R.id.istid);
        String textToCopy = textView.getText().toString();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("dikopi", textToCopy);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), textToCopy + " "+ getApplicationContext().getString(R.string.infomcopy), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * A tap on the show-more row requests the next page, and a tap on any other row opens a popup
     * whose menu depends on the row's status.
     */
    private void onItemClicked(String productName, String providerName, String destinationNumber,
                               AdapterView parent, View view, int position, long id) {
        // historyItems is a raw list, so this unchecked assignment lets rows be read as string
        // maps.
        List<HashMap<String, String>> itemList = historyItems;
        TextView textView = view.findViewById(R.id.textstrukid);
        String textToCopy = textView.getText().toString();
        HashMap<String, String> item = itemList.get(position);

        // "showmore" is the iddata that onScheduleListLoaded gives its extra last row.
        if (textToCopy.equals("showmore")) {
            String totalpage = Integer.toString(totalPages);
            loadSchedules(totalpage, productName, providerName, destinationNumber);
            // The show-more row is removed only the first time a given page value is requested
            // since page 0 was last loaded.
            // lastPage records that value, so a repeated tap asks again but does not remove a
            // second row.
            if (lastPage != totalPages) {
                historyItems.remove(position);
            }
            lastPage = totalPages;
            adapter.notifyDataSetChanged();

        } else {
            TextView topmenu1 = (TextView) view.findViewById(R.id.topmenu);
            PopupMenu popupMenu = new PopupMenu(getApplicationContext(), topmenu1);
            // Status "9" inflates menupopupjadwalbatal, "1" inflates menupopupjadwalaktif, and any
            // other value inflates menupopupaktivjadwal.
            if (item.get("status").equals("9")) {
                popupMenu.getMenuInflater().inflate(
                        R.menu.menupopupjadwalbatal, popupMenu.getMenu());
            } else if (item.get("status").equals("1")) {
                popupMenu.getMenuInflater().inflate(
                        R.menu.menupopupjadwalaktif, popupMenu.getMenu());
            } else {
                popupMenu.getMenuInflater().inflate(
                        R.menu.menupopupaktivjadwal, popupMenu.getMenu());
            }

            popupMenu.show();
            // Setting the listener after show() still takes effect, because it is in place before
            // the user can pick an entry.
            popupMenu.setOnMenuItemClickListener((menuItem) -> onItemMenuClicked(itemList, position, menuItem));
        }
    }

    /**
     * Runs after the OK of an action result. A "D" result also closes any open form, and the list
     * then reloads from page 0 with no filter.
     */
    private void reloadAfterAction(String action, DialogInterface dialog, int which) {
        dialog.cancel();
        if (action.equals("D")) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
        loadSchedules("0", "", "", "");
    }

    /**
     * A and N requests run at once with the row's iddata. D asks for confirmation first. Edit
     * reopens the form with the row's stored values, and copy puts pesancp on the clipboard.
     * Returns true so the popup treats the click as handled.
     */
    private boolean onItemMenuClicked(List<HashMap<String, String>> itemList, int position, MenuItem menuItem) {
        HashMap<String, String> item = itemList.get(position);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.item_aktifjadwal) {
            scheduleId = item.get("iddata");
            requestScheduleOperation("A", scheduleId);
        } else if (itemId == R.id.item_copyjadwal) {
            String textToCopy = item.get("pesancp");

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dikopi", textToCopy);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), textToCopy + " "+ getApplicationContext().getString(R.string.infocodeproduk), Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.item_editjadwal) {
            // The row's jenis is non-empty for stored schedules, so the form switches to edit mode
            // with action "E" and this row's iddata.
            fillScheduleForm(item.get("iddata"), item.get("kodeproduk"), item.get("namaprovider"), item.get("namaproduk"),
                    item.get("tujuan"), item.get("qty"), item.get("enduser"), item.get("descnotujuan"), item.get("textqty"),
                    item.get("textnoenduser"), item.get("jenis"), item.get("frekuensi"), item.get("tanggal"),
                    item.get("tgl"), item.get("hari"));
        } else if (itemId == R.id.item_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(JadwalTrxActivity.this);
            builder.setTitle(R.string.konfirmasi);
            builder.setMessage(R.string.tanyahapusjadwal);
            builder.setPositiveButton(R.string.hapus, (dialog, which) -> {
                // scheduleId is read only when the user confirms, so cancelling leaves the field
                // unchanged.
                scheduleId = item.get("iddata");
                requestScheduleOperation("D", scheduleId);
            });
            // Choose cancel button to cancel
            builder.setNegativeButton(R.string.btnbatal, (dialog, which) -> {
                dialog.cancel();
            });
            builder.show();
        } else if (itemId == R.id.item_nonaktifjadwal) {
            scheduleId = item.get("iddata");
            requestScheduleOperation("N", scheduleId);
        }
        return true;
    }

    /**
     * Both spinners store their 1-based position. Position 0 gives "1", so dayOfWeek "1" is the
     * first day name and dayOfMonth "1" is day one.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        // The selected text view is recoloured with spinnertext each time a selection is made.
        if (spinner.getId() == R.id.spdayofweek) {
            ((TextView) parent.getChildAt(0))
                    .setTextColor(getResources().getColor(R.color.spinnertext));
            dayOfWeek = String.valueOf(position + 1);
        } else if (spinner.getId() == R.id.spdateofmonth) {
            ((TextView) parent.getChildAt(0))
                    .setTextColor(getResources().getColor(R.color.spinnertext));
            dayOfMonth = String.valueOf(position + 1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    /**
     * Builds historyItems from the reply, sets the info text and decides whether to add a
     * show-more row. numOfData stays 0 unless rows were reported, which keeps the show-more row
     * out of empty results.
     */
    @Override
    public void onScheduleListLoaded(JSONObject output, String productName, String providerName, String destinationNumber) {
        int numOfData = 0;
        try {
            ApiClient apiClient = new ApiClient();
            // A "0101" value that is not JSON means there is nothing to list, so the list is reset
            // and the tbbelumadajadwal text is shown.
            if (!apiClient.isJson(output.getString("0101"))) {
                historyItems = new ArrayList<>();
                adapter = new HistoryListAdapter(this, historyItems);
                TextView infoTrans = (TextView) findViewById(R.id.infotrans);
                infoTrans.setText(getString(R.string.tbbelumadajadwal));
            } else {
                if (output.getInt("1001") > 0) {
                    String resultInfoData = output.getString("0111");
                    numOfData = output.getInt("1001");
                    // "1001" is compared against this value to decide whether more rows exist, and
                    // onItemClicked sends it as the next page value.
                    totalPages = output.getInt("0110");
                    TextView infoTrans = (TextView) findViewById(R.id.infotrans);
                    infoTrans.setText(resultInfoData);
                    // A value of 20 or less starts a new list. Above 20, the rows are appended to
                    // the list that is already shown.
                    if (totalPages <= 20) {
                        historyItems = new ArrayList<>();
                        adapter = new HistoryListAdapter(this, historyItems);
                    }

                    JSONArray trans = output.getJSONArray("0101");
                    if (trans.length() > 0) {
                        for (int i = 0; i < trans.length(); i++) {
                            JSONObject names = trans.getJSONObject(i);
                            // Every key below must be present. A missing one throws JSONException,
                            // which is only logged, so the rows added before it stay in the list.
                            // infotujuan fills both keterangan and pesancp, and the copy menu
                            // reads pesancp.
                            HashMap<String, String> map = new HashMap<>();

                            map.put("iddata", names.getString("id"));
                            map.put("kodereseller", names.getString("kode_reseller"));
                            map.put("keterangan", names.getString("infotujuan"));
                            map.put("pesancp", names.getString("infotujuan"));
                            map.put("jenisjadwal", names.getString("jenistxt"));
                            map.put("waktujadwal", names.getString("infowaktu"));
                            map.put("jenis", names.getString("jenis"));
                            map.put("frekuensi", names.getString("frekuensi"));
                            map.put("tanggal", names.getString("tanggal"));
                            map.put("tgl", names.getString("tgl"));
                            map.put("hari", names.getString("hari"));
                            map.put("status", names.getString("status"));
                            map.put("kodeproduk", names.getString("kodeproduk"));
                            map.put("tujuan", names.getString("tujuan"));
                            map.put("qty", names.getString("qty"));
                            map.put("enduser", names.getString("enduser"));
                            map.put("namaproduk", names.getString("namaproduk"));
                            map.put("namaprovider", names.getString("namaprovider"));
                            map.put("descnotujuan", names.getString("descnotujuan"));
                            map.put("textnoenduser", names.getString("textnoenduser"));
                            map.put("textqty", names.getString("textqty"));
                            historyItems.add(map);
                        }
                    }
                } else {
                    // A reported count of zero or less resets the list exactly as the non-JSON
                    // case does.
                    historyItems = new ArrayList<>();
                    adapter = new HistoryListAdapter(this, historyItems);
                    TextView infoTrans = (TextView) findViewById(R.id.infotrans);
                    infoTrans.setText(getString(R.string.tbbelumadajadwal));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listView = (ListView) findViewById(R.id.listView);
        // Adds the show-more row only when totalPages is between 1 and the reported count. For
        // example, a count of 45 with totalPages 20 adds it, and a tap then sends page "20". If
        // the next reply has totalPages 40, those rows are appended, and since 40 is below 45
        // another show-more row follows.
        if (totalPages > 0 && totalPages < numOfData) {
            HashMap<String, String> mm = new HashMap<>();
            mm.put("iddata", "showmore");
            mm.put("kodereseller", "");
            mm.put("keterangan", "");
            mm.put("keterangan2", "");
            mm.put("pesancp", "");
            mm.put("jenisjadwal", getString(R.string.tombolmoredetail));
            mm.put("waktujadwal", "");
            mm.put("jenis", "");
            mm.put("frekuensi", "");
            mm.put("tanggal", "");
            mm.put("tgl", "");
            mm.put("hari", "");
            mm.put("status", "");
            mm.put("kodeproduk", "");
            mm.put("tujuan", "");
            mm.put("qty", "");
            mm.put("enduser", "");
            mm.put("namaproduk", "");
            mm.put("namaprovider", "");
            mm.put("descnotujuan", "");
            mm.put("textnoenduser", "");
            mm.put("textqty", "");
            historyItems.add(mm);
        }

        // Notifies before the listeners and adapter are set, so a list that was only appended to
        // refreshes through the adapter it already has.
        adapter.notifyDataSetChanged();
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            return onItemLongCopy(parent, view, position, id);
        });

        // Captures this request's filter values, so the show-more row asks for the same filter.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onItemClicked(productName, providerName, destinationNumber, parent, view, position, id);
        });

        // Only a reset list gets its new adapter attached; an appended list keeps the adapter that
        // is already set.
        if (totalPages <= 20) {
            listView.setAdapter(adapter);
        }
    }

    /**
     * Fetches one page of entries through ApiClient.request. The call also sends the member id,
     * the stored regID, the fixed mode jdwl and, when the permissions allow it, GSM cell data.
     */
    class ScheduleLoader implements Callable {
        private ArrayList<String> items;

        @Override
        public JSONObject call() throws Exception {
            String kodereseller = session.getIdMember();
            ApiClient apiClient = new ApiClient();

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String regId = preferences.getString("regID", null);
            String intentMode = "jdwl";
            // Stores the filter values in activity fields from the background call.
            // dismissAndApplyUser later reads them on the UI thread.
            productName = items.get(1);
            providerName = items.get(2);
            destinationNumber = items.get(3);

            String numberOfResult = items.get(0);

            int PHONE_PERMISSION;
            // Cell data is read only with both coarse location and phone state permission on a GSM
            // phone whose network operator string is non-empty. Otherwise the cell id and area
            // code are sent as "0" and the two operator parts as "".
            int LOCATION_PERMISSION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);

            int cid = 0;
            int lac = 0;
            String mcc = "";
            String mnc = "";

            if (LOCATION_PERMISSION == PackageManager.PERMISSION_GRANTED) {
                PHONE_PERMISSION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
                if (PHONE_PERMISSION == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager phone = (TelephonyManager)
                            getSystemService(Context.TELEPHONY_SERVICE);
                    if(phone.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                        String networkOperator = phone.getNetworkOperator();
                        if (networkOperator != null) {
                            if (!networkOperator.equals("")) {
                                GsmCellLocation cellLocation = (GsmCellLocation) phone.getCellLocation();
                                if (cellLocation != null) {
                                    cid = cellLocation.getCid();
                                    // Masking keeps the low 16 bits, so a reported -1 becomes
                                    // 65535.
                                    lac = cellLocation.getLac() & 0xffff;
                                    // The first three characters of the operator string go to mcc
                                    // and the rest to mnc, so "12345" gives "123" and "45". A
                                    // shorter string leaves both empty.
                                    if (networkOperator.length() >= 3) {
                                        mcc = networkOperator.substring(0, 3);
                                        mnc = networkOperator.substring(3);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String cellid = Integer.toString(cid);
            String codearea = Integer.toString(lac);

            return apiClient.request(kodereseller, regId, intentMode,
                    numberOfResult, productName, providerName,
                    destinationNumber, cellid, codearea,
                    mcc, mnc);
        }

        /**
         * The list must keep the index order built by loadSchedules.
         */
        public ScheduleLoader(ArrayList<String> items) {
            this.items = items;
        }
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then runs ScheduleLoader.
     * handleUserResponse closes the dialog on each of its paths.
     */
    private void fetchSchedule(ArrayList<String> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(JadwalTrxActivity.this);
        builder.setCancelable(false);
        builder.setView(R.layout.dlgloading);

        AlertDialog alertDialog = builder.create();
        runOnUiThread(() -> {
            showDialog(alertDialog);
        });

        // The result is cast to JSONObject, and handleUserResponse treats null as a failure.
        new BackgroundTask().execute(new ScheduleLoader(items),
                (o) -> handleUserResponse(alertDialog, (JSONObject) o));
    }

    /**
     * Builds a column assignment list from six response fields. sqlEscapeString quotes each value
     * and doubles any single quote, so the name it's becomes 'it''s'. A missing field throws
     * JSONException to the caller.
     */
    private static String userColumns(JSONObject result) throws JSONException {
        return "level=" + DatabaseUtils.sqlEscapeString(result.getString("level"))
                + ", saldo=" + DatabaseUtils.sqlEscapeString(result.getString("saldo"))
                + ", komisi=" + DatabaseUtils.sqlEscapeString(result.getString("komisi"))
                + ", poin=" + DatabaseUtils.sqlEscapeString(result.getString("poin"))
                + ", nama=" + DatabaseUtils.sqlEscapeString(result.getString("nama"))
                + ", flashnews=" + DatabaseUtils.sqlEscapeString(result.getString("flashnews"));
    }

    /**
     * Routes a list reply, and posts all UI work through runOnUiThread so it runs on the main
     * thread whichever thread delivers the result.
     */
    private void handleUserResponse(AlertDialog loadingDialog, JSONObject result) {
        try {
            CryptoUtil crypto = new CryptoUtil();
            // getString throws JSONException when "0001" is absent, so such a reply goes to the
            // catch and the session-expired dialog. The later branches run only when "0001" exists
            // and saldo is missing or null.
            if (result != null && result.getString("0001") != null && !result.isNull("saldo")) {
                // Passes the six user columns to SessionViewModel.update before the list is shown.
                viewModel.update("user", userColumns(result), "1");
                runOnUiThread(() -> {
                    dismissAndApplyUser(loadingDialog, result);
                });
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") &&
                    !result.isNull("0103")) {
                // A reply with all three of "0101", "0102" and "0103" is decrypted with CryptoUtil
                // into the title, message and button label of the store-update dialog.
                String title, desc, btn;
                title = new String(crypto.decrypt(result.getString("0101"), ""));
                desc = new String(crypto.decrypt(result.getString("0102"), ""));
                btn = new String(crypto.decrypt(result.getString("0103"), ""));
                runOnUiThread(() -> {
                    showUpdateDialog(loadingDialog, title, desc, btn);
                });
            } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                String loginCode = result.getString("0001");
                // Code "04" shows the server's decrypted title and message with a relogin button.
                // Any other code shows the session-expired dialog.
                if (loginCode.equals("04")) {
                    String title, desc;
                    title = new String(crypto.decrypt(result.getString("0101"), ""));
                    desc = new String(crypto.decrypt(result.getString("0102"), ""));
                    runOnUiThread(() -> {
                        showLogoutDialog(loadingDialog, title, desc);
                    });
                } else {
                    runOnUiThread(() -> {
                        showSessionExpired(loadingDialog);
                    });
                }
            } else {
                runOnUiThread(() -> {
                    showSessionExpired(loadingDialog);
                });
            }
        } catch (JSONException e) {
            // Any parse or decryption failure ends at the session-expired dialog, which also
            // closes the loading dialog.
            e.printStackTrace();
            runOnUiThread(() -> showSessionExpired(loadingDialog));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> showSessionExpired(loadingDialog));
        }
    }

    /**
     * Closes the loading dialog and offers a store link. It tries the market: URI first and falls
     * back to the web store page when no activity can handle that URI.
     */
    private void showUpdateDialog(AlertDialog loadingDialog, String title, String message, String ok) {
        // Showing update dialog
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> {
                    dialog.cancel();
                    String packageName = getPackageName();
                    try {
                        Intent playStore = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName));
                        startActivity(playStore);
                    } catch (ActivityNotFoundException e) {
                        Intent httpPlay = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(httpPlay);
                    }
                }).show();
    }

    /**
     * The relogin button starts MainActivity with logout=true.
     */
    private void showLogoutDialog(AlertDialog loadingDialog, String title, String message) {
        // Showing logout dialog
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.relogin, (dialog, which) -> {
                    dialog.cancel();
                    // After logout redirect user to MainActivity
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("logout", true);
                    startActivity(in);
                }).show();
    }

    /**
     * The login button sets the force-reload flag before starting MainActivity.
     */
    private void showSessionExpired(AlertDialog loadingDialog) {
        // Showing session expired dialog
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(R.string.titleexpiredlogin)
                .setMessage(R.string.notifexpiredlogin)
                .setPositiveButton(R.string.txtlogin, (dialog, which) -> {
                    dialog.cancel();

                    globalVariables.setForceReload(true);
                    // Staring main Activity. So, can get new session token
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }).show();
    }

    /**
     * Opens the schedule form dialog. An empty jenis means a new schedule: action "B", one-time
     * mode and no schedule id. Otherwise it edits scheduleId with action "E" and mode jenis. The
     * values are copied into the fields that ScheduleSaveTask sends.
     */
    private void fillScheduleForm(String scheduleId, String kodeProduk, String namaProvider, String namaProduk,
                                  String tujuan, String jumlah, String enduser, String deskripsi,
                                  String judulJumlah, String judulEndUser, String jenis, String frekuensi,
                                  String tanggalJadwal, String tgl, String hari) {

        // idData receives the product code. ScheduleSaveTask sends it under 1101, and confirmOrder
        // accepts a new entry only when it is non-empty.
        idData = kodeProduk; //kode produk
        destination = tujuan;
        quantity = jumlah;
        endUser = enduser;
        description = deskripsi;
        quantityTitle = judulJumlah;
        endUserTitle = judulEndUser;
        if (jenis.equals("")) {
            actionCode = "B";
            mode = "1";
            this.scheduleId = "";
        } else {
            actionCode = "E";
            mode = jenis;
            this.scheduleId = scheduleId;
        }

        // A new AlertDialog replaces the field on each call, so closing helpers only reach the
        // most recent form.
        dialog = new AlertDialog.Builder(JadwalTrxActivity.this).create();
        View view = getLayoutInflater().inflate(R.layout.dlgjadwal, null);

        TextView namaprovider = (TextView) view.findViewById(R.id.namaprovider);
        TextView codeproduk = (TextView) view.findViewById(R.id.idproduct);
        TextView namaproduk = (TextView) view.findViewById(R.id.namaproduk);
        TextView formtitle = (TextView) view.findViewById(R.id.formtitle);
        TextView jmlheadline = (TextView) view.findViewById(R.id.jmlheadline);
        TextView destinasi = (TextView) view.findViewById(R.id.destinasi);
        TextView qtytitle =  (TextView) view.findViewById(R.id.qtytitle);
        TextView qtysch =  (TextView) view.findViewById(R.id.qtysch);
        TextView endusertitle =  (TextView) view.findViewById(R.id.endusertitle);
        TextView endusersch = (TextView) view.findViewById(R.id.endusersch);
        LinearLayout qtyLayout = (LinearLayout) view.findViewById(R.id.qtyLayout);
        LinearLayout numberLayout = (LinearLayout) view.findViewById(R.id.numberLayout);

        jmlheadline.setText(description);
        destinasi.setText(destination);
        // The quantity row is hidden for "" or "0", and the end-user row for "". Otherwise each
        // row shows its label from the title field next to the value.
        if (quantity.equals("") || quantity.equals("0")) {
            qtyLayout.setVisibility(View.GONE);
        } else {
            qtyLayout.setVisibility(View.VISIBLE);
            qtytitle.setText(quantityTitle);
            qtysch.setText(quantity);
        }

        if (endUser.equals("")) {
            numberLayout.setVisibility(View.GONE);
        } else {
            numberLayout.setVisibility(View.VISIBLE);
            endusertitle.setText(endUserTitle);
            endusersch.setText(endUser);
        }

        namaprovider.setText(namaProvider);
        codeproduk.setText(kodeProduk);
        namaproduk.setText(namaProduk);

        LinearLayout oneByOneSetup = (LinearLayout) view.findViewById(R.id.layoutonexone);
        LinearLayout repeatOrder = (LinearLayout) view.findViewById(R.id.layoutrepeat);
        LinearLayout daySelect = (LinearLayout) view.findViewById(R.id.layoutdays);
        LinearLayout weeklySelect = (LinearLayout) view.findViewById(R.id.layoutweekly);
        LinearLayout monthlySelect = (LinearLayout) view.findViewById(R.id.layoutmonthly);
        RecyclerView dayTabs = (RecyclerView) view.findViewById(R.id.viewpager);

        // The tab callback captures this form's three sections, so tab taps only affect this
        // dialog.
        dayTabAdapter = new DayPickerAdapter(tabTitles, (pos, title, v) -> {
            onDayTabSelected(daySelect, weeklySelect, monthlySelect, pos, title, v);
        });

        // With no stored weekday, today is used. Calendar's Monday value 2 becomes index 0, and
        // Sunday's value 1 gives -1, which wraps to 6. For example, Wednesday (4) gives index 2
        // and dayOfWeek "3".
        if (hari.equals("")) {
            int dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            if (dayIndex == -1) {
                dayIndex = 6;
            }
            dayOfWeek = String.valueOf(dayIndex + 1);
        } else {
            dayOfWeek = hari;
        }
        Spinner spDayOfWeek = (Spinner) view.findViewById(R.id.spdayofweek);
        Spinner spDateOfMonth = (Spinner) view.findViewById(R.id.spdateofmonth);

        spDayOfWeek.setAdapter(dayAdapter);
        // A stored hari must parse to 1 through 7 to name an entry; non-numeric text throws
        // NumberFormatException here.
        spDayOfWeek.setSelection(Integer.parseInt(dayOfWeek) - 1);
        spDayOfWeek.setOnItemSelectedListener(this);

        // With no stored date, today's day of month is used. Days 29 to 31 give an index above 27
        // and fall back to index 0, so the 30th selects "1" and the 28th selects "28".
        if (tgl.equals("")) {
            int dateofmonth = calendar.get(Calendar.DAY_OF_MONTH) - 1;
            if (dateofmonth > 27) {
                dateofmonth = 0;
            }
            dayOfMonth = String.valueOf(dateofmonth + 1);
        } else {
            dayOfMonth = tgl;
        }
        spDateOfMonth.setAdapter(dateAdapter);
        // A stored tgl must parse to 1 through 28 to name an entry in dateAdapter.
        spDateOfMonth.setSelection(Integer.parseInt(dayOfMonth) - 1);
        spDateOfMonth.setOnItemSelectedListener(this);

        LinearLayoutManager dayTabLayout = new LinearLayoutManager(getApplicationContext());
        dayTabLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayTabs.setLayoutManager(dayTabLayout);

        dayTabs.setItemAnimator(new DefaultItemAnimator());
        dayTabs.setAdapter(dayTabAdapter);

        RadioGroup group = (RadioGroup) view.findViewById(R.id.rprgroup);
        RadioButton radioOneByOneTrx = (RadioButton) view.findViewById(R.id.rb_onexone);
        RadioButton radioRepeatTrx = (RadioButton) view.findViewById(R.id.rb_rpr);
        // Mode "1" shows only the single-run section. The tab highlight is set to 100, outside the
        // 0 to 2 tab range, and all three repeat sections are hidden.
        if (mode.equals("1")) {
            radioOneByOneTrx.setChecked(true);
            radioRepeatTrx.setChecked(false);
            oneByOneSetup.setVisibility(View.VISIBLE);
            repeatOrder.setVisibility(View.GONE);
            dayTabAdapter.setSelectedPosition(100);
            dayTabAdapter.notifyDataSetChanged();
            daySelect.setVisibility(View.GONE);
            weeklySelect.setVisibility(View.GONE);
            monthlySelect.setVisibility(View.GONE);
        } else {
            radioRepeatTrx.setChecked(true);
            radioOneByOneTrx.setChecked(false);
            oneByOneSetup.setVisibility(View.GONE);
            repeatOrder.setVisibility(View.VISIBLE);
            // A repeat row without a stored frequency falls back to the weekly tab and
            // scheduleType "2".
            if (frekuensi.equals("")) {
                scheduleType = "2";
                dayTabAdapter.setSelectedPosition(1);
                daySelect.setVisibility(View.GONE);
                weeklySelect.setVisibility(View.VISIBLE);
                monthlySelect.setVisibility(View.GONE);
            } else {
                scheduleType = frekuensi;
                // frekuensi "1", "2" or "3" selects tab 0, 1 or 2, the same mapping onDayTabSelected
                // uses. A non-numeric value throws NumberFormatException.
                dayTabAdapter.setSelectedPosition(Integer.parseInt(frekuensi) - 1);
                if (frekuensi.equals("1")) {
                    daySelect.setVisibility(View.VISIBLE);
                    weeklySelect.setVisibility(View.GONE);
                    monthlySelect.setVisibility(View.GONE);
                }
                if (frekuensi.equals("2")) {
                    daySelect.setVisibility(View.GONE);
                    weeklySelect.setVisibility(View.VISIBLE);
                    monthlySelect.setVisibility(View.GONE);
                }
                if (frekuensi.equals("3")) {
                    daySelect.setVisibility(View.GONE);
                    weeklySelect.setVisibility(View.GONE);
                    monthlySelect.setVisibility(View.VISIBLE);
                }
            }
            dayTabAdapter.notifyDataSetChanged();
        }

        // Switching to single-run leaves scheduleType as it was. ScheduleSaveTask still sends it,
        // encrypted, with mode "1".
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to one-time hides every repeat section. Switching to repeat highlights
                // tab 1, selects the weekly kind and shows its section, as for a new schedule.
                if (checkedId == R.id.rb_onexone) {
                    mode = "1";
                    oneByOneSetup.setVisibility(View.VISIBLE);
                    repeatOrder.setVisibility(View.GONE);
                    dayTabAdapter.setSelectedPosition(100);
                    dayTabAdapter.notifyDataSetChanged();
                    daySelect.setVisibility(View.GONE);
                    weeklySelect.setVisibility(View.GONE);
                } else {
                    mode = "2";
                    scheduleType = "2";
                    oneByOneSetup.setVisibility(View.GONE);
                    repeatOrder.setVisibility(View.VISIBLE);
                    dayTabAdapter.setSelectedPosition(1);
                    dayTabAdapter.notifyDataSetChanged();
                    daySelect.setVisibility(View.GONE);
                    weeklySelect.setVisibility(View.VISIBLE);
                }
                monthlySelect.setVisibility(View.GONE);
            }
        });

        EditText tanggal = (EditText) view.findViewById(R.id.tanggal);
        EditText jam1 = (EditText) view.findViewById(R.id.jam1);
        EditText jam2 = (EditText) view.findViewById(R.id.jam2);
        EditText jam3 = (EditText) view.findViewById(R.id.jam3);
        EditText jam4 = (EditText) view.findViewById(R.id.jam4);

        // A new entry defaults to five minutes after calendar's time. For example, at 23:58 the
        // fields show 00:03 and the date moves to the next day.
        if (tanggalJadwal.equals("")) {
            dateText = dateFormat.format(calendar.getTimeInMillis() + TimeUnit.MINUTES.toMillis(5));
            timeText = timeFormat.format(calendar.getTimeInMillis() + TimeUnit.MINUTES.toMillis(5));
        } else {
            Date orderDate = null;
            try {
                // The stored value must follow the yyyy-MM-dd HH:mm:ss pattern. A ParseException
                // is rethrown unchecked, so the form is not shown.
                orderDate = dateTimeParser.parse(tanggalJadwal);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            dateText = dateFormat.format(orderDate);
            timeText = timeFormat.format(orderDate);
        }

        // All four time fields start with the same text. Each picker then writes back into the
        // shared timeText.
        tanggal.setText(dateText);
        jam1.setText(timeText);
        jam2.setText(timeText);
        jam3.setText(timeText);
        jam4.setText(timeText);

        // Routes the date picker's result to this form's date field.
        dateSetListener = (orderDate, year, month, day) -> {
            applyPickedDate(tanggal, orderDate, year, month, day);
        };

        tanggal.setOnClickListener(this::showDatePicker);

        jam1.setOnClickListener(v -> {
            showTimePicker1(jam1, v);
        });

        jam2.setOnClickListener(v -> {
            showTimePicker2(jam2, v);
        });

        jam3.setOnClickListener(v -> {
            showTimePicker3(jam3, v);
        });

        jam4.setOnClickListener(v -> {
            showTimePicker4(jam4, v);
        });

        Button btnCancel = (Button) view.findViewById(R.id.btncancel);
        Button btnDelete = (Button) view.findViewById(R.id.btnDelete);

        // The title depends on the scheduleId argument: empty shows buatjadwal, anything else
        // shows editjadwal.
        if (scheduleId.equals("")) {
            formtitle.setText(getString(R.string.buatjadwal));
        } else {
            formtitle.setText(getString(R.string.editjadwal));
        }

        btnCancel.setOnClickListener(this::dismissOrderDialog);

        // The confirmation that this opens passes this form's scheduleId to confirmOrder.
        btnDelete.setOnClickListener(v -> {
            showDeleteConfirm(scheduleId, v);
        });

        // The form is shown without its own buttons; its actions come from the buttons inside the
        // layout.
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Posts one row action, the code A, N or D together with the row id, to setting.url and stores
     * the reply in lastResponse before returning it.
     */
    class ScheduleActionTask implements Callable {
        private String action;
        private String targetId;

        @Override
        public JSONObject call() throws Exception {
            HttpClient httpClient = new HttpClient();
            // Reads the credentials from the session field at the moment call runs.
            String kode = session.getIdMember();
            String nomor = session.getNumber();
            String sandi = session.getPassword();

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String regId = preferences.getString("regID", null);

            int PHONE_PERMISSION;
            int LOCATION_PERMISSION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);

            int cid = 0;
            int lac = 0;
            String mcc = "";
            String mnc = "";

            if (LOCATION_PERMISSION == PackageManager.PERMISSION_GRANTED) {
                PHONE_PERMISSION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
                if (PHONE_PERMISSION == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager phone = (TelephonyManager)
                            getSystemService(Context.TELEPHONY_SERVICE);
                    if(phone.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                        String networkOperator = phone.getNetworkOperator();
                        if (networkOperator != null) {
                            if (!networkOperator.equals("")) {
                                GsmCellLocation cellLocation = (GsmCellLocation) phone.getCellLocation();
                                if (cellLocation != null) {
                                    cid = cellLocation.getCid();
                                    lac = cellLocation.getLac() & 0xffff;
                                    if (networkOperator.length() >= 3) {
                                        mcc = networkOperator.substring(0, 3);
                                        mnc = networkOperator.substring(3);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String cellid = Integer.toString(cid);
            String codearea = Integer.toString(lac);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            CryptoUtil crypto = new CryptoUtil();

            // Each x value stays "" unless encrypted. An exception partway through leaves every
            // later x value empty, and the request is still sent.
            String xid = "", xkd = "", xsid = "", xact = "", xerd = "";
            try {
                xid = CryptoUtil.encode(crypto.encrypt(kode, ""));
                xkd = CryptoUtil.encode(crypto.encrypt(kode, sandi));
                xsid = CryptoUtil.encode(crypto.encrypt(regId, ""));

                // The number, id, action and cell values are replaced by their encrypted form only
                // when non-empty; empty ones are sent as they are.
                if (nomor != null && !nomor.equals("")) {
                    nomor = CryptoUtil.encode(crypto.encrypt(nomor, sandi));
                }

                if (targetId != null && !targetId.equals("")) {
                    xerd = CryptoUtil.encode(crypto.encrypt(targetId, sandi));
                }

                if (action != null && !action.equals("")) {
                    xact = CryptoUtil.encode(crypto.encrypt(action, sandi));
                }

                if (cellid != null && !cellid.equals("")) {
                    cellid = CryptoUtil.encode(crypto.encrypt(cellid, ""));
                }

                if (codearea != null && !codearea.equals("")) {
                    codearea = CryptoUtil.encode(crypto.encrypt(codearea, ""));
                }

                if (mcc != null && !mcc.equals("")) {
                    mcc = CryptoUtil.encode(crypto.encrypt(mcc, ""));
                }

                if (mnc != null && !mnc.equals("")) {
                    mnc = CryptoUtil.encode(crypto.encrypt(mnc, ""));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Besides the encrypted fields, the form carries a fixed D0001 marker, the app code,
            // name and version from setting, and three fixed V values.
            postDataParams.put("D0001", "1001s");
            postDataParams.put("1001", xid);
            postDataParams.put("1011", xkd);
            postDataParams.put("1110", nomor);
            postDataParams.put("0101", xact);
            postDataParams.put("k001", xerd);
            postDataParams.put("1111", xsid);

            postDataParams.put("2020", cellid);
            postDataParams.put("2121", codearea);
            postDataParams.put("2222", mcc);
            postDataParams.put("1212", mnc);

            postDataParams.put("K0101", setting.appCode);
            postDataParams.put("N0101", setting.appName);
            postDataParams.put("N0111", setting.appVersion);

            postDataParams.put("V1001", "11");
            postDataParams.put("V1002", "58");
            postDataParams.put("V1003", "1");

            // The request is built in full before it is posted, so a failed encryption still sends
            // empty fields rather than stopping the call.
            JSONObject jsonObj = httpClient.post(setting.url, postDataParams);
            lastResponse = jsonObj;
            return jsonObj;
        }

        /**
         * The action code and target id are fixed at construction, so a later change to the
         * scheduleId field does not affect a task that already exists.
         */
        public ScheduleActionTask(String action, String targetId) {
            this.action = action;
            this.targetId = targetId;
        }
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then runs ScheduleActionTask. actionCode is
     * carried to the handler so that a "D" result also closes the form.
     */
    private void requestScheduleOperation(String actionCode, String scheduleId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(JadwalTrxActivity.this);
        builder.setCancelable(false);
        builder.setView(R.layout.dlgloading);

        AlertDialog alertDialog = builder.create();
        runOnUiThread(() -> {
            showDialogSync(alertDialog);
        });

        new BackgroundTask().execute(new ScheduleActionTask(actionCode, scheduleId),
                (o) -> handleActionResponse(alertDialog, actionCode, (JSONObject) o));
    }

    /**
     * Follows the same branch order as handleUserResponse. The user columns are stored when saldo
     * is present, "00" shows the decrypted result whose OK reloads the list, "01" shows the
     * decrypted "0101" or a default message, and "04" offers relogin.
     */
    private void handleActionResponse(AlertDialog loadingDialog, String action, JSONObject result) {
        try {
            CryptoUtil crypto = new CryptoUtil();
            // As in handleUserResponse, an absent "0001" makes getString throw, and the outer
            // catch shows the default notice.
            if (result != null && result.getString("0001") != null && !result.isNull("saldo")) {
                String loginCode = result.getString("0001");
                viewModel.update("user", userColumns(result), "1");
                // On "00", "1001" is decrypted into the title and "0101" into the message. A
                // decryption failure shows the notifexpiredlogin notice instead.
                if (loginCode.equals("00")) {
                    try {
                        String info = result.getString("0101");
                        String desc = new String(crypto.decrypt(info, ""));
                        String code = result.getString("1001");
                        String title = new String(crypto.decrypt(code, ""));
                        runOnUiThread(() -> {
                            showOperationResult(loadingDialog, title, desc, action);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> showNotice(loadingDialog, getString(R.string.notifexpiredlogin)));
                    }
                } else if (loginCode.equals("01")) {
                    // The default text is used when "0101" is missing or null.
                    try {
                        String desc = getApplicationContext().getString(R.string.notifexpiredlogin);
                        if (!result.isNull("0101")) {
                            desc = new String(crypto.decrypt(result.getString("0101"), ""));
                        }
                        String finalDesc = desc;
                        runOnUiThread(() -> {
                            showActionErrorDialog(loadingDialog, finalDesc);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> showNotice(loadingDialog, getString(R.string.notifexpiredlogin)));
                    }
                }
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") &&
                    !result.isNull("0103")) {
                // A reply without saldo but with "0101", "0102" and "0103" shows the store-update
                // dialog.
                String title, desc, btn;
                title = new String(crypto.decrypt(result.getString("0101"), ""));
                desc = new String(crypto.decrypt(result.getString("0102"), ""));
                btn = new String(crypto.decrypt(result.getString("0103"), ""));
                runOnUiThread(() -> {
                    showStoreUpdateDialog(loadingDialog, title, desc, btn);
                });
            } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                String loginCode = result.getString("0001");
                if (loginCode.equals("04")) {
                    String title, desc;
                    title = new String(crypto.decrypt(result.getString("0101"), ""));
                    desc = new String(crypto.decrypt(result.getString("0102"), ""));
                    runOnUiThread(() -> {
                        showLogoutOption(loadingDialog, title, desc);
                    });
                } else {
                    // Any code other than "04" shows the decrypted "0101" text in a notice.
                    String title = new String(crypto.decrypt(result.getString("0101"), ""));
                    runOnUiThread(() -> {
                        showNotice(loadingDialog, title);
                    });
                }
            } else {
                // A null reply, or one without the keys above, shows the decrypted "0101" if there
                // is one and the default text otherwise.
                String title;
                title = getApplicationContext().getString(R.string.notifexpiredlogin);
                if (result != null) {
                    if (!result.isNull("0101")) {
                        title = new String(crypto.decrypt(result.getString("0101"), ""));
                    }
                }
                String finalTitle = title;
                runOnUiThread(() -> {
                    showNotice(loadingDialog, finalTitle);
                });
            }
        } catch (Exception e) {
            // Any failure, including a decryption error, closes the loading dialog through
            // showNotice.
            e.printStackTrace();
            runOnUiThread(() -> showNotice(loadingDialog, getString(R.string.notifexpiredlogin)));
        }
    }

    /**
     * Same store-link behaviour as showUpdateDialog, used for action replies.
     */
    private void showStoreUpdateDialog(AlertDialog loadingDialog, String title, String message, String btnLabel) {
        // Showing update dialog
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnLabel, (dialog, which) -> {
                    dialog.cancel();
                    String packageName = getPackageName();
                    try {
                        Intent playStore = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName));
                        startActivity(playStore);
                    } catch (ActivityNotFoundException e) {
                        Intent httpPlay = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(httpPlay);
                    }
                }).show();
    }

    /**
     * OK reloads the list through reloadAfterAction.
     */
    private void showOperationResult(AlertDialog loadingDialog, String title, String message, String action) {
        AlertDialog.Builder dlgok = new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message).setPositiveButton("OK", (dialog, which) -> {
                    reloadAfterAction(action, dialog, which);
                });
        loadingDialog.dismiss();
        dlgok.show();
    }

    /**
     * Relogin prompt for action replies. The button starts MainActivity with logout=true.
     */
    private void showLogoutOption(AlertDialog loadingDialog, String title, String message) {
        // Showing title and message
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.relogin, (dialog, which) -> {
                    dialog.cancel();
                    // After logout redirect user to MainActivity
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("logout", true);
                    startActivity(in);
                }).show();
    }

    /**
     * Shows the message under the xsib_dialog_try_again title and closes the loading dialog. OK
     * only closes the notice.
     */
    private void showNotice(AlertDialog loadingDialog, String message) {
        AlertDialog.Builder dlgok = new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(R.string.xsib_dialog_try_again)
                .setMessage(message).setPositiveButton("OK", (dialog, which) -> {
                    dialog.cancel();
                });
        loadingDialog.dismiss();
        dlgok.show();
    }

    /**
     * Same layout as showNotice, used for the "01" path of handleActionResponse.
     */
    private void showActionErrorDialog(AlertDialog dialog, String message) {
        dialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(R.string.xsib_dialog_try_again)
                .setMessage(message).setPositiveButton("OK", (inddialog, which) -> {
                    inddialog.cancel();
                }).show();
    }

    /**
     * Mirrors handleActionResponse. On "00", pressing OK closes the schedule form and reloads page
     * 0 through closeAndReload.
     */
    private void handleSubmitResponse(AlertDialog loadingDialog, JSONObject result) {
        try {
            CryptoUtil crypto = new CryptoUtil();
            // As in the other handlers, a reply without "0001" fails in getString and ends at the
            // default info dialog. The user columns are stored before the code is checked.
            if (result != null && result.getString("0001") != null && !result.isNull("saldo")) {
                String loginCode = result.getString("0001");
                viewModel.update("user", userColumns(result), "1");
                // On "00", "1001" and "0101" are decrypted into the title and message of the
                // dialog whose OK closes the form.
                if (loginCode.equals("00")) {
                    try {
                        String info = result.getString("0101");
                        String desc = new String(crypto.decrypt(info, ""));
                        String code = result.getString("1001");
                        String title = new String(crypto.decrypt(code, ""));
                        runOnUiThread(() -> {
                            showMessageDialog(loadingDialog, title, desc);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> showInfoDialog(loadingDialog, getString(R.string.notifexpiredlogin)));
                    }
                } else if (loginCode.equals("01")) {
                    // "01" shows the decrypted "0101" when present, and the default text
                    // otherwise.
                    try {
                        String finalDesc;
                        if (!result.isNull("0101")) {
                            finalDesc = new String(crypto.decrypt(result.getString("0101"), ""));
                        } else {
                            finalDesc = getApplicationContext().getString(R.string.notifexpiredlogin);
                        }
                        runOnUiThread(() -> {
                            showErrorDialog(loadingDialog, finalDesc);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> showInfoDialog(loadingDialog, getString(R.string.notifexpiredlogin)));
                    }
                }
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") &&
                    !result.isNull("0103")) {
                // Store-update path for save replies that have no saldo.
                String title, desc, btn;
                title = new String(crypto.decrypt(result.getString("0101"), ""));
                desc = new String(crypto.decrypt(result.getString("0102"), ""));
                btn = new String(crypto.decrypt(result.getString("0103"), ""));
                runOnUiThread(() -> {
                    showUpdateOptionDialog(loadingDialog, title, desc, btn);
                });
            } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                String loginCode = result.getString("0001");
                // "04" offers relogin, and any other code shows the decrypted "0101" text.
                if (loginCode.equals("04")) {
                    String title, desc;
                    title = new String(crypto.decrypt(result.getString("0101"), ""));
                    desc = new String(crypto.decrypt(result.getString("0102"), ""));
                    runOnUiThread(() -> {
                        showLogoutPrompt(loadingDialog, title, desc);
                    });
                } else {
                    String title = new String(crypto.decrypt(result.getString("0101"), ""));
                    runOnUiThread(() -> {
                        showInfoDialog(loadingDialog, title);
                    });
                }
            } else {
                // A null reply, or one without the keys above, falls back to the decrypted "0101"
                // or the default text.
                String title;
                if (result != null) {
                    if (!result.isNull("0101")) {
                        title = new String(crypto.decrypt(result.getString("0101"), ""));
                    } else {
                        title = getApplicationContext().getString(R.string.notifexpiredlogin);
                    }
                } else {
                    title = getApplicationContext().getString(R.string.notifexpiredlogin);
                }
                String finalTitle = title;
                runOnUiThread(() -> {
                    showInfoDialog(loadingDialog, finalTitle);
                });
            }
        } catch (Exception e) {
            // Any exception closes the loading dialog through showInfoDialog with the default
            // text.
            e.printStackTrace();
            runOnUiThread(() -> showInfoDialog(loadingDialog, getString(R.string.notifexpiredlogin)));
        }
    }

    /**
     * Same store-link behaviour as showUpdateDialog, used for save replies.
     */
    private void showUpdateOptionDialog(AlertDialog loadingDialog, String title, String message, String btnLabel) {
        // Showing update dialog
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnLabel, (dialog, which) -> {
                    dialog.cancel();
                    String packageName = getPackageName();
                    try {
                        Intent playStore = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName));
                        startActivity(playStore);
                    } catch (ActivityNotFoundException e) {
                        Intent httpPlay = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(httpPlay);
                    }
                }).show();
    }

    /**
     * Closes the confirmation, then the form held in the dialog field, and reloads page 0 with no
     * filter.
     */
    private void closeAndReload(DialogInterface dialog, int which) {
        dialog.cancel();
        this.dialog.dismiss();
        loadSchedules("0", "", "", "");
    }

    /**
     * Closes the loading dialog before showing the result, whose OK runs closeAndReload.
     */
    private void showMessageDialog(AlertDialog loadingDialog, String title, String message) {
        AlertDialog.Builder dlgok = new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message).setPositiveButton("OK", (dialog, which) -> {
                    closeAndReload(dialog, which);
                });
        loadingDialog.dismiss();
        dlgok.show();
    }

    /**
     * Closes the prompt and starts MainActivity with logout=true.
     */
    private void logoutListener(DialogInterface dialog, int which) {
        dialog.cancel();
        // After logout redirect user to MainActivity
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        in.putExtra("logout", true);
        startActivity(in);
    }

    /**
     * Relogin prompt for save replies.
     */
    private void showLogoutPrompt(AlertDialog loadingDialog, String title, String message) {
        // Showing title and message
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.relogin, (dialog, which) -> {
                    logoutListener(dialog, which);
                }).show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Retry-titled dialog for the "01" path of handleSubmitResponse; OK only closes it.
     */
    private void showErrorDialog(AlertDialog loadingDialog, String message) {
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(R.string.xsib_dialog_try_again)
                .setMessage(message).setPositiveButton("OK", (dialog, which) -> {
                    dismissDialog(dialog, which);
                }).show();
    }

    private static void dismissInfoDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Retry-titled dialog that closes the loading dialog first; OK only closes it.
     */
    private void showInfoDialog(AlertDialog loadingDialog, String message) {
        loadingDialog.dismiss();
        new AlertDialog.Builder(JadwalTrxActivity.this)
                .setTitle(R.string.xsib_dialog_try_again)
                .setMessage(message).setPositiveButton("OK", (dialog, which) -> {
                    dismissInfoDialog(dialog, which);
                }).show();
    }

    /**
     * Posts the form's values to setting.url and stores the reply in lastResponse. It holds no
     * state of its own: every value is read from the activity fields when call runs, so it sends
     * whatever the last form and pickers wrote.
     */
    class ScheduleSaveTask implements Callable {

        @Override
        public JSONObject call() throws Exception {
            HttpClient httpClient = new HttpClient();
            // Reads the credentials from the session field at call time, as ScheduleActionTask
            // does.
            String kode = session.getIdMember();
            String nomor = session.getNumber();
            String sandi = session.getPassword();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String regId = preferences.getString("regID", null);

            int PHONE_PERMISSION;
            int LOCATION_PERMISSION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);

            int cid = 0;
            int lac = 0;
            String mcc = "";
            String mnc = "";

            if (LOCATION_PERMISSION == PackageManager.PERMISSION_GRANTED) {
                PHONE_PERMISSION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
                if (PHONE_PERMISSION == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager phone = (TelephonyManager)
                            getSystemService(Context.TELEPHONY_SERVICE);
                    if(phone.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                        String networkOperator = phone.getNetworkOperator();
                        if (networkOperator != null) {
                            if (!networkOperator.equals("")) {
                                GsmCellLocation cellLocation = (GsmCellLocation) phone.getCellLocation();
                                if (cellLocation != null) {
                                    cid = cellLocation.getCid();
                                    lac = cellLocation.getLac() & 0xffff;
                                    if (networkOperator.length() >= 3) {
                                        mcc = networkOperator.substring(0, 3);
                                        mnc = networkOperator.substring(3);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String cellid = Integer.toString(cid);
            String codearea = Integer.toString(lac);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            CryptoUtil crypto = new CryptoUtil();

            String xid = "", xkd = "", xsid = "", xsch = "", xpd = "", xdp = "", xtp = "", xrp = "", xms = "",
                    xfs = "", xqt = "", xtm = "", xfq = "", xtt = "", xdw = "", xdm = "";

            // Fields are encrypted one by one; on failure the remaining ones stay empty
            try {
                xid = CryptoUtil.encode(crypto.encrypt(kode, ""));
                xkd = CryptoUtil.encode(crypto.encrypt(kode, sandi));
                xsid = CryptoUtil.encode(crypto.encrypt(regId, ""));

                if (nomor != null && !nomor.equals("")) {
                    nomor = CryptoUtil.encode(crypto.encrypt(nomor, sandi));
                }
                // Each form field is encrypted with the password only when non-empty and is
                // otherwise sent as "". For a new entry, the empty scheduleId therefore becomes an
                // empty k001.
                xsch = scheduleId != null && !scheduleId.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(scheduleId, sandi)) : "";
                xpd = idData != null && !idData.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(idData, sandi)) : "";
                xdp = destination != null && !destination.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(destination, sandi)) : "";
                xtp = endUser != null && !endUser.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(endUser, sandi)) : "";
                xrp = quantity != null && !quantity.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(quantity, sandi)) : "";
                xms = description != null && !description.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(description, sandi)) : "";
                xfs = endUserTitle != null && !endUserTitle.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(endUserTitle, sandi)) : "";
                xqt = quantityTitle != null && !quantityTitle.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(quantityTitle, sandi)) : "";
                // The date is sent for every mode, including repeat entries that do not use it.
                xtm = dateText != null && !dateText.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(dateText, sandi)) : "";
                xfq = scheduleType != null && !scheduleType.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(scheduleType, sandi)) : "";
                xtt = timeText != null && !timeText.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(timeText, sandi)) : "";
                xdw = dayOfWeek != null && !dayOfWeek.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(dayOfWeek, sandi)) : "";
                xdm = dayOfMonth != null && !dayOfMonth.equals("")
                        ? CryptoUtil.encode(crypto.encrypt(dayOfMonth, sandi)) : "";

                // The cell values are encrypted only when non-empty. Since they are built from
                // integers, the cell id and area code always have text.
                if (cellid != null && !cellid.equals("")) {
                    cellid = CryptoUtil.encode(crypto.encrypt(cellid, ""));
                }

                if (codearea != null && !codearea.equals("")) {
                    codearea = CryptoUtil.encode(crypto.encrypt(codearea, ""));
                }

                if (mcc != null && !mcc.equals("")) {
                    mcc = CryptoUtil.encode(crypto.encrypt(mcc, ""));
                }

                if (mnc != null && !mnc.equals("")) {
                    mnc = CryptoUtil.encode(crypto.encrypt(mnc, ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            postDataParams.put("D0001", "1001j");
            postDataParams.put("1001", xid);
            postDataParams.put("1011", xkd);
            postDataParams.put("1110", nomor);

            // actionCode and mode are the only form values sent without encryption.
            postDataParams.put("j101", actionCode);
            postDataParams.put("1101", xpd);
            postDataParams.put("0101", xdp);
            postDataParams.put("1010", xtp);
            postDataParams.put("0100", xrp);
            postDataParams.put("k001", xsch);
            postDataParams.put("3010", mode);
            postDataParams.put("3110", xtm);
            postDataParams.put("3101", xfq);
            postDataParams.put("3011", xtt);
            postDataParams.put("3001", xdw);
            postDataParams.put("3111", xdm);
            postDataParams.put("4001", xms);
            postDataParams.put("4010", xfs);
            postDataParams.put("4110", xqt);
            postDataParams.put("1111", xsid);

            postDataParams.put("2020", cellid);
            postDataParams.put("2121", codearea);
            postDataParams.put("2222", mcc);
            postDataParams.put("1212", mnc);

            postDataParams.put("K0101", setting.appCode);
            postDataParams.put("N0101", setting.appName);
            postDataParams.put("N0111", setting.appVersion);

            postDataParams.put("V1001", "11");
            postDataParams.put("V1002", "58");
            postDataParams.put("V1003", "1");

            // The reply, which may be null, is also kept in the static lastResponse shared by all
            // instances.
            JSONObject jsonObj = httpClient.post(setting.url, postDataParams);
            lastResponse = jsonObj;
            return jsonObj;
        }
    }

    /**
     * Shows a loading dialog that cannot be cancelled and runs ScheduleSaveTask.
     * handleSubmitResponse closes the dialog on each of its paths.
     */
    private void submitScheduleRequest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(JadwalTrxActivity.this);
        builder.setCancelable(false);
        builder.setView(R.layout.dlgloading);

        AlertDialog alertDialog = builder.create();
        runOnUiThread(() -> {
            showDialogAsync(alertDialog);
        });

        // The task reads the activity fields only when it runs, so a form change made before then
        // is included in the request.
        new BackgroundTask().execute(new ScheduleSaveTask(),
                (o) -> handleSubmitResponse(alertDialog, (JSONObject) o));
    }
}
