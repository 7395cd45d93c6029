/*
 * Runs the splash screen. On creation it clears Glide's disk cache once per app version and sends
 * first-time users to WelcomeGuideActivity. In debug builds it applies a stored API base, then
 * asks for location, phone state, camera and storage permissions. Once they are granted it starts
 * location through MapUtils, shows the welcome image, and after about 2.5 seconds records the
 * device IMEI and opens the main screen. If they are refused, a dialog offers the settings screen
 * or finishes the activity; returning from settings goes through onRestart, which checks the
 * permissions again.
 */
package com.alvatix.brilliancead.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MapUtils;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.PhoneConfigUtil;
import com.my.base.commonui.utils.TextUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WelcomeActivity extends BaseAct {

    @Bind(R.id.iv_entry)
    ImageView mIVEntry;

    /**
     * Returns true once clearing has been started or has finished, and false only if starting it
     * throws. On the main thread the work runs on a new thread because Glide does not allow
     * clearing the disk cache there, so the result does not report whether the clear succeeded.
     */
    public boolean clearCacheDiskSelf() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(MyApp.mContext).clearDiskCache();   //清理缓存
                    }
                }).start();
            } else {
                Glide.get(MyApp.mContext).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is keyed by version name, so after an update the check is false again and the
        // cache is cleared once for the new version. Storing clearCacheDiskSelf's result means a
        // clear that failed to start is tried again on the next launch.
        boolean clearStatus = UserManager.getCleanCatchStatus(PhoneConfigUtil.getVersionName(this));
        if (!clearStatus) {
            UserManager.setCleanCatchStatus(PhoneConfigUtil.getVersionName(this), clearCacheDiskSelf());
        }

        // A first launch skips the permissions and the splash delay entirely: the guide screen
        // takes over and this activity finishes.
        boolean isFirstOpen = AppLoginManager.isFirst();
        if (isFirstOpen) {
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Only debug builds override HttpConfig.API, and only with a non-empty stored value.
        if (MyApp.isDebug){
            String api = UserManager.getApi();
            if (api != null&&!TextUtils.isEmpty(api)){
                HttpConfig.API = api;
            }
        }


        applyPermission();
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Coming back from the settings screen opened by the permission dialog lands here, so the
     * permissions are checked again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        applyPermission();

    }

    private void startMainActivity() {
        mIVEntry.setBackground(getResources().getDrawable(R.mipmap.img_welcome));
        // Waits 1000 ms and delivers on the main thread; startAnim then adds another 1500 ms, so
        // the welcome image shows for about 2.5 s before the main screen.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        startAnim();
                    }
                });
    }

    private void startAnim() {
        // The Handler is created inside the Rx callback, which is observed on the main thread, so
        // the delayed jump runs on the main looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The IMEI is read only on the granted path, after READ_PHONE_STATE was allowed.
                UserManager.setMac(PhoneConfigUtil.getImei(WelcomeActivity.this));
                LogUtils.d("GJJ",UserManager.getUserId()+ "设备号" + UserManager.getMac());
                ActivityJumpUtils.gotoMainActivity(WelcomeActivity.this);
                finish();
            }
        }, 1500);
    }

    private void applyPermission() {

        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                //获取定位
                MapUtils.getInstance(getApplicationContext());
                startMainActivity();
            }

            @Override
            public void fail() {
                // A refusal leaves two exits: set opens the system application settings and keeps
                // this activity alive, while cancel finishes it.
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.location_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user cannot leave during the splash delay or the permission
        // step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
