package app.attributes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Items of a horizontal strip, each as wide as itemWidth dp. Entries are read as in BannerAdapter:
 * tapping one of jenis "4" hands its link to the home screen, and a touch pauses the strip.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    private final Context context;
    private final ArrayList entries;
    private final int layoutId;
    private final int itemWidth;
    private final HomeViewModel viewModel;

    public MenuAdapter(Context context, ArrayList entries, int layoutId, int itemWidth, HomeViewModel viewModel) {
        this.context = context;
        this.entries = entries;
        this.layoutId = layoutId;
        this.itemWidth = itemWidth;
        this.viewModel = viewModel;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgmenunav);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(layoutId, parent, false);
        item.getLayoutParams().width = (int) (itemWidth * context.getResources().getDisplayMetrics().density);
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap entry = (HashMap) entries.get(position);
        Glide.with(context).load(Integer.parseInt((String) entry.get("gambar"))).into(holder.image);
        holder.image.setOnClickListener(v -> {
            if ("4".equals(entry.get("jenis"))) {
                viewModel.setLinkCode((String) entry.get("link"));
            }
        });
        holder.image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                viewModel.setAutoScrollState(false);
            }
            return false;
        });
    }

    @Override
    public int h() {
        return entries.size();
    }
}
