/*
 * Lazily created single instance that loads remote images into an ImageView through Glide, using
 * the application context. Both loaders show a default mipmap while loading and crop the result to
 * a square. The sized variant first adds image-processing parameters to the URL, caches the
 * transformed result on disk and uses a separate error image. The plain variant loads the URL
 * unchanged and keeps Glide's default caching.
 */
package com.my.base.commonui.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.R;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class ImageLoader {
    private static ImageLoader instance = null;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }
    public void loadImageSquare(String url, ImageView imgImg, Integer width, Integer height) {
        // Width and height go into the suffix as given, so url "x.jpg" with 200 and 100 begins
        // "x.jpg?imageView2/1/w/200/h/100/".
        Glide.with(BaseApplication.mContext).load(url + "?imageView2/1/w/" + width + "/h/" + height + "/format/jpg/interlace/1/q/75/imageslim")
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default_unloded)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new CropSquareTransformation(BaseApplication.mContext))
                .into(imgImg);
    }
    public void loadImageSquare(String url, ImageView imgImg) {
        Glide.with(BaseApplication.mContext).load(url)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .bitmapTransform(new CropSquareTransformation(BaseApplication.mContext))
                .into(imgImg);
    }
}
