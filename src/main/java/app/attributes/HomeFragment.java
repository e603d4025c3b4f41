/*
 * Builds a home screen of icon cells, a banner pager and two horizontal card lists, and keeps them
 * in step with the signed-in profile and with user interaction. onCreate reads the arguments and
 * the activity-scoped SessionViewModel. onViewCreated wires each cell to a click action, registers
 * it for filtering and, only when a member id was passed, fills the pager and lists and starts
 * their timed scrolling on one main-thread Handler. Profile updates replace currentData, refresh
 * the two labels and hide cells by the profile's menu codes, which onResume applies again. The
 * activity-scoped HomeViewModel carries two signals back in: a link code to route, and an
 * auto-scroll flag that pauses all scrolling and resumes it three seconds later.
 */
package app.attributes;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.IconGridBinding;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.ApiClient;
import com.quasarix.otoreport.library.BalanceInfo;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.RecyclerSnapper;
import com.quasarix.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends Fragment implements View.OnClickListener{
int screenWidth;
int cardWidth;
/**
 * Main-looper handler created in onViewCreated; every pager and list scroll step is posted on it,
 * so removeCallbacksAndMessages(null) stops them all at once.
 */
private Handler mainHandler;
/**
 * Non-null only while a three-second auto-scroll resume is pending; setAutoScrollEnabled relies on
 * this null check so a run of pause signals schedules just one resume.
 */
private Handler delayHandler;
/**
 * Scratch reference reused while building banner and list entries; each entry is still given its
 * own new HashMap.
 */
HashMap bannerEntry;
private String filterTag;
private int homeMode;
IconGridBinding binding;
/**
 * MenuItem2 entries pairing a menu code with its cell view, filled in onViewCreated and walked by
 * the menu-code filtering in onResume and applyProfile.
 */
private ArrayList filterItems;
int counter = 0;
HashMap extras = new HashMap();
private HomeViewModel viewModel;
/**
 * Gate read by every scroll step: true after view creation and on resume, false on pause, stop and
 * destroy, and while HomeViewModel's auto-scroll state is false.
 */
boolean autoScroll = false;
boolean visible = false;
private TextView bannerTitle, bannerSubtitle;
SessionViewModel profileViewModel;
/**
 * Last profile accepted by applyProfile; it starts as a fresh BalanceInfo, so onResume's checks
 * run against that object's defaults until a profile arrives.
 */
BalanceInfo currentData = new BalanceInfo();
String unusedTextE = "";
String unusedTextF = "";
String unusedTextG = "";
String unusedTextH = "";
String unusedTextI = "";
String unusedTextJ = "";
/**
 * Read from the "idmem" argument; when it is empty the banner pager and both card lists are never
 * set up.
 */
String memberId = "";
setting settings;

    private static void onTopBannerClick(View view) {
    }
    private static void onSecondBannerClick(View view) {
    }

    /**
     * Each openItem helper ignores the clicked view and routes its fixed code through the shared
     * MenuRouter; the code is the same one its cell is registered under for filtering in
     * onViewCreated.
     */
    private static void openItem86826(MenuRouter router, View view) {
        router.routeMenuCode("86826");
    }

    private static void openItem452432(MenuRouter router, View view) {
        router.routeMenuCode("452432");
    }
    private static void openItem86589(MenuRouter router, View view) {
        router.routeMenuCode("86589");
    }
    private static void openItem86595(MenuRouter router, View view) {
        router.routeMenuCode("86595");
    }
    private static void openItem86594(MenuRouter router, View view) {
        router.routeMenuCode("86594");
    }
    private static void openItem86592(MenuRouter router, View view) {
        router.routeMenuCode("86592");
    }
    private static void openItem86591(MenuRouter router, View view) {
        router.routeMenuCode("86591");
    }
    private static void openItem86590(MenuRouter router, View view) {
        router.routeMenuCode("86590");
    }
    private static void openItem86588(MenuRouter router, View view) {
        router.routeMenuCode("86588");
    }
    private static void openItem86587(MenuRouter router, View view) {
        router.routeMenuCode("86587");
    }
    private static void openItem86599(MenuRouter router, View view) {
        router.routeMenuCode("86599");
    }

    private static void openItem86584(MenuRouter router, View view) {
        router.routeMenuCode("86584");
    }

    /**
     * Arguments are stored under "home" and "idmem", the keys onCreate reads back, so the fragment
     * expects to be created through this method.
     */
    public static HomeFragment newInstance(int homemode,String memberid) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("home", homemode);
        args.putString("idmem",memberid);
        fragment.setArguments(args);
        return fragment;
    }

    private void scheduleRecyclerScroll(
            int intervalMs,
            LinearLayoutManager layoutManager,
            MenuAdapter adapter,
            RecyclerView recyclerView
    ) {
        // Posts one scrollRecyclerStep after intervalMs; that step calls back here, which is what
        // makes the loop repeat.
        mainHandler.postDelayed(() -> scrollRecyclerStep(recyclerView, layoutManager, adapter, intervalMs), intervalMs);
    }

    /**
     * Single list step without rescheduling: moves to the next card, or back to card 0 from the
     * last one.
     */
    private void scrollRecyclerOnce(LinearLayoutManager layoutManager, MenuAdapter adapter, RecyclerView recyclerView) {
        if (autoScroll)
        {
            if(layoutManager.findFirstVisibleItemPosition()<adapter.getItemCount()-1){
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findFirstVisibleItemPosition()+1);
            }
            else if (layoutManager.findFirstVisibleItemPosition()==adapter.getItemCount()-1) {
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
            }
        }
    }

    /**
     * Same single step as scrollRecyclerOnce, used 500 ms after the second list is set up; that
     * list's repeating loop comes from scheduleRecyclerScroll instead.
     */
    private void scrollRecyclerRepeat(LinearLayoutManager layoutManager, MenuAdapter adapter, RecyclerView recyclerView) {
        if (autoScroll)
        {
            if(layoutManager.findFirstVisibleItemPosition()<adapter.getItemCount()-1){
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findFirstVisibleItemPosition()+1);
            }
            else if (layoutManager.findFirstVisibleItemPosition()==adapter.getItemCount()-1) {
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
            }
        }
    }

    /**
     * Null and empty codes are ignored, so the empty string written below never routes anything.
     */
    private void handleLinkClick(MenuRouter router, String linkcode) {
        if (linkcode != null && !linkcode.equals("")) {
            // Clearing the code before routing means the observer's next delivery, including the
            // value replayed when the view is recreated, is empty and does not route the same code
            // twice.
            viewModel.setLinkCode("");
            router.routeMenuCode(linkcode);
        }
    }

    /**
     * Runs three seconds after a pause; setting the state to TRUE reaches setAutoScrollEnabled
     * through the observer, which turns scrolling back on and drops delayHandler.
     */
    private void resumeAutoScroll() {
        viewModel.setAutoScrollState(Boolean.TRUE);
    }

    private void setAutoScrollEnabled(Boolean shouldScroll) {
        if (shouldScroll) {
            autoScroll = true;
            if (delayHandler != null) {
                // Cancels the pending resume, since scrolling is already back on.
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler = null;
            }
        } else {
            autoScroll = false;
            // Only the first pause in a row schedules the resume; later false values while one is
            // pending do not push it back, so scrolling restarts three seconds after that first
            // pause.
            if (delayHandler == null) {
                delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(() -> resumeAutoScroll(), 3000);
            }
        }
    }

    private void scrollPagerStep(ViewPager pager, BannerAdapter adapter, int intervalMs) {
        if (autoScroll) {
            // Example: on page 2 of 3 the next page is 3, which reaches getCount() and wraps to 0;
            // with the single banner built in onViewCreated the pager stays on page 0.
            int page = pager.getCurrentItem() + 1;
            if (page >= adapter.getCount())
                page = 0;
            pager.setCurrentItem(page);
        }
        // Reschedules even while autoScroll is false, so a paused loop keeps ticking and moves
        // again on the first tick after scrolling is re-enabled.
        schedulePagerScroll(intervalMs,pager,adapter);
    }

    private void schedulePagerScroll(int intervalMs, ViewPager pager, BannerAdapter adapter) {
        mainHandler.postDelayed(() -> scrollPagerStep(pager, adapter, intervalMs), intervalMs);
    }

    private void scrollRecyclerStep(RecyclerView recyclerView, LinearLayoutManager layoutManager, MenuAdapter adapter, int intervalMs) {
        if (autoScroll && recyclerView != null)
        {
            // With four cards, a first visible position of 0, 1 or 2 scrolls to the next card, and
            // 3, the last, scrolls back to 0.
            if(layoutManager.findFirstVisibleItemPosition()<adapter.getItemCount()-1){
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findFirstVisibleItemPosition()+1);
            }
            else if (layoutManager.findFirstVisibleItemPosition()==adapter.getItemCount()-1) {
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
            }
        }
        // The loop ends only when the list is null; a false autoScroll just skips the move for
        // this tick.
        if (recyclerView != null) {scheduleRecyclerScroll(intervalMs, layoutManager, adapter,recyclerView);}
    }

    public static int getScreenWidth(Activity activity) {
        int screenWidthPx = 0;

        // Untuk Android 11+ (API 30+)
        if (Build.VERSION.SDK_INT >= 30) {
            android.view.WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            android.graphics.Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(android.view.WindowInsets.Type.systemBars());

            // Window bounds minus the left and right system-bar insets; for example a 1080 px
            // window with no side insets gives 1080.
            screenWidthPx = windowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            // Versi lama (di bawah API 30)
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidthPx = metrics.widthPixels;
        }

        return screenWidthPx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = IconGridBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        autoScroll = false;
        // Drops every scroll step still pending on mainHandler.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Pending scroll steps are removed along with the binding so none of them runs against
        // views of the destroyed layout.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        autoScroll = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling restarts here after being cleared in onPause or onStop.
        autoScroll = true;
        // Reapplies currentData to the labels and to the cells; each part is skipped while
        // currentData has no member id or no menu codes respectively.
        if (!currentData.getIdMember().isEmpty()) {
            bannerTitle.setText(currentData.getNama());
            bannerSubtitle.setText(currentData.getSaldo());
        }
        if (!currentData.getMenuCodes().isEmpty()) {
            filterTag = currentData.getMenuCodes();
            for (int i = 0; i < filterItems.size(); i++) {
                MenuItem2 entry = (MenuItem2) filterItems.get(i);
                // The profile's codes are wrapped in pipes before ApiClient.matches tests the
                // cell's code against them, so a value X becomes "|X|"; matching cells are set
                // GONE and the rest VISIBLE.
                boolean hidden = ApiClient.matches(entry.getCode(), "|" + filterTag + "|");
                View view = entry.getView();
                if (hidden) {
                    view.setVisibility((View.GONE));
                } else {
                    view.setVisibility((View.VISIBLE));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        autoScroll = false;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        settings = new setting(getActivity());
        autoScroll = true;
        // Activity-scoped, so the adapters handed viewModel below and this fragment share the same
        // link-code and auto-scroll LiveData.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Must exist before any schedulePagerScroll or scroll step is posted below.
        mainHandler = new Handler(Looper.getMainLooper());
        // The router is given the currentData object held at this moment.
        MenuRouter menuRouter = new MenuRouter(getActivity(),currentData);
        filterItems = new ArrayList();

        {
            // Each block loads a drawable into its icon through Glide at a fixed pixel size, sets
            // the cell's click action, and registers the cell with a menu code so the profile
            // filter can hide it.
            Glide.with(getActivity())
                    .load(R.drawable.second_banner)
                    .override(500, 200)
                    .into(binding.iconSecond);
            LinearLayout cell = binding.cellSecond;
            cell.setOnClickListener((e -> onTopBannerClick(e)));
            filterItems.add(new MenuItem2("452443", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.third_banner)
                    .override(500, 200)
                    .into(binding.iconThird);
            LinearLayout cell = binding.cellThird;
            cell.setOnClickListener((e -> onSecondBannerClick(e)));
            filterItems.add(new MenuItem2("452445","",cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.fourth_icon)
                    .override(144, 144)
                    .into(binding.iconFourth);
            LinearLayout cell = binding.cellFourth;
            cell.setOnClickListener((e -> openItem86584(menuRouter, e)));
            filterItems.add(new MenuItem2("86584", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.thirteenth_icon)
                    .override(144, 144)
                    .into(binding.iconFifthA);
            LinearLayout cell = binding.cellThirteenth;
            cell.setOnClickListener((e -> openItem86599(menuRouter, e)));
            filterItems.add(new MenuItem2("86599", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.fifth_icon)
                    .override(144, 144)
                    .into(binding.iconFifth);
            LinearLayout cell = binding.cellFifth;
            cell.setOnClickListener((e -> openItem86587(menuRouter, e)));
            filterItems.add(new MenuItem2("86587", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.sixth_icon)
                    .override(144, 144)
                    .into(binding.iconSixth);
            LinearLayout cell = binding.cellSixth;
            cell.setOnClickListener((e -> openItem86588(menuRouter, e)));
            filterItems.add(new MenuItem2("86588", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.eighth_icon)
                    .override(144, 144)
                    .into(binding.iconEighth);
            LinearLayout cell = binding.cellEighth;
            cell.setOnClickListener((e -> openItem86590(menuRouter, e)));
            filterItems.add(new MenuItem2("86590", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.ninth_icon)
                    .override(144, 144)
                    .into(binding.iconFirstA);
            LinearLayout cell = binding.cellNinth;
            cell.setOnClickListener((e -> openItem86591(menuRouter, e)));
            filterItems.add(new MenuItem2("86591", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.tenth_icon)
                    .override(144, 144)
                    .into(binding.iconSecondA);
            LinearLayout cell = binding.cellTenth;
            cell.setOnClickListener((e -> openItem86592(menuRouter, e)));
            filterItems.add(new MenuItem2("86592", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.eleventh_icon)
                    .override(144, 144)
                    .into(binding.iconThirdA);
            LinearLayout cell = binding.cellEleventh;
            cell.setOnClickListener((e -> openItem86594(menuRouter, e)));
            filterItems.add(new MenuItem2("86594", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.twelfth_icon)
                    .override(144, 144)
                    .into(binding.iconSeventhA);
            LinearLayout cell = binding.cellTwelfth;
            cell.setOnClickListener((e -> openItem86595(menuRouter, e)));
            filterItems.add(new MenuItem2("86595", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.seventh_icon)
                    .override(144, 144)
                    .into(binding.iconSeventh);
            LinearLayout cell = binding.cellSeventh;
            cell.setOnClickListener((e -> openItem86589(menuRouter, e)));
            filterItems.add(new MenuItem2("86589", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.first_icon)
                    .override(144, 144)
                    .into(binding.iconFirst);
            LinearLayout cell = binding.cellFirst;
            cell.setOnClickListener((e -> openItem452432(menuRouter, e)));
            filterItems.add(new MenuItem2("452432", "", cell));
        }

        {
            Glide.with(getActivity())
                    .load(R.drawable.fourteenth_icon)
                    .override(144, 144)
                    .into(binding.iconSixthA);
            LinearLayout cell = binding.cellFourteenth;
            cell.setOnClickListener((e -> openItem86826(menuRouter, e)));
            filterItems.add(new MenuItem2("86826", "", cell));
        }

        // Assigned before the profile observer below, because applyProfile writes to both labels.
        bannerTitle = binding.titleFirst;
        bannerSubtitle = binding.titleSecond;

        // LiveData delivers the current profile once the view lifecycle starts, after filterItems
        // is complete, so the first applyProfile call filters every registered cell.
        profileViewModel.getUser().observe(getViewLifecycleOwner(), (balanceData) -> {
            applyProfile(balanceData);
        });

        if(!memberId.isEmpty()) {

            ViewPager pager = binding.pager;
                    ArrayList bannerEntries = new ArrayList<>();
                    bannerEntry = new HashMap<>();
                    // The drawable resource id is stored as a string under "gambar", alongside the
                    // "jenis" and "link" values the adapter receives.
                    bannerEntry.put("gambar", String.valueOf(R.drawable.none));
                    bannerEntry.put("jenis", "1");
                    bannerEntry.put("link", "");
                    bannerEntries.add(bannerEntry);
                    BannerAdapter adapter = new BannerAdapter(getActivity(), bannerEntries,10,viewModel);
                    pager.setAdapter(adapter);
                    pager.setCurrentItem(0);
                    int intervalMs = 5000;
                    // Starts the pager loop at a 5000 ms interval.
                    schedulePagerScroll(intervalMs, pager, adapter);

                RecyclerView recyclerView = binding.listFirst;

               {
                    ArrayList entries = new ArrayList<>();

                    // A new HashMap for every entry keeps the list's maps distinct even though the
                    // bannerEntry field is reused.
                    bannerEntry = new HashMap<>();
                    bannerEntry.put("gambar", String.valueOf(R.drawable.one_icon));
                    bannerEntry.put("jenis", "4");
                    bannerEntry.put("link", "86814");
                    entries.add(bannerEntry);

                   bannerEntry = new HashMap<>();
                   bannerEntry.put("gambar", String.valueOf(R.drawable.two_icon));
                   bannerEntry.put("jenis", "4");
                   bannerEntry.put("link", "149281");
                   entries.add(bannerEntry);

                   bannerEntry = new HashMap<>();
                   bannerEntry.put("gambar", String.valueOf(R.drawable.three_icon));
                   bannerEntry.put("jenis", "4");
                   bannerEntry.put("link", "86816");
                   entries.add(bannerEntry);

                   bannerEntry = new HashMap<>();
                   bannerEntry.put("gambar", String.valueOf(R.drawable.four_icon));
                   bannerEntry.put("jenis", "4");
                   bannerEntry.put("link", "86815");
                   entries.add(bannerEntry);

                    if (recyclerView != null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                        MenuAdapter menuAdapter = new MenuAdapter(getActivity(), entries, R.layout.menunav_item_h2, 121, viewModel);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(menuAdapter);
                        // Clears any fling listener before the snapper is attached to the list.
                        recyclerView.setOnFlingListener(null);
                        new RecyclerSnapper().attachToRecyclerView(recyclerView);
                        // The first list gets only this single step half a second after setup,
                        // with no repeating loop.
                        mainHandler.postDelayed(() -> scrollRecyclerOnce(layoutManager, menuAdapter,recyclerView), 500);
                    }
                }

                RecyclerView secondRecyclerView = binding.listSecond;

                {
                    ArrayList entries = new ArrayList<>();

                    bannerEntry = new HashMap<>();
                    bannerEntry.put("gambar", String.valueOf(R.drawable.motif_one));
                    bannerEntry.put("jenis", "4");
                    bannerEntry.put("link", "86827");
                    entries.add(bannerEntry);

                    bannerEntry = new HashMap<>();
                    bannerEntry.put("gambar", String.valueOf(R.drawable.motif_two));
                    bannerEntry.put("jenis", "4");
                    bannerEntry.put("link", "86825");
                    entries.add(bannerEntry);

                    bannerEntry = new HashMap<>();
                    bannerEntry.put("gambar", String.valueOf(R.drawable.motif_three));
                    bannerEntry.put("jenis", "4");
                    bannerEntry.put("link", "86824");
                    entries.add(bannerEntry);

                    bannerEntry = new HashMap<>();
                    bannerEntry.put("gambar", String.valueOf(R.drawable.motif_four));
                    bannerEntry.put("jenis", "4");
                    bannerEntry.put("link", "86593");
                    entries.add(bannerEntry);

                    if (secondRecyclerView != null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                        MenuAdapter menuAdapter = new MenuAdapter(getActivity(), entries, R.layout.menunav_item_h2, 121, viewModel);
                        secondRecyclerView.setLayoutManager(layoutManager);
                        secondRecyclerView.setAdapter(menuAdapter);
                        secondRecyclerView.setOnFlingListener(null);
                        new RecyclerSnapper().attachToRecyclerView(secondRecyclerView);
                        mainHandler.postDelayed(() -> scrollRecyclerRepeat(layoutManager, menuAdapter,secondRecyclerView), 500);
                        // The second list also starts a repeating step every 5000 ms on top of the
                        // single 500 ms step above.
                        scheduleRecyclerScroll(5000,layoutManager,menuAdapter,secondRecyclerView);
                    }
                }
        }

        viewModel.getLinkCode().observe(getViewLifecycleOwner(), (linkCode) -> {
            handleLinkClick(menuRouter, linkCode);
        });

        // Pause and resume signals from the view model flip autoScroll for the pager and both
        // lists at once.
        viewModel.getAutoScrollState().observe(getViewLifecycleOwner(), (shouldScroll) -> {
            setAutoScrollEnabled(shouldScroll);
        });

    }
    private void applyProfile(BalanceInfo result) {
        // Profiles with an empty member id are ignored entirely, leaving labels and cells
        // unchanged.
        if(!result.getIdMember().isEmpty()) {
            // Re-filter the menu cells only when the group tag changed
            if (!currentData.getMenuCodes().equals(result.getMenuCodes())) {
                if (!filterItems.isEmpty()) {
                    for (int i = 0; i < filterItems.size(); i++) {
                        MenuItem2 entry = (MenuItem2) filterItems.get(i);
                        // Same pipe-wrapped test as in onResume, using the incoming profile's
                        // codes.
                        boolean hidden = ApiClient.matches(entry.getCode(), "|" + result.getMenuCodes() + "|");
                        View view = entry.getView();
                        if (hidden) {
                            view.setVisibility((View.GONE));
                        } else {
                            view.setVisibility((View.VISIBLE));
                        }
                    }
                }
            }
            // currentData is replaced only after the comparison above, which needs the old codes.
            currentData = result;
            filterTag = currentData.getMenuCodes();
            bannerTitle.setText(currentData.getNama());
            bannerSubtitle.setText(currentData.getSaldo());
        }
    }

    @Override
    public void onClick(View v) {

    }

    boolean isHighMemoryDevice() {
        ActivityManager actManager = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // True only when the device is not flagged low-RAM and the per-app memory class is at
        // least 128 MB.
        return !actManager.isLowRamDevice() && (actManager.getMemoryClass() >= 128);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeMode = getArguments().getInt("home");
        memberId = getArguments().getString("idmem");
        screenWidth = getScreenWidth(getActivity());
        // On a device that is not high-memory the width is halved; for example 1080 px becomes
        // 540, giving a cardWidth of 270.
        if(!isHighMemoryDevice())
            screenWidth = screenWidth/2;
        cardWidth = screenWidth/2;
        // Fetched here, before onViewCreated, which observes it.
        profileViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

    }

}
