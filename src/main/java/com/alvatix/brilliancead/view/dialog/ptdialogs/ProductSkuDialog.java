/*
 * setData indexes every attribute key and value of the product's SKUs into mOptions, and buildRows
 * turns each key into a four-column grid of its values. Each tap updates mSelected, reruns
 * findSku, then updateView shows the price, stock, minimum and names of a matched SKU, or else the
 * keys still missing. setData may come before or after the view exists: it rebuilds the rows only
 * when llListView is inflated, and otherwise onCreateView builds them. confirm checks the stock
 * against mCount before handing the SKU over.
 */
package com.alvatix.brilliancead.view.dialog.ptdialogs;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.ptadapter.PtSkuSelectAdapter;
import com.alvatix.brilliancead.model.ptmodel.ProductData;
import com.alvatix.brilliancead.model.ptmodel.Sku;
import com.alvatix.brilliancead.model.ptmodel.SkuAttribute;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.AmountView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The group-buy SKU picker: one row of options per attribute key of the product's SKUs. Picking a
 * value in every row selects the SKU with exactly those values (Callback.onSelect gets its
 * picture); tapping a picked value again clears it (Callback.reUnSelect). Confirm hands the SKU and
 * the count to Callback.onAdded.
 */
public class ProductSkuDialog extends BottomBaseDialog<ProductSkuDialog> {

    private ProductData mData;
    private Callback mCallback;
    /** Attribute key -> its option values, both in first-seen order. */
    private final Map<String, List<String>> mOptions = new LinkedHashMap<>();
    /**
     * Attribute key to picked value, one pick per key; its size equal to mOptions' size means
     * every row has a pick.
     */
    private final Map<String, String> mSelected = new HashMap<>();
    /**
     * Non-null only while findSku matches the current picks; any unpick clears it.
     */
    private Sku mSelectedSku;
    /**
     * Follows AmountView changes and is clamped in updateView once a SKU is chosen.
     */
    private int mCount = 1;

    private TextView textMoney;
    private TextView textSelect;
    private TextView tvSkuCount;
    private TextView tvCanBuyCount;
    private ImageView imageCommodityPic;
    private AmountView amountView;
    private LinearLayout llListView;

    public ProductSkuDialog(Context context) {
        super(context);
    }

    public void setData(ProductData data, Callback callback) {
        mData = data;
        mCallback = callback;
        // Clearing the old picks and SKU keeps them from pointing at another product's values.
        mOptions.clear();
        mSelected.clear();
        mSelectedSku = null;
        if (data != null && data.getSkus() != null) {
            for (Sku sku : data.getSkus()) {
                if (sku.getAttributes() == null) {
                    continue;
                }
                for (SkuAttribute attribute : sku.getAttributes()) {
                    // Keys and values are collected across all SKUs, each value once; SKUs
                    // (red,S), (red,M) and (blue,S) give color [red, blue] and size [S, M].
                    List<String> values = mOptions.get(attribute.getKey());
                    if (values == null) {
                        values = new ArrayList<>();
                        mOptions.put(attribute.getKey(), values);
                    }
                    if (!values.contains(attribute.getValue())) {
                        values.add(attribute.getValue());
                    }
                }
            }
        }
        // Before onCreateView llListView is null, and onCreateView builds the rows instead.
        if (llListView != null) {
            buildRows();
        }
    }

    @Override
    public View onCreateView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_pt_select_spec, null);
        textMoney = (TextView) view.findViewById(R.id.text_money);
        textSelect = (TextView) view.findViewById(R.id.text_select);
        tvSkuCount = (TextView) view.findViewById(R.id.tv_sku_count);
        tvCanBuyCount = (TextView) view.findViewById(R.id.tv_can_buy_count);
        imageCommodityPic = (ImageView) view.findViewById(R.id.image_commodity_pic);
        amountView = (AmountView) view.findViewById(R.id.amount_view);
        llListView = (LinearLayout) view.findViewById(R.id.ll_list_view);
        amountView.setFast(false);
        amountView.setCart(false);
        amountView.setInputEnabled(true);
        // Keeps mCount in step with every AmountView change; confirm reads it.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mCount = amount;
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buildRows();
        return view;
    }

    @Override
    public void setUiBeforShow() {
        updateView();
    }

    private void buildRows() {
        // Removing the old rows first lets setData rebuild without duplicates.
        llListView.removeAllViews();
        for (final String key : mOptions.keySet()) {
            View row = getLayoutInflater().inflate(R.layout.item_sku, llListView, false);
            ((TextView) row.findViewById(R.id.tv_sku_name)).setText(key);
            RecyclerView grid = (RecyclerView) row.findViewById(R.id.grid_specification);
            grid.setLayoutManager(new GridLayoutManager(mContext, 4));
            final PtSkuSelectAdapter adapter = new PtSkuSelectAdapter(R.layout.item_sku_name, mOptions.get(key));
            // Restores this key's earlier pick when the rows are rebuilt.
            adapter.setSelectedValue(mSelected.get(key));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    String value = adapter.getItem(position);
                    // Tapping the picked value again clears the pick and the SKU and calls
                    // reUnSelect; any other value replaces the pick.
                    if (value != null && value.equals(mSelected.get(key))) {
                        mSelected.remove(key);
                        adapter.setSelectedValue(null);
                        mSelectedSku = null;
                        if (mCallback != null) {
                            mCallback.reUnSelect();
                        }
                    } else {
                        mSelected.put(key, value);
                        adapter.setSelectedValue(value);
                        // findSku stays null until every row has a pick or when no SKU has the
                        // combination, so onSelect fires only on a match.
                        mSelectedSku = findSku();
                        if (mSelectedSku != null && mCallback != null) {
                            mCallback.onSelect(mSelectedSku.getPictureUrl());
                        }
                    }
                    updateView();
                }
            });
            grid.setAdapter(adapter);
            llListView.addView(row);
        }
    }

    /** The SKU whose attributes are exactly the picked values, once every row has a pick. */
    private Sku findSku() {
        // Fewer picks than keys means the selection is incomplete, so no search is made.
        if (mData == null || mData.getSkus() == null || mSelected.size() < mOptions.size()) {
            return null;
        }
        for (Sku sku : mData.getSkus()) {
            if (sku.getAttributes() == null) {
                continue;
            }
            boolean match = true;
            // A SKU matches when each of its attributes equals the pick for that key: picks
            // {color:red, size:M} match (red,M) but not (red,S). The first match in list order
            // wins.
            for (SkuAttribute attribute : sku.getAttributes()) {
                if (!attribute.getValue().equals(mSelected.get(attribute.getKey()))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return sku;
            }
        }
        return null;
    }

    private void updateView() {
        // Nothing can be shown before onCreateView inflates the views.
        if (textMoney == null) {
            return;
        }
        // The product's picture, replaced by the chosen SKU's picture when there is one.
        String picture = mData == null ? null : mData.getPictureUrl();
        if (mSelectedSku != null) {
            picture = mSelectedSku.getPictureUrl();
            textMoney.setText(mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(mSelectedSku.getPrice()));
            tvSkuCount.setText("库存" + mSelectedSku.getStockQuantity() + "件");
            // A start count of 0 or less is shown and enforced as 1.
            int start = Math.max(1, mSelectedSku.getStartCount());
            tvCanBuyCount.setText(start + "件起购");
            StringBuilder names = new StringBuilder();
            for (SkuAttribute attribute : mSelectedSku.getAttributes()) {
                names.append(names.length() == 0 ? "" : " ").append(attribute.getValue());
            }
            textSelect.setText("已选：" + names);
            amountView.setRetailMinVount(start);
            amountView.setGoods_storage(mSelectedSku.getStockQuantity());
            // Clamps mCount to start..max(start, stock). With start 2 and stock 5, a count of 1
            // becomes 2 and a count of 9 becomes 5. With stock below start the count stays at
            // start, and confirm then reports 库存不足.
            mCount = Math.min(Math.max(mCount, start), Math.max(start, mSelectedSku.getStockQuantity()));
        } else {
            textMoney.setText("");
            tvSkuCount.setText("");
            tvCanBuyCount.setText("");
            // Lists the keys without a pick in row order, e.g. "请选择 color size".
            StringBuilder missing = new StringBuilder();
            for (String key : mOptions.keySet()) {
                if (!mSelected.containsKey(key)) {
                    missing.append(missing.length() == 0 ? "" : " ").append(key);
                }
            }
            textSelect.setText("请选择 " + missing);
        }
        // Pushes the possibly clamped count back to AmountView on both branches.
        amountView.setAmount(mCount);
        Glide.with(mContext)
                .load(picture)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageCommodityPic);
    }

    private void confirm() {
        if (mSelectedSku == null) {
            ToastUtils.showToast("请选择规格");
            return;
        }
        // Rejects zero stock and counts above it; updateView's clamp already enforces the minimum.
        if (mSelectedSku.getStockQuantity() <= 0 || mCount > mSelectedSku.getStockQuantity()) {
            ToastUtils.showToast("库存不足");
            return;
        }
        // Dismissed before the callback, so onAdded runs with the dialog closed.
        dismiss();
        if (mCallback != null) {
            mCallback.onAdded(mSelectedSku, mCount);
        }
    }

    /**
     * Implemented by the host: onSelect on a full match, reUnSelect when a pick is cleared and
     * onAdded on a successful confirm.
     */
    public interface Callback {
        void onSelect(String pictureUrl);

        void onAdded(Sku sku, int count);

        void reUnSelect();
    }
}
