/*
 * Shows the user's invitation card and lets them share it or save it to the gallery. The card
 * holds the avatar, the nickname, a masked phone number, a QR code built from the invite URL and
 * shop id, and two reward amounts fetched from the server. Everything comes from the static
 * MyApp.infoModel, so initData closes the screen when that model is null. Saving runs getViewBp,
 * which renders viewSaveRoot into a bitmap, and then saveImage, which writes a JPEG to external
 * storage and registers it with the media store. Sharing depends on user level: members get
 * ShareBottomDialog, and other users are offered the upgrade screen.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.ReferActiveBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.ZxingUtils;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 邀请函
 * 标识码
 * 二维码
 */

public class ShareCodeActivity extends BaseAct {

    @Bind(R.id.view_save_root)
    LinearLayout viewSaveRoot;
    @Bind(R.id.iv_ma)
    ImageView imageQrCode;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_money1)
    TextView textMoney1;
    @Bind(R.id.text_money2)
    TextView textMoney2;
    @Bind(R.id.btn_save)
    Button btnSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "邀请函");
        // This listener is installed before the null check below, so it checks infoModel itself on
        // each tap.
        ActionBar.setRightIv1(this, R.drawable.image_yqh_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApp.infoModel == null) {
                    return;
                }

                // A level of 0 or lower leads to the upgrade prompt. That dialog's second button
                // opens UpgradeActivity, and its first button only dismisses it.
                if (MyApp.infoModel.getUserLevel() > 0) {
                    ShareBottomDialog dialog = new ShareBottomDialog(ShareCodeActivity.this, 2);
                    dialog.show();
                } else {
                    String line1 = "暂不开通";
                    String line2 = "开通微商";
                    String content = "您还不是微商，请先开通微商";
                    final NormalDialog shareDialog = new NormalDialog(ShareCodeActivity.this, line1, line2, content);
                    shareDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            shareDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            //直接跳转微商开通页面
                            startActivity(new Intent(ShareCodeActivity.this, UpgradeActivity.class));
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                }
            }
        });

        // Every later line reads infoModel, so a missing profile ends the screen before any of
        // them run.
        if (MyApp.infoModel == null) {
            finish();
            return;
        }

        // Glide loads the logo with the application context and crops it to a circle. The default
        // head image shows while loading and on failure.
        Glide.with(getApplicationContext()).load(MyApp.infoModel.getLogo()).placeholder(R.mipmap.image_default_head).error(R.mipmap.image_default_head).bitmapTransform(new CropCircleTransformation(getApplicationContext())).into(imageHead);
        if (!TextUtils.isEmptys(MyApp.infoModel.getNickName())) {
            textName.setText(MyApp.infoModel.getNickName());
        }
        if (!TextUtils.isEmptys(MyApp.infoModel.getPhone())) {
            String phone = String.valueOf(MyApp.infoModel.getPhone());
            // Only 11-character numbers are masked; any other length leaves the label unchanged.
            // For example, "12345678901" becomes "123****901", which keeps the first three and
            // last three characters.
            if (phone.length() == 11) {
                textPhone.setText(phone.substring(0, 3) + "****" + phone.substring(8, 11));
            }
        }

        // Each tap captures the card and then saves it. A null capture skips the save.
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = getViewBp();
                if (bitmap != null) {
                    saveImage(bitmap);
                }
            }
        });

        //注册码
        imageQrCode.setImageBitmap(ZxingUtils.createQRImage(HttpConfig.INVITE_REGISTER + UserManager.getShopId(), 150, 150));

        //获取邀请注册的用户会员等级
        registerType = MyApp.infoModel.getRegisterType();
        //注册码说明文字显示内容
        getReferActiveMsg();

        findViewById(R.id.view_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二维码放大查看
                startActivity(new Intent(ShareCodeActivity.this, QrCodeViewActivity.class));
            }
        });
    }

    /**
     * Registration type copied from infoModel in initData. It must be set before getReferActiveMsg
     * sends it, so the call order in initData matters.
     */
    private int registerType;

    /**
     * 获取注册码说明文字显示内容
     */
    private void getReferActiveMsg() {
        // The result fills textMoney1 and textMoney2. Errors go to UserLoginManager's shared
        // handler, and both callbacks stop once the activity is finishing.
        new MyInfoService().getReferActiveMsg(registerType, new RxSubscriber<ReferActiveBean>(this) {
            @Override
            public void getNext(ReferActiveBean model) {
                if (isFinishing()) {
                    return;
                }

                double money1;
                double money2;
                // Puts the two ticket amounts in ascending order. For example, parent 20 and
                // register 10 display as 10 then 20. On a tie the register amount goes first,
                // which shows the same numbers either way.
                if (model.getParentGetDiscountTicket() < model.getRegisterGetDiscountTicket()) {//较小的显示在前
                    money1 = model.getParentGetDiscountTicket();
                    money2 = model.getRegisterGetDiscountTicket();
                } else {
                    money1 = model.getRegisterGetDiscountTicket();
                    money2 = model.getParentGetDiscountTicket();
                }

                textMoney1.setText(MathUtils.formatDoubleToInt(money1));
                textMoney2.setText(MathUtils.formatDoubleToInt(money2));
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShareCodeActivity.this, msg);
            }
        });
    }

    private void saveImage(Bitmap bmp) {
        String dir = "tygImg";
        // The folder sits directly under external storage, and mkdir creates only that single
        // level.
        File appDir = new File(Environment.getExternalStorageDirectory(), dir);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Each file is named with the current millisecond time, so repeated saves add new images
        // rather than reuse one name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            // Writes the JPEG at quality 100, then flushes and closes the stream before the media
            // store reads the file.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            try {
                // insertImage adds the saved file to the system gallery. A FileNotFoundException
                // from this call is logged, and the scan broadcast and success toast still follow.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The broadcast asks the media scanner to index the file at its own path.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showToast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap getViewBp() {
        // The save button is hidden while the drawing cache is built and cropped, and made visible
        // again just before returning.
        btnSave.setVisibility(View.GONE);

        viewSaveRoot.setDrawingCacheEnabled(true);
        viewSaveRoot.buildDrawingCache();
        Bitmap bitmap;
        // From API 11 on, the root is re-measured at its current width and height and laid out at
        // its current getX/getY position. Older versions measure it with no constraints and lay it
        // out at the origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            viewSaveRoot.measure(View.MeasureSpec.makeMeasureSpec(viewSaveRoot.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(viewSaveRoot.getHeight(), View.MeasureSpec.EXACTLY));
            viewSaveRoot.layout((int) viewSaveRoot.getX(), (int) viewSaveRoot.getY(), (int) viewSaveRoot.getX() + viewSaveRoot.getMeasuredWidth(), (int) viewSaveRoot.getY() + viewSaveRoot.getMeasuredHeight());
        } else {
            viewSaveRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewSaveRoot.layout(0, 0, viewSaveRoot.getMeasuredWidth(), viewSaveRoot.getMeasuredHeight());
        }
        // Crops the drawing cache to the measured size, and only then disables and destroys the
        // cache.
        bitmap = Bitmap.createBitmap(viewSaveRoot.getDrawingCache(), 0, 0, viewSaveRoot.getMeasuredWidth(), viewSaveRoot.getMeasuredHeight());
        viewSaveRoot.setDrawingCacheEnabled(false);
        viewSaveRoot.destroyDrawingCache();

        btnSave.setVisibility(View.VISIBLE);
        return bitmap;
    }

}
