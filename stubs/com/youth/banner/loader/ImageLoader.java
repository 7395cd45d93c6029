// Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader): makes and fills the banner's image views.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads the image at path (as given to Banner.setImages) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
