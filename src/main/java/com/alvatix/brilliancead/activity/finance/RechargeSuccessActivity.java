/*
 * Confirms a submitted recharge by showing the amount and the payee account details, then lets the
 * user save that summary as an image. initData reads money and tag from the intent extras, and tag
 * decides which account text updateView shows. The confirm button calls onViewClicked, which
 * renders viewSaveRoot to a bitmap with getViewBp. It then hands the bitmap to saveImage, which
 * writes a JPEG to external storage and registers it with the gallery.
 */
package com.alvatix.brilliancead.activity.finance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RechargeSuccessActivity extends BaseAct {


    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @Bind(R.id.view_save_root)
    LinearLayout viewSaveRoot;
    private String money;
    private String tag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "申请结果");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // updateView calls equals on tag, so a missing tag throws NullPointerException.
                // This catch turns it into a stack trace, leaving the account lines as laid out
                // after the amount has already been set.
                try {
                    money = bundle.getString("money");
                    tag = bundle.getString("tag");
                    tvMoney.setText("￥" + money);
                    updateView(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void updateView(String tag) {
        // Only the exact string "company" selects the company account; any other non-null tag gets
        // the personal account.
        if (tag.equals("company")) {
            tvAccountName.setText("户名：示例商贸（测试）有限公司");
            tvBankCardNumber.setText("银行账号：0000 0000 0000 00000");
        } else {
            tvAccountName.setText("户名：示例用户");
            tvBankCardNumber.setText("银行账号：0000 0000 0000 0000 000");
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        saveImage(getViewBp());
    }

    private void saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "tygImg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp gives each save its own file unless two saves fall in the same
        // millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            //需要判断sd卡是否存在等
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // media store reads the file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //更新相册
            try {
                // insertImage registers the saved file with the system media store under fileName.
                // A failure there is only logged, and the scan broadcast still runs.
                MediaStore.Images.Media.insertImage(getContentResolver(),file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //通知更新媒体库，必须接收到广播才会去更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/tygImg/"+fileName))));

            ToastUtils.showToast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private Bitmap getViewBp() {
        viewSaveRoot.setDrawingCacheEnabled(true);
        viewSaveRoot.buildDrawingCache();
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// 适配android3.0以后的版本
            // The view is re-measured at its current size and laid out at its current position, so
            // the captured bitmap matches what is on screen.
            viewSaveRoot.measure(View.MeasureSpec.makeMeasureSpec(viewSaveRoot.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewSaveRoot.getHeight(), View.MeasureSpec.EXACTLY));

            viewSaveRoot.layout((int) viewSaveRoot.getX(), (int) viewSaveRoot.getY(), (int) viewSaveRoot.getX() + viewSaveRoot.getMeasuredWidth(),
                    (int) viewSaveRoot.getY() + viewSaveRoot.getMeasuredHeight());

        } else {// 适配android3.0以前的版本
            // On older versions, the view measures to its own preferred size and is laid out at
            // the origin.
            viewSaveRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            viewSaveRoot.layout(0, 0, viewSaveRoot.getMeasuredWidth(), viewSaveRoot.getMeasuredHeight());

        }

        bitmap = Bitmap.createBitmap(viewSaveRoot.getDrawingCache(), 0, 0, viewSaveRoot.getMeasuredWidth(), viewSaveRoot.getMeasuredHeight());

        // The cache is turned off and destroyed once the bitmap has been built, so the next
        // capture renders afresh.
        viewSaveRoot.setDrawingCacheEnabled(false);
        viewSaveRoot.destroyDrawingCache();

        return bitmap;
    }

}
