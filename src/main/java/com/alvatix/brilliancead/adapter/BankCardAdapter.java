/*
 * Shows a list of bound bank cards with their name and number. A card whose bank id matches one of
 * the known cases gets a logo and a card background image. The unbind button of each row is
 * registered as a child click, so whoever listens on this adapter can identify the card to remove.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.BankCardManageBean;
import com.my.base.commonui.BaseApplication;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardManageBean,BaseViewHolder> {
    public BankCardAdapter(@LayoutRes int layoutResId, @Nullable List<BankCardManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardManageBean item) {

        String bankName = item.getBankName();



        // Name and number are set on every bind, so a recycled row never keeps another card's
        // text.
        helper.setText(R.id.tv_bank_card_name,bankName);
        helper.setText(R.id.tv_bank_card_number, item.getBankNum());


        View viewBackground = helper.getView(R.id.view_background);
        ImageView img_img = helper.getView(R.id.iv_bank_card_logo);
        // Only these four bank ids get a logo and card background. Any other id clears the logo and
        // shows the layout's plain background.
        if (item.getBankId()==18) {
            // Each known branch sets both the logo and the background together, so a recycled view
            // never mixes one bank's logo with another bank's card image.
            Glide.with(BaseApplication.mContext).load(R.mipmap.icon_china_bank).into(img_img);
            viewBackground.setBackground(mContext.getResources().getDrawable(R.mipmap.image_mj_zg_yhk));
        }else if (item.getBankId()==19){
            Glide.with(BaseApplication.mContext).load(R.mipmap.icon_construction_bank).into(img_img);
            viewBackground.setBackground(mContext.getResources().getDrawable(R.mipmap.image_ybd_js));
        }else if (item.getBankId()==21){
            Glide.with(BaseApplication.mContext).load(R.mipmap.icon_abc_bank).into(img_img);
            viewBackground.setBackground(mContext.getResources().getDrawable(R.mipmap.image_ny_yhk));
        }else if (item.getBankId()==22){
            Glide.with(BaseApplication.mContext).load(R.mipmap.icon_icbcs_bank).into(img_img);
            viewBackground.setBackground(mContext.getResources().getDrawable(R.mipmap.image_gs_yhk));
        }else {
            // Loading a null model makes Glide clear the logo that a recycled row showed before.
            // For example, bank id 20 matches no branch and ends here with no logo and the plain
            // color background.
            Glide.with(BaseApplication.mContext).load((Integer) null).into(img_img);
            viewBackground.setBackgroundResource(R.color.color_476471);
        }
        // A tap on the unbind text goes to the adapter's item-child click listener, which gets the
        // row position.
        helper.addOnClickListener(R.id.tv_bank_card_unbind);
    }
}
