/*
 * Shows the user's real-name authentication status and, when there is none, a form for name, ID
 * number and front and back ID photos. On start it fetches the stored status and shows the form, a
 * passed-or-pending panel or a failure panel. Photos come from TakePhoto, whose result reaches
 * takeSuccess; the picture is then uploaded and the returned URL kept in img_zheng or img_fan,
 * chosen by Camera_type. Text watchers, upload callbacks and onActivityResult re-check the inputs
 * to enable submit, which posts everything to MyInfoService. After the confirm dialog raises an
 * EventBus string, the screen switches to the pending panel without another fetch.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.AuthsModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.utils.UploadImgUtils;
import com.alvatix.brilliancead.view.dialog.RealNameAuthenticationConfirmDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.IdCardUtil;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *我的实名认证
 */
public class MimeAuthenticationActivity extends BaseAct implements TakePhoto.TakeResultListener, InvokeListener {

    //实名认证
    @Bind(R.id.tv_commit_authentication)
    Button tvCommitAuthentication;
    //正面认证
    @Bind(R.id.positive_ll)
    LinearLayout positiveLl;
    //反面认证
    @Bind(R.id.negative_ll)
    LinearLayout negativeLl;
    //整个认证的界面
    @Bind(R.id.identity_content_sv)
    ScrollView identityContentSv;
    //认证成功，失败的标志
    @Bind(R.id.checking_or_success)
    ImageView checkingOrSuccess;
    //认证状态是：审核中，还是认证失败还是认证成功
    @Bind(R.id.text_status)
    TextView textStatus;
    //姓名
    @Bind(R.id.et_real_name)
    EditText et_real_name;
    //身份证，护照图片的和文字
    @Bind(R.id.iv_id_card_select)
    ImageView iv_id_card_select;
    //身份证
    @Bind(R.id.et_id_card_num)
    EditText et_id_card_num;
    //护照图片
    @Bind(R.id.iv_passport_select)
    ImageView iv_passport_select;
    //护照
    @Bind(R.id.et_passport_num)
    EditText et_passport_num;
    //正反面图片的选择
    @Bind(R.id.rl_authentication_up)
    RelativeLayout rl_authentication_up;
    @Bind(R.id.rl_authentication_down)
    RelativeLayout rl_authentication_down;
    @Bind(R.id.img_zheng)
    ImageView img_zheng_img;
    @Bind(R.id.img_fan)
    ImageView img_fan_img;
    /**
     * URL returned by the upload of the front photo; it stays empty until an upload succeeds, and
     * empty counts as missing in the checks that enable or submit.
     */
    private String img_zheng ="";
    /**
     * Same as img_zheng, for the back photo.
     */
    private String img_fan = "";
    /**
     * Copy of the ID field's text, refreshed whenever the enable checks pass and again on submit;
     * handlerMsg later overwrites it with the masked form.
     */
    private String idNo = "";
    //已经实名认证
    @Bind(R.id.view_authentication)
    LinearLayout viewAuthentication;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_card_num)
    TextView textCardNum;
    //认证失败
    @Bind(R.id.view_fail)
    LinearLayout viewFail;
    @Bind(R.id.text_fail_reason)
    TextView textFailReason;
    /**
     * Created lazily by getTakePhoto; initdata dereferences it directly, so getTakePhoto must have
     * run first, as initData does.
     */
    private TakePhoto takePhoto;
    /**
     * Held only when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending pick.
     */
    private InvokeParam invokeParam;
    /**
     * 0 means the front slot and 1 the back; set on each tap of a picture area and read when the
     * photo result returns.
     */
    private Integer Camera_type = 0;
    /**
     * Created on the first successful submit and reused; handlerMsg dismisses it and sets it back
     * to null.
     */
    private RealNameAuthenticationConfirmDialog authenticationDialog;

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_authentication;
    }

    @Override
    protected boolean initIntent() {
        return true;
    }

    /**
     * Registers for EventBus strings here and unregisters in onDestroy; TakePhoto restores any
     * state it saved in onSaveInstanceState before a new pick can start.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getTakePhoto().onCreate(savedInstanceState);

        ActionBar.showBack(this);
        ActionBar.setTitle(this,"实名认证");
        getAuths();

        // The button is enabled only when name, ID number and both uploaded URLs are non-empty;
        // for example, typing a name before the back photo upload finishes leaves it disabled, and
        // the next watcher or upload callback re-checks.
        et_real_name.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) &&
                        !TextUtils.isEmpty(et_id_card_num.getText().toString()) &&
                        !TextUtils.isEmpty(img_zheng) &&
                        !TextUtils.isEmpty(img_fan)) {
                    tvCommitAuthentication.setEnabled(true);
                    idNo = et_id_card_num.getText().toString();
                } else {
                    tvCommitAuthentication.setEnabled(false);
                }
            }
        });
        // Mirrors the name watcher, so whichever field changes last re-evaluates the same four
        // conditions and refreshes idNo.
        et_id_card_num.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_real_name.getText().toString()) &&
                        !TextUtils.isEmpty(et_id_card_num.getText().toString()) &&
                        !TextUtils.isEmpty(img_zheng) &&
                        !TextUtils.isEmpty(img_fan)) {
                    tvCommitAuthentication.setEnabled(true);
                    idNo = et_id_card_num.getText().toString();
                } else {
                    tvCommitAuthentication.setEnabled(false);
                }
            }
        });
    }

    /**
     * TakePhoto writes its own state before super runs, so a capture started before the activity
     * is recreated can still be delivered.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 拍照结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result first and passes the image on to takeSuccess, whose upload
        // finishes later; so these checks look only at the other side's URL, and the submit
        // handler still rejects an empty one.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (Camera_type == 0) {
            if (!TextUtils.isEmpty(et_real_name.getText().toString()) &&
                    !TextUtils.isEmpty(et_id_card_num.getText().toString()) &&
                    !TextUtils.isEmpty(img_fan)) {
                idNo = et_id_card_num.getText().toString();
                tvCommitAuthentication.setEnabled(true);
            }
            // Hides the front placeholder layout; the back branch hides negativeLl the same way.
            positiveLl.setVisibility(View.GONE);
        } else if (Camera_type == 1) {
            if (!TextUtils.isEmpty(et_real_name.getText().toString()) &&
                    !TextUtils.isEmpty(et_id_card_num.getText().toString()) &&
                    !TextUtils.isEmpty(img_zheng)) {
                idNo = et_id_card_num.getText().toString();
                tvCommitAuthentication.setEnabled(true);
            }
            negativeLl.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by the TakePhoto proxy before a capture or gallery pick; on WAIT the request is kept
     * so it can be replayed once the user answers the runtime permission prompt.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }

        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Turns the grant result into a TakePhoto permission type and lets PermissionManager act
        // on the stored invokeParam, with this activity as the result listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Sets compression to at most 100 * 1024 = 102400 bytes and 800 pixels, without keeping the
     * uncompressed file, and asks TakePhoto for its own gallery and image rotation correction; it
     * runs before every pick, so a fresh config is applied each time.
     */
    void initdata() {
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler so its permission-guarded
     * calls pass through invoke first; the instance is made once and kept.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick(value = {R.id.iv_id_card_select, R.id.iv_passport_select, R.id.rl_authentication_up,
            R.id.rl_authentication_down, R.id.tv_commit_authentication, R.id.btn_apply})
    public void onCommitAuthentication(View view) {
        // All bound views share this handler, so the id decides the action; ids with no case here
        // fall to default and do nothing.
        switch (view.getId()) {
            case R.id.rl_authentication_up:
                // Camera_type must be set before the sheet opens because takeSuccess and
                // onActivityResult read it to pick the slot.
                Camera_type = 0;
                actionSheetDialogNoTitle();
                break;
            case R.id.rl_authentication_down:
                Camera_type = 1;
                actionSheetDialogNoTitle();
                break;
            case R.id.btn_apply:
                // Leaves the failure panel and shows the form and submit button again so the user
                // can resubmit.
                viewFail.setVisibility(View.GONE);
                viewAuthentication.setVisibility(View.GONE);
                identityContentSv.setVisibility(View.VISIBLE);
                tvCommitAuthentication.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_commit_authentication:
                // Validation order is name, stored idNo, format of the live ID text, then both
                // photo URLs; each failure shows a toast and returns without sending a request.
                if (TextUtils.isEmpty(et_real_name.getText().toString())) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idNo)) {
                    ToastUtils.showToast("输入身份证号码");
                    return;
                }
                if (!IdCardUtil.isValidatedAllIdCard(et_id_card_num.getText().toString())) {
                    ToastUtils.showToast("身份证号码格式不正确");
                    return;
                }
                // Refreshes idNo from the field after validation, so the value sent is the one
                // just checked.
                idNo = et_id_card_num.getText().toString();
                if (TextUtils.isEmpty(img_zheng)) {
                    ToastUtils.showToast("身份证正面照不能为空");
                    return;
                }
                if (TextUtils.isEmpty(img_fan)) {
                    ToastUtils.showToast("身份证反面照不能为空");
                    return;

                }
                userAuths(et_real_name.getText().toString(), idNo, img_zheng, img_fan);
                break;
            default:
                break;
        }
    }

    private void actionSheetDialogNoTitle() {
        // Position 0 of the sheet captures with the camera into imageUri and position 1 picks from
        // the gallery; the sheet is dismissed only after one of them is chosen.
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap names a new file from the current milliseconds in a tyg folder on
                // external storage, creating the folder first; the gallery branch builds the same
                // file but does not use it.
                File file = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis() + ".png");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                initdata();
                switch (position) {
                    case 0:
                        takePhoto.onPickFromCapture(imageUri);
                        dialog.dismiss();
                        break;
                    case 1:
                        takePhoto.onPickFromGallery();
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /*
     * 实名认证
     * @params realName 真实姓名
     * @params idNo 身份证号
     * @params idZ 身份证正面照url
     * @params idF 身份证背面照url
     *
     * */
    private void userAuths(String realName, String idNo, String idZ, String idF) {
        // Sends the user id from UserManager with the four values; the callbacks skip all UI work
        // once the activity is finishing, the loading dialog is closed on both paths, and success
        // shows the confirmation dialog.
        showLoadingDialog();
        new MyInfoService().douserAuths(UserManager.getUserId(), realName, idNo, idZ, idF, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                if (!isFinishing()) {
                    dismissLoadingDialog();
                    if (authenticationDialog == null) {
                        authenticationDialog = new RealNameAuthenticationConfirmDialog(MimeAuthenticationActivity.this);
                    }
                    authenticationDialog.show();
                } else {
                    return;
                }
            }

            @Override
            public void getError(String message) {
                if (!isFinishing()) {
                    dismissLoadingDialog();
                    // Errors go to UserLoginManager's shared message handling; the message is also
                    // written to the debug log.
                    UserLoginManager.getInstance().errorMessageHandle(MimeAuthenticationActivity.this,message);
                    LogUtils.d("GJj","实名认证失败"+message);
                } else {
                    return;
                }
            }
        });
    }

    /*
    * 获取图片后回调
    *
    * */
    @Override
    public void takeSuccess(final TResult result) {
        // Camera_type picks the slot and the compressed file is uploaded; the returned URL is
        // stored even if empty, and only a non-empty one loads the preview from the local
        // compressed file, re-checks the submit button and hides the placeholder.
        switch (Camera_type) {
            case 0:
                showLoadingDialog("");
                //获取上传图片成功后的url
                final UploadImgUtils instance = new UploadImgUtils();
                instance.uploadImage(result.getImage().getCompressPath(), this, new UploadImgUtils.IObtainUrlCallback() {
                    @Override
                    public void success(String imageUrl) {
                        img_zheng = imageUrl;
                        LogUtils.d("IMG","接口获取的图片地址"+img_zheng);
                        // A null or empty URL only closes the loading dialog, so the placeholder
                        // stays visible and the slot still counts as missing.
                        if (img_zheng!=null&&!img_zheng.equals("")){
                            Glide.with(getApplicationContext())
                                    .load(result.getImage().getCompressPath())
                                    .placeholder(R.mipmap.img_addpicture)
                                    .error(R.mipmap.img_addpicture)
                                    .bitmapTransform(new CropTransformation(getApplicationContext()))
                                    .into(img_zheng_img);
                            dismissLoadingDialog();
                            if (!TextUtils.isEmpty(et_real_name.getText().toString()) &&
                                    !TextUtils.isEmpty(et_id_card_num.getText().toString()) &&
                                    !TextUtils.isEmpty(img_fan)) {
                                idNo = et_id_card_num.getText().toString();
                                tvCommitAuthentication.setEnabled(true);
                            }
                            positiveLl.setVisibility(View.GONE);
                        }else {
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void error(String exception) {
                        // On upload failure the stored URL keeps its previous value, so a photo
                        // uploaded earlier for this side still counts.
                        ToastUtils.showToast("图片获取失败，请重新获取");
                        dismissLoadingDialog();
                    }
                });
                break;
            case 1:
                showLoadingDialog("");
                //获取上传图片成功后的url
                UploadImgUtils instance_fan = new UploadImgUtils();
                instance_fan.uploadImage(result.getImage().getCompressPath(), this, new UploadImgUtils.IObtainUrlCallback() {
                    @Override
                    public void success(String imageUrl) {
                        img_fan = imageUrl;
                        // Same flow as the front branch, with the roles of img_fan and img_zheng
                        // swapped.
                        if (TextUtils.isEmpty(img_fan)) {
                            dismissLoadingDialog();
                        } else {
                            Glide.with(getApplicationContext())
                                    .load(result.getImage().getCompressPath())
                                    .placeholder(R.mipmap.img_addpicture)
                                    .error(R.mipmap.img_addpicture)
                                    .bitmapTransform(new CropTransformation(getApplicationContext()))
                                    .into(img_fan_img);
                            dismissLoadingDialog();
                            if (!TextUtils.isEmpty(et_real_name.getText().toString()) &&
                                    !TextUtils.isEmpty(et_id_card_num.getText().toString()) &&
                                    !TextUtils.isEmpty(img_zheng)) {
                                idNo = et_id_card_num.getText().toString();
                                tvCommitAuthentication.setEnabled(true);
                            }
                            negativeLl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String exception) {
                        ToastUtils.showToast("图片获取失败，请重新获取");
                        dismissLoadingDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    /*
     * 获取图片失败
     *
     * */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    /*
     * 获取用户认证资料
     * */
    private void getAuths() {
        // Chooses one of three panels from the status: 0 shows the form and submit button, 1 and 2
        // show the status panel with a matching text and icon, and any other value shows the
        // failure panel with a fixed reason text.
        showLoadingDialog();
        new MyInfoService().dogetAuths(UserManager.getUserId(), new RxSubscriber<AuthsModel>(MimeAuthenticationActivity.this) {
            @Override
            public void getNext(final AuthsModel data) {
                if (!isFinishing()) {
                    dismissLoadingDialog();
                    //认证状态 1 已认证  2审核中 0 未认证
                    if (data.getAuthentication() == 0) {
                        identityContentSv.setVisibility(View.VISIBLE);
                        tvCommitAuthentication.setVisibility(View.VISIBLE);
                        viewAuthentication.setVisibility(View.GONE);
                        viewFail.setVisibility(View.GONE);
                    } else {
                        identityContentSv.setVisibility(View.GONE);
                        tvCommitAuthentication.setVisibility(View.GONE);
                        if (data.getAuthentication() == 1 ||
                                data.getAuthentication() == 2) {
                            viewFail.setVisibility(View.GONE);
                            viewAuthentication.setVisibility(View.VISIBLE);
                            //是否通过审批
                            if (data.getAuthentication() == 1) {
                                textStatus.setText("您已通过实名认证");
                                checkingOrSuccess.setBackground(getResources().getDrawable(R.drawable.img_check_success));
                            } else {
                                textStatus.setText("您的实名认证正在审核中请耐心等待");
                                checkingOrSuccess.setBackground(getResources().getDrawable(R.drawable.img_checking));
                            }
                            String realName = data.getRealName();
                            if (!TextUtils.isEmpty(realName)) {
                                // Only the first character of the name is kept, followed by two
                                // asterisks whatever the length; a three-character name becomes
                                // its first character plus **.
                                realName = realName.substring(0, 1) + "**";
                                textName.setText(realName);
                            }
                            // This local idNo hides the field of the same name, and the number is
                            // shown exactly as the service returned it.
                            String idNo = data.getIdNo();
                            if (!TextUtils.isEmpty(idNo)) {
                                textCardNum.setText(idNo);
                            }
                        } else {
                            viewFail.setVisibility(View.VISIBLE);
                            viewAuthentication.setVisibility(View.GONE);
                            textFailReason.setText("失败原因：身份证图片不清晰，请修改后重新申请");
                        }
                    }
                } else {
                    return;
                }

            }

            @Override
            public void getError(String message) {
                if (!isFinishing()) {
                    dismissLoadingDialog();
                    UserLoginManager.getInstance().errorMessageHandle(MimeAuthenticationActivity.this,message);
                } else {
                    return;
                }
            }
        });
    }


    /*
     * 点击确定后的按键设置
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(String msg) {
        // Runs on the main thread and reacts only to the string
        // RealNameAuthenticationConfirmDialog, switching the screen to the pending state from the
        // form's own values instead of fetching the status again.
        if (msg.equals("RealNameAuthenticationConfirmDialog")) {
            if (authenticationDialog!=null) {
                authenticationDialog.dismiss();
                authenticationDialog = null;
            }

            viewFail.setVisibility(View.GONE);
            viewAuthentication.setVisibility(View.VISIBLE);
            identityContentSv.setVisibility(View.GONE);
            tvCommitAuthentication.setVisibility(View.GONE);

            textStatus.setText("您的实名认证正在审核中请耐心等待");
            checkingOrSuccess.setBackground(getResources().getDrawable(R.drawable.img_checking));
            String realName = et_real_name.getText().toString();
            if (!TextUtils.isEmpty(realName)) {
                realName = realName.substring(0, 1) + "**";
                textName.setText(realName);
            }
            if (!TextUtils.isEmpty(idNo)) {
                // The first 3 and the last 4 characters are kept around 11 asterisks, so an
                // 18-character number stays 18 characters long.
                idNo = idNo.substring(0, 3) + "***********" + idNo.substring(idNo.length() - 4);
                textCardNum.setText(idNo);
            }
            UserManager.setAuthentication(1);
        }
    }

    /**
     * Unregisters after super.onDestroy, matching the registration in initData, so no further
     * strings reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
