/*
 * Binds a fan row: circular avatar, name, level badge, partner-level icon, phone and registration
 * date, with a copy button reported through the adapter's child click listener. The badge colour
 * and background come from userLevel (0, 1, or above 1), and its text is then always replaced by
 * the item's rank title. Only partner levels 1 to 3 set an icon background, and the icon is hidden
 * for levels of 0 or below.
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
import com.alvatix.brilliancead.model.user.FansModel;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 直接粉丝
 */

public class FansAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {
    public FansAdapter(@LayoutRes int layoutResId, @Nullable List<FansModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel item) {
        ImageView imageFansAvatar = helper.getView(R.id.fans_avatar);
        Glide.with(BaseApplication.mContext) //配置上下文
                .load(item.getLogo())
                .placeholder(R.mipmap.image_default_head) //设置占位图
                .error(R.mipmap.image_default_head) //设置错误图片
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imageFansAvatar);//设置控件
        helper.setText(R.id.fans_name, item.getName());

        int userLevel = item.getUserLevel();
        //根据用户等级

        if (!TextUtils.isEmptys(userLevel)) {
            helper.setVisible(R.id.img_fans_level, true);
            // Only 0 and 1 are styled in the switch; levels above 1 share one style below, and
            // negative levels get neither.
            switch (userLevel) {
                case 0:
                    helper.setText(R.id.img_fans_level, "消费者");
                    helper.setTextColor(R.id.img_fans_level, mContext.getResources().getColor(R.color.color_716B71));
                    helper.setBackgroundRes(R.id.img_fans_level, R.drawable.icon_xfz);

                    break;
                case 1:
                    helper.setText(R.id.img_fans_level, "微商");
                    helper.setTextColor(R.id.img_fans_level, mContext.getResources().getColor(R.color.color_476471));
                    helper.setBackgroundRes(R.id.img_fans_level, R.drawable.icon_xfs);

                    break;

            }
            if (userLevel>1){
                helper.setText(R.id.img_fans_level, "渠道商");
                helper.setTextColor(R.id.img_fans_level, mContext.getResources().getColor(R.color.color_6D6B9C));
                helper.setBackgroundRes(R.id.img_fans_level, R.drawable.icon_cusmer_v1);
            }

            // The rank title replaces the level text set above, so only the level's colour and
            // background remain visible.
            helper.setText(R.id.img_fans_level, item.getRankTitle());
        } else {
            helper.setVisible(R.id.img_fans_level, false);
        }

        ImageView img_parent_level = helper.getView(R.id.img_parent_level);
        //获取合伙人等级（0:不是合伙人 1：省级 2：市级 3：县级）
        int partnerLevel = item.getPartnerLevel();
        // Any positive partner level shows the icon; the switch below sets a background only for
        // 1, 2 and 3.
        if (partnerLevel>0){
            img_parent_level.setVisibility(View.VISIBLE);
        }else {
            img_parent_level.setVisibility(View.GONE);
        }

        switch (partnerLevel) {
            case 1:
                img_parent_level.setBackgroundResource(R.drawable.icon_province);
                break;
            case 2:
                img_parent_level.setBackgroundResource(R.drawable.icon_city);
                break;
            case 3:
                img_parent_level.setBackgroundResource(R.drawable.icon_downtown);
                break;

        }

        // A phone value of 0 counts as not bound; otherwise the isEmptys check decides, and a
        // number is shown as the text prefix followed by the digits.
        if (item.getPhone()==0){
            helper.setText(R.id.fans_phone, "手机：未绑定手机号");
        }else {
            if (TextUtils.isEmptys(item.getPhone())) {
                helper.setText(R.id.fans_phone, "手机：未绑定手机号");
            } else {
                helper.setText(R.id.fans_phone, "手机：" + String.valueOf(item.getPhone()));

            }
        }
        helper.setText(R.id.fans_add_time, TextUtils.getStandardyear(item.getRegisterTime()));
        // The copy button's clicks go to the adapter's child click listener.
        helper.addOnClickListener(R.id.text_copy);
    }

}
