/*
 * Lets the user rate an order, write a review, attach photos and submit it. initData reads the
 * order from the intent and shows its goods, collapsed to the first item until the user expands
 * them. It also records the star rating in grade and builds the photo grid, whose last cell is an
 * add tile while there is room. A picked photo is uploaded, and initImage inserts the returned
 * url. Deleting a photo removes its cell, and initImage restores the add tile. Submitting checks
 * the rating and the text, joins the photo urls with '#', sends everything through
 * OrderService.addComment, and on success opens the result screen and finishes.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.GridImageAdapter;
import com.alvatix.brilliancead.adapter.orderadapter.EvaluateGoodsAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.GridImageModel;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.UploadImgUtils;
import com.alvatix.brilliancead.view.FixedHeightGridView;
import com.alvatix.brilliancead.view.MaxHeightRecyclerView;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.TypeCastUtil;
import com.my.base.commonui.utils.Utils;
import com.my.base.commonui.view.DividerItemDecoration;
import com.my.base.commonui.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 评价
 */
public class ActivityGoodsOrderEvaluation extends BaseAct implements GridImageAdapter.OnClickDelete {

    @Bind(R.id.ra_bar)
    RatingBar raBar;
    @Bind(R.id.tv_shop_description)
    EditText tv_shop_Description;
    @Bind(R.id.grid_image)
    FixedHeightGridView mGridView;
    @Bind(R.id.goods_rv)
    MaxHeightRecyclerView goodsRv;
    @Bind(R.id.ll_show_more)
    LinearLayout llShowMore;


    private EvaluateGoodsAdapter adapter;
    private OrderItemModel data;
    private GridImageAdapter mAdapter;
    /**
     * Grid cells in display order: a cell of type 1 holds an uploaded url, and a cell of type 0 is
     * the add tile, which initImage keeps as the last cell.
     */
    private List<GridImageModel> mList;
    private LoadingDialog mLoadingDialog;
    /**
     * Both the camera and the gallery picks use this one request code, so the single case in the
     * result callback handles both.
     */
    private final int REQUEST_CODE_CAMERA = 1000;

    /**
     * Rebuilt from mList on every submit, so photos deleted after an earlier try are not sent.
     */
    private String mCommentPicture = "";
    private String orderId;
    /**
     * Stays 0 until the rating bar reports a change, and 0 blocks submission.
     */
    private int grade = 0;
    private long shopId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "评价");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The order must arrive as the serializable extra "data". Its id is sent as a string,
            // while the shop id stays a long.
            data = (OrderItemModel) intent.getSerializableExtra("data");
            orderId = String.valueOf(data.getOrderId());
            shopId = data.getShopId();
            showGoods(data.getMyConsumerOrderProductVos());
        }
        raBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                grade = TypeCastUtil.toInt(RatingCount);
            }
        });


        // A null url takes the setup branch, which creates the list with one add tile, the adapter
        // and the grid click handler.
        initImage(null);
    }

    private void showGoods(List<OrderItemModel.MyConsumerOrderProductVosBean> data) {
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        goodsRv.addItemDecoration(new DividerItemDecoration(this, 1));
        // With two or more goods, only the first is shown (subList(0, 1)) and the show-more row
        // appears. The full list is swapped in when that row is tapped.
        if (data.size() > 1) {
            llShowMore.setVisibility(View.VISIBLE);
            adapter = new EvaluateGoodsAdapter(R.layout.item_evaluation_goods, data.subList(0, 1));
        } else {
            llShowMore.setVisibility(View.GONE);
            adapter = new EvaluateGoodsAdapter(R.layout.item_evaluation_goods, data);
        }
        goodsRv.setAdapter(adapter);
    }


    @OnClick({R.id.btn_ower_next_step, R.id.ll_show_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ower_next_step:
                // Continues only when Utils.isFastClick() returns true, so repeated taps do not
                // send the comment twice.
                if (!Utils.isFastClick()) return;
                if (grade == 0) {
                    ToastUtils.showToast("请给商品总体评分");
                    return;
                }
                if (TextUtils.isEmpty(tv_shop_Description.getText().toString())) {
                    ToastUtils.showToast("请输入评价内容");
                    return;
                }
                commit();
                break;
            case R.id.ll_show_more:
                if (adapter != null) {
                    // Replaces the one-item view with the order's full goods list. Tapping again
                    // just sets the same full list.
                    adapter.replaceData(data.getMyConsumerOrderProductVos());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void commit() {
        //获取所有的图片路径
        mCommentPicture = "";
        // A list of size 1 holds only the add tile, so there are no urls to join. Example: cells
        // [type 1 "a", type 1 "b", type 0] give "a#b".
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
        // The arguments are the user id, shop id, order id, star grade, a fixed 1, the joined urls
        // and the review text, in that order.
        new OrderService().addComment(UserManager.getUserId(),
                shopId,
                orderId,
                grade,
                1,
                mCommentPicture,
                tv_shop_Description.getText().toString(),
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // Skips UI work if the user already left this screen while the request was
                        // in flight.
                        if (isFinishing()) return;
                        ToastUtils.showToast("评论成功");
                        startActivity(new Intent(ActivityGoodsOrderEvaluation.this, EvaluationResultActivity.class));
                        finish();

                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(ActivityGoodsOrderEvaluation.this, message);
                        LogUtils.d("GJJ", "评价提交失败" + message);
                    }
                });
    }

    /**
     * Opens a two-option sheet: position 0 opens the camera, and position 1 opens the gallery in
     * single-pick mode. Both report to mOnHandlerResultCallback.
     */
    private void ActionSheetDialogNoTitle() {
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照

                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHandlerResultCallback);
                        dialog.dismiss();
                        break;

                    case 1: // 相册
                        //单选
                        GalleryFinal.openGallerySingle(REQUEST_CODE_CAMERA, mOnHandlerResultCallback);

                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * An empty or null url means make sure the add tile exists and refresh the grid. A non-empty
     * url means add an uploaded photo.
     */
    private void initImage(String url) {
        if (TextUtils.isEmpty(url)) {
            if (mList != null && mList.size() > 0) {
                GridImageModel imageModel = mList.get(mList.size() - 1);
                // After a deletion the list may end in a photo, for example after removing one of
                // 9. A new add tile is then appended so the user can pick again.
                if (imageModel.getType() != 0) {
                    mList.add(new GridImageModel());
                }
                mAdapter.setList(mList);
            } else {
                mList = new ArrayList<>();
                mList.add(new GridImageModel());
                // The adapter gets this activity as its delete listener, so removing a cell goes
                // through delete() below.
                mGridView.setAdapter(mAdapter = new GridImageAdapter(this, mList, this));
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {     //设置点击事件
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        if (mList != null && mList.size() > 0) {
                            // Only the last cell opens the picker, and only while it is the add
                            // tile. Tapping a photo does nothing here.
                            if (position == mList.size() - 1 && mList.get(position).getType() == 0) {
                                ActionSheetDialogNoTitle();
                            }
                        }
                    }
                });
            }
        } else {
            // Caps the grid at 9 cells. With 8 photos and the add tile, the add tile itself
            // becomes the ninth photo, and no add tile remains.
            if (mList.size() >= 9) {
                GridImageModel imageModel = mList.get(mList.size() - 1);
                imageModel.setType(1);
                imageModel.setUrl(url);
            } else {
                GridImageModel imageModel = new GridImageModel();
                imageModel.setType(1);
                imageModel.setUrl(url);
                // Below the cap, the photo goes just before the add tile. Example: [add] becomes
                // [photo, add].
                mList.add(mList.size() - 1, imageModel);
            }
            mAdapter.setList(mList);
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList == null)
                return;
            switch (requestCode) {
                // Only the first returned photo is uploaded. Results with any other request code
                // are ignored.
                case REQUEST_CODE_CAMERA:  //拍照
                    // The loading dialog is dismissed in both upload callbacks, so it does not
                    // stay on screen after a failure.
                    showLoadingDialog("");
                    new UploadImgUtils().uploadImage(resultList.get(0).getPhotoPath(), ActivityGoodsOrderEvaluation.this, new UploadImgUtils.IObtainUrlCallback() {
                        @Override
                        public void success(String imageUrl) {
                            dismissLoadingDialog();
                            if (!TextUtils.isEmpty(imageUrl)) {
                                initImage(imageUrl);
                            } else {
                                ToastUtils.showToast("图片获取失败，请重新获取");
                            }
                        }

                        @Override
                        public void error(String exception) {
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

    @Override
    public void showLoadingDialog(String message) {
        // Creates one dialog on first use and reuses it for later uploads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showLoadingDialog(message);
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Empty, so this screen adds no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    /**
     * Asks for confirmation first: the first button only closes the dialog, and the second removes
     * the cell at position.
     */
    @Override
    public void delete(final int position, int type) {
        String content = "确定要删除这张图片吗？";
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {  //取消
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {   //确定
            @Override
            public void onBtnClick() {
                mList.remove(position);
                // Appends an add tile again if the list now ends in a photo, then refreshes the
                // adapter. If the list is now empty, it rebuilds the list, adapter and click
                // handler.
                initImage(null);
                dialog.dismiss();

            }
        });

    }
}
