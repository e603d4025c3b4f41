// Stand-in for com.bumptech.glide.RequestBuilder: loads a resource or downloads a URL into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.request.RequestOptions;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder {
    private final Integer resourceId;
    private final String url;
    private int width;
    private int height;
    private int placeholderId;

    RequestBuilder(Integer resourceId, String url) {
        this.resourceId = resourceId;
        this.url = url;
    }

    public RequestBuilder override(int w, int h) {
        this.width = w;
        this.height = h;
        return this;
    }

    public RequestBuilder apply(RequestOptions o) {
        if (o != null) {
            placeholderId = o.getPlaceholderId();
        }
        return this;
    }

    public void into(ImageView iv) {
        if (resourceId != null) {
            iv.setImageResource(resourceId);
            return;
        }
        if (placeholderId != 0) {
            iv.setImageResource(placeholderId);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        // Each call downloads again on a new thread with no cache, and an earlier request on the
        // same ImageView is not cancelled, unlike Glide.
        Thread thread = new Thread(() -> {
            Bitmap bitmap = download();
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(() -> iv.setImageBitmap(bitmap));
            }
        }, "image-load");
        thread.setDaemon(true);
        thread.start();
    }

    private Bitmap download() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(10_000);
            Bitmap bitmap;
            try (InputStream in = conn.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null && width > 0 && height > 0) {
                // Stretches to exactly w by h, while Glide keeps the aspect ratio when
                // downsampling.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
