/*
 * Renders ShopHomeGoodsModel items as either list rows or grid cells, with a single type field
 * deciding the layout for every position. getDefItemViewType returns that type,
 * onCreateDefViewHolder inflates the matching layout into a LineHolder or GridHolder, and convert
 * checks the holder's class to decide which views to fill. Both layouts get the picture through
 * Glide, the name and two prices. Only grid cells also show the voucher deduction and promotion
 * red-packet amounts.
 */
package com.alvatix.brilliancead.adapter.shophomeadapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeGoodsModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.TextViewWithLine;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class ShopHomeAdapter extends BaseQuickAdapter<ShopHomeGoodsModel,BaseViewHolder> {

        /**
         * View type shared by all positions; expected to be Line or Grid, the only values
         * onCreateDefViewHolder handles.
         */
        private int type;
        /**
         * View-type codes for the constructor and setType: 1 selects the list-row layout and 2 the
         * grid-cell layout.
         */
        private final int Line=1;
        private final int Grid=2;
    public ShopHomeAdapter(@Nullable List<ShopHomeGoodsModel> data, int type) {
        super(data);
            this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeGoodsModel item) {

            //代金券抵扣
        double discountTicket=item.getDiscountTicket();
        // The holder's class, not the item, decides the layout; any holder that is not a
        // LineHolder is cast to GridHolder.
        if (helper instanceof LineHolder){

            String commodityPictureAdress=item.getCommodityPictureAdress();
            // The placeholder covers the slot while the picture loads and stays if the load fails.
            Glide.with(mContext).load(commodityPictureAdress).
                    placeholder(R.drawable.image_default).
                    error(R.drawable.image_default).
                    into(((LineHolder) helper).image);
            if (!TextUtils.isEmpty(item.getCommodityName())){
                ((LineHolder) helper).goodsName.setText(item.getCommodityName());
            }
            double singleCommodityPrice=item.getSingleCommodityPrice();
            // soldCount receives the per-unit commodity price and price receives the per-unit
            // experience price, each prefixed with the rmb string and formatted by
            // MathUtils.formatDoubleToInt; each is set only when TextUtils.isEmptys does not
            // report the value as empty.
            if (!TextUtils.isEmptys(singleCommodityPrice)){
                ((LineHolder) helper).soldCount.setText(mContext.getString(R.string.rmb)+ MathUtils.formatDoubleToInt(singleCommodityPrice));
            }
            double singleExperiencePrice=item.getSingleExperiencePrice();
            if (!TextUtils.isEmptys(singleExperiencePrice)){
                ((LineHolder) helper).price.setText(mContext.getString(R.string.rmb)+MathUtils.formatDoubleToInt(singleExperiencePrice));
            }




        }else {

            String commodityPictureAdress=item.getCommodityPictureAdress();
            Glide.with(mContext).load(commodityPictureAdress).
                    placeholder(R.drawable.image_default).
                    error(R.drawable.image_default).
                    into(((GridHolder) helper).image);

            if (!TextUtils.isEmpty(item.getCommodityName())){
                ((GridHolder) helper).goodsName.setText(item.getCommodityName());
            }
            double singleCommodityPrice=item.getSingleCommodityPrice();
            if (!TextUtils.isEmptys(singleCommodityPrice)){
                ((GridHolder) helper).soldCount.setText(mContext.getString(R.string.rmb)+ MathUtils.formatDoubleToInt(singleCommodityPrice));
            }
            double singleExperiencePrice=item.getSingleExperiencePrice();
            if (!TextUtils.isEmptys(singleExperiencePrice)){
                ((GridHolder) helper).price.setText(mContext.getString(R.string.rmb)+MathUtils.formatDoubleToInt(singleExperiencePrice));
            }

          // A positive voucher amount shows the text; zero or less hides it with INVISIBLE, which
          // keeps its space in the layout.
          if (discountTicket>0.00){
              ((GridHolder) helper).tvReach.setVisibility(View.VISIBLE);
              ((GridHolder) helper).tvReach.setText("代金券抵扣"+ MathUtils.formatDoubleToInt(discountTicket));
          }else {

              ((GridHolder) helper).tvReach.setVisibility(View.INVISIBLE);
          }

            double rewards=item.getRewards0();
            // Unlike the voucher line, the red-packet text uses GONE when the reward is zero or
            // negative, so it takes up no space.
            if (rewards<=0.00){

                ((GridHolder) helper).tvGiftRed.setVisibility(View.GONE);

            }else {

                ((GridHolder) helper).tvGiftRed.setVisibility(View.VISIBLE);
                ((GridHolder) helper).tvGiftRed.setText("推广红包"+MathUtils.formatDoubleToInt(rewards));
            }

        }




    }

    //切换列表的布局类型
    public void setType(int type) {
        // Only stores the value; nothing is refreshed here, so rows already on screen keep their
        // old holder until the adapter is notified of a change.
        this.type=type;
    }

    @Override
    protected int getDefItemViewType(int position) {

        return type;

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder=null;
        // Any viewType other than Line or Grid leaves holder null.
        switch (viewType){

            case Line:
                View lineView = LayoutInflater.from(mContext).inflate(R.layout.layout_line_item,parent,false);
                holder=new LineHolder(lineView);
                break;

            case Grid:
                View gridView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item,parent,false);
                holder=new GridHolder(gridView);
                break;


        }


        return holder;
    }

    /**
     * Grid-cell holder that looks up its views once at construction, so convert can set them
     * directly.
     */
    private class GridHolder extends BaseViewHolder{

            private ImageView image;
            private TextView goodsName;
            private TextView price;
            private TextView tvReach;
            private TextView soldCount;
            private TextView tvGiftRed;
            private LinearLayout llGift;

        private GridHolder(View view) {
            super(view);
            image=view.findViewById(R.id.goods_image);
            goodsName=view.findViewById(R.id.goods_name);
            price=view.findViewById(R.id.tv_price);
            // The view is cast to the app's TextViewWithLine, so the layout must declare that
            // class for this id.
            soldCount=(TextViewWithLine) view.findViewById(R.id.tv_sold_count);
            tvReach=view.findViewById(R.id.tv_reach);
            tvGiftRed=view.findViewById(R.id.tv_gift_red);

        }
    }

    /**
     * List-row holder that looks up the same views as GridHolder plus address and shop-name
     * fields; convert fills only the image, name and two prices.
     */
    private class LineHolder extends BaseViewHolder{

        private ImageView image;
        private TextView goodsName;
        private TextView price;
        private TextView tvReach;
        private TextView soldCount;
        private TextView tvGiftRed;
        private TextView address;
        private TextView shopName;
        private LinearLayout llGift;

        private LineHolder(View view) {
            super(view);
            image=view.findViewById(R.id.goods_image);
            goodsName=view.findViewById(R.id.goods_name);
            price=view.findViewById(R.id.tv_price);
            soldCount=(TextViewWithLine) view.findViewById(R.id.tv_sold_count);
            tvReach=view.findViewById(R.id.tv_reach);
            tvGiftRed=view.findViewById(R.id.tv_gift_red);
            address=view.findViewById(R.id.tv_address);
            shopName=view.findViewById(R.id.tv_shop_name);

        }
    }
}
