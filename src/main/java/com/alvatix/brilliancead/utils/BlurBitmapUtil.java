/*
 * blurBitmap shrinks the input by SCALE and reads the small copy into an int array. It then runs
 * three pairs of box blurs: each horizontal pass writes into buffer, and each vertical pass writes
 * back into pixels. Three box passes in a row approximate a Gaussian blur. The final pixels are
 * written into the small copy, and that copy is returned.
 */
package com.alvatix.brilliancead.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java (three box-blur passes on a scaled-down copy), for blurred
 * backgrounds.
 */
public class BlurBitmapUtil {

    /** The picture is shrunk by this factor before blurring; the result stays small. */
    private static final int SCALE = 4;

    /**
     * Returns a blurred copy of bitmap, or null when it cannot be made. radius is in pixels of the
     * original picture.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        try {
            // For example, 1080x1920 becomes 270x480; max(1, ...) stops a tiny bitmap from
            // shrinking to zero.
            int width = Math.max(1, Math.round(bitmap.getWidth() / (float) SCALE));
            int height = Math.max(1, Math.round(bitmap.getHeight() / (float) SCALE));
            // copy makes a mutable ARGB_8888 bitmap, which setPixels needs; the input bitmap is
            // never written to.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true)
                    .copy(Bitmap.Config.ARGB_8888, true);
            // The radius shrinks along with the picture: radius 25 gives round(6.25) = 6 on the
            // small copy, and any radius of 2 or less gives 1.
            int r = Math.max(1, Math.round(radius / SCALE));
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            // Each pair ends with the result back in pixels, which is why pixels is what gets
            // written out after the loop.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, r, true);
                boxBlur(buffer, pixels, width, height, r, false);
            }
            small.setPixels(pixels, 0, width, 0, 0, width, height);
            return small;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /** One running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each output pixel is the mean of window pixels; r = 2 averages 5.
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            // Fills the sums with the window centred on position 0. Indices before the start clamp
            // to the first pixel, so that pixel is counted r + 1 times.
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, clamp(i, length), width, horizontal)];
                // >>> keeps alpha unsigned; >> would turn an opaque alpha negative.
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel's mean.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((red / window) << 16)
                        | ((g / window) << 8) | (b / window);
                // Slides the window one step by dropping the pixel at i - r and adding the one at
                // i + r + 1, clamped at both ends. Each line therefore costs time proportional to
                // its length, whatever r is.
                int cOut = in[index(line, clamp(i - r, length), width, horizontal)];
                int cIn = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                g += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                b += (cIn & 0xff) - (cOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Row-major index; in vertical passes line is the column and i is the row.
        return horizontal ? line * width + i : i * width + line;
    }
}
