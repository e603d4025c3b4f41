/*
 * Fills listjadwal rows from a list of HashMaps. getCount and getItem read the list directly, and
 * getView writes four of an item's values into the row's text views.
 */
package app.attributes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasarix.otoreport.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the schedule list: the row key (iddata, or "showmore"), the schedule kind, its
 * destination text and its time.
 */
public class HistoryListAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList items;

    public HistoryListAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. All four texts are set on every call, so nothing from
        // its earlier item stays.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.listjadwal, parent, false);
        }
        // Values are cast to CharSequence, so each of the four keys must hold a string. A missing
        // key passes null to setText.
        HashMap item = (HashMap) items.get(position);
        ((TextView) row.findViewById(R.id.textstrukid)).setText((CharSequence) item.get("iddata"));
        ((TextView) row.findViewById(R.id.txtjenisjadwal)).setText((CharSequence) item.get("jenisjadwal"));
        ((TextView) row.findViewById(R.id.istid)).setText((CharSequence) item.get("keterangan"));
        ((TextView) row.findViewById(R.id.txtwaktujadwal)).setText((CharSequence) item.get("waktujadwal"));
        return row;
    }
}
