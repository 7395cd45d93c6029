/*
 * Copies a picture, given as an http(s) url or a local path, into a brilliancead folder under the
 * public Pictures directory. getSaveFile maps the path to a target file and is shared by isExist
 * and donwloadImg, so both agree on where a picture is kept. donwloadImg runs save on a new thread
 * and posts the outcome back to the main looper. There the media scanner is told about the file,
 * and a toast reports the folder or the failure.
 */
package com.alvatix.brilliancead.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.my.base.commonui.utils.ToastUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a previewed picture into the public Pictures folder and tells whether it is already there.
 */
public class ImageSaveUtil {

    private static final String SAVE_DIR = "brilliancead";

    /** True for a picture that is a local file or was saved before. */
    public static boolean isExist(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        // A local file counts as existing without looking in the save folder.
        if (new File(imagePath).isFile()) {
            return true;
        }
        return getSaveFile(imagePath).isFile();
    }

    /** Downloads the picture off the main thread and toasts the result. */
    public static void donwloadImg(Context context, final String imagePath) {
        if (context == null || TextUtils.isEmpty(imagePath)) {
            return;
        }
        // Only the application context is captured, so the thread does not keep the caller's
        // context alive.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = getSaveFile(imagePath);
                final boolean saved = save(imagePath, file);
                // The toast and the broadcast are posted to the main looper because save ran on
                // the background thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            // Lets the gallery list the new file.
                            appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            ToastUtils.showToast("图片已保存至" + file.getParent());
                        } else {
                            ToastUtils.showToast("图片保存失败");
                        }
                    }
                });
            }
        }).start();
    }

    private static File getSaveFile(String imagePath) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SAVE_DIR);
        String name = imagePath;
        // The query is cut off first, so ".../b.png?w=100" is saved as "b.png".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // Keeps the text after the last '/'; with no '/', the whole path stays.
        name = name.substring(name.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            // A path ending in '/' leaves no name, so the hex hash of the full path plus ".jpg"
            // names the file.
            name = Integer.toHexString(imagePath.hashCode()) + ".jpg";
        }
        return new File(dir, name);
    }

    /** Copies the picture to file; a partly written file is removed. */
    private static boolean save(String imagePath, File file) {
        File dir = file.getParentFile();
        // Missing folders are created; if that fails, the save ends before any network or file
        // access.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // Only these two prefixes go over the network; anything else is opened as a local file
            // path.
            if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(imagePath).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // A status other than 200 ends the save before the target file is opened, so no
                // file is left behind.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(imagePath);
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A read or write failure can leave a half-written file, so it is deleted.
            file.delete();
            return false;
        } finally {
            // Streams are closed on every path, including the early return for a non-200 response.
            close(in);
            close(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
