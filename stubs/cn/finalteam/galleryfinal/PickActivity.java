// Part of the GalleryFinal stand-in: an invisible activity that runs the system camera or picker and copies the photo into the cache dir.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(GalleryFinal.EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (RuntimeException e) {
            GalleryFinal.deliverFailure("无法打开相机或相册");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            // A cancelled pick reports nothing.
            GalleryFinal.clear();
            finish();
            return;
        }
        try {
            File file = save(data);
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(file.getPath());
            List<PhotoInfo> photos = new ArrayList<>();
            photos.add(photo);
            GalleryFinal.deliverSuccess(photos);
        } catch (IOException | RuntimeException e) {
            GalleryFinal.deliverFailure("图片获取失败");
        }
        finish();
    }

    /** The picked content, or the camera's returned bitmap, written to a new file in the cache dir. */
    private File save(Intent data) throws IOException {
        File dir = new File(getCacheDir(), "galleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = data.getData();
        if (uri != null) {
            InputStream in = getContentResolver().openInputStream(uri);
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
        } else {
            Object extra = data.getExtras() == null ? null : data.getExtras().get("data");
            if (!(extra instanceof Bitmap)) {
                throw new IOException("no image returned");
            }
            OutputStream os = new FileOutputStream(out);
            // Without EXTRA_OUTPUT the system camera returns only a small thumbnail bitmap in the
            // data extra, so the saved photo is low resolution.
            try {
                ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
        }
        if (out.length() == 0) {
            out.delete();
            throw new IOException("empty image");
        }
        return out;
    }
}
