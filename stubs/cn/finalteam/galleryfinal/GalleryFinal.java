// Stand-in for GalleryFinal: opens the system camera or gallery through PickActivity and reports the picked photo.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    static final String EXTRA_CAMERA = "galleryfinal.camera";

    private static int requestCode;
    private static OnHanlderResultCallback callback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    private static void open(int code, OnHanlderResultCallback cb, boolean camera) {
        // The real library works from the configuration given to GalleryFinal.init and shows its
        // own picker screens; this stub reads no configuration and hands off to the system camera
        // or picker.
        Context context = currentApplication();
        if (context == null) {
            if (cb != null) {
                cb.onHanlderFailure(code, "无法打开相册");
            }
            return;
        }
        requestCode = code;
        callback = cb;
        Intent intent = new Intent(context, PickActivity.class);
        intent.putExtra(EXTRA_CAMERA, camera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The app's Application: the callers hand no context over, as the library kept its own from its init. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    static void deliverSuccess(List<PhotoInfo> photos) {
        OnHanlderResultCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onHanlderSuccess(requestCode, photos);
        }
    }

    static void deliverFailure(String message) {
        OnHanlderResultCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onHanlderFailure(requestCode, message);
        }
    }

    static void clear() {
        callback = null;
    }
}
