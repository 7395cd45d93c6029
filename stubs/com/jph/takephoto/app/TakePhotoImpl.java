// Stand-in for TakePhoto's TakePhotoImpl: starts the system camera or picker and copies the image into the cache dir.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1003;
    private static final int REQUEST_GALLERY = 1005;
    private static final String KEY_OUT_URI = "takephoto.outPutUri";
    private static final String KEY_COMPRESS = "takephoto.compressConfig";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;
    private TakePhotoOptions options;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
            compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
        outState.putSerializable(KEY_COMPRESS, compressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(emptyResult(), e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = null;
        if (requestCode == REQUEST_CAPTURE && outPutUri != null) {
            source = outPutUri;
        }
        if (data != null && data.getData() != null
                && (source == null || !hasContent(source))) {
            source = data.getData();
        }
        if (source == null) {
            listener.takeFail(emptyResult(), "没有获取到图片");
            return;
        }
        File original;
        try {
            original = copyToCache(source);
        } catch (IOException | RuntimeException e) {
            listener.takeFail(emptyResult(), "图片读取失败: " + e.getMessage());
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(original.getPath(), compress(original)));
        listener.takeSuccess(new TResult(images));
    }

    private boolean hasContent(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return file.isFile() && file.length() > 0;
        }
        return true;
    }

    private File copyToCache(Uri uri) throws IOException {
        Activity activity = contextWrap.getActivity();
        String extension = null;
        String type = activity.getContentResolver().getType(uri);
        if (type != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
        if (out.length() == 0) {
            out.delete();
            throw new IOException("empty image");
        }
        return out;
    }

    /** Scales the image down to the pixel cap and lowers JPEG quality to the size cap; the original path when nothing is needed or decoding fails. */
    private String compress(File original) {
        CompressConfig config = compressConfig;
        if (config == null) {
            return original.getPath();
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(original.getPath(), bounds);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            if (longest <= 0) {
                return original.getPath();
            }
            if (longest <= config.getMaxPixel() && original.length() <= config.getMaxSize()) {
                return original.getPath();
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (longest / (decode.inSampleSize * 2) >= config.getMaxPixel()) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), decode);
            if (bitmap == null) {
                return original.getPath();
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > config.getMaxPixel()) {
                float scale = config.getMaxPixel() / (float) side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > config.getMaxSize() && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            String name = original.getName();
            int dot = name.lastIndexOf('.');
            File out = new File(original.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
            FileOutputStream os = new FileOutputStream(out);
            try {
                bytes.writeTo(os);
            } finally {
                os.close();
            }
            return out.getPath();
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            return original.getPath();
        }
    }

    private static TResult emptyResult() {
        return new TResult(new ArrayList<TImage>());
    }
}
