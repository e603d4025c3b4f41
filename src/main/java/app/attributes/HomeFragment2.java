/*
 * Builds a home screen that shows member balances, a running text line, auto-advancing banner
 * pagers, auto-scrolling horizontal strips and a fixed set of menu tiles, where tapping a tile
 * hands its numeric code to MenuRouter. Arguments from newInstance are read in onCreate, the view
 * is inflated in onCreateView, and onViewCreated wires everything else, so the binding,
 * mainHandler, menuRouter and menu list exist only from that point on. Member data arrives through
 * the SessionViewModel observer, which caches it in bInfo and hides tiles whose codes match the
 * member's code list; onResume repaints from that cache. All scroll loops run on one main-thread
 * handler and only move while isRecyclerAutoScrolling is true, a flag switched by lifecycle
 * callbacks and by the auto-scroll state held in HomeViewModel.
 */
package app.attributes;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.HomeBinding;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.TiketDepositActivity;
import com.quasarix.otoreport.TukarKomisiActivity;
import com.quasarix.otoreport.TukarPoinActivity;
import com.quasarix.otoreport.library.ApiClient;
import com.quasarix.otoreport.library.BalanceInfo;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.RecyclerSnapper;
import com.quasarix.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Scratch reference reused while building the banner, promo and strip lists; each entry gets a
     * fresh map before it is filled, so no two list entries share one map.
     */
    HashMap _banner  ;
    private  HomeViewModel homeViewModel;
    boolean hasRefreshed = false;
    /**
     * Cache of the most recent member data; the session observer replaces it and onResume repaints
     * the balances, running text and tile visibility from it.
     */
    BalanceInfo bInfo = new BalanceInfo();
    private int home;
    String idmem = "";
    private String selectedCode;
    private TextView saldo;
    private TextView komisi;
    private TextView poin;
    /**
     * Holds one MenuItem2 per tile, pairing its code with its view, so the visibility passes in
     * onResume and in the session observer can walk every tile.
     */
    private ArrayList menu ;
    setting setting;
    private SessionViewModel balanceViewModel;
    private HomeBinding binding;

    /**
     * Returns the usable window width in pixels. On API 30 and later it takes the window bounds
     * and subtracts the left and right system bar insets; older versions fall back to the
     * display's reported width.
     */
    public static int getScreenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            // Lebar jendela dikurangi inset system bar
            final WindowInsets windowInsets = metrics.getWindowInsets();
            // Insets are read ignoring visibility, so hidden system bars are still subtracted and
            // the result does not change when the bars show or hide.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            // Only horizontal insets matter for a width; for example, bounds 1080 wide with a 126
            // px bar on the right gives 1080 - 126 = 954.
            int insetsWidth = insets.right + insets.left;

            final android.graphics.Rect bounds = metrics.getBounds();
            return bounds.width() - insetsWidth;
        } else {
            // Legacy path: no inset subtraction, the whole display width is returned.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    int screenWidth;
    int itemWidth;

    /**
     * Shared gate for every scroll step: the posted loops keep running, but they only move a pager
     * or strip while this is true. onResume, onViewCreated and setAutoScrollActive(true) set it;
     * onPause, onStop, onDestroy and setAutoScrollActive(false) clear it.
     */
    boolean isRecyclerAutoScrolling = false;
    /**
     * Main-looper handler that owns every banner and strip scroll loop; created in onViewCreated
     * and emptied in onDestroyView and onDestroy so no loop outlives the views it touches.
     */
    private Handler mainHandler;

    /**
     * Self-repeating step for a horizontal strip: advances by one item when auto-scroll is on,
     * then posts itself again after durationMillis. scheduleRecyclerScroll starts the chain.
     */
    private void scrollRecyclerNext(RecyclerView recycler, LinearLayoutManager layoutManager, MenuAdapter adapter, int durationMillis) {
        if (isRecyclerAutoScrolling && recycler != null) {
            // Geser ke item berikutnya, kembali ke awal setelah item terakhir
            if (layoutManager.findFirstVisibleItemPosition() < adapter.getItemCount() - 1) {
                // Moves to the item after the first visible one; with 7 items and item 3 first
                // visible, it scrolls to item 4.
                layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), layoutManager.findFirstVisibleItemPosition() + 1);
            } else if (layoutManager.findFirstVisibleItemPosition() == adapter.getItemCount() - 1) {
                // When the last item is first visible, the strip wraps: with 7 items and item 6
                // first visible, it scrolls back to 0.
                layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), 0);
            }
        }

        // Rescheduling does not depend on the flag, so the loop keeps ticking while paused and
        // starts moving again as soon as the flag turns true, without anyone restarting it.
        if (recycler != null) {
            mainHandler.postDelayed(() -> scrollRecyclerNext(recycler, layoutManager, adapter, durationMillis), durationMillis);
        }
    }

    /**
     * Self-repeating pager step: shows the next page while auto-scroll is on, wrapping to the
     * first page, then posts itself again after durationMillis. scheduleBannerScroll starts the
     * chain.
     */
    private void scrollBannerNext(ViewPager pager, BannerAdapter adapter, int durationMillis) {
        if (isRecyclerAutoScrolling) {
            int next = pager.getCurrentItem() + 1;
            // Wrap rule: with 7 pages on page 6, next is 7, which is at least the count, so it
            // becomes 0. A single-page pager always computes 1 and falls back to 0, so it never
            // moves.
            if (next >= adapter.getCount()) next = 0;
            pager.setCurrentItem(next);
        }

        // Posted even when the flag is false, so a paused pager resumes on the next tick after the
        // flag is set.
        mainHandler.postDelayed(() -> scrollBannerNext(pager, adapter, durationMillis), durationMillis);
    }
    /**
     * Factory that stores the two values in the arguments bundle under "home" and "idmem";
     * onCreate reads them back with the same keys, so the fragment must be created through this
     * method.
     */
    public static HomeFragment2 newInstance(int home, String idmem) {
        HomeFragment2 myFragment = new HomeFragment2();

        Bundle args = new Bundle();
        args.putInt("home", home); // Kunci yang ingin Anda gunakan
        args.putString("idmem", idmem); // Kunci yang ingin Anda gunakan
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * Inflates the view through HomeBinding and keeps the binding so onViewCreated and the
     * observers can reach the views by field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inisialisasi View Binding
        binding = HomeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Stops scrolling and drops every pending callback on mainHandler when the fragment itself
     * goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isRecyclerAutoScrolling = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The binding is released with the view, and pending scroll callbacks are removed because they
     * hold the pagers and strips of that view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null; // Hapus referensi binding
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reports enough memory only when the device is not flagged as low-RAM and the per-app memory
     * class is at least 128 MB; onCreate halves the width it computes when this returns false.
     */
    boolean hasEnoughMemory() {
        ActivityManager actManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !actManager.isLowRamDevice() && actManager.getMemoryClass() >= 128;
    }

    /**
     * Freezes the scroll loops while the fragment is not visible; they keep ticking but do not
     * move.
     */
    @Override
    public void onStop() {
        super.onStop();
        isRecyclerAutoScrolling = false;
    }

    private TextView runningText;
    /**
     * Turns scrolling back on and repaints from the cached bInfo. runningText is only assigned
     * inside the session observer, and menu is filled in onViewCreated, which runs before this.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRecyclerAutoScrolling = true;
        if (!bInfo.getRunningText().isEmpty()) {
            // Fills the placeholders from the cached data; for example, "[idmember]: [saldo]" with
            // id M01 and saldo 5000 becomes "M01: 5000". Any placeholder not in this list is left
            // as written.
            String newString = bInfo.getRunningText().replace("[idmember]", bInfo.getIdMember())
                    .replace("[saldo]", bInfo.getSaldo()).replace("[komisi]", bInfo.getKomisi())
                    .replace("[nama]",bInfo.getNama())
                    .replace("[poin]",bInfo.getPoin());
            runningText.setText(newString);
            // A TextView set to marquee only scrolls while it is selected, so selecting it starts
            // the running text.
            runningText.setSelected(true);
            if (!bInfo.getMenuCodes().isEmpty())
                selectedCode = bInfo.getMenuCodes();
        }


        // Balances are only written when a member id is known, so an empty cache leaves whatever
        // the views already show.
        if (!bInfo.getIdMember().isEmpty()) {
            saldo.setText(bInfo.getSaldo());
            komisi.setText(bInfo.getKomisi());
            poin.setText(bInfo.getPoin());

        }
        if (!bInfo.getMenuCodes().isEmpty())
        {
            selectedCode = bInfo.getMenuCodes();
            // Atur visibilitas menu sesuai daftar kode
            for (int p = 0; p < menu.size(); p++) {
                MenuItem2 item = (MenuItem2) menu.get(p);
                String code = item.getCode();

                // The code list is wrapped in pipe delimiters before being passed to
                // ApiClient.matches together with the tile code; a true result hides the tile.
                boolean hidden = ApiClient.matches(code, "|" + selectedCode + "|");
                View itemView = item.getView();
                if (hidden) {

                    // GONE rather than INVISIBLE, so hidden tiles take no space in the layout.
                    // Each pass sets every tile explicitly, so a tile hidden earlier becomes
                    // visible again once its code leaves the list.
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Freezes the scroll loops while the fragment is paused; onResume sets the flag again.
     */
    @Override
    public void onPause() {
        super.onPause();
        isRecyclerAutoScrolling = false;
    }


    /**
     * One-shot step for the menu strip, used 500 ms after setup so the strip moves once before the
     * 5-second loop starts. It uses the same next-or-wrap rule as scrollRecyclerNext but does not
     * reschedule itself.
     */
    private void scrollMenuRecycler( LinearLayoutManager layoutManager,MenuAdapter adapter,RecyclerView recycler) {

        if (!isRecyclerAutoScrolling) return;

        if (layoutManager.findFirstVisibleItemPosition() < adapter.getItemCount() - 1) {
            layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), layoutManager.findFirstVisibleItemPosition() + 1);
        } else if (layoutManager.findFirstVisibleItemPosition() == adapter.getItemCount() - 1) {
            layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), 0);
        }

    }

    /**
     * Tile click handlers: each hands its own tile's code to menuRouter and is attached to the
     * matching LinearLayout in onViewCreated.
     */
    private void onMenuCode86574Click(View view){
        menuRouter.routeMenuCode("86574");
    }
    private void onMenuCode86779Click(View view){
        menuRouter.routeMenuCode("86779");
    }
    private void onMenuCode86576Click(View view){
        menuRouter.routeMenuCode("86576");
    }
    private void onMenuCode86778Click(View view){
        menuRouter.routeMenuCode("86778");
    }
    private void onMenuCode86672Click(View view){
        menuRouter.routeMenuCode("86672");
    }
    private void onMenuCode288196Click(View view){
        menuRouter.routeMenuCode("288196");
    }
    private void onMenuCode364789Click(View view){
        menuRouter.routeMenuCode("364789");
    }
    private static void onMenuCode452346Click(View view){
    }

    private void onMenuCode86575Click(View view){
        menuRouter.routeMenuCode("86575");
    }
    private void onMenuCode86578Click(View view){
        menuRouter.routeMenuCode("86578");
    }
    /**
     * One-shot step for the promo strip, posted 500 ms after setup; same next-or-wrap rule, no
     * rescheduling.
     */
    private void scrollPromoRecycler( LinearLayoutManager layoutManager,MenuAdapter adapter, RecyclerView recycler) {
        if (!isRecyclerAutoScrolling) return;
        if (layoutManager.findFirstVisibleItemPosition() < adapter.getItemCount() - 1) {
            layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), layoutManager.findFirstVisibleItemPosition() + 1);
        } else if (layoutManager.findFirstVisibleItemPosition() == adapter.getItemCount() - 1) {
            layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), 0);
        }
    }
    private void onMenuCode86579Click(View view){
        menuRouter.routeMenuCode("86579");
    }
    private void onMenuCode140821Click(View view){
        menuRouter.routeMenuCode("140821");
    }
    private void onMenuCode86775Click(View view){
        menuRouter.routeMenuCode("86775");
    }
    private void onMenuCode86774Click(View view){
        menuRouter.routeMenuCode("86774");
    }
    private void onMenuCode86577Click(View view){
        menuRouter.routeMenuCode("86577");
    }
    private void onMenuCode140820Click(View view){
        menuRouter.routeMenuCode("140820");
    }
    private void onMenuCode140822Click(View view){
        menuRouter.routeMenuCode("140822");
    }
    private void onMenuCode140823Click(View view){
        menuRouter.routeMenuCode("140823");
    }
    private void onMenuCode140819Click(View view){
        menuRouter.routeMenuCode("140819");
    }
    private void onMenuCode364790Click(View view){
        menuRouter.routeMenuCode("364790");
    }
    private static void onMenuCode452341Click(View view){

    }
    private void onMenuCode452039Click(View view){
        menuRouter.routeMenuCode("452039");
    }
    private void onMenuCode86572Click(View view){
        menuRouter.routeMenuCode("86572");
    }
    private void onMenuCode86573Click(View view){
        menuRouter.routeMenuCode("86573");
    }
    private void onMenuCode86677Click(View view){
        menuRouter.routeMenuCode("86677");
    }
    private void onMenuCode298727Click(View view){
        menuRouter.routeMenuCode("298727");
    }
    private void onMenuCode123927Click(View view){
        menuRouter.routeMenuCode("123927");
    }
    private void onMenuCode452347Click(View view){
        menuRouter.routeMenuCode("452347");
    }
    /**
     * Public no-argument constructor the framework needs to recreate the fragment; the real inputs
     * come from the arguments bundle set by newInstance.
     */
    public HomeFragment2() {

    }

    /**
     * Wires the screen after the view exists. mainHandler, menuRouter and menu are created first
     * because the observers, scroll scheduling and tile registration below all use them.
     */
    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
         setting = new setting(getActivity());
        isRecyclerAutoScrolling = true;
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        mainHandler = new Handler(Looper.getMainLooper());
        // The router receives the bInfo instance current at this point, together with the
        // activity.
        menuRouter = new MenuRouter(getActivity(), bInfo);
        // A fresh list on each view creation, so a recreated view registers its own tiles instead
        // of adding to views from a destroyed one.
        menu = new ArrayList();
        saldo = binding.textSaldo;
        komisi = binding.textKomisi;
        poin = binding.textPoin;



    // Applies member data from the activity-scoped session view model; updates with an empty
    // member id are ignored entirely.
    balanceViewModel.getUser().observe(getViewLifecycleOwner(),user -> {
        {
            if (!user.getIdMember().isEmpty()) {
                // Visibility is only recomputed when the code list differs from the cached one and
                // tiles are already registered; on the first delivery onResume applies visibility
                // from the cache instead.
                if (!bInfo.getMenuCodes().equals(user.getMenuCodes()) && !menu.isEmpty()) {

                        // Atur visibilitas menu sesuai daftar kode yang baru
                        for (int i = 0; i < menu.size(); i++) {
                            MenuItem2 item = (MenuItem2) menu.get(i);
                            String code = item.getCode();

                            // Uses the new code list directly, because bInfo still holds the old
                            // one until the assignment below.
                            boolean hidden = ApiClient.matches(code, "|" + user.getMenuCodes() + "|");
                            View v = item.getView();
                            if (hidden) {

                                v.setVisibility(View.GONE);

                            } else {
                                v.setVisibility(View.VISIBLE);

                            }

                    }
                }
                // Replaces the cache so onResume and later comparisons work from this update.
                bInfo=user;
                selectedCode = user.getMenuCodes();



                saldo.setText(user.getSaldo());
                komisi.setText(user.getKomisi());
                poin.setText(user.getPoin());
                // runningText is first assigned here, so onResume can only repaint it after at
                // least one member update has arrived.
                runningText = binding.textRunning;
                if (!user.getRunningText().isEmpty()) {
                    String newString = user.getRunningText().replace("[idmember]", user.getIdMember())
                            .replace("[saldo]", user.getSaldo()).replace("[komisi]", user.getKomisi())
                            .replace("[poin]",user.getPoin())
                            .replace("[nama]",user.getNama());
                    runningText.setText(newString);
                    runningText.setSelected(true);
                    if (!user.getMenuCodes().isEmpty())
                        selectedCode=user.getMenuCodes();

                }
            }

        }
    });
        // Banners and strips are built only when a member id was passed in; the buttons and tiles
        // below are wired either way.
        if (!idmem.isEmpty()) {
        //banner//
            ViewPager bannerSlider = binding.bannerPager;//banner

            ArrayList<HashMap<String, String>> bannerImages = new ArrayList<>();
            _banner = new HashMap<String, String>();
            // Each entry holds the drawable resource id as a string under "gambar", a type under
            // "jenis" and a code under "link"; the type "1" entries here carry an empty link.
            _banner.put("gambar", String.valueOf(R.drawable.banner_1));
            _banner.put("jenis", "1");
            _banner.put("link", "");
            bannerImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.banner_2));
            _banner.put("jenis", "1");
            _banner.put("link", "");
            bannerImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.banner_3));
            _banner.put("jenis", "4");
            _banner.put("link", "86824");
            bannerImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.banner_4));
            _banner.put("jenis", "4");
            _banner.put("link", "86575");
            bannerImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.banner_5));
            _banner.put("jenis", "4");
            _banner.put("link", "86578");
            bannerImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.banner_6));
            _banner.put("jenis", "4");
            _banner.put("link", "86579");
            bannerImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.banner_7));
            _banner.put("jenis", "4");
            _banner.put("link", "298727");
            bannerImages.add(_banner);

            // The adapter also receives homeViewModel, the same view model whose link code is
            // observed at the end of this method.
            BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), bannerImages, 160,homeViewModel);

            // Set Adapter ke ViewPager
            bannerSlider.setAdapter(bannerAdapter);
            // The first advance happens one interval after setup, here 8 seconds, then every 8
            // seconds after that.
            bannerSlider.setCurrentItem(0);

            // Mulai Auto Scroll
            scheduleBannerScroll(8000, bannerSlider, bannerAdapter);



            //promo banner//
            ViewPager promoSlider = binding.promoPager;//banner
             // The promo pager has one page, so the wrap rule in scrollBannerNext keeps it on page
             // 0 even though the 10-second loop is running.
             ArrayList<HashMap<String, String>> promoImages = new ArrayList<>();
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.promo_banner));
            _banner.put("jenis", "1");
            _banner.put("link", "");
            promoImages.add(_banner);

            BannerAdapter promoAdapter = new BannerAdapter(getActivity(), promoImages, 10,homeViewModel);

            // Set Adapter ke ViewPager
            promoSlider.setAdapter(promoAdapter);
            promoSlider.setCurrentItem(0);

            // Mulai Auto Scroll
            scheduleBannerScroll(10000, promoSlider, promoAdapter);



//menu

            ArrayList<HashMap<String, String>> menuImages = new ArrayList<>();
            // Entries for the menu strip; every one is type "4" with its code as the link.
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.strip_86794));
            _banner.put("jenis", "4");
            _banner.put("link", "86794");
            menuImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.strip_86795));
            _banner.put("jenis", "4");
            _banner.put("link", "86795");
            menuImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.strip_86797));
            _banner.put("jenis", "4");
            _banner.put("link", "86797");
            menuImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.strip_86796));
            _banner.put("jenis", "4");
            _banner.put("link", "86796");
            menuImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.strip_86798));
            _banner.put("jenis", "4");
            _banner.put("link", "86798");
            menuImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.strip_86799));
            _banner.put("jenis", "4");
            _banner.put("link", "86799");
            menuImages.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.strip_140824));
            _banner.put("jenis", "4");
            _banner.put("link", "140824");
            menuImages.add(_banner);
            RecyclerView recyclerView = binding.menuRecycler;
            // The strip is configured only when the binding exposes the view.
            if (recyclerView != null) { // Cek apakah berhasil dimuat
            // Konfigurasi Layout Manager: Wajib untuk RecyclerView
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false);

            MenuAdapter menuAdapter = new MenuAdapter(getActivity(), menuImages, R.layout.menunav_item_h2, 122,homeViewModel);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(menuAdapter);
            // Clears any existing fling listener before the snapper is attached below.
            recyclerView.setOnFlingListener(null); // Nonaktifkan fling agar SnapHelper bekerja optimal

            // Aktifkan SnapHelper
            RecyclerSnapper snapHelper = new RecyclerSnapper();
            snapHelper.attachToRecyclerView(recyclerView);
                // Timeline: one step at 0.5 s, then the looping steps at 5 s, 10 s, 15 s and so
                // on. Both go through mainHandler, so they are cancelled together when the view is
                // destroyed.
                mainHandler.postDelayed(()-> scrollMenuRecycler(layoutManager,menuAdapter,recyclerView),500);
                scheduleRecyclerScroll(5000,layoutManager,menuAdapter,recyclerView);}



            //promo recycler
            ArrayList<HashMap<String, String>> promoMenu = new ArrayList<>();
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.promo_213051));
            _banner.put("jenis", "4");
            _banner.put("link", "213051");
            promoMenu.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.promo_213050));
            _banner.put("jenis", "4");
            _banner.put("link", "213050");
            promoMenu.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.promo_249678));
            _banner.put("jenis", "4");
            _banner.put("link", "249678");
            promoMenu.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.promo_213056));
            _banner.put("jenis", "4");
            _banner.put("link", "213056");
            promoMenu.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.promo_249677));
            _banner.put("jenis", "4");
            _banner.put("link", "249677");
            promoMenu.add(_banner);
            _banner = new HashMap<String, String>();
            _banner.put("gambar", String.valueOf(R.drawable.promo_213063));
            _banner.put("jenis", "4");
            _banner.put("link", "213063");
            promoMenu.add(_banner);

            // Promo strip, built the same way as the menu strip; it steps once at 0.5 s, then at 8
            // s, 16 s and so on.
            RecyclerView pRecycler = binding.promoRecycler;
            if (pRecycler != null) { // Cek apakah berhasil dimuat
                // Konfigurasi Layout Manager: Wajib untuk RecyclerView
                LinearLayoutManager promolayoutManager
                        = new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL, false);

                MenuAdapter promoMenuAdapter = new MenuAdapter(getActivity(), promoMenu, R.layout.menunav_item_h2, 122,homeViewModel);

                pRecycler.setLayoutManager(promolayoutManager);
                pRecycler.setAdapter(promoMenuAdapter);
                pRecycler.setOnFlingListener(null); // Nonaktifkan fling agar SnapHelper bekerja optimal

                // Aktifkan SnapHelper
                RecyclerSnapper snapHelper2 = new RecyclerSnapper();
                snapHelper2.attachToRecyclerView(pRecycler);
                mainHandler.postDelayed(()-> scrollPromoRecycler(promolayoutManager,promoMenuAdapter,pRecycler),500);
                scheduleRecyclerScroll(8000,promolayoutManager,promoMenuAdapter,pRecycler);
            }

        }



        // The three buttons are wired regardless of the member id and each opens its own activity
        // from the host activity.
        binding.buttonTukarKomisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TukarKomisiActivity.class);
                HomeFragment2.this.startActivity(intent);

            }
        });
        binding.buttonTiketDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TiketDepositActivity.class);
                HomeFragment2.this.startActivity(intent);

            }
        });
        binding.buttonTukarPoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TukarPoinActivity.class);
                HomeFragment2.this.startActivity(intent);

            }
        });

        // Wide tiles are loaded at 500 by 200 px and icon tiles at 144 by 144 px, so Glide decodes
        // each drawable at that size rather than its full size.
        Glide.with(getActivity()).load(R.drawable.menu_452341).override(500, 200).into(binding.imageMenu452341);
        LinearLayout menuItemtopspinner = binding.menu452341;
        menuItemtopspinner.setOnClickListener(viewParam -> onMenuCode452341Click(viewParam));
        // Registers the tile view under its code; a tile not added to menu would be skipped by
        // both visibility passes.
        menu.add(new MenuItem2("452341","",menuItemtopspinner));

        Glide.with(getActivity()).load(R.drawable.menu_86572).override(144, 144).into(binding.imageMenu86572);
        LinearLayout menuItemrekeningbandar = binding.menu86572;
        menuItemrekeningbandar.setOnClickListener(viewParam -> onMenuCode86572Click(viewParam));
        menu.add(new MenuItem2("86572","",menuItemrekeningbandar));

        Glide.with(getActivity()).load(R.drawable.menu_86573).override(144, 144).into(binding.imageMenu86573);
        LinearLayout menuItemtransferuser = binding.menu86573;
        menuItemtransferuser.setOnClickListener(viewParam -> onMenuCode86573Click(viewParam));
        menu.add(new MenuItem2("86573","",menuItemtransferuser));

        Glide.with(getActivity()).load(R.drawable.menu_86677).override(144, 144).into(binding.imageMenu86677);
        LinearLayout menuItemsettingpassword = binding.menu86677;
        menuItemsettingpassword.setOnClickListener(viewParam -> onMenuCode86677Click(viewParam));
        menu.add(new MenuItem2("86677","",menuItemsettingpassword));

        Glide.with(getActivity()).load(R.drawable.menu_298727).override(144, 144).into(binding.imageMenu298727);
        LinearLayout menuItemhistorymember = binding.menu298727;
        menuItemhistorymember.setOnClickListener(viewParam -> onMenuCode298727Click(viewParam));
        menu.add(new MenuItem2("298727","",menuItemhistorymember));

        Glide.with(getActivity()).load(R.drawable.menu_123927).override(144, 144).into(binding.imageMenu123927);
        LinearLayout menuItemlistpoin = binding.menu123927;
        menuItemlistpoin.setOnClickListener(viewParam -> onMenuCode123927Click(viewParam));
        menu.add(new MenuItem2("123927","",menuItemlistpoin));

        Glide.with(getActivity()).load(R.drawable.menu_452347).override(144, 144).into(binding.imageMenu452347);
        LinearLayout menuItemtopspinneraviator = binding.menu452347;
        menuItemtopspinneraviator.setOnClickListener(viewParam -> onMenuCode452347Click(viewParam));
        menu.add(new MenuItem2("452347","",menuItemtopspinneraviator));

        Glide.with(getActivity()).load(R.drawable.menu_86574).override(144, 144).into(binding.imageMenu86574);
        LinearLayout menuItemsupport = binding.menu86574;
        menuItemsupport.setOnClickListener(viewParam -> onMenuCode86574Click(viewParam));
        menu.add(new MenuItem2("86574","",menuItemsupport));

        Glide.with(getActivity()).load(R.drawable.menu_86779).override(144, 144).into(binding.imageMenu86779);
        LinearLayout menuItemgotogold = binding.menu86779;
        menuItemgotogold.setOnClickListener(viewParam -> onMenuCode86779Click(viewParam));
        menu.add(new MenuItem2("86779","",menuItemgotogold));

        Glide.with(getActivity()).load(R.drawable.menu_86576).override(144, 144).into(binding.imageMenu86576);
        LinearLayout menuItemtentangkami = binding.menu86576;
        menuItemtentangkami.setOnClickListener(viewParam -> onMenuCode86576Click(viewParam));
        menu.add(new MenuItem2("86576","",menuItemtentangkami));

        Glide.with(getActivity()).load(R.drawable.menu_86778).override(144, 144).into(binding.imageMenu86778);
        LinearLayout menuItempermintaanbonusbega = binding.menu86778;
        menuItempermintaanbonusbega.setOnClickListener(viewParam -> onMenuCode86778Click(viewParam));
        menu.add(new MenuItem2("86778","",menuItempermintaanbonusbega));
        Glide.with(getActivity()).load(R.drawable.menu_86672).override(144, 144).into(binding.imageMenu86672);

        LinearLayout menuItempromoterlaris = binding.menu86672;
        menuItempromoterlaris.setOnClickListener(viewParam -> onMenuCode86672Click(viewParam));
        menu.add(new MenuItem2("86672","",menuItempromoterlaris));
        Glide.with(getActivity()).load(R.drawable.menu_288196).override(144, 144).into(binding.imageMenu288196);

        LinearLayout menuItemlmagic = binding.menu288196;
        menuItemlmagic.setOnClickListener(viewParam -> onMenuCode288196Click(viewParam));
        menu.add(new MenuItem2("288196","",menuItemlmagic));

        Glide.with(getActivity()).load(R.drawable.menu_364789).override(500, 200).into(binding.imageMenu364789);
        LinearLayout bannerbazarkoin = binding.menu364789;
        bannerbazarkoin.setOnClickListener(viewParam -> onMenuCode364789Click(viewParam));
        menu.add(new MenuItem2("364789","",bannerbazarkoin));

        Glide.with(getActivity()).load(R.drawable.menu_452346).override(500, 200).into(binding.imageMenu452346);
        LinearLayout promotopspinner = binding.menu452346;
        promotopspinner.setOnClickListener(viewParam -> onMenuCode452346Click(viewParam));
        menu.add(new MenuItem2("452346","",promotopspinner));

        Glide.with(getActivity()).load(R.drawable.menu_86575).override(144, 144).into(binding.imageMenu86575);
        LinearLayout menuItemwithdrawkoin = binding.menu86575;
        menuItemwithdrawkoin.setOnClickListener(viewParam -> onMenuCode86575Click(viewParam));

        menu.add(new MenuItem2("86575","",menuItemwithdrawkoin));

        Glide.with(getActivity()).load(R.drawable.menu_86578).override(144, 144).into(binding.imageMenu86578);
        LinearLayout menuItempanduandeposit = binding.menu86578;
        menuItempanduandeposit.setOnClickListener(viewParam -> onMenuCode86578Click(viewParam));
        menu.add(new MenuItem2("86578","",menuItempanduandeposit));

        Glide.with(getActivity()).load(R.drawable.menu_86579).override(144, 144).into(binding.imageMenu86579);
        LinearLayout panduanwd = binding.menu86579;
        panduanwd.setOnClickListener(viewParam -> onMenuCode86579Click(viewParam));
        menu.add(new MenuItem2("86579","",panduanwd));

        Glide.with(getActivity()).load(R.drawable.menu_140821).override(144, 144).into(binding.imageMenu140821);
        LinearLayout menuItemslotgacor = binding.menu140821;
        menuItemslotgacor.setOnClickListener(viewParam -> onMenuCode140821Click(viewParam));
        menu.add(new MenuItem2("140821","",menuItemslotgacor));

        Glide.with(getActivity()).load(R.drawable.menu_86775).override(144, 144).into(binding.imageMenu86775);
        LinearLayout menuItempialadunia = binding.menu86775;
        menuItempialadunia.setOnClickListener(viewParam -> onMenuCode86775Click(viewParam));
        menu.add(new MenuItem2("86775","",menuItempialadunia));

        Glide.with(getActivity()).load(R.drawable.menu_86774).override(144, 144).into(binding.imageMenu86774);
        LinearLayout menuItembonusbetgame = binding.menu86774;
        menuItembonusbetgame.setOnClickListener(viewParam -> onMenuCode86774Click(viewParam));
        menu.add(new MenuItem2("86774","",menuItembonusbetgame));

        Glide.with(getActivity()).load(R.drawable.menu_86577).override(144, 144).into(binding.imageMenu86577);
        LinearLayout menuItemwithdrawkoindua = binding.menu86577;
        menuItemwithdrawkoindua.setOnClickListener(viewParam -> onMenuCode86577Click(viewParam));
        menu.add(new MenuItem2("86577","",menuItemwithdrawkoindua));

        Glide.with(getActivity()).load(R.drawable.menu_140820).override(144, 144).into(binding.imageMenu140820);
        LinearLayout menuItemrefferalbola = binding.menu140820;
        menuItemrefferalbola.setOnClickListener(viewParam -> onMenuCode140820Click(viewParam));
        menu.add(new MenuItem2("140820","",menuItemrefferalbola));

        Glide.with(getActivity()).load(R.drawable.menu_140822).override(144, 144).into(binding.imageMenu140822);
        LinearLayout menuItemrolingan = binding.menu140822;
        menuItemrolingan.setOnClickListener(viewParam -> onMenuCode140822Click(viewParam));
        menu.add(new MenuItem2("140822","",menuItemrolingan));

        Glide.with(getActivity()).load(R.drawable.menu_140823).override(144, 144).into(binding.imageMenu140823);
        LinearLayout menuItemkomisitogel = binding.menu140823;
        menuItemkomisitogel.setOnClickListener(viewParam -> onMenuCode140823Click(viewParam));
        menu.add(new MenuItem2("140823","",menuItemkomisitogel));

        Glide.with(getActivity()).load(R.drawable.menu_140819).override(144, 144).into(binding.imageMenu140819);
        LinearLayout menuItemcashbacksport = binding.menu140819;
        menuItemcashbacksport.setOnClickListener(viewParam -> onMenuCode140819Click(viewParam));
        menu.add(new MenuItem2("140819","",menuItemcashbacksport));

        Glide.with(getActivity()).load(R.drawable.menu_364790).override(144, 144).into(binding.imageMenu364790);

        LinearLayout menuItemotor = binding.menu364790;
        menuItemotor.setOnClickListener(viewParam -> onMenuCode364790Click(viewParam));
        menu.add(new MenuItem2("364790","",menuItemotor));

        Glide.with(getActivity()).load(R.drawable.menu_452039).override(500, 200).into(binding.imageMenu452039);
        LinearLayout menuItemansbu = binding.menu452039;
        menuItemansbu.setOnClickListener(viewParam -> onMenuCode452039Click(viewParam));
        menu.add(new MenuItem2("452039","",menuItemansbu));

        // Routes a link code pushed into homeViewModel; handleLinkPayload ignores empty values.
        homeViewModel.getLinkCode().observe(getViewLifecycleOwner(), linkCode -> {
            handleLinkPayload(linkCode);
        });
        // Lets the shared auto-scroll state pause and resume every loop through
        // setAutoScrollActive.
        homeViewModel.getAutoScrollState().observe(getViewLifecycleOwner(),autoScroll->setAutoScrollActive(autoScroll));
   }



    String defaultCode = "";
    String defaultLink = "";
    String defaultTitle = "";
    String defaultSubtitle = "";
    String defaultImage = "";
    String defaultTarget = "";
    MenuRouter menuRouter;




    /**
     * Empty or null codes are skipped. The code is cleared in the view model before routing, so
     * when getLinkCode next delivers the empty value the early return skips it and the same link
     * is not routed twice.
     */
    private void handleLinkPayload(String linkCode) {
        if (linkCode == null || linkCode.isEmpty()) return;
        homeViewModel.setLinkCode("");
        menuRouter.routeMenuCode(linkCode);
    }
    /**
     * Sets the shared state back to true; the observer registered in onViewCreated then calls
     * setAutoScrollActive(true), which turns the flag on and drops the timer.
     */
    private void resumeAutoScroll() {


        homeViewModel.setAutoScrollState(true);


    }
    /**
     * Starts a strip loop whose first step comes after one full interval.
     */
    private void scheduleRecyclerScroll(int intervalMs, LinearLayoutManager layoutManager, MenuAdapter adapter, RecyclerView recyclerView) {
        mainHandler.postDelayed(() -> scrollRecyclerNext(recyclerView, layoutManager, adapter, intervalMs), intervalMs);
    }
    /**
     * Starts a pager loop; the same value serves as the first delay and as the repeat interval.
     */
    private void scheduleBannerScroll(int initialDelay,  ViewPager promoSlider, BannerAdapter promoAdapter) {
        mainHandler.postDelayed(() -> scrollBannerNext(promoSlider, promoAdapter,initialDelay), initialDelay);
    }

    @Override
    public void onClick(View view) {
    }
    //////
    ////auto scrolling
    /////
    private Handler autoScrollHandler;
    /**
     * False stops all movement at once and arms a single 3-second timer that turns the state back
     * on; true turns movement on and discards any pending timer.
     */
    private void setAutoScrollActive(Boolean active) {
        if (active) {
            // Hindari timer, langsung aktifkan
            isRecyclerAutoScrolling = true;

            // Bersihkan timer lama jika masih ada
            if (autoScrollHandler != null) {
                // Removing the pending resume matters when true arrives from elsewhere before the
                // timer fires, and nulling the handler lets the next false arm a new timer.
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollHandler = null;
            }

        } else {
            // Nonaktifkan autoscroll sementara
            isRecyclerAutoScrolling = false;

            // Buat timer untuk menyalakan lagi autoScrollState setelah 3 detik
            if (autoScrollHandler == null) {
                // Only one timer runs at a time: false at 0 s and again at 1 s still resumes at 3
                // s, measured from the first false and not the last.
                autoScrollHandler = new Handler(Looper.getMainLooper());

                autoScrollHandler.postDelayed(() -> {
                    resumeAutoScroll();
                }, 3000); // 3000 ms = 3 detik
            }
        }
    }

    /**
     * Reads the arguments from newInstance, which must be present, and derives widths from the
     * window. The session view model is scoped to the activity, so the same instance is shared
     * with the activity and other fragments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        home = getArguments().getInt("home");
        idmem = getArguments().getString("idmem");
        // Example: a 1080 px window gives screenWidth 1080 and itemWidth 540; on a device without
        // enough memory, screenWidth becomes 540 and itemWidth 270.
        this.screenWidth = getScreenWidth(getActivity());
        if (!hasEnoughMemory()) {
            this.screenWidth = this.screenWidth / 2;
        }
        this.itemWidth=this.screenWidth/2;

        balanceViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }
}
