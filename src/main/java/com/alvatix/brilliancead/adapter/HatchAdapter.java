/*
 * Binds one shop row per HatchBean in the incubation list: shop name and rounded logo, on-sale
 * count, a star rating and up to three preview goods. convert gathers the three goods slots and
 * the five stars into index-ordered lists so that setGoods and setStar can fill them in loops. The
 * goods area is hidden first and shown again only when the shop has goods. The three goods slots
 * are registered as child click targets, so taps on them are reported through the adapter's
 * item-child click callback.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.HatchBean;
import com.alvatix.brilliancead.utils.GlideRoundTransform;
import com.my.base.commonui.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 孵化中心适配器
 */
public class HatchAdapter extends BaseQuickAdapter<HatchBean, BaseViewHolder> {

    public HatchAdapter(int layoutResId, @Nullable List<HatchBean> data) {
        super(layoutResId, data);
    }

    /**
     * Number of goods slots in the layout; setGoods never fills more than this, even when the shop
     * has more goods.
     */
    private static final int GOODS_NUM_MAX = 3;

    @Override
    protected void convert(BaseViewHolder helper, HatchBean item) {
        TextView firm_name_tv = helper.getView(R.id.firm_name_tv);
        TextView inventoryNum_tv = helper.getView(R.id.inventoryNum_tv);
        TextView goods_tv1 = helper.getView(R.id.goods_tv1);
        TextView goods_tv2 = helper.getView(R.id.goods_tv2);
        TextView goods_tv3 = helper.getView(R.id.goods_tv3);

        TextView goods_price1 = helper.getView(R.id.goods_price1);
        TextView goods_price2 = helper.getView(R.id.goods_price2);
        TextView goods_price3 = helper.getView(R.id.goods_price3);

        ImageView firmIcon = helper.getView(R.id.firm_icon);
        ImageView imgStar1 = helper.getView(R.id.img_star1);
        ImageView imgStar2 = helper.getView(R.id.img_star2);
        ImageView imgStar3 = helper.getView(R.id.img_star3);
        ImageView imgStar4 = helper.getView(R.id.img_star4);
        ImageView imgStar5 = helper.getView(R.id.img_star5);

        ImageView goods_image1 = helper.getView(R.id.goods_image1);
        ImageView goods_image2 = helper.getView(R.id.goods_image2);
        ImageView goods_image3 = helper.getView(R.id.goods_image3);

        LinearLayout lin_goods1 = helper.getView(R.id.lin_goods1);
        LinearLayout lin_goods2 = helper.getView(R.id.lin_goods2);
        LinearLayout lin_goods3 = helper.getView(R.id.lin_goods3);

        // List positions 0 to 2 line up with slots 1 to 3 across all four lists; setGoods indexes
        // them with the same j.
        ArrayList<LinearLayout> linearLayouts = new ArrayList<>();
        linearLayouts.add(lin_goods1);
        linearLayouts.add(lin_goods2);
        linearLayouts.add(lin_goods3);

        ArrayList<ImageView> goods_images = new ArrayList<>();
        goods_images.add(goods_image1);
        goods_images.add(goods_image2);
        goods_images.add(goods_image3);

        ArrayList<TextView> goods_prices = new ArrayList<>();
        goods_prices.add(goods_price1);
        goods_prices.add(goods_price2);
        goods_prices.add(goods_price3);

        ArrayList<TextView> goods_tvs = new ArrayList<>();
        goods_tvs.add(goods_tv1);
        goods_tvs.add(goods_tv2);
        goods_tvs.add(goods_tv3);

        firm_name_tv.setText(item.getShopName());
        Glide.with(BaseApplication.mContext).load(item.getShopLogo()).placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5)).error(R.drawable.image_default).into(firmIcon);
        inventoryNum_tv.setText(item.getShopSellerTotal() + "件商品在售");
        // Hidden on every bind and shown only below, so a recycled row whose previous shop had
        // goods does not keep showing them.
        helper.getView(R.id.ll_goods).setVisibility(View.GONE);

        if (item.getHatchGoods() != null && item.getHatchGoods().size() != 0) {
            helper.getView(R.id.ll_goods).setVisibility(View.VISIBLE);

            setGoods(item.getHatchGoods().size(), item, goods_images, goods_tvs, goods_prices, linearLayouts);
        }


        ArrayList<ImageView> imageViews = new ArrayList<>();
        imageViews.add(imgStar1);
        imageViews.add(imgStar2);
        imageViews.add(imgStar3);
        imageViews.add(imgStar4);
        imageViews.add(imgStar5);

        setStar(imageViews, item.getShopStart());

        // A disabled slot, one that setGoods marks empty, is also INVISIBLE, so only filled slots
        // are shown to be tapped.
        helper.addOnClickListener(R.id.lin_goods1);
        helper.addOnClickListener(R.id.lin_goods2);
        helper.addOnClickListener(R.id.lin_goods3);
    }

    /**
     * @param num            商品数量
     */
    private void setGoods(int num, HatchBean item, ArrayList<ImageView> goods_images, ArrayList<TextView> goods_tvs, ArrayList<TextView> goods_prices, ArrayList<LinearLayout> linearLayouts) {
        // i is the number of slots to fill, the smaller of num and 3; e.g. num 5 fills all three
        // slots, and num 2 fills slots 0 and 1 and hides and disables slot 2.
        int i = num > GOODS_NUM_MAX ? GOODS_NUM_MAX : num;
        for (int j = 0; j < GOODS_NUM_MAX; j++) {
            if (j < i) {
                linearLayouts.get(j).setVisibility(View.VISIBLE);
                // Re-enabling is needed because an earlier bind of this recycled view may have
                // disabled the slot.
                linearLayouts.get(j).setEnabled(true);
                goods_tvs.get(j).setText(item.getHatchGoods().get(j).getCommodityName());
                Glide.with(BaseApplication.mContext).load(item.getHatchGoods().get(j).getCommodityPictureAdress()).placeholder(R.drawable.image_default)
                        .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 8)).error(R.drawable.image_default).into(goods_images.get(j));
                goods_prices.get(j).setText("\u00A5" + item.getHatchGoods().get(j).getSingleExperiencePrice());
            } else {
                linearLayouts.get(j).setVisibility(View.INVISIBLE);
                linearLayouts.get(j).setEnabled(false);
            }

        }
    }

    /***
     * 设置星级
     */
    private void setStar(ArrayList<ImageView> imageViews, int num) {
        // A rating of 0 shows all stars gray.
        if (num == 0) {
            for (ImageView imageView : imageViews) {
                imageView.setImageResource(R.drawable.star_gray);
            }
            return;
        }
        // Star i is red when i is less than num, e.g. num 3 gives three red and two gray; any num
        // of 5 or more makes all five red, and a negative num makes all gray.
        for (int i = 0; i < imageViews.size(); i++) {
            if (i <= num - 1) {
                imageViews.get(i).setImageResource(R.drawable.star_red);
            } else {
                imageViews.get(i).setImageResource(R.drawable.star_gray);
            }
        }
    }
}
