// Stand-in for com.bumptech.glide.RequestManager: starts an image request for a resource id or a URL.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public j_2 load(int resourceId) {
        return new j_2(resourceId, null);
    }

    public j_2 t(int resourceId) {
        return load(resourceId);
    }

    public j_2 load(String url) {
        return new j_2(null, url);
    }

    public j_2 u(String url) {
        return load(url);
    }
}
