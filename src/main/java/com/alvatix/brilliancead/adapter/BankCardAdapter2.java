/*
 * Shows bank cards as selectable rows: bank name, card number, a checkbox state and a
 * round-cropped logo. The checkbox is set only when the item's select value is not empty.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.BankCardManageBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BankCardAdapter2 extends BaseQuickAdapter<BankCardManageBean,BaseViewHolder> {
    public BankCardAdapter2(@LayoutRes int layoutResId, @Nullable List<BankCardManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardManageBean item) {
        ImageView img_img = helper.getView(R.id.img_bank_logo);
        helper.setText(R.id.tv_bank_name, item.getBankName());
        // Appending an empty string converts the number to text before it is set.
        helper.setText(R.id.tv_bank_num, item.getBankNum() + "");
        // The checkbox is only changed when isSelect has a value, so the holder keeps its previous
        // checked state otherwise.
        if (!TextUtils.isEmptys(item.isSelect())) {
            helper.setChecked(R.id.cbox_1, item.isSelect());
        }
        if (!TextUtils.isEmptys(item.getBankLogo())) {
            // When the item has any logo value, the row shows the bundled icon_china_bank image,
            // cropped to a circle. The same image is used as placeholder and as error image.
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_china_bank)
                    .placeholder(R.mipmap.icon_china_bank)
                    .error(R.mipmap.icon_china_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(img_img);
        }
    }
}
