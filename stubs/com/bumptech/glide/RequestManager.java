// Stand-in for com.bumptech.glide.RequestManager: starts an image request for a resource id or a URL.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(int resourceId) {
        return new RequestBuilder(resourceId, null);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(null, url);
    }
}
