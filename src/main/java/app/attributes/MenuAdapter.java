/*
 * Shows image items in a RecyclerView. onCreateViewHolder inflates the given layout at a fixed
 * pixel width and keeps its image view in a Holder. onBindViewHolder hands that image and the
 * entry to BannerAdapter.bindEntry.
 */
package app.attributes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Items of a horizontal strip, each as wide as itemWidth dp, bound as BannerAdapter binds its pages.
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
            // The layout named by layoutId must contain imgmenunav; otherwise image is null and
            // binding fails.
            image = itemView.findViewById(R.id.imgmenunav);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // itemWidth is in dp, so it is scaled by screen density and truncated. For example, 80 dp
        // at density 2.75 gives 220 px, and at 1.5 gives 120. This value replaces the layout's own
        // width.
        item.getLayoutParams().width = (int) (itemWidth * context.getResources().getDisplayMetrics().density);
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each bind loads the entry's drawable and sets new click and touch listeners, which
        // replace those of the holder's earlier entry.
        BannerAdapter.bindEntry(holder.image, (HashMap) entries.get(position), viewModel);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
