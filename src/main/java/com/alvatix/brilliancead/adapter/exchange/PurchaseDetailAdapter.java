/*
 * Feeds a ListView-style widget with the goods lines of a buyer's order detail, one row per list
 * entry. Rows are recycled: getView inflates the layout only when no old row is passed in, keeps
 * the child views in a ViewHolder stored as the row's tag, and then fills image, count, name and
 * spec from the entry at that position. Every row reports itself disabled, so rows only display
 * data.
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
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderDetailBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class PurchaseDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, not copied, so getCount and getView always read the caller's current
     * list; it must not be null, since getCount calls size on it.
     */
    private List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> mList;

    public PurchaseDetailAdapter(Context context, List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> mList, String tab) {
        mContext = context;
        this.mList = mList;
    }

    /**
     * Returning false makes the list ask isEnabled for each position, and isEnabled refuses every
     * one, so no row takes taps or shows a selected state.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move with entries if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and view lookups happen only for a fresh row; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the list supplies the row's layout params instead of
            // the layout root's own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_puchase_detail, null);
            holder.imgCommodity = convertView.findViewById(R.id.img_commodity);
            holder.textPrice = convertView.findViewById(R.id.text_price);
            holder.textNum = convertView.findViewById(R.id.text_num);
            holder.textCommodity = convertView.findViewById(R.id.text_commodity);
            holder.textExplain = convertView.findViewById(R.id.text_explain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BuyerOrderDetailBean.SupplyOrderGoodsVosBean bean = mList.get(i);
        // 商品封面
        String commodityPictureAddress = bean.getCommodityPictureAddress();
        // The picture is requested only for a non-empty address; the application context ties the
        // Glide request to the app's lifecycle, and the head icon covers both loading and failure.
        if (!TextUtils.isEmpty(commodityPictureAddress)) {
            Glide.with(BaseApplication.mContext).load(commodityPictureAddress)
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(holder.imgCommodity);
        }

        // 数量
        int commodityCount = bean.getCommodityCount();
        // Only a positive count is shown, prefixed with x, so 3 becomes "x3".
        if (commodityCount > 0) {
            holder.textNum.setText("x" + commodityCount);
        }

        // 商品名
        String commodityName = bean.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            holder.textCommodity.setText(commodityName);
        }

        // 规格，只显示冒号后的部分
        String specs = bean.getCommoditySkuName();
        String txType = "规格：";
        if (!TextUtils.isEmpty(specs)) {
            // Only an ASCII colon is tested. With limit -1 trailing empty parts are kept, so
            // "color:red" shows "规格：red", "color:" shows "规格：" with nothing after it, and "a:b:c"
            // shows only "b".
            if (specs.contains(":")) {
                String[] split = specs.split(":", -1);
                holder.textExplain.setText(txType + split[1]);
            } else {
                holder.textExplain.setText(txType + specs);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgCommodity;
        TextView textPrice;
        TextView textNum;
        TextView textCommodity;
        TextView textExplain;
    }
}
