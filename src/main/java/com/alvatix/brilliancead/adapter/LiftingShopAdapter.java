/*
 * Binds one row per pickup shop in the selection list. It shows a selected or unselected icon
 * taken from the item's flag, and it sets the shop name, the joined address and the shop number on
 * every bind.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.LiftingShopBean;

import java.util.List;

/**
 * 选择提货店铺适配器
 */
public class LiftingShopAdapter extends BaseQuickAdapter<LiftingShopBean, BaseViewHolder> {

    public LiftingShopAdapter(int layoutResId, @Nullable List<LiftingShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiftingShopBean item) {
        ImageView imageSelect = helper.getView(R.id.image_select);
        // The icon is set on both branches, so a recycled row always shows its own item's
        // selection rather than a previous one.
        if (item.isSelect()) {
            imageSelect.setImageResource(R.drawable.icon_select);
        } else {
            imageSelect.setImageResource(R.drawable.icon_unselect);
        }

        String name = item.getShopName();
        helper.setText(R.id.text_name, name);

        // The two address parts are joined directly, with no separator between them.
        String address = item.getAddressDetail1() + item.getAddressDetail2();
        helper.setText(R.id.text_address, address);

        String shopNo = "店铺编号：" + item.getShopNo();
        helper.setText(R.id.text_no, shopNo);
    }
}
