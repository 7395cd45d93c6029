/*
 * Lets a user rate a shop after an order. initData reads the shop id, order id, logo and name from
 * the launching Intent, and wires the star bar and the anonymity switch to the grade and anonymity
 * fields. An image grid backed by mList keeps a type-0 add slot at its end until nine images fill
 * it. Tapping that slot offers camera or gallery, and the picked photo is uploaded and its URL
 * inserted through initImage. The next-step button checks that a grade and text exist, then commit
 * joins the image URLs, posts the evaluation and moves to the result screen on success.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.GridImageAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.GridImageModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.UploadImgUtils;
import com.alvatix.brilliancead.view.FixedHeightGridView;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.TypeCastUtil;
import com.my.base.commonui.utils.Utils;
import com.my.base.commonui.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrderEvaluationActivity extends BaseAct implements GridImageAdapter.OnClickDelete {


    @Bind(R.id.order_evaluation_icon)
    ImageView orderEvaluationIcon;
    @Bind(R.id.order_evaluation_shop_name)
    TextView orderEvaluationShopName;
    @Bind(R.id.ra_bar)
    RatingBar raBar;
    @Bind(R.id.tv_shop_Description)
    EditText tv_shop_Description;
    @Bind(R.id.order_evaluation_switch_button)
    SwitchButton orderEvaluationSwitchButton;
    @Bind(R.id.grid_image)
    FixedHeightGridView mGridView;
    private GridImageAdapter mAdapter;//九宫格
    /**
     * Grid entries: type 1 holds an uploaded image URL and type 0 is the add slot, which initImage
     * keeps as the last entry while fewer than nine images exist.
     */
    private List<GridImageModel> mList;
    private long shopId;                                  //商家ID
    /**
     * Used for both camera and gallery picks, so the result callback handles both under one case.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private String mCommentPicture = "";                 //评价图片地址，以#分隔
    /**
     * Zero means no rating has been given, and onViewClicked rejects that before submitting.
     */
    private int grade = 0;                                //商家评价的星级
    private String orderId;
    private int anonymity;                               //开关选中为1，否则为0，默认为0
    private LoadingDialog mLoadingDialog;

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "评价");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            shopId = intent.getLongExtra("shopId", 0);
            orderId = intent.getStringExtra("orderId");
            LogUtils.d("XXX", "shopId == " + shopId);
            String shopLogo = intent.getStringExtra("shopLogo");
            Glide.with(this).load(shopLogo).
                    placeholder(R.mipmap.main_classification_hotel)
                    .error(R.mipmap.main_classification_hotel)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(orderEvaluationIcon);
            String shopName = intent.getStringExtra("shopname");
            orderEvaluationShopName.setText(shopName);
        }
        raBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() { //商家评价的星级
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is converted to the integer grade that commit sends; a result
                // of 0 keeps submission blocked.
                grade = TypeCastUtil.toInt(RatingCount);
                LogUtils.d("GJJ", "评价的星级" + grade);
            }
        });
        orderEvaluationSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    anonymity = 1;
                } else {
                    anonymity = 0;
                }
            }
        });
        // With mList still null this takes the creation branch of initImage, which builds the list
        // with a single add slot and installs the adapter and item click listener.
        initImage(null);
    }

    @OnClick({R.id.btn_ower_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ower_next_step:                   //下一步
                // Validation and submission run only when Utils.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (Utils.isFastClick()) {
                    if (grade == 0) {
                        ToastUtils.showToast("请给商家总体评分");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_shop_Description.getText().toString())) {
                        ToastUtils.showToast("请输入评价内容");
                        return;
                    }
                    commit();
                }
                break;
        }
    }

    /**
     * 提交评价
     */
    private void commit() {
        // Reset on every attempt so URLs from an earlier failed submission are not joined twice.
        mCommentPicture = "";
        // A list of one entry holds only the add slot, so there is nothing to join; for [a, b,
        // add] the loop yields "a#b".
        if (mList != null && mList.size() > 1) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getType() == 1) {
                    if (TextUtils.isEmpty(mCommentPicture)) {
                        mCommentPicture = mList.get(i).getUrl();
                    } else {
                        mCommentPicture = mCommentPicture + "#" + mList.get(i).getUrl();
                    }
                }
            }
        }
        LogUtils.d("GJJ", "评价的图片的地址" + mCommentPicture);
        // Sends the user id, shop id, order id, grade, the constant 1, the joined image URLs, the
        // typed text and the anonymity flag.
        new OrderService().doPostCommit(UserManager.getUserId(), shopId, orderId, grade, 1, mCommentPicture,
                tv_shop_Description.getText().toString(), anonymity, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // The reply may arrive after the screen has started finishing, in which
                        // case no toast or navigation is done.
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast("评论成功");
                        // Finishing after opening the result screen removes the form from the back
                        // stack.
                        startActivity(new Intent(OrderEvaluationActivity.this, EvaluationResultActivity.class));
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // Error text is passed to UserLoginManager.errorMessageHandle, and the
                        // form stays open with its input intact.
                        UserLoginManager.getInstance().errorMessageHandle(OrderEvaluationActivity.this, message);
                        LogUtils.d("GJJ", "评价提交失败" + message);
                    }
                });
    }

    /**
     * 显示提示框
     */
    private void ActionSheetDialogNoTitle() {
        // Item position 0 is camera and 1 is gallery, matching the switch below.
        String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:         //拍照获取
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHandlerResultCallback);
                        dialog.dismiss();
                        break;
                    case 1:         //相册获取
                        GalleryFinal.openGallerySingle(REQUEST_CODE_CAMERA, mOnHandlerResultCallback);
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A null result list ends the handler before the loading dialog is shown.
            if (resultList == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    //上传图片
                    showLoadingDialog("");
                    // Shows the loading dialog, which both upload callbacks dismiss, then uploads
                    // only the first photo's path; a non-empty returned URL is added to the grid
                    // through initImage.
                    new UploadImgUtils().uploadImage(resultList.get(0).getPhotoPath(), OrderEvaluationActivity.this, new UploadImgUtils.IObtainUrlCallback() {
                        @Override
                        public void success(String imageUrl) {
                            dismissLoadingDialog();
                            // An empty URL counts as a failure and leaves the grid unchanged.
                            if (!TextUtils.isEmpty(imageUrl)) {
                                initImage(imageUrl);
                            } else {
                                ToastUtils.showToast("图片获取失败，请重新获取");
                            }
                        }

                        @Override
                        public void error(String exception) {
                            // Upload errors only close the dialog; no message is shown and the
                            // grid stays as it was.
                            dismissLoadingDialog();
                        }
                    });
                    break;
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }
    };


    /**
     * 显示图片
     */
    private void initImage(String path) {
        // An empty path means refresh only: re-add the add slot if needed, or build the grid on
        // the first call.
        if (TextUtils.isEmpty(path)) {
            if (mList != null && mList.size() > 0) {
                GridImageModel model = mList.get(mList.size() - 1);
                // If the last entry is an image, as after deleting one of nine, a new add slot is
                // appended so the user can pick again.
                if (model.getType() != 0) {
                    mList.add(new GridImageModel());
                }
                mAdapter.setList(mList);
            } else {
                // On the first call the list starts with just the add slot, and the adapter and
                // click listener are created once here; later calls only pass the list to the
                // existing adapter.
                mList = new ArrayList<>();
                mList.add(new GridImageModel());
                mGridView.setAdapter(mAdapter = new GridImageAdapter(this, mList, this));
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mList == null || mList.size() <= 0) {
                            return;
                        }
                        // Only a tap on the last cell while it is the add slot opens the picker;
                        // taps on images do nothing here.
                        if (position == mList.size() - 1 && mList.get(position).getType() == 0) {
                            ActionSheetDialogNoTitle();
                        }
                    }
                });
            }

        } else {
            // At nine entries the ninth is the add slot, so it is turned into the image, capping
            // the grid at nine images with no add slot; for example, eight images plus the slot
            // become nine images.
            if (mList.size() >= 9) {
                GridImageModel model = mList.get(mList.size() - 1);
                model.setType(1);
                model.setUrl(path);
            } else {
                GridImageModel model = new GridImageModel();
                model.setType(1);
                model.setUrl(path);
                // Inserting before the last index keeps the add slot at the end, so [a, add]
                // becomes [a, b, add].
                mList.add(mList.size() - 1, model);
            }
            mAdapter.setList(mList);
        }
    }

    @Override
    public void showLoadingDialog(String message) {
        // The dialog is created on first use and reused for later uploads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showLoadingDialog(message);
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check lets this run before any dialog exists.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    @Override
    public void delete(int position, int type) {
        String content = "确定要删除这张图片吗？";
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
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
                        // Removing and then calling initImage(null) restores the trailing add slot
                        // when needed: nine images minus one leaves eight, and the slot is
                        // appended to make nine entries again.
                        mList.remove(position);
                        initImage(null);
                        dialog.dismiss();
                    }
                });
    }
}
