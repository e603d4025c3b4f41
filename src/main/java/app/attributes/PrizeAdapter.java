/*
 * Binds a list of HashMap rows to prizinggrid cells for an AdapterView: each row's "iddata",
 * "kode", "nama" and "poin" values fill four text views, and its "gambar" file name is loaded from
 * the server into the icon through Glide.
 */
package app.attributes;

import app.imaging.ImageOptions;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

public class PrizeAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList items;
    private static LayoutInflater inflater = null;
    setting settings;

    public PrizeAdapter(Activity actx, ArrayList catData) {
        activity = actx;
        items = catData;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settings = new setting(activity.getApplicationContext());
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // A recycled view is reused as it is and only a fresh cell is inflated; every field below
        // is rewritten, so no earlier row's data remains.
        if (convertView == null)
            vi = inflater.inflate(R.layout.prizinggrid, null);

        TextView iddatatxt = (TextView) vi.findViewById(R.id.txtiddata);
        TextView kodetxt = (TextView) vi.findViewById(R.id.txtprizecode);
        TextView namatxt = (TextView) vi.findViewById(R.id.txtprizename);
        TextView poinprizetxt = (TextView) vi.findViewById(R.id.txtpoinprize);
        ImageView gambar = (ImageView) vi.findViewById(R.id.icontopprize);
        vi.findViewById(R.id.prizechart);
        HashMap localsdatas = (HashMap) items.get(position);

        // Each value is cast to CharSequence, so rows must hold strings or null under these keys;
        // any other type throws ClassCastException.
        iddatatxt.setText((CharSequence) localsdatas.get("iddata"));
        kodetxt.setText((CharSequence) localsdatas.get("kode"));
        namatxt.setText((CharSequence) localsdatas.get("nama"));
        poinprizetxt.setText((CharSequence) localsdatas.get("poin"));
        // The image URL is setting.baseUrl followed by "images/hadiah/" and the row's "gambar"
        // value; a file "a.png" becomes baseUrl + "images/hadiah/a.png".
        String retvGMBR = setting.baseUrl + "images/hadiah/" + (String) localsdatas.get("gambar");
        gambar.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(retvGMBR).apply(new ImageOptions()).into(gambar);

    return vi;
    }
}
