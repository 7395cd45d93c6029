// Stand-in for glide-transformations' CropTransformation (Glide 3): scales a bitmap to cover the target and keeps its centre.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * This stub always keeps the centre and has only a Context constructor; the library's class also
 * accepts a width, a height and a CropType to keep the top, centre or bottom.
 */
public class CropTransformation extends BitmapTransformation {

    public CropTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return centerCrop(pool, source, outWidth, outHeight);
    }

    /** A width x height bitmap covered by source scaled evenly, its overflow cut equally from both sides. */
    static Bitmap centerCrop(BitmapPool pool, Bitmap source, int width, int height) {
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        result.setHasAlpha(true);
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        float w = scale * source.getWidth();
        float h = scale * source.getHeight();
        float left = (width - w) / 2f;
        float top = (height - h) / 2f;
        new Canvas(result).drawBitmap(source, null, new RectF(left, top, left + w, top + h),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String getId() {
        return "CropTransformation()";
    }
}
