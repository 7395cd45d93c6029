package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ZxingUtils;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能：我的二维码
 */

public class QrCodeViewActivity extends BaseAct {
    @Bind(R.id.view_save_root)
    CardView viewSaveRoot;
    @Bind(R.id.iv_ma)
    ImageView imageQrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "邀请二维码");
        ActionBar.setRightIv1(this, R.drawable.image_yqh_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApp.infoModel != null) {

                    if (MyApp.infoModel.getUserLevel() > 0) {
                        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(QrCodeViewActivity.this, 2);
                        shareBottomDialog.show();
                    } else {
                        final String left = ("暂不开通");
                        final String right = ("开通微商");
                        String content = ("您还不是微商，请先开通微商");
                        final NormalDialog dialog = new NormalDialog(QrCodeViewActivity.this, left, right, content);
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        startActivity(new Intent(QrCodeViewActivity.this, UpgradeActivity.class));
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    }
                }
            }
        });


        imageQrCode.setImageBitmap(ZxingUtils.createQRImage(HttpConfig.INVITE_REGISTER + UserManager.getShopId(), 600, 600));

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = getViewBp();
                if (bitmap != null) {
                    saveImage(bitmap);
                }
            }
        });
    }

    /**
     * 功能: 保存图片
     */
    private void saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "tygImg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showToast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能: 获取 view 截图
     */
    private Bitmap getViewBp() {
        viewSaveRoot.setDrawingCacheEnabled(true);
        viewSaveRoot.buildDrawingCache();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            viewSaveRoot.measure(View.MeasureSpec.makeMeasureSpec(viewSaveRoot.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewSaveRoot.getHeight(), View.MeasureSpec.EXACTLY));
            viewSaveRoot.layout((int) viewSaveRoot.getX(), (int) viewSaveRoot.getY(),
                    (int) viewSaveRoot.getX() + viewSaveRoot.getMeasuredWidth(), (int) viewSaveRoot.getY() + viewSaveRoot.getMeasuredHeight());
        } else {
            viewSaveRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewSaveRoot.layout(0, 0, viewSaveRoot.getMeasuredWidth(), viewSaveRoot.getMeasuredHeight());
        }

        Bitmap bitmap = Bitmap.createBitmap(viewSaveRoot.getDrawingCache(), 0, 0, viewSaveRoot.getMeasuredWidth(), viewSaveRoot.getMeasuredHeight());
        viewSaveRoot.setDrawingCacheEnabled(false);
        viewSaveRoot.destroyDrawingCache();
        return bitmap;
    }
}
