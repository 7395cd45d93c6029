/*
 * Binds each shop record into an item_home row, switching between two layouts by shop type. Type 1
 * rows show an on-sale count, a shop number and fan-card labels with an expand control. Other rows
 * show the rating bar, feature text, distance and a numeric shop number. The name, address, logo,
 * consumer count, coupon marker and tag are filled for every row. Taps on the row, the expand area
 * and the labels are registered as child clicks for the host to handle.
 */
package com.alvatix.brilliancead.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.home.ShopDetailActivity;
import com.alvatix.brilliancead.adapter.FullGiftGridAdapter;
import com.alvatix.brilliancead.model.FullGiftGridBean;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.NumberFormatUnit;
import com.alvatix.brilliancead.view.MyGridView;
import com.my.base.commonui.utils.ImageLoader;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页门店列表adapter
 */
public class HomeAdapter extends BaseQuickAdapter<PhysicalMsgVosModelNew.PhysicalMsgVosBean, BaseViewHolder> {

    /**
     * No list is passed here, so the adapter starts empty and its rows must be supplied through
     * the base adapter afterwards.
     */
    public HomeAdapter() {
        super(R.layout.item_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalMsgVosModelNew.PhysicalMsgVosBean item) {
        // Inside ShopDetailActivity only the row at position 0 stays visible. Both branches are
        // set because row views are reused, and a recycled row must be made visible again.
        if (mContext instanceof ShopDetailActivity) {
            if (helper.getAdapterPosition() > 0) {
                helper.convertView.setVisibility(View.GONE);
            } else {
                helper.convertView.setVisibility(View.VISIBLE);
            }
        }

        LinearLayout ar_llbar = helper.getView(R.id.ar_llbar);
        LinearLayout llReachComm = helper.getView(R.id.ll_reach_comm);
        TextView tvSale = helper.getView(R.id.tv_saleing);
        TextView tvShopFeature = helper.getView(R.id.tv_ShopFeature);//本店特色
        TextView ar_distance = helper.getView(R.id.ar_distance);//距离
        LinearLayout llExpand = helper.getView(R.id.ll_expand);
        LabelsView labelsView = helper.getView(R.id.label_view);
        ImageView imgExpand = helper.getView(R.id.img_expand);

        //判断门店类型
        if (item.getShopTypes() == 1) {
            // Each view toggled here is toggled the opposite way in the else branch, so a reused
            // row never keeps the layout of the other shop type.
            llReachComm.setVisibility(View.VISIBLE);
            tvSale.setVisibility(View.VISIBLE);
            ar_llbar.setVisibility(View.GONE);
            tvShopFeature.setVisibility(View.GONE);
            ar_distance.setVisibility(View.GONE);
            llExpand.setVisibility(View.VISIBLE);

            long onSaleGoodSum = item.getOnSaleGoodSum();
            // The count is passed as a string to formatBigNum, and a fixed suffix is appended to
            // the result.
            String numeric = NumberFormatUnit.formatBigNum(String.valueOf(onSaleGoodSum));
            tvSale.setText(numeric + "\u5546\u54c1\u5728\u552e");

            // The shop number falls back in order: newShopNo, then shopNo if it is positive, then
            // an empty text. For example, an empty newShopNo with shopNo 42 shows the prefix plus
            // "42", while shopNo 0 clears the field so a reused row drops the old number.
            String newShopNo = item.getNewShopNo();
            if (com.my.base.commonui.utils.TextUtils.isEmpty(newShopNo)){
                if (item.getShopNo() > 0){
                    newShopNo = String.valueOf(item.getShopNo());
                }
                if (!com.my.base.commonui.utils.TextUtils.isEmpty(newShopNo)){
                    helper.setText(R.id.ar_shop_number, "\u7f16\u53f7\uff1a" + newShopNo);
                }else {
                    helper.setText(R.id.ar_shop_number,"");
                }
            }else {
                helper.setText(R.id.ar_shop_number, "\u7f16\u53f7\uff1a" + newShopNo);
            }

            //点击展开事件
            helper.addOnClickListener(R.id.ll_expand);
            // These ids are delivered as child clicks, so the host's handler must cover all three
            // expand targets.
            helper.addOnClickListener(R.id.img_expand);
            helper.addOnClickListener(R.id.label_view);
            // Fan-card names become the label texts. An empty or null card list still sets an
            // empty label list, which clears labels left over from a reused row.
            List<PhysicalMsgVosModelNew.PhysicalMsgVosBean.TygFansCardsBean> tygFansCards = item.getTygFansCards();
            List<String> labels = new ArrayList<>();
            if (tygFansCards != null && tygFansCards.size() > 0){
                for (int i = 0; i < tygFansCards.size(); i++) {
                    labels.add(tygFansCards.get(i).getFansCardName());
                }
                labelsView.setLabels(labels);

                // The expand arrow and a clickable container appear only above two cards. For
                // example, 3 cards show the arrow, while 2 cards hide it and disable the
                // container.
                if (tygFansCards.size() > 2) {
                    imgExpand.setVisibility(View.VISIBLE);
                    llExpand.setClickable(true);
                } else {
                    imgExpand.setVisibility(View.GONE);
                    llExpand.setClickable(false);
                }
            } else {
                labelsView.setLabels(labels);
                imgExpand.setVisibility(View.GONE);
                llExpand.setClickable(false);
            }

        } else {
            // For any shop type other than 1, the type-1 views are hidden and the rating, feature
            // and distance views are shown.
            llReachComm.setVisibility(View.GONE);
            tvSale.setVisibility(View.GONE);
            ar_llbar.setVisibility(View.VISIBLE);
            tvShopFeature.setVisibility(View.VISIBLE);
            ar_distance.setVisibility(View.VISIBLE);
            llExpand.setVisibility(View.GONE);
            // Only a positive shopNo is shown. Zero or a negative value clears the field.
            long shopNo = item.getShopNo();
            if (shopNo > 0){
                helper.setText(R.id.ar_shop_number, "\u7f16\u53f7\uff1a" + shopNo);
            }else {
                helper.setText(R.id.ar_shop_number,"");
            }
        }
        helper.setText(R.id.tv_reach, "\u4ee3\u91d1\u5238\u62b5");
        helper.setText(R.id.tv_commission, "\u63a8\u5e7f\u7ea2\u5305");

        RatingBar ar_bar = helper.getView(R.id.ar_bar);
        // The grade is concatenated to a string and parsed as a float, so it must print as a
        // number. For example, 4.5 gives 4.5 stars.
        if (!com.my.base.commonui.utils.TextUtils.isEmptys(item.getGrade())) {
            ar_bar.setStar(Float.parseFloat("" + item.getGrade()));//设置rating
        }
        helper.setText(R.id.ar_name, item.getShopName());
        helper.setText(R.id.ar_addressname, item.getAddressDetail2());
        if (!com.my.base.commonui.utils.TextUtils.isEmptys(item.getDistance())) {
            // The distance is treated as kilometres. Values of 0.1 or less show "<100m"; larger
            // values keep two decimals, so 1.234 shows "1.23km".
            if (item.getDistance() <= 0.1) {
                helper.setText(R.id.ar_distance, "<100m");
            } else {
                helper.setText(R.id.ar_distance,
                        String.format("%.2f", item.getDistance()) + "km");
            }
        }

        // The feature text is shown only when it is non-empty, and hidden otherwise.
        if (!TextUtils.isEmpty(item.getShopFeature())) {
            helper.setVisible(R.id.tv_ShopFeature, true);
            helper.setText(R.id.tv_ShopFeature, item.getShopFeature());
        } else {
            helper.setVisible(R.id.tv_ShopFeature, false);
        }

        double v = (100 - item.getDiscount()) / 100.0;

        double yue = 100 * v * 0.5;
        if (yue < 0) {
        }

        ImageView imageveiew = helper.getView(R.id.ar_img);
        // The logo is loaded as a 200 by 200 square only when a logo value is present.
        if (!com.my.base.commonui.utils.TextUtils.isEmptys(item.getShopLogo())) {
            ImageLoader.getInstance().loadImageSquare(item.getShopLogo(), imageveiew,
                    200, 200);
        }
        // The consumer count is written with a fixed suffix only when a value is present.
        if (!com.my.base.commonui.utils.TextUtils.isEmptys(item.getConsumCount()))
            helper.setText(R.id.tv_renshu, item.getConsumCount() + "\u4eba\u6d88\u8d39");

        //门店点击事件
        helper.addOnClickListener(R.id.rl_item_shop);

        //折扣标注显示
        List<PhysicalMsgVosModelNew.PhysicalMsgVosBean.TygDiscountCouponsBean> tygDiscountCoupons = item.getTygDiscountCoupons();

        List<FullGiftGridBean> list = new ArrayList<>();
        // Each discount coupon becomes a view-type-1 grid entry holding its full money and ticket
        // count. The ar_check marker is shown only when at least one coupon exists.
        if (tygDiscountCoupons != null && tygDiscountCoupons.size() > 0) {
            //折扣标签显示
            helper.getView(R.id.ar_check).setVisibility(View.VISIBLE);
            for (int i = 0; i < tygDiscountCoupons.size(); i++) {
                //设置满赠/折扣的item
                FullGiftGridBean fullGiftGridBean = new FullGiftGridBean();
                fullGiftGridBean.setViewType(1);
                fullGiftGridBean.setFullMoney(tygDiscountCoupons.get(i).getFullMoney());
                fullGiftGridBean.setGiveTicketCount(tygDiscountCoupons.get(i).getGiveTicketCount());
                list.add(fullGiftGridBean);
            }
        } else {
            helper.getView(R.id.ar_check).setVisibility(View.GONE);
        }
        //折扣显示
        FullGiftGridBean fullGiftGridBean = new FullGiftGridBean();
        // One view-type-2 discount entry is always appended after the coupons, so the grid list is
        // never empty.
        fullGiftGridBean.setViewType(2);
        fullGiftGridBean.setDiscountValue(MathUtils.formatDoubleToInt(0));
        list.add(fullGiftGridBean);

        MyGridView gridView = helper.getView(R.id.ar_check_grid);
        gridView.setVisibility(View.GONE);
        gridView.setClickable(false);
        gridView.setFocusable(false);
        gridView.setPressed(false);
        // A new grid adapter is built on every bind, because the entry list is rebuilt for each
        // item.
        FullGiftGridAdapter adapter = new FullGiftGridAdapter(mContext, list);
        gridView.setAdapter(adapter);

        //标签
        String physicalType = item.getPhysicalType();
        // An empty physicalType hides the tag. The codes "0" and "1" each map to a fixed label
        // text.
        if (TextUtils.isEmpty(physicalType)) {
            helper.setVisible(R.id.ar_tag, false);
        } else {
            helper.setVisible(R.id.ar_tag, true);
            switch (physicalType) {
                case "0":
                    helper.setText(R.id.ar_tag, "\u52a0\u76df\u5e97");
                    break;
                case "1":
                    helper.setText(R.id.ar_tag, "\u5171\u4eab\u5e97");
                    break;
            }
        }

    }

}
