/*
 * Binds one row of an order-confirmation list for each shop: the shop's circular logo, its name
 * and its delivery mode, then the shop's cart items. A shop with exactly one item shows that
 * item's picture, name, spec, price and quantity in a single-item block. Any other count hides
 * that block and shows a total, plus a grid of item pictures filled by CommoditySpecPicAdapter.
 * Both blocks have their visibility set on every bind, so a recycled row shows only the block that
 * matches its data.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.CommoditySpecPicAdapter;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 商家信息和商品信息
 */

public class PtOrderConfirmAdapter extends BaseQuickAdapter<ListSupplyCarBean, BaseViewHolder> {
    public PtOrderConfirmAdapter(int layoutResId, @Nullable List<ListSupplyCarBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each row as it is bound. helper holds the row's views and
     * item is the shop with its cart list, whose list must be non-null because its size is read
     * below.
     */
    @Override
    protected void convert(BaseViewHolder helper, ListSupplyCarBean item) {
        //商家图标
        ImageView imageShop = helper.getView(R.id.image_head);
        String shopLogo = item.getShopLogo();
        // The logo is circle-cropped, and the default head image shows while it loads and when
        // loading fails.
        Glide.with(BaseApplication.mContext)
                .load(shopLogo)
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageShop);
        String shopName = item.getShopName();
        //商家名
        if (!TextUtils.isEmpty(shopName)) {
            // When the name is empty, the view's text is left unchanged.
            helper.setText(R.id.text_shop_name, shopName);
        }
        //配送方式 1包邮 2到付
        switch (item.getDeliveryMode()){
            // Any mode other than the two handled leaves the label with whatever text it already
            // holds.
            case 1:
                helper.setText(R.id.text_way, "包邮");
                break;
            case 2:
                helper.setText(R.id.text_way, "到付");
                break;
        }
        //第一种布局
        View viewOne = helper.getView(R.id.view_one);
        //更多商品布局
        View viewMore = helper.getView(R.id.view_more_commodity);
        List<ListSupplyCarBean.CarListFormsBean> carListForms = item.getCarListForms();
        // Exactly one item selects the single-item block; zero or several items go to the grid
        // block.
        if(carListForms.size()==1){
            viewOne.setVisibility(View.VISIBLE);
            viewMore.setVisibility(View.GONE);
            ListSupplyCarBean.CarListFormsBean bean = carListForms.get(0);
            //商品图标
            ImageView imagePic = helper.getView(R.id.image_commodity_pic);
            String commodityPic = bean.getSpecificationPictureAdress();
            Glide.with(mContext)
                    .load(commodityPic)
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(imagePic);
            //商品名
            String commodityName = bean.getCommodityName();
            helper.setText(R.id.text_commodity_name, commodityName);
            //商品规格
            String specName = bean.getCommoditySkuName();
            helper.setText(R.id.text_commodity_spec, specName);
            //商品价格
            helper.setText(R.id.text_commodity_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getSingleExperiencePrice()));
            //商品数量
            int count = bean.getCount();
            // The quantity is prefixed with "x", so a count of 3 reads "x3".
            helper.setText(R.id.text_commodity_count, "x" + count);
        }else{
            viewOne.setVisibility(View.GONE);
            viewMore.setVisibility(View.VISIBLE);
            int count = carListForms.size();
            // With three items the label reads "共3件  >". An empty list reads "共0件  >" above an
            // empty grid.
            helper.setText(R.id.text_count, "共" + count + "件" + "  >");

            // Collects one picture URL per cart item, in list order, for the grid.
            List<String> urls = new ArrayList<>();
            for(int i=0;i<count;i++){
                urls.add(carListForms.get(i).getSpecificationPictureAdress());
            }
            GridView gridImage = helper.getView(R.id.grid_image);
            // A fresh picture adapter is built on each bind, so the grid reflects this shop's
            // items even when the row was recycled from another shop.
            CommoditySpecPicAdapter picAdapter = new CommoditySpecPicAdapter(mContext, urls);
            gridImage.setAdapter(picAdapter);
        }
    }
}
