/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, phone, parent phone and
 * belonging area. initData fills the views from UserManager and MyApp.infoModel, then starts two
 * server calls: one for the region list and one for the region check. The avatar flows through a
 * TakePhoto capture or gallery pick, an image upload and then a profile-change call. The gender
 * toggle calls the server and updates UserManager on success. The area can be set once:
 * checkRegion locks the row when the server already has one, and otherwise region(Map) takes a
 * choice, confirms it and binds it. The takePhoto field is only valid after getTakePhoto has run,
 * which initData does first.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.CityBean;
import com.alvatix.brilliancead.model.user.CheckRegionModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.UploadImgUtils;
import com.alvatix.brilliancead.view.DialogPicker;
import com.alvatix.brilliancead.view.dialog.SelectCityDialogFragment;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.io.File;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * func:个人信息
 */
public class MimePersonMessageActivity extends BaseAct implements TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_parent_phone)
    TextView textParentPhone;
    /**
     * Filled from UserManager in initData and shown through string concatenation, so the long
     * prints as its plain decimal digits.
     */
    private long phone = 0;
    @Bind(R.id.sex_man)
    TextView sexMan;
    @Bind(R.id.rl_parent_phone)
    View viewParentPhone;
    @Bind(R.id.img_belong)
    ImageView imgBelong;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.rl_belong_area)
    LinearLayout rlBelongArea;

    /**
     * Created lazily by getTakePhoto. initdata and the action sheet read this field directly,
     * relying on initData having called getTakePhoto already.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a call that is waiting on a permission prompt. invoke stores it when the check returns
     * WAIT, and onRequestPermissionsResult hands it back to the library.
     */
    private InvokeParam invokeParam;
    /**
     * Request code for the nickname screen. onActivityResult forwards every result to TakePhoto
     * without checking this code.
     */
    private final int NICKNAME_CODE = 1;
    /**
     * Last URL returned by the image upload; a null or empty URL stops the avatar change.
     */
    private String logo = null;
    /**
     * Mirrors the selected state of sexMan. onViewClicked flips it before the gender request is
     * sent, regardless of that request's outcome.
     */
    private boolean isMan = true;
    /**
     * Region list from getAllRegions. It stays null until that request succeeds, and
     * showCityDialog will not open while it is null or empty.
     */
    private List<CityBean> retList;
    /**
     * Pending area name chosen through region(Map). It is shown in the confirm dialog and on the
     * area row.
     */
    private String region;
    /**
     * Id bound with bindRegion. checkRegion also sets it to the server's already-bound id.
     */
    private Integer regionId;
    private int userPartnerId;
    /**
     * A value above 0 from checkRegion means an area is already bound on the server.
     */
    private int bdRegionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // TakePhoto restores its state from the bundle before anything else touches it, which also
        // creates the takePhoto field.
        getTakePhoto().onCreate(savedInstanceState);
        // The region list is requested up front so the city dialog has data when the area row is
        // tapped.
        getAllRegions();
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "基本信息");
        tv_nickname.setText(UserManager.getNickName());
        phone = UserManager.getPhone();
        Glide.with(getApplicationContext())
                .load(UserManager.getLogo())
                .placeholder(R.mipmap.image_default_head)
                .error(R.mipmap.image_default_head)
                .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                .into(iv_logo);
        tv_phone.setText(phone + "");
        // When infoModel is null, the parent phone row keeps whatever visibility the layout gives
        // it.
        if (MyApp.infoModel != null) {
            String parentPhone = MyApp.infoModel.getParentPhone();
            if (TextUtils.isEmpty(parentPhone)) {
                viewParentPhone.setVisibility(View.GONE);
            } else {
                viewParentPhone.setVisibility(View.VISIBLE);
                textParentPhone.setText(parentPhone);
            }
        }
        // The selection is preset, then overwritten below. Gender 0 means female and any other
        // value means male, so 1 and 2 both show 男.
        sexMan.setSelected(true);
        Integer gender = UserManager.getGender();
        if (gender == 0) {
            tv_sex.setText("女");
            isMan = false;
            sexMan.setSelected(false);
        } else {
            tv_sex.setText("男");
            isMan = true;
            sexMan.setSelected(true);
        }
        // checkRegion decides later, asynchronously, whether the area row is locked or shows the
        // 请选择 placeholder.
        checkRegion();
    }

    /**
     * Wraps TakePhotoImpl in the library's invocation-handler proxy so permission-gated calls pass
     * through invoke. The proxy is built once and cached.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 保存实例
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the bundle before the superclass saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the nickname so a name saved on the nickname screen shows on return.
        tv_nickname.setText(UserManager.getNickName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first, which is how capture and gallery results come back
        // to takeSuccess or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission prompt is pending. The parameter is kept so
        // handlePermissionsResult can continue the call once the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    void initdata() {
        // Caps the picked image at 100 * 1024 = 102400 bytes and 800 pixels, without keeping the
        // raw file. It runs before every pick, so each result arrives compressed.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, true);
        // Uses TakePhoto's own gallery and turns on its image correction.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome and the stored invokeParam are passed back to the library
        // together so the waiting call can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick(R.id.rl_logo)
    public void onLogo(View view) {
        ActionSheetDialogNoTitle();
    }

    @OnClick(R.id.rl_nickname)
    public void onNickname() {
        ActivityJumpUtils.gotoMimeNickNameUptActivity(this, NICKNAME_CODE);
    }

    @OnClick({R.id.sex_man})
    public void onViewClicked(View view) {
        // When isMan is true, the click sends 0 (female); otherwise it sends 1 (male). isMan and
        // the selection change immediately, while tv_sex waits for the server's success.
        if (view.getId() == R.id.sex_man) {
            if (isMan) {
                isMan = false;
                sexMan.setSelected(false);
                Changegender(0);
            } else {
                isMan = true;
                sexMan.setSelected(true);
                Changegender(1);
            }
        }
    }

    @OnClick(R.id.rl_belong_area)
    public void belongArea(){
        // Only the placeholder 请选择 opens the city dialog. Any other non-empty text means an area
        // is set, so the arrow is hidden. Empty text does nothing.
        String area = tvArea.getText().toString();
        if (!TextUtils.isEmpty(area)){
            if (area.equals("请选择")){
                showCityDialog();
                imgBelong.setVisibility(View.VISIBLE);
            } else {
                imgBelong.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取城市
     */
    private void getAllRegions() {
        MyInfoService myInfoService = new MyInfoService();
        myInfoService.getAllRegions(0, new RxSubscriber<List<CityBean>>(this) {
            @Override
            public void getNext(List<CityBean> result) {
                // Results that arrive after the activity starts finishing are dropped, so no
                // fields or views are touched; the other callbacks below follow the same rule.
                if (isFinishing()) {
                    return;
                }
                retList = result;
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(MimePersonMessageActivity.this, message);
            }
        });
    }

    private void showCityDialog() {
        // The bottom city picker opens only with a non-empty list; otherwise a toast reports that
        // the city list failed.
        if (retList != null && retList.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            SelectCityDialogFragment fg = SelectCityDialogFragment.newInstance(retList, "spike");
            fg.show(fm, "fragment_bottom_dialog");
        } else {
            ToastUtils.showToast("城市列表获取失败");
        }
    }

    public void region(Map<Integer,String> city) {
        // Null or empty maps are ignored. The loop keeps the last entry, so {5: "X"} sets regionId
        // 5 and region "X"; with several entries, whichever iterates last wins.
        if (city == null || city.size() <= 0) return;
        for (Map.Entry<Integer,String> entry: city.entrySet()){
            regionId = entry.getKey();
            region = entry.getValue();
        }
        // A non-empty name goes on to confirmation, while an empty one re-enables the row so the
        // user can pick again.
        if (!TextUtils.isEmpty(region)){
            sureBelongArea();
        } else {
            rlBelongArea.setEnabled(true);
            imgBelong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 确认绑定区域
     */
    private void sureBelongArea(){
        // The message warns that the area cannot be changed once confirmed, and shows the chosen
        // name.
        String text = "所属区域一经确认无法修改\n已选择“"+region+"”";
        final NormalDialog dialog = new NormalDialog(MimePersonMessageActivity.this, null, null, text);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    // The first button only closes the dialog. region and regionId stay set but
                    // nothing is bound.
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // When isFastClick returns false, the dialog is still dismissed but
                        // nothing is bound or changed.
                        if (!Utils.isFastClick()) return;
                        // The row text is set before the request, because bindRegion's success
                        // handler reads it back into infoModel.
                        tvArea.setText(region);
                        bindRegion(regionId);
                        rlBelongArea.setEnabled(false);
                        imgBelong.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick(R.id.rl_password)
    public void onPassword() {
        startActivity(new Intent(this, ChangePasswordAct.class));
    }

    @OnClick(R.id.tv_exit_login)
    public void onExitLogin() {
        DialogPicker.NormalTwoDialog(this);
    }

    //所属区域: 选了就不能再选了
    private void checkRegion(){
        MyInfoService myInfoService = new MyInfoService();
        myInfoService.checkRegion(new RxSubscriber<CheckRegionModel>(this) {
            @Override
            public void getNext(CheckRegionModel checkRegionModel) {
                if (isFinishing()) {
                    return;
                }
                if (checkRegionModel == null)return;
                String cityName = checkRegionModel.getCityName();//城市
                String provinceName = checkRegionModel.getProvinceName();//省份
                String regionName = checkRegionModel.getRegionName();//地区
                bdRegionId = checkRegionModel.getBdRegionId();//bd地区id
                userPartnerId = checkRegionModel.getUserPartnerId();//专属id

                // Name parts are joined with no separator in city, province, region order,
                // skipping empty ones. For example, city "A", an empty province and region "C"
                // give "AC".
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(cityName)){
                    stringBuilder.append(cityName);
                }
                if (!TextUtils.isEmpty(provinceName)){
                    stringBuilder.append(provinceName);
                }
                if (!TextUtils.isEmpty(regionName)){
                    stringBuilder.append(regionName);
                }
                // A positive bdRegionId locks the row and records the area. 0 or less enables
                // picking and shows the placeholder.
                if (bdRegionId > 0){
                    regionId = bdRegionId;
                    rlBelongArea.setEnabled(false);
                    imgBelong.setVisibility(View.GONE);
                    // infoModel is updated only when at least one name part is present.
                    if (!TextUtils.isEmpty(stringBuilder.toString())){
                        tvArea.setText(stringBuilder.toString());
                        if (MyApp.infoModel != null){
                            MyApp.infoModel.setRegionId(bdRegionId);
                            MyApp.infoModel.setBelongArea(stringBuilder.toString());
                        }
                    }
                } else {
                    rlBelongArea.setEnabled(true);
                    imgBelong.setVisibility(View.VISIBLE);
                    tvArea.setText("请选择");
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(MimePersonMessageActivity.this, message);
            }
        });
    }

    /**
     * 绑定所属区域
     */
    private void bindRegion(int regionId){
        MyInfoService myInfoService = new MyInfoService();
        myInfoService.bindRegion(regionId, new RxSubscriber<String>(MimePersonMessageActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // Locks the row again on success. On failure it stays disabled from the confirm
                // step, and the error goes to the shared handler.
                imgBelong.setVisibility(View.GONE);
                rlBelongArea.setEnabled(false);
                String area = tvArea.getText().toString();
                if (MyApp.infoModel != null){
                    MyApp.infoModel.setRegionId(regionId);
                    // The area text is copied only when the row no longer reads "请选择".
                    if (!TextUtils.isEmpty(area) && !area.equals("请选择")){
                        MyApp.infoModel.setBelongArea(area);
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(MimePersonMessageActivity.this, message);
            }
        });
    }

    /**
     * 修改头像
     * 上传图片->调用接口改变头像
     */
    void ChangeLogo(String logo) {
        // Sends the uploaded URL as the new avatar. UserManager's logo changes only after the
        // server accepts it.
        showLoadingDialog();
        MyInfoService infoService = new MyInfoService();
        infoService.doChangeInfo(UserManager.getUserId(), logo, new RxSubscriber<String>(MimePersonMessageActivity.this) {

            @Override
            public void getNext(String model) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("修改头像成功");
                UserManager.setLogo(logo);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(MimePersonMessageActivity.this, message);
            }
        });
    }

    /**
     * 修改性别
     * 调用接口改变性别
     */
    void Changegender(final int gender) {
        showLoadingDialog();
        MyInfoService infoService = new MyInfoService();
        // The server call carries only the gender value. UserManager and tv_sex change on success
        // only.
        infoService.doChangeInfo3(UserManager.getUserId(), gender, new RxSubscriber<String>(MimePersonMessageActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("修改性别成功");
                UserManager.setGender(gender);
                // A gender other than 0 or 1 would be stored in UserManager but leave tv_sex
                // unchanged.
                if (gender == 0) {
                    tv_sex.setText("女");
                } else if (gender == 1) {
                    tv_sex.setText("男");
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(MimePersonMessageActivity.this, message);
            }
        });
    }

    /**
     * 选择相册照片或拍照
     */
    private void ActionSheetDialogNoTitle() {
        final String[] stringItems = {
                "拍照", "相册"
                };
        // Position 0 captures a new photo and position 1 picks from the gallery; the dialog is
        // built without a title.
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                //拍照图片存储到本地 tyg 目录
                File imageSdDir = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis() + ".png");
                // A timestamped .png path under the tyg folder on external storage is built for
                // either choice, and its folder is created if missing. Only the capture branch
                // uses it.
                if (!imageSdDir.getParentFile().exists()) {
                    imageSdDir.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(imageSdDir);
                Log.d("GJJ", "拍照" + "==take==" + "地址" + imageUri);
                // Applies compression and options just before the pick, so takePhoto is configured
                // on every use.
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
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image's compressed path is uploaded, and the same path is then drawn
        // locally into the avatar once a URL returns.
        showLoadingDialog("");
        UploadImgUtils uploadImgUtils = new UploadImgUtils();
        uploadImgUtils.uploadImage(result.getImages().get(0).getCompressPath(), MimePersonMessageActivity.this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String imageUrl) {
                logo = imageUrl;
                LogUtils.d("IMG", "接口获取的图片地址" + logo);
                // A null or empty URL ends the flow with no server call and no toast.
                if (logo == null || logo.equals("")) {
                    dismissLoadingDialog();
                    return;
                } else {
                    ChangeLogo(logo);
                    Glide.with(getApplicationContext())
                            .load(result.getImages().get(0).getCompressPath())
                            .placeholder(R.mipmap.icon_head)
                            .error(R.mipmap.icon_head)
                            .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                            .into(iv_logo);
                    dismissLoadingDialog();
                }
            }
            @Override
            public void error(String exception) {
                // An upload failure shows a retry toast and leaves the avatar and logo unchanged.
                ToastUtils.showToast("图片获取失败，请重新获取");
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Any failure, from capture or gallery, shows the same capture-failed toast.
        ToastUtils.showToast("拍照失败");
    }


    /**
     * Cancelling a pick needs no cleanup, because no loading dialog has been shown yet at that
     * point.
     */
    @Override
    public void takeCancel() {

    }

}
