/*
 * Binds the rows of a supply cart list, with the layout chosen by the mode given to the
 * constructor. Mode 1 shows a select control and an editable amount control. Mode 0 shows the
 * count and an unavailable label, and any other mode shows only the count. Amount changes in mode
 * 1 are delayed: the listener stores the row, the new count, the SKU id and the shop id in shared
 * fields, then posts a runnable on the main-thread handler 2000 ms later, and that runnable sends
 * the edit through OrderService. Only one edit is pending for the whole list at a time. When the
 * server accepts it, the row's count is updated and either an EventSelect is posted on EventBus or
 * the list is redrawn.
 */
package com.alvatix.brilliancead.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.msg.EventSelect;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.AmountView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarListFormAdapter extends BaseQuickAdapter<ListSupplyCarBean.CarListFormsBean, BaseViewHolder> {

    /**
     * The handler is bound to the main looper, so the delayed runnable runs on the UI thread, the
     * same thread the amount listener is called on, which reads and writes the shared pending-edit
     * fields.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //延迟提交购物车数量修改
    private Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // The fields are read when the runnable fires, not when it was posted, so the last
            // amount set within the delay is the one sent.
            editSupplyItem(shopCount, shopCommoditySkuId, editShopId);
            // editSupplyItem has already copied mItem into a local before this reset, so the
            // response still updates the right row; a null mItem means no edit is pending.
            mItem = null;
        }
    };

    /**
     * One pending edit is held for the whole list; a change on another row first sends the pending
     * edit, then overwrites these fields.
     */
    private ListSupplyCarBean.CarListFormsBean mItem;
    /**
     * shopCommoditySkuId, editShopId and shopCount describe the pending edit and only mean
     * something while mItem is non-null.
     */
    private long shopCommoditySkuId;
    private long editShopId;
    private int shopCount;

    /**
     * Selects the row layout in convert: 1 editable, 0 unavailable, any other value read-only.
     */
    private int mType;

    public CarListFormAdapter(int layoutResId, @Nullable List<ListSupplyCarBean.CarListFormsBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListSupplyCarBean.CarListFormsBean item) {
        View viewSelect = helper.getView(R.id.view_select);
        View viewNull = helper.getView(R.id.view_null);
        AmountView amountView = (AmountView) helper.getView(R.id.amount_view);
        TextView textCount = (TextView) helper.getView(R.id.text_count);
        TextView textNull = (TextView) helper.getView(R.id.text_null);
        TextView textSpec = (TextView) helper.getView(R.id.text_spec);
        View viewBoom = helper.getView(R.id.view_boom);
        helper.getView(R.id.view_delete);

        int count;

        // The view_boom view is hidden while the item is in edit state and shown otherwise.
        if (item.isEdit()){
            viewBoom.setVisibility(View.GONE);
        }else {
            viewBoom.setVisibility(View.VISIBLE);
        }

        if (mType == 1) {
            viewSelect.setVisibility(View.VISIBLE);
            viewNull.setVisibility(View.GONE);
            amountView.setGoods_storage(item.getStockCount());
            amountView.setRetailMinVount(item.getRetailMinVount());
            amountView.setRetailRate(item.getRetailRate());

            count = item.getCount();
            amountView.setAmount(count);
            amountView.setVisibility(View.VISIBLE);
            amountView.setFast(true);
            amountView.setCart(true);
            amountView.setInputEnabled(true);
            // A new listener is set on every bind, so a recycled amount view always reports
            // changes against the item it currently shows.
            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(final View view, final int amount) {

                    // An amount equal to the saved count needs no request, and if this row's edit
                    // was pending it is cancelled. Example: count 3, tapped to 4 and back to 3
                    // within 2 s, so nothing is sent.
                    if (item.getCount()==amount){
                        if (mItem == item){
                            mHandler.removeCallbacks(mLoopRunnable);
                            mItem = null;
                        }
                        return;
                    }

                    // A pending edit for another row is sent right away, before the shared fields
                    // are overwritten, so it is not lost. Example: row A set to 5, then row B
                    // changed within 2 s, so A's edit goes out now.
                    if (mItem != null && mItem != item){
                        mHandler.removeCallbacks(mLoopRunnable);
                        mLoopRunnable.run();
                    }

                    mItem = item;
                    shopCount = amount;
                    shopCommoditySkuId = mItem.getShopCommoditySkuId();
                    editShopId = mItem.getShopId();

                    // Removing before posting restarts the 2 s window, so a run of quick taps
                    // sends only the final count.
                    if (mLoopRunnable!=null){
                        mHandler.removeCallbacks(mLoopRunnable);
                        mHandler.postDelayed(mLoopRunnable, 2000);
                    }

                }
            });
            textCount.setVisibility(View.GONE);
            textNull.setVisibility(View.GONE);
        } else if (mType == 0){
            viewSelect.setVisibility(View.GONE);
            viewNull.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.GONE);
            count = item.getCount();
            textCount.setText("x" + count);
            textCount.setVisibility(View.VISIBLE);
            textNull.setVisibility(View.VISIBLE);
            int isOnShelf = item.getIsOnShelf();
            // The status label text depends only on whether isOnShelf equals 1.
            if (isOnShelf==1){
                textNull.setText("已下架");
            }else {
                textNull.setText("已售罄");
            }
        } else {
            // Any mode other than 0 or 1 shows just the count, with no select control and no
            // status label.
            viewSelect.setVisibility(View.GONE);
            viewNull.setVisibility(View.GONE);
            amountView.setVisibility(View.GONE);
            count = item.getCount();
            textCount.setText("x" + count);
            textCount.setVisibility(View.VISIBLE);
        }

        //设置商品图片
        ImageView img_shop_pic = helper.getView(R.id.image_shop_pic);
        String accessoryAddress = item.getSpecificationPictureAdress();
        Glide.with(BaseApplication.mContext) //配置上下文
                .load(accessoryAddress) //设置图片路径
                .placeholder(R.drawable.image_default) //设置占位图
                .error(R.drawable.image_default) //设置错误图片
                .into(img_shop_pic);//设置控件

        TextView textFullGift = helper.getView(R.id.text_full_gift);
        int isFullGive = item.getIsFullGive();
        String head = "";
        // When isFullGive is 1 the gift badge is shown and the title gets leading spaces, which
        // shifts the name to the right of the badge.
        if (String.valueOf(isFullGive).equals("1")){
            textFullGift.setVisibility(View.VISIBLE);
            head = "           ";
        }else {
            textFullGift.setVisibility(View.GONE);
        }

        String commodityName = item.getCommodityName();
        // An empty commodity name leaves the title view's text unchanged.
        if (!TextUtils.isEmpty(commodityName))
            helper.setText(R.id.text_shop_title, head + commodityName);
        String spec = item.getCommoditySkuName();
        // An empty SKU name falls back to the fixed default text.
        if (TextUtils.isEmpty(spec))
            spec = "如图";
        textSpec.setText(spec);

        double singleExperiencePrice = item.getSingleExperiencePrice();
        helper.setText(R.id.text_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(singleExperiencePrice));
        // Taps on the select area reach the adapter's child click listener, not a handler in this
        // class.
        helper.addOnClickListener(R.id.view_select);

        ImageView image_select = helper.getView(R.id.image_select);

        if (item.isSelect()) {
            image_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_select));
        } else {
            image_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }

    }

    /**
     * Uses mItem as it stands when the request is sent and the sent count. Errors are ignored, so
     * the item's count stays at its last saved value.
     */
    private void editSupplyItem(final int count,long shopCommoditySkuId,long editShopId) {
        // The row is copied into a final local, so the callback updates the row that was edited
        // even after mItem is cleared or reassigned.
        final ListSupplyCarBean.CarListFormsBean editItem = mItem;
        new OrderService().editSupplyItem(UserManager.getUserId(), count, shopCommoditySkuId, editShopId, new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String response) {
                // The local count changes only after the server accepts the edit.
                editItem.setCount(count);
                // For a selected row an EventSelect is posted on EventBus; for any other row the
                // list is simply redrawn here.
                if (editItem.isSelect()){
                    EventBus.getDefault().post(new EventSelect());
                }else {
                    notifyDataSetChanged();
                }
            }

            // On failure nothing changes, so the row keeps its last saved count.
            @Override
            public void getError(String statusCode) {
            }
        });
    }

}
