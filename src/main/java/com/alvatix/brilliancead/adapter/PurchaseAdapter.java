/*
 * Binds cart groups for a purchase screen. Each shop row shows its avatar and name and hosts a
 * nested RecyclerView whose CarListFormAdapter lists the shop's products. Toggling a product's
 * select view flips its flag and recomputes whether every product in the shop is selected. That
 * result is stored on the shop item, and an EventSelect is posted on the EventBus so other parts
 * of the screen can react.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.msg.EventSelect;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class PurchaseAdapter extends BaseQuickAdapter<ListSupplyCarBean, BaseViewHolder> {

    /**
     * Passed through to each nested CarListFormAdapter; it is 1 until the constructor overwrites
     * it.
     */
    private int mType = 1;

    public PurchaseAdapter(int layoutId, @Nullable List<ListSupplyCarBean> data, int type) {
        super(layoutId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSupplyCarBean item) {
        //店铺头像
        ImageView imageShop = (ImageView) helper.getView(R.id.image_head);
        String shopLogo = item.getShopLogo();
        Glide.with(BaseApplication.mContext).load(shopLogo).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head).bitmapTransform(new CropCircleTransformation(mContext)).into(imageShop);

        //店铺名称
        String shopName = item.getShopName();
        if(!TextUtils.isEmpty(shopName)) {
            helper.setText(R.id.text_shop_name, shopName);
        }

        List<ListSupplyCarBean.CarListFormsBean> listProduct = item.getCarListForms();
        RecyclerViewDisableOnTouch rView = (RecyclerViewDisableOnTouch) helper.getView(R.id.recycler_view);
        rView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter and listener are built on every bind, sharing the product list from
        // the shop item. Toggles made through getData therefore change that item's own products.
        final CarListFormAdapter carAdapter = new CarListFormAdapter(R.layout.item_car_list_form, listProduct, mType);
        rView.setAdapter(carAdapter);
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.view_select:
                        List<ListSupplyCarBean.CarListFormsBean> list = carAdapter.getData();
                        if(list.get(position).isSelect()){
                            list.get(position).setSelect(false);
                        }else{
                            list.get(position).setSelect(true);
                        }
                        // Example: three products with two selected; selecting the third makes
                        // isAll true and marks the shop selected, while unselecting any one makes
                        // it false.
                        boolean isAll = true;
                        for (int i = 0; i < list.size(); i++){
                            if(!list.get(i).isSelect()){
                                isAll = false;
                                break;
                            }
                        }
                        item.setSelect(isAll);
                        EventBus.getDefault().post(new EventSelect());
                        break;
                }
            }
        });
        // Taps on view_top reach this adapter's own child-click listener with the shop position.
        helper.addOnClickListener(R.id.view_top);

        ImageView imageSelect = (ImageView) helper.getView(R.id.image_select);
        // The shop check image is set only here, so it follows the shop flag the next time this
        // row is bound.
        if(item.isSelect()){
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_select));
        }else{
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }
    }
}
