/*
 * Binds each PhysicalMsgVosBean to one row of the layout given to the constructor, filling four
 * text views with the shop's name, number, a km-suffixed figure and address.
 */
package com.alvatix.brilliancead.adapter.shopclassadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;

import java.util.List;

public class BlurryItemAdapter extends BaseQuickAdapter<PhysicalMsgVosModelNew.PhysicalMsgVosBean,BaseViewHolder> {



    /**
     * The caller picks the row layout, which must contain the four item_blurry_* views that
     * convert looks up.
     */
    public BlurryItemAdapter( int layoutResId,@Nullable List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> data) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalMsgVosModelNew.PhysicalMsgVosBean item) {

        helper.setText(R.id.item_blurry_name,item.getShopName());
        helper.setText(R.id.item_blurry_phone,String.valueOf(item.getShopNo()));
        helper.setText(R.id.item_blurry_distance,String.valueOf(item.getDiscount())+"km");
        helper.setText(R.id.item_blurry_address,item.getAddressDetail2());

    }
}
