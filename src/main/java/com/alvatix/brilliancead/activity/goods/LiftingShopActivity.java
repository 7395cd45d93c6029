/*
 * Lets the user pick a shop for self pickup: the launching intent supplies a request body and an
 * optional preselected shop id, the service returns candidate shops, and the list marks the
 * selected one. Tapping a row records that shop, and confirm returns it to the caller as the
 * result and closes the screen.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.LiftingShopAdapter;
import com.alvatix.brilliancead.api.body.LsParamBody;
import com.alvatix.brilliancead.api.service.ShoppingService;
import com.alvatix.brilliancead.model.LiftingShopBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class LiftingShopActivity extends BaseAct {

    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    private LiftingShopAdapter lsAdapter;
    /**
     * Zero means no shop is selected; a nonzero id is copied into every bean through
     * setSelectShopId.
     */
    private long shopId;
    /**
     * Stays null until a row is tapped, even when a shop id came in the intent, so confirm always
     * needs an explicit tap.
     */
    private LiftingShopBean mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lifting_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "选择店铺");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            shopId = intent.getLongExtra("shopId", 0);
            LsParamBody param = (LsParamBody) intent.getSerializableExtra("param");
            selectDistributeShop(param);
        }

    }

    private void selectDistributeShop(LsParamBody param) {

        // A missing body or an empty sku list skips the request, which leaves the list without an
        // adapter.
        if (param == null || param.getSkus() == null || param.getSkus().size() <= 0)
            return;
        new ShoppingService().selectDistributeShop(param, new RxSubscriber<List<LiftingShopBean>>(this) {
            @Override
            public void getNext(List<LiftingShopBean> result) {
                if (isFinishing())
                    return;
                // A null or empty result leaves the list without a layout manager or adapter, so
                // it stays blank.
                if (result != null && result.size() > 0) {
                    if (shopId != 0){
                        for (LiftingShopBean bean : result){
                            bean.setSelectShopId(shopId);
                        }
                    }

                    mRv.setLayoutManager(new LinearLayoutManager(LiftingShopActivity.this));
                    lsAdapter = new LiftingShopAdapter(R.layout.item_lifting_shop, result);
                    mRv.setAdapter(lsAdapter);
                    lsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // For example, tapping the row of a shop with id 42 stores that bean,
                            // sets shopId to 42, writes 42 into every bean and redraws the whole
                            // list; a row whose shop id is 0 still becomes mData but leaves the
                            // marks unchanged.
                            mData = (LiftingShopBean) lsAdapter.getData().get(position);
                            shopId = ((LiftingShopBean) lsAdapter.getData().get(position)).getShopId();
                            if (shopId != 0){
                                for (LiftingShopBean bean : result){
                                    bean.setSelectShopId(shopId);
                                }
                            }
                            lsAdapter.notifyDataSetChanged();

                        }
                    });
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(LiftingShopActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        if (mData == null) {
            ToastUtils.showToast("请选择要自提的店铺");
            return;
        }
        Intent intent = new Intent();
        // The chosen bean goes back under the key "data" with RESULT_OK.
        intent.putExtra("data", mData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
