/*
 * Shows goods items, passed in as a list through the fragment arguments, in a horizontal list, and
 * opens the goods detail screen for the tapped item. getInstance stores the list, initData reads
 * it once into mData, and initShopCommodity builds the adapter and its click handling over that
 * list.
 */
package com.alvatix.brilliancead.fragment.homequalityshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.GoogsDetailNewActivity;
import com.alvatix.brilliancead.adapter.HighShopGoodAdapter;
import com.alvatix.brilliancead.model.HighShopGoodBean;
import com.my.base.commonui.base.BaseFrg;

import java.io.Serializable;
import java.util.List;

/**
 * 优质店铺
 */

public class HomeQualityShopFragment extends BaseFrg {
    @Bind(R.id.rv_view)
    RecyclerView mRv;

    private List<HighShopGoodBean> mData;

    public static HomeQualityShopFragment getInstance(List<HighShopGoodBean> data) {
        HomeQualityShopFragment f1 = new HomeQualityShopFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list's class implements Serializable, as
        // ArrayList does.
        bundle.putSerializable("data", (Serializable) data);
        f1.setArguments(bundle);
        return f1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_shop_one;
    }

    @Override
    public void initData() {

        // A non-null list means the data was already read, so only the list view is set up again.
        if (mData != null) {
            initShopCommodity();
            return;
        }

        mData = (List<HighShopGoodBean>) getArguments().getSerializable("data");

        // With no list in the arguments nothing is set up, and the RecyclerView is left without an
        // adapter.
        if (mData == null) {
            return;
        }

        initShopCommodity();

    }


    //初始化店铺的商品信息
    private void initShopCommodity() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on every call, always over the current mData.
        final HighShopGoodAdapter hgAdapter = new HighShopGoodAdapter(R.layout.item_high_shop_good, mData, getActivity());
        mRv.setAdapter(hgAdapter);
        hgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the item at the tapped position from the adapter's data and passes its id
                // as the long extra "commodityId".
                long commodityId = hgAdapter.getData().get(position).getCommodityId();
                Intent intent = new Intent(getActivity(), GoogsDetailNewActivity.class);
                intent.putExtra("commodityId", commodityId);
                startActivity(intent);
            }
        });
    }
}
