// Stand-in for glide-transformations' CropSquareTransformation (Glide 3): crops the centre of a bitmap to a square.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropSquareTransformation extends BitmapTransformation {

    public CropSquareTransformation(Context context) {
        super(context);
    }

    /** The square's side is the larger side of the target, the bitmap scaled to cover it. */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int size = Math.max(outWidth, outHeight);
        return CropTransformation.centerCrop(pool, source, size, size);
    }

    @Override
    public String getId() {
        return "CropSquareTransformation()";
    }
}
