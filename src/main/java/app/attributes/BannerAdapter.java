package app.attributes;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of a banner slider. Each entry has "gambar" (a drawable id), "jenis" and "link"; tapping
 * an entry of jenis "4" hands its link to the home screen, and a touch pauses the slider.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList entries;
    private final int cornerRadius;
    private final HomeViewModel viewModel;

    public BannerAdapter(Context context, ArrayList entries, int cornerRadius, HomeViewModel viewModel) {
        this.context = context;
        this.entries = entries;
        this.cornerRadius = cornerRadius;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HashMap entry = (HashMap) entries.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.banner_item, container, false);
        ImageView image = page.findViewById(R.id.imgbanner);
        bindEntry(image, entry, viewModel);
        image.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        image.setClipToOutline(true);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Shows an entry's drawable in image; a tap on an entry of jenis "4" hands its link to the home
     * screen, and a touch pauses the sliders. MenuAdapter's items work the same way.
     */
    static void bindEntry(ImageView image, HashMap entry, HomeViewModel viewModel) {
        Glide.with(image.getContext()).load(Integer.parseInt((String) entry.get("gambar"))).into(image);
        image.setOnClickListener(v -> {
            if ("4".equals(entry.get("jenis"))) {
                viewModel.setLinkCode((String) entry.get("link"));
            }
        });
        image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                viewModel.setAutoScrollState(false);
            }
            return false;
        });
    }
}
