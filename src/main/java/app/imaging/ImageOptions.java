package app.imaging;

import com.bumptech.glide.request.RequestOptions;
import com.quasarix.otoreport.R;

/**
 * The app's image options: a grey placeholder shows until the image has loaded.
 */
public class ImageOptions extends RequestOptions {
    public ImageOptions() {
        placeholder(R.drawable.none);
    }
}
