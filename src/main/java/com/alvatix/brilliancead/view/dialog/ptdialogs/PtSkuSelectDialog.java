/*
 * Full-screen dialog that lists a product's attribute names, each with a grid of its values.
 * onCreateView inflates the layout, binds the annotated views through the generated binder, then
 * calls initView. initView parses the model's attribute JSON into a map from name to value list
 * and, when the model has at least one SKU entry, initSkus appends one inflated row per name to
 * llListView. isSingle records whether there is only one attribute name, and the item click
 * handler branches on it.
 */
package com.alvatix.brilliancead.view.dialog.ptdialogs;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.ptadapter.PtSkuSelectAdapter;
import com.alvatix.brilliancead.model.ptmodel.PtSkuModel;
import com.alvatix.brilliancead.view.AmountView;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class PtSkuSelectDialog extends BaseDialog<PtSkuSelectDialog> {

    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_select)
    TextView textSelect;
    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.image_commodity_pic)
    ImageView imageCommodityPic;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;
    @Bind(R.id.tv_sku_count)
    TextView tvSkuCount;
    @Bind(R.id.ll_list_view)
    LinearLayout llListView;
    @Bind(R.id.tv_can_buy_count)
    TextView tvCanBuyCount;
    /**
     * Model passed to the constructor; when it is null, initView returns and no attribute rows are
     * added.
     */
    private PtSkuModel mData;
    private boolean isSingle;
    /**
     * Reassigned for every row in initSkus, so after setup it refers only to the adapter of the
     * last row built.
     */
    private PtSkuSelectAdapter mSpecAdapter;

    public PtSkuSelectDialog(Context context, PtSkuModel data) {
        super(context);
        this.mData = data;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        heightScale(1f);
        View view = getLayoutInflater().inflate(R.layout.dialog_pt_select_spec, null);
        // Binding has to happen before initView, because initSkus adds its rows to the bound
        // llListView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    private void initView() {
        if (mData == null) return;
        String attributeList = mData.getAttributeList();
        // The attribute string is read as a JSON object whose values are string lists, e.g.
        // {"color":["red","blue"],"size":["S"]} yields two keys, color and size.
        Map<String, List<String>> map = (Map<String, List<String>>) JSON.parse(attributeList);

        List<PtSkuModel.SkuMsgVosBean> skuMsgVos = mData.getSkuMsgVos();
        // Rows are built only when the SKU list is non-null and non-empty; otherwise the parsed
        // map is never used.
        if (skuMsgVos != null && skuMsgVos.size() > 0) {
            Set<String> keys = map.keySet();
            // With the two-key example isSingle becomes false; a single key such as
            // {"size":["S","M"]} makes it true.
            if (keys.size() > 1) {
                isSingle = false;
            } else {
                isSingle = true;
            }
            initSkus(keys, map);
        }
    }

    private void initSkus(Set<String> keys, Map<String, List<String>> map) {
        for (String title : keys) {
            View view = getLayoutInflater().inflate(R.layout.item_sku, null);
            TextView textSkuName = (TextView) view.findViewById(R.id.tv_sku_name);
            RecyclerView gridSKu = (RecyclerView) view.findViewById(R.id.grid_specification);
            textSkuName.setText(title);
            List<String> attrs = map.get(title);
            // Four columns per row, so six values for one name fill one full line of four and a
            // second line of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridSKu.setLayoutManager(gridLayoutManager);
            mSpecAdapter = new PtSkuSelectAdapter(R.layout.item_sku_name, attrs);
            gridSKu.setAdapter(mSpecAdapter);
            mSpecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isSingle) {

                    } else {
                        //如果包含多个sku
                    }
                }
            });
            // Rows are appended in the iteration order of the parsed map's key set.
            llListView.addView(view);
        }
    }

}
