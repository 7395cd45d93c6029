/*
 * A Glide BitmapTransformation that centre-crops the decoded picture to the requested size. It
 * then draws the result through a BitmapShader into a rounded rectangle, which leaves the corners
 * transparent. Both steps take bitmaps from Glide's BitmapPool where they can and return
 * intermediates to it. getId includes the radius, so Glide caches each radius separately.
 */
package com.alvatix.brilliancead.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation that centre-crops the picture to the target size and rounds its corners.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /** Corner radius in pixels. */
    private final float radius;

    /** Rounds the corners by 4dp. */
    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    /** Rounds the corners by dp density-independent pixels. */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Uses the system display density rather than the context's: on a density-3 screen, 4dp
        // gives a 12px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A pooled bitmap of the output size lets centerCrop draw into reused memory; it may be
        // null.
        Bitmap toReuse = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap cropped = TransformationUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        // If centerCrop did not draw into the pooled bitmap, that bitmap goes back to the pool, or
        // is recycled when the pool refuses it.
        if (toReuse != null && toReuse != cropped && !pool.put(toReuse)) {
            toReuse.recycle();
        }
        Bitmap rounded = roundCrop(pool, cropped);
        // The cropped copy is only an intermediate; the original stays Glide's to manage.
        if (cropped != toTransform && cropped != rounded && !pool.put(cropped)) {
            cropped.recycle();
        }
        return rounded;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // ARGB_8888 is needed so the transparent corners keep their alpha.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap and the canvas are the same size, so the CLAMP edges are never
        // stretched into view.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Transforms whose radii round to different whole pixels get different cache keys.
        return getClass().getName() + Math.round(radius);
    }
}
