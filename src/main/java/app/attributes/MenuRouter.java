/*
 * Turns a menu code string into one Android screen launch from the held Activity, through a single
 * chain of exact string comparisons in routeMenuCode. Most purchase branches fill the same set of
 * string extras (labels, input styles, flowmenu, subkategori, tujuan) and copy scheduleMode into
 * "modejadwal". Other branches open simple screens, a WebViewActivity, or an external link. The
 * two settings codes first read the default SharedPreferences: if the app lock is on and a stored
 * password is non-empty, they show a modal password dialog instead of launching. In that dialog a
 * correct entry opens SettingsActivity, and a wrong one offers a retry or a restart of
 * MainActivity with "keluar" set.
 */
package app.attributes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.CekSaldoActivity;
import com.quasarix.otoreport.CsoActivity;
import com.quasarix.otoreport.DaftarkanAgenActivity;
import com.quasarix.otoreport.HistoryInboxActivity;
import com.quasarix.otoreport.HistoryMutasiActivity;
import com.quasarix.otoreport.HistoryTrxActivity;
import com.quasarix.otoreport.IsiPulsaActivity;
import com.quasarix.otoreport.ListDownlineActivity;
import com.quasarix.otoreport.ListPengirim;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.PilihKategoriActivity;
import com.quasarix.otoreport.PilihProdukActivity;
import com.quasarix.otoreport.PriceListActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.RekapPiutangActivity;
import com.quasarix.otoreport.Settings2Activity;
import com.quasarix.otoreport.SettingsActivity;
import com.quasarix.otoreport.StrukActivity;
import com.quasarix.otoreport.SubKategoriActivity;
import com.quasarix.otoreport.TiketDepositActivity;
import com.quasarix.otoreport.TransaksiDownlineActivity;
import com.quasarix.otoreport.TransferSaldoActivity;
import com.quasarix.otoreport.WebViewActivity;
import com.quasarix.otoreport.library.BalanceInfo;

/**
 * Holds no per-call state beyond its three fields, so one instance can route any number of codes
 * in a row. Every launch and dialog is tied to the Activity passed in at construction.
 */
public class MenuRouter
{
    /**
     * Used for three things: as the Context of every explicit Intent, as the source of the default
     * SharedPreferences, and as the owner of the password dialogs. It must still be alive when
     * routeMenuCode or a dialog button runs, because startActivity and dialog display both go
     * through it.
     */
    Activity activity;
    BalanceInfo session;
    /**
     * Sent unchanged as the "modejadwal" string extra by every branch that uses the full purchase
     * extra set. The simple screens, web views, links and settings branches never send it.
     */
    String scheduleMode;

    /**
     * Defaults scheduleMode to the string "0", so a router built this way always sends modejadwal
     * "0".
     */
    public MenuRouter(Activity activity, BalanceInfo session) {
        this.activity = activity;
        this.session = session;
        this.scheduleMode = "0";
    }

    /**
     * Keeps the given scheduleMode as is. A null value would be sent as a null String extra, and
     * the receiver's getStringExtra("modejadwal") would then return null rather than "0".
     */
    public MenuRouter(Activity activity, BalanceInfo session, String scheduleMode) {
        this.activity = activity;
        this.session = session;
        this.scheduleMode = scheduleMode;
    }

    /**
     * Walks an if/else chain in source order and acts on the first code that equals menuCode
     * exactly, so matching is case-sensitive and nothing is trimmed. Each branch does one of three
     * things: it builds an Intent in i, it returns early, or it shows the password dialog and
     * returns. Only a branch that built i reaches the single startActivity call at the end. If a
     * code string appeared twice in the chain, the later branch could never run.
     */
    public void routeMenuCode(String menuCode) {

        // Starts as null. Every branch that leaves i unset returns before the final startActivity,
        // so a null Intent is never launched.
        Intent i = null;
        // An empty code returns with nothing launched. A null code is not caught here: calling
        // isEmpty on it throws NullPointerException.
        if(menuCode.isEmpty()) return;

        // This code is handled on purpose but does nothing. The same happens for 452346, 452443
        // and 452445, and for any code the chain does not list.
        if (menuCode.equals("452341")) {
            return;
        } else if (menuCode.equals("86572")) {
            i = new Intent(activity, IsiPulsaActivity.class);
            i.putExtra("jenis", "PREPAID");
            i.putExtra("title", "Pulsa Reguler");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            // The three input-style extras (styleinput, styleinputenduser, styleinputqty) are "0"
            // in every branch of this chain that sets them. No branch here sends another value.
            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            // The text carries a literal "<br>" tag and is passed on untouched. Other branches
            // send the same sentence joined by ". " instead. Both variants appear across branches,
            // so a copied branch keeps whichever form it was copied from.
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            // flowmenu values in this chain are "1", "2", "3", "4", "5" and "7", all as strings.
            // The receiving activity decides what each one means; this router only chooses the
            // value per branch.
            i.putExtra("flowmenu", "5");
            i.putExtra("subkategori", "0");
            // An empty tujuan means no destination is prefilled. subkategori is "0" in every
            // branch that sets it.
            i.putExtra("tujuan", "");
            // The only per-router value in the template; all the other extras are constants.
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86573")) {
            // Same activity, keys and flowmenu "5" as code 86572. Only jenis (INTERNET) and the
            // title differ, so the receiver tells the two apart by jenis.
            i = new Intent(activity, IsiPulsaActivity.class);
            i.putExtra("jenis", "INTERNET");
            i.putExtra("title", "Paket Data");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "5");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("452347")) {
            // First SubKategoriActivity branch. These branches also send grupkategori, which
            // always holds the same string as jenis, and they all use flowmenu "7". No other
            // purchase target receives grupkategori.
            i = new Intent(activity, SubKategoriActivity.class);
            i.putExtra("grupkategori", "FISIK");
            i.putExtra("jenis", "FISIK");
            i.putExtra("title", "Voucher Fisik");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            // Uses the plain ". " form of the end-user text. Every SubKategoriActivity branch uses
            // this form rather than "<br>".
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "7");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86574")) {
            // Same keys and flowmenu "5" as the other IsiPulsaActivity branches, with jenis
            // TELPSMS. Only the blank-line placement differs, not the extras.
            i = new Intent(activity, IsiPulsaActivity.class);
            i.putExtra("jenis", "TELPSMS");
            i.putExtra("title", "Paket Telepon");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");

            i.putExtra("styleinputenduser", "0");
            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "5");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86575")) {
            // First PilihKategoriActivity branch. It labels the input "ID Pelanggan:" instead of
            // "Nomor Tujuan:" and sends flowmenu "3". Only this branch and code 86579 send "3".
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "PLNPASCA");
            i.putExtra("title", "Tagihan PLN");
            i.putExtra("descnotujuan", "ID Pelanggan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "3");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86576")) {
            // Also labelled "ID Pelanggan:", but with flowmenu "4", so this code and 86575 reach
            // the same activity with different jenis and flow values.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "TOKENPLN");
            i.putExtra("title", "Token PLN");
            i.putExtra("descnotujuan", "ID Pelanggan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");

            i.putExtra("styleinputenduser", "0");
            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86577")) {
            // jenis and title carry the identical string. The label is "Nomor Tujuan:" and
            // flowmenu is "4".
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Telkom");
            i.putExtra("title", "Telkom");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86578")) {
            // Uses the "ID Pelanggan:" label with flowmenu "4", the same flow value as code 86576.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "PDAM");
            i.putExtra("title", "PDAM");
            i.putExtra("descnotujuan", "ID Pelanggan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86579")) {
            // Pairs the "ID Pelanggan:" label with flowmenu "3", the same combination as code
            // 86575. Only jenis and title separate the two on the receiving side.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "BPJS");
            i.putExtra("title", "BPJS");
            i.putExtra("descnotujuan", "ID Pelanggan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "3");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343929")) {
            // SubKategoriActivity branch with grupkategori equal to jenis and flowmenu "7", like
            // code 452347.
            i = new Intent(activity, SubKategoriActivity.class);
            i.putExtra("grupkategori", "TiketPesawat");
            i.putExtra("jenis", "TiketPesawat");
            i.putExtra("title", "Tiket Pesawat");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "7");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343930")) {
            // Same SubKategoriActivity template; only grupkategori, jenis and title change.
            i = new Intent(activity, SubKategoriActivity.class);
            i.putExtra("grupkategori", "TiketKereta");
            i.putExtra("jenis", "TiketKereta");
            i.putExtra("title", "Tiket Kereta");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "7");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343928")) {
            // Same SubKategoriActivity template; grupkategori and jenis share one spelled-as-is
            // value.
            i = new Intent(activity, SubKategoriActivity.class);
            i.putExtra("grupkategori", "BokingHotel");
            i.putExtra("jenis", "BokingHotel");
            i.putExtra("title", "Boking Hotel");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "7");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343931")) {
            // Same SubKategoriActivity template with its own grupkategori and jenis pair.
            i = new Intent(activity, SubKategoriActivity.class);
            i.putExtra("grupkategori", "TiketPelni");
            i.putExtra("jenis", "TiketPelni");
            i.putExtra("title", "Tiket Pelni");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "7");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343963")) {
            // The only branch whose input label is "Nomor Tagihan:". Everything else matches the
            // SubKategoriActivity template.
            i = new Intent(activity, SubKategoriActivity.class);
            i.putExtra("grupkategori", "TiketWisata");
            i.putExtra("jenis", "TiketWisata");
            i.putExtra("title", "Tiket Wisata");
            i.putExtra("descnotujuan", "Nomor Tagihan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "7");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("298727")) {
            // Same SubKategoriActivity template; the title spells the words apart while jenis and
            // grupkategori join them.
            i = new Intent(activity, SubKategoriActivity.class);
            i.putExtra("grupkategori", "OmniChanel");
            i.putExtra("jenis", "OmniChanel");
            i.putExtra("title", "Omni Chanel");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "7");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("452346")) {
            // Handled on purpose but launches nothing, like code 452341.
            return;
        } else if (menuCode.equals("452039")) {
            // A WebViewActivity launch needs only two extras: the page in "target" and
            // "modekhusus" set to "1". It sends no title, jenis or modejadwal.
            i = new Intent(activity, WebViewActivity.class);
            i.putExtra("target", "https://voucher.example/");
            i.putExtra("modekhusus", "1");
        } else if (menuCode.equals("452443")) {
            // Launches nothing, like code 452341.
            return;
        } else if (menuCode.equals("452445")) {
            // Launches nothing, like code 452341.
            return;
        } else if (menuCode.equals("86584")) {
            // Simple-screen template: the activity gets a title and an empty jenis, and none of
            // the purchase extras.
            i = new Intent(activity, CekSaldoActivity.class);
            i.putExtra("title", "Info Akun");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86587")) {
            // Same activity and extras as side-menu code sidemenu8665, so both codes open an
            // identical screen.
            i = new Intent(activity, TransferSaldoActivity.class);
            i.putExtra("title", "Transfer Saldo");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86588")) {
            // Same activity and extras as side-menu code sidemenu8666.
            i = new Intent(activity, DaftarkanAgenActivity.class);
            i.putExtra("title", "Daftarkan Agen");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86589")) {
            // HistoryInboxActivity opened with the title "Messenger" and an empty jenis.
            i = new Intent(activity, HistoryInboxActivity.class);
            i.putExtra("title", "Messenger");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86590")) {
            // StrukActivity receives only a title and an empty jenis.
            i = new Intent(activity, StrukActivity.class);
            i.putExtra("title", "Cetak Struk");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86591")) {
            // ListDownlineActivity receives only a title and an empty jenis.
            i = new Intent(activity, ListDownlineActivity.class);
            i.putExtra("title", "List Downline");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86592")) {
            // Reads the lock settings each time the code is routed, so a changed preference
            // applies on the next tap. When the keys are absent, the defaults are false for
            // "gunakanapplock" and null for "setpassword".
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.activity);
            boolean gunapass = sharedPref.getBoolean("gunakanapplock", false);
            final String storedPassword = sharedPref.getString("setpassword", null);

            // Goes straight to settings unless the lock is on and a non-empty password is stored.
            // For example: lock off opens settings; lock on with password null or "" still opens
            // settings; lock on with "1234" shows the dialog.
            if (!(gunapass) || storedPassword == null || storedPassword.isEmpty()) {
                i = new Intent(activity, SettingsActivity.class);
            } else {
                // password dialog
                showPasswordDialog();
                // Returning here keeps the shared startActivity from running with i still null.
                // SettingsActivity is then opened later, from checkPassword, and only after a
                // matching entry.
                return;
            }
        } else if (menuCode.equals("86593")) {
            // Same target as sidemenu8664, but with the title "Hubungi CS" instead of "Customer
            // Service".
            i = new Intent(activity, CsoActivity.class);
            i.putExtra("title", "Hubungi CS");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86594")) {
            // ListPengirim is opened with the title "List Paralel". Code sidemenu8667 opens the
            // same class with a different title.
            i = new Intent(activity, ListPengirim.class);

            i.putExtra("title", "List Paralel");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86595")) {
            // Simple-screen template: title and empty jenis only.
            i = new Intent(activity, TransaksiDownlineActivity.class);

            i.putExtra("title", "Jml Transaksi Downline");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86599")) {
            // Simple-screen template: title and empty jenis only.
            i = new Intent(activity, PriceListActivity.class);

            i.putExtra("title", "Price List");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("452432")) {
            // Simple-screen template: title and empty jenis only.
            i = new Intent(activity, RekapPiutangActivity.class);

            i.putExtra("title", "Rekap Piutang");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86677")) {
            // PilihKategoriActivity with flowmenu "4" and the "<br>" end-user text. jenis and
            // title hold the same string.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Pulsa Transfer");
            i.putExtra("title", "Pulsa Transfer");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("123927")) {
            // Same PilihKategoriActivity template with flowmenu "4"; jenis and title are
            // identical.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "By-U Telkomsel");
            i.putExtra("title", "By-U Telkomsel");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86814")) {
            // TiketDepositActivity receives a title and an empty jenis.
            i = new Intent(activity, TiketDepositActivity.class);
            i.putExtra("title", "Deposit Bank");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("86815")) {
            // Codes 86815, 86816 and 149281 each build the same WebViewActivity Intent with the
            // same target and modekhusus "1", so all three open the same page.
            i = new Intent(activity, WebViewActivity.class);
            i.putExtra("target", "http://wallet.example/wallet/store");
            i.putExtra("modekhusus", "1");
        } else if (menuCode.equals("86816")) {
            // Identical to the Intent built for code 86815.
            i = new Intent(activity, WebViewActivity.class);
            i.putExtra("target", "http://wallet.example/wallet/store");
            i.putExtra("modekhusus", "1");
        } else if (menuCode.equals("452448")) {
            // Sends an empty title and an empty jenis, so any heading shown comes from the
            // receiving activity.
            i = new Intent(activity, HistoryTrxActivity.class);
            i.putExtra("title", "");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("452449")) {
            // Codes 452449, 452450 and 452451 all open HistoryMutasiActivity with an empty title.
            // Only jenis varies (tambahsaldo, transfersaldo, tukarkomisi), and the receiver uses
            // it to choose which history it shows.
            i = new Intent(activity, HistoryMutasiActivity.class);
            i.putExtra("title", "");
            i.putExtra("jenis", "tambahsaldo");
        } else if (menuCode.equals("452450")) {
            // Differs from the previous branch only in jenis "transfersaldo".
            i = new Intent(activity, HistoryMutasiActivity.class);
            i.putExtra("title", "");
            i.putExtra("jenis", "transfersaldo");
        } else if (menuCode.equals("452451")) {
            // Differs from the previous two branches only in jenis "tukarkomisi".
            i = new Intent(activity, HistoryMutasiActivity.class);
            i.putExtra("title", "");
            i.putExtra("jenis", "tukarkomisi");
        } else if (menuCode.equals("86824")) {
            // An implicit ACTION_VIEW Intent, so Android picks whichever installed app handles the
            // link, such as a browser or chat app. If no app can open it, startActivity throws
            // ActivityNotFoundException, and this method does not catch it.
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://api.whatsapp.com/send?phone=620000000001"));
        } else if (menuCode.equals("86825")) {
            // Implicit view of a chat link; it resolves the same way as the branch above.
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://t.me/example_support"));
        } else if (menuCode.equals("86826")) {
            // Implicit view of a second chat link, with the same resolution rules.
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://t.me/example_company"));
        } else if (menuCode.equals("86827")) {
            i = new Intent(Intent.ACTION_VIEW);
            // Implicit view of a chat link with a different phone parameter than code 86824.
            i.setData(Uri.parse("https://api.whatsapp.com/send?phone=620000000002"));
        } else if (menuCode.equals("sidemenu8664")) {
            // Side-menu entry for the CsoActivity screen, titled "Customer Service".
            i = new Intent(activity, CsoActivity.class);
            i.putExtra("title", "Customer Service");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("sidemenu8665")) {
            // Matches code 86587 exactly, both activity and extras.
            i = new Intent(activity, TransferSaldoActivity.class);
            i.putExtra("title", "Transfer Saldo");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("sidemenu8666")) {
            // Matches code 86588 exactly.
            i = new Intent(activity, DaftarkanAgenActivity.class);
            i.putExtra("title", "Daftarkan Agen");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("sidemenu8667")) {
            // Same class as code 86594, shown under the title "Pengirim Terdaftar".
            i = new Intent(activity, ListPengirim.class);
            i.putExtra("title", "Pengirim Terdaftar");
            i.putExtra("jenis", "");
        } else if (menuCode.equals("sidemenu8668")) {

            // Repeats the lock lookup from code 86592, with the same keys and defaults. The two
            // checks must be kept in step, or the lock would guard one entry point and not the
            // other.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.activity);
            boolean gunapass = sharedPref.getBoolean("gunakanapplock", false);
            final String storedPassword = sharedPref.getString("setpassword", null);

            // The positive form of the condition in branch 86592, by De Morgan's law. Lock on with
            // a non-empty password shows the dialog and returns; every other combination falls
            // through to a direct launch.
            if (gunapass && storedPassword != null && !storedPassword.isEmpty()) {
                // password dialog
                showPasswordDialog();
                return;
            }

            // Reached when the lock is off, or when it is on but no non-empty password is stored.
            i = new Intent(activity, SettingsActivity.class);
        } else if (menuCode.equals("sidemenu8669")) {
            // Settings2Activity is opened without any lock check and without extras.
            i = new Intent(activity, Settings2Activity.class);
        } else if (menuCode.equals("sidemenu8670")) {
            // A plain explicit Intent with the boolean extra "logout". No flags are added, so
            // MainActivity opens on top of the current task.
            i = new Intent(activity, MainActivity.class);
            i.putExtra("logout", true);
        } else if (menuCode.equals("sidemenu8671")) {
            // makeRestartActivityTask gives an Intent for MainActivity's component with
            // ACTION_MAIN, the launcher category, and NEW_TASK plus CLEAR_TASK set. The existing
            // task is cleared and MainActivity becomes its root.
            i = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NO_HISTORY keeps this MainActivity instance out of the back stack once the user
            // leaves it. The "keluar" extra that follows is the same flag that exitToMain sends.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.putExtra("keluar", true);
        } else if (menuCode.equals("sidemenu8672")) {
            // Implicit view of a web address; the same ActivityNotFoundException rule applies as
            // for the chat links.
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://store.example"));
        } else if (menuCode.equals("sidemenu29074")) {
            // Opens the page inside WebViewActivity with modekhusus "1", not through an external
            // browser.
            i = new Intent(activity, WebViewActivity.class);
            i.putExtra("target", "https://store.example/privacypolicy.php");
            i.putExtra("modekhusus", "1");
        } else if (menuCode.equals("149281")) {
            // Same target and extras as codes 86815 and 86816.
            i = new Intent(activity, WebViewActivity.class);
            i.putExtra("target", "http://wallet.example/wallet/store");
            i.putExtra("modekhusus", "1");
        } else if (menuCode.equals("364789")) {
            // First PilihProdukActivity branch. It uses flowmenu "2", which every
            // PilihProdukActivity branch here sends, and the plain ". " end-user text.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "Cek Isi Kuota");
            i.putExtra("title", "Cek Isi Kuota");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("364790")) {
            // Same PilihProdukActivity template with flowmenu "2".
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "Kredit Cart");
            i.putExtra("title", "Kredit Cart");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("140819")) {
            // Goes to PilihKategoriActivity, not PilihProdukActivity, with flowmenu "4" and the
            // "<br>" text.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Pulsa Pascabayar");
            i.putExtra("title", "Pulsa Pascabayar");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("140820")) {
            // PilihProdukActivity with flowmenu "2", but with the "<br>" end-user text rather than
            // the ". " form used by code 364789.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "PGN");
            i.putExtra("title", "PGN");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("140821")) {
            // Same as the branch above apart from jenis and title.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "Pertagas");
            i.putExtra("title", "Pertagas");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("140822")) {
            // PilihKategoriActivity with flowmenu "4" and the "<br>" text.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Bayar Pajak");
            i.putExtra("title", "Bayar Pajak");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("140823")) {
            // Same PilihKategoriActivity template as code 140822.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Samsat");
            i.putExtra("title", "Samsat");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343983")) {
            // PilihProdukActivity with flowmenu "2" and the plain ". " text.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "ISAKU");
            i.putExtra("title", "ISAKU");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343972")) {
            // PilihKategoriActivity with flowmenu "4". jenis is all lower-case and differs from
            // the jenis sent by code 343989, so the receiver treats them as different values.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "shopee");
            i.putExtra("title", "shopee");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343975")) {
            // Same PilihKategoriActivity template with flowmenu "4" and the ". " text.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Dana");
            i.putExtra("title", "Dana");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343976")) {
            // Same template as code 343975; only jenis and title change.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "OVO");
            i.putExtra("title", "OVO");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343977")) {
            // Same template as code 343975; only jenis and title change.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "E-TOLL");
            i.putExtra("title", "E-TOLL");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343978")) {
            // Same template as code 343975; only jenis and title change.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "GO-JEK");
            i.putExtra("title", "GO-JEK");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343980")) {
            // Same template as code 343975; only jenis and title change.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "GRAB");
            i.putExtra("title", "GRAB");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343981")) {
            // Same template; jenis holds a value with a space, and the receiver gets it as is.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "LINK AJA");
            i.putExtra("title", "LINK AJA");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343984")) {
            // Same template as code 343975; only jenis and title change.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "MAXIM");
            i.putExtra("title", "MAXIM");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343985")) {
            // PilihProdukActivity with flowmenu "2" and the plain ". " text.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "SAKUKU");
            i.putExtra("title", "SAKUKU");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343986")) {
            // Same PilihProdukActivity template as code 343985.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "KASPRO");
            i.putExtra("title", "KASPRO");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343987")) {
            // Same PilihProdukActivity template as code 343985.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "Bukalapak");
            i.putExtra("title", "Bukalapak");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343988")) {
            // Same PilihProdukActivity template as code 343985.
            i = new Intent(activity, PilihProdukActivity.class);
            i.putExtra("jenis", "Tokopedia");
            i.putExtra("title", "Tokopedia");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "2");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("343989")) {
            // The one branch that sends flowmenu "1". The other IsiPulsaActivity branches send
            // "5", so the same activity receives a different flow for this code.
            i = new Intent(activity, IsiPulsaActivity.class);
            i.putExtra("jenis", "ShopeeT");
            i.putExtra("title", "ShopeeT");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "1");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86794")) {
            // PilihKategoriActivity with flowmenu "4" and the "<br>" text. The branches from here
            // through 140824 share this template and differ only in jenis and title.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher Telkomsel");
            i.putExtra("title", "Voucher Telkomsel");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86795")) {
            // Same template as code 86794.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher Indosat");
            i.putExtra("title", "Voucher Indosat");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86796")) {
            // Same template as code 86794.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher Axis");
            i.putExtra("title", "Voucher Axis");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86797")) {
            // Same template as code 86794.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher XL");
            i.putExtra("title", "Voucher XL");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86798")) {
            // Same template as code 86794.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher Smartfren");
            i.putExtra("title", "Voucher Smartfren");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86799")) {
            // Same template as code 86794.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher Three");
            i.putExtra("title", "Voucher Three");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("140824")) {
            // Same template as code 86794.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher Vidio Premier");
            i.putExtra("title", "Voucher Vidio Premier");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86672")) {
            // PilihKategoriActivity with flowmenu "4"; jenis and title are the same string.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Voucher TV");
            i.putExtra("title", "Voucher TV");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("288196")) {
            // Same template, but it uses the plain ". " end-user text.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Lain Lain");
            i.putExtra("title", "Lain Lain");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86774")) {
            // PilihKategoriActivity with flowmenu "4" and the "<br>" text.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "TV Kabel");
            i.putExtra("title", "TV Kabel");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86775")) {
            // Same template as code 86774.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Finance");
            i.putExtra("title", "Finance");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86778")) {
            // Same template as code 86774; the input is still labelled "Nomor Tujuan:".
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Transfer Bank");
            i.putExtra("title", "Transfer Bank");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("86779")) {
            // Same template as code 86774.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Paket SMS");
            i.putExtra("title", "Paket SMS");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("213056")) {
            // PilihKategoriActivity with flowmenu "4" and the plain ". " text. The branches
            // through code 213063 share this template and differ only in jenis and title.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Act Axis");
            i.putExtra("title", "Act Axis");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("249678")) {
            // Same template as code 213056.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Act XL");
            i.putExtra("title", "Act XL");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("213051")) {
            // Same template as code 213056.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Act Telkomsel");
            i.putExtra("title", "Act Telkomsel");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("213050")) {
            // Same template as code 213056.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Act Indosat");
            i.putExtra("title", "Act Indosat");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("249677")) {
            // Same template as code 213056.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Act Smartfren");
            i.putExtra("title", "Act Smartfren");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else if (menuCode.equals("213063")) {
            // Same template as code 213056.
            i = new Intent(activity, PilihKategoriActivity.class);
            i.putExtra("jenis", "Act Three");
            i.putExtra("title", "Act Three");
            i.putExtra("descnotujuan", "Nomor Tujuan:");

            i.putExtra("styleinput", "0");
            i.putExtra("titlenoenduser", "Nomor HP Pembeli");
            i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            i.putExtra("styleinputenduser", "0");

            i.putExtra("titleqty", "Tentukan Jumlah");
            i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            i.putExtra("styleinputqty", "0");

            i.putExtra("flowmenu", "4");
            i.putExtra("subkategori", "0");
            i.putExtra("tujuan", "");
            i.putExtra("modejadwal", this.scheduleMode);
        } else {
            // Any unlisted code returns silently, with no error or message. For example, "86580"
            // or "SIDEMENU8664" (case differs from the listed code) both end here.
            return;
        }
        // The single launch point. It is reached only by branches that assigned i, which is why
        // every no-launch branch above must return first.
        this.activity.startActivity(i);
    }

    /**
     * Builds a new dialog on each call, so a retry starts with an empty input field. Both buttons
     * act through the router's private methods: OK checks the entry, Cancel restarts MainActivity.
     */
    public void showPasswordDialog() {
        // The null root means the layout's root-level layout parameters are ignored; the
        // AlertDialog supplies its own container for the view.
        View passView = LayoutInflater.from(activity).inflate(R.layout.dialog_inputpass, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(passView);
        // The inflated layout must contain an EditText with this id. checkPassword reads it on OK
        // and would fail on a null view.
        final EditText edittext = passView.findViewById(R.id.alp_pass_input);

        // Not cancelable, so back presses and outside taps do nothing; the user must choose OK or
        // Cancel. Both listeners receive the clicked dialog, which the handlers dismiss.
        builder.setCancelable(false)
                .setPositiveButton(activity.getString(R.string.btc_ok), (dialog, id) -> checkPassword(edittext, dialog, id))
                .setNegativeButton("Cancel", (dialog, id) -> exitToMainWithFlag(dialog, id));
        // The dialog is not kept in a field, so nothing in the router can close it other than its
        // own buttons.
        AlertDialog alertpass = builder.create();
        alertpass.show();
    }

    /**
     * Reads the stored password again at click time, so the value in force when OK is pressed is
     * the one compared. The comparison is exact and case-sensitive with no trimming: a stored
     * "1234" does not match an entered "1234 ".
     */
    private void checkPassword(EditText passwordInput, DialogInterface dialog, int id) {
        String enteredPassword = passwordInput.getText().toString();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.activity);
        final String storedPassword = sharedPref.getString("setpassword", null);

        // A null or empty stored value makes every entry fail. routeMenuCode never opens this
        // dialog in that state, so the case only arises if the preference changes while the dialog
        // is open.
        if (storedPassword != null && !storedPassword.isEmpty() && enteredPassword.equals(storedPassword)) {
            dialog.dismiss();
            // Opens the same SettingsActivity, without extras, that the unlocked branches launch
            // directly.
            Intent settingsIntent = new Intent(activity, SettingsActivity.class);
            activity.startActivity(settingsIntent);
        } else {
            // On a wrong entry, a second dialog appears. Its positive slot carries "Cancel", which
            // restarts MainActivity; its negative slot carries the retry label, which builds a
            // fresh password dialog. Since this dialog keeps the default cancelable setting, back
            // dismisses it with neither action and leaves the current screen in place.
            String pesan = activity.getString(R.string.password_salah);
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this.activity);
            dlgAlert.setTitle("Error");
            dlgAlert.setMessage(pesan);
            dlgAlert.setPositiveButton("Cancel", (dialog1, which) -> exitToMain(dialog1, which));
            dlgAlert.setNegativeButton(activity.getString(R.string.coba_lagi), (dialog12, which) -> reopenPasswordDialog(dialog12, which));
            dlgAlert.create().show();
        }
    }

    /**
     * Dismisses the error dialog, then starts the same restart-task Intent as code sidemenu8671:
     * MainActivity as the root of a cleared task, with NO_HISTORY and "keluar" set to true.
     */
    private void exitToMain(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent ix = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
        ix.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ix.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        ix.putExtra("keluar", true);
        activity.startActivity(ix);
    }

    /**
     * Runs when Cancel is pressed on the password dialog. Its body matches exitToMain, so both
     * ways out of the lock lead to the same cleared-task MainActivity with "keluar" true.
     */
    private void exitToMainWithFlag(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent ix = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
        ix.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ix.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        ix.putExtra("keluar", true);
        activity.startActivity(ix);
    }

    /**
     * Ignores both arguments and shows a new password dialog. The error dialog has already been
     * closed by its button click.
     */
    private void reopenPasswordDialog(DialogInterface dialog, int which) {
        showPasswordDialog();
    }
}
