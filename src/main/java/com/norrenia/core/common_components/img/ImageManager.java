/*
 * The app's image loader, over Glide: loads a url into an ImageView (tied to the view's
 * lifecycle), or fetches it synchronously as a resource of a given type off the main thread.
 */
package com.norrenia.core.common_components.img;

import android.content.Context;
import android.util.Size;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.ExecutionException;

public class ImageManager {
    private static final ImageManager instance = new ImageManager();

    public static ImageManager getImageLoader() {
        return instance;
    }

    public void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, null);
    }

    public void loadImage(ImageView imageView, String url, ImageOptions options) {
        RequestBuilder<?> request = Glide.with(imageView).load(url);
        Size size = options == null ? null : options.getSize();
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            request = request.override(size.getWidth(), size.getHeight());
        }
        request.into(imageView);
    }

    /**
     * Blocks until the url is loaded as the given type (e.g. Drawable.class); not for the main
     * thread.
     */
    public <T> T getResourceType(Context context, Class<T> type, String url) throws ExecutionException, InterruptedException {
        return Glide.with(context.getApplicationContext()).as(type).load(url).submit().get();
    }
}
