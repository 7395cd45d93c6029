/*
 * Feeds a plain ListView with the goods of one order: picture, quantity, name and SKU description,
 * plus an optional full-gift badge. Row views are inflated once and then reused through a tagged
 * ViewHolder. Every row reports itself as disabled, so the list does not treat taps on it as item
 * clicks. The badge check runs only when isFullGift is on, and ExchangeOrderAdapter turns it off.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * @Description: 购买的商品
 */
public class PurchaseCommodityAdapter extends BaseAdapter {
    /**
     * Used to inflate the row layouts.
     */
    private Context mContext;
    /**
     * Must be non-null, because getCount and getView read it directly.
     */
    private List<BuyerOrderBean.SupplyOrderGoodsVosBean> mList;
    /**
     * Defaults to true, and the two-argument constructor keeps that value.
     */
    private boolean isFullGift = true;

    public PurchaseCommodityAdapter(Context context,
                                    List<BuyerOrderBean.SupplyOrderGoodsVosBean> list) {
        mContext = context;
        mList = list;
        isFullGift = true;
    }

    public PurchaseCommodityAdapter(Context context,
                                    List<BuyerOrderBean.SupplyOrderGoodsVosBean> list, boolean
                                            isFullGift) {
        mContext = context;
        mList = list;
        this.isFullGift = isFullGift;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Together with isEnabled below, this makes rows neither selectable nor clickable as list
        // items.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use inflates item_puchase_detail and caches its views in the tag; later calls
        // reuse the tagged holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_puchase_detail, null);
            holder.imgCommodity = convertView.findViewById(R.id.img_commodity);
            holder.textPrice = convertView.findViewById(R.id.text_price);
            holder.textNum = convertView.findViewById(R.id.text_num);
            holder.textCommodity = convertView.findViewById(R.id.text_commodity);
            holder.textExplain = convertView.findViewById(R.id.text_explain);
            holder.textFullGift = convertView.findViewById(R.id.text_full_gift);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BuyerOrderBean.SupplyOrderGoodsVosBean bean = mList.get(position);

        String commodityUrl = bean.getCommodityPictureAddress();
        // An empty URL skips the load, so a reused row keeps its previous picture.
        if (!TextUtils.isEmpty(commodityUrl)) {
            Glide.with(BaseApplication.mContext)
                    .load(commodityUrl)
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .into(holder.imgCommodity);// 商品图片
        }

        int commodityCount = bean.getCommodityCount();
        // A count of zero or less leaves the previous quantity text in place.
        if (commodityCount > 0) {
            holder.textNum.setText("共" + commodityCount + "件");
        }

        String giftPrefix = "";
        if (isFullGift) {
            String fullGift = bean.getActivityType();
            // Any activity type containing "1" counts, e.g. "1", "11" or "0,1". The badge then
            // shows and the name gets a run of leading spaces.
            if (!TextUtils.isEmptys(fullGift) && fullGift.contains("1")) { //全额礼品
                holder.textFullGift.setVisibility(View.VISIBLE);
                giftPrefix = "           ";
            } else {
                holder.textFullGift.setVisibility(View.GONE);
                giftPrefix = "";
            }
        } else {
            // With the check off, the badge is hidden and the name gets no padding.
            holder.textFullGift.setVisibility(View.GONE);
        }

        String commodityName = bean.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            holder.textCommodity.setText(giftPrefix + commodityName);// 名字
        }

        String commoditySkuName = bean.getCommoditySkuName();
        if (!TextUtils.isEmpty(commoditySkuName)) {
            holder.textExplain.setText(commoditySkuName);// 说明
        }

        return convertView;
    }

    /**
     * Holds one row's views so getView can reach them without calling findViewById again.
     */
    class ViewHolder {
        ImageView imgCommodity;
        TextView textPrice, textNum, textCommodity, textExplain, textFullGift;
    }
}
