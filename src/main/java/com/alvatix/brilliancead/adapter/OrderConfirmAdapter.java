/*
 * Binds one shop group of a checkout list: a circle-cropped shop avatar, the shop name, the
 * delivery mode, and either a full single-product line or a count with a picture grid for several
 * products. The layout is chosen per row from the size of getCarListForms. view_one and
 * view_more_commodity are toggled in both branches, so a recycled row never shows both.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrderConfirmAdapter extends BaseQuickAdapter<ListSupplyCarBean, BaseViewHolder> {

    public OrderConfirmAdapter(int layoutId, @Nullable List<ListSupplyCarBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSupplyCarBean item) {
        //店铺头像
        ImageView imageShop = (ImageView) helper.getView(R.id.image_head);
        String shopLogo = item.getShopLogo();
        DrawableRequestBuilder<String> requestBuilder = Glide.with(BaseApplication.mContext).load(shopLogo)
                .placeholder(R.drawable.img_default_head).error(R.drawable.img_default_head);
        requestBuilder.bitmapTransform(new CropCircleTransformation(mContext)).into(imageShop);

        //店铺名称
        String shopName = item.getShopName();
        // The name is written only when it is non-empty; an empty name leaves whatever text the
        // view already holds.
        if (!TextUtils.isEmpty(shopName)) {
            helper.setText(R.id.text_shop_name, shopName);
        }

        //快递还是自提
        int deliveryMode = item.getDeliveryMode();
        // Mode 0 maps to the express label, and every other value falls through to the pick-up
        // label.
        if (deliveryMode == 0) {
            helper.setText(R.id.text_way, "快递");
        } else {
            helper.setText(R.id.text_way, "自提");
        }

        View viewOne = helper.getView(R.id.view_one);
        View viewMore = helper.getView(R.id.view_more_commodity);
        // getCarListForms must return a non-null list here, because size() is called on it
        // directly.
        List<ListSupplyCarBean.CarListFormsBean> listProduct = item.getCarListForms();

        // Exactly one product shows its picture, name, spec, the unit price with the rmb string
        // prefix, and a count such as x3.
        if (listProduct.size() == 1) {
            viewOne.setVisibility(View.VISIBLE);
            viewMore.setVisibility(View.GONE);
            ListSupplyCarBean.CarListFormsBean product = listProduct.get(0);

            //商品图片
            ImageView imagePic = (ImageView) helper.getView(R.id.image_commodity_pic);
            String commodityPic = product.getSpecificationPictureAdress();
            Glide.with(mContext).load(commodityPic).placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default).into(imagePic);

            //商品名称
            String commodityName = product.getCommodityName();
            helper.setText(R.id.text_commodity_name, commodityName);
            //商品规格
            String specName = product.getCommoditySkuName();
            helper.setText(R.id.text_commodity_spec, specName);
            //商品单价
            helper.setText(R.id.text_commodity_price, mContext.getString(R.string.rmb) +
                    MathUtils.formatDoubleToInt(product.getSingleExperiencePrice()));
            //商品数量
            int count = product.getCount();
            helper.setText(R.id.text_commodity_count, "x" + count);
        } else {
            // Zero products, or two and more, take this branch. Two products show the count text
            // with 2 and a grid of both spec pictures, while an empty list shows 0 and an empty
            // grid.
            viewOne.setVisibility(View.GONE);
            viewMore.setVisibility(View.VISIBLE);
            //商品个数
            int count = listProduct.size();
            helper.setText(R.id.text_count, "共" + count + "件  >");
            //显示的图片
            List<String> picList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                picList.add(listProduct.get(i).getSpecificationPictureAdress());
            }
            GridView gridView = (GridView) helper.getView(R.id.grid_image);
            // A fresh CommoditySpecPicAdapter is built on every bind, so the grid always mirrors
            // this row's product list.
            CommoditySpecPicAdapter commoditySpecPicAdapter = new CommoditySpecPicAdapter(mContext, picList);
            gridView.setAdapter(commoditySpecPicAdapter);
        }
    }
}
