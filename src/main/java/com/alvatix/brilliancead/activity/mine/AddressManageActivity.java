/*
 * Keeps the address list in step with MyInfoService. Setting a default, deleting, or coming back
 * from the add/edit screen always ends in a full reload through getUserAddr. That reload refills
 * the adapter, toggles the empty view and, when a caller waits for a result, rewrites that result
 * with the ids now listed. What the caller finally gets depends on the last setResult before
 * finish: the ids, a tapped row, or an address passed back from AddAddressActivity. Each network
 * call shows the loading dialog first and dismisses it in both callbacks, unless the activity is
 * already finishing.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.AddressManageAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.AddressBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理: lists, adds, edits, deletes and sets the default address. Opened for a result, a
 * tapped address goes back as "data"; otherwise the ids still listed go back as "addressIds".
 */
public class AddressManageActivity extends BaseAct {

    /**
     * Request codes told apart in onActivityResult; any other code, or a result other than
     * RESULT_OK, is ignored there.
     */
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_EDIT = 2;

    private RecyclerView mRecyclerView;
    private View viewNoData;
    private AddressManageAdapter mAdapter;
    private List<AddressBean> mList = new ArrayList<>();
    /**
     * Forwarded unchanged to AddAddressActivity on both add and edit; set to "Mine" when the
     * intent carries no value.
     */
    private String gotoType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "收货地址");
        gotoType = getIntent().getStringExtra("gotoType");
        if (gotoType == null) {
            gotoType = "Mine";
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_address);
        viewNoData = findViewById(R.id.view_no_data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty mList, so rows appear only after the first successful
        // getUserAddr.
        mAdapter = new AddressManageAdapter(R.layout.item_address_manage, mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a caller waiting for a result gets the tapped address.
                if (getCallingActivity() == null) return;
                Intent intent = new Intent();
                intent.putExtra("data", mAdapter.getData().get(position));
                // This replaces any "addressIds" result set earlier by returnAddressIds, so the
                // caller gets the address and not the id list.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row buttons start network calls or other screens, so a tap for which
                // Utils.isFastClick() is false is dropped.
                if (!Utils.isFastClick()) return;
                AddressBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.view_default:
                        // A tap on a row whose defaults is already 1 does nothing; otherwise the
                        // server call is followed by a full reload, so every row's defaults value
                        // comes from the server.
                        if (bean.getDefaults() != 1) {
                            setDefaultAddr(bean.getAddressId());
                        }
                        break;
                    case R.id.text_edit:
                        Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                        // The row goes along under "addressInfo"; the answer returns with
                        // REQUEST_EDIT and is handled in onActivityResult.
                        intent.putExtra("intoType", "EDIT");
                        intent.putExtra("gotoType", gotoType);
                        intent.putExtra("addressInfo", bean);
                        startActivityForResult(intent, REQUEST_EDIT);
                        break;
                    case R.id.text_delete:
                        // Nothing is deleted until the second button of the confirmation dialog is
                        // pressed.
                        confirmDelete(bean.getAddressId());
                        break;
                }
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) return;
                Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                intent.putExtra("intoType", "ADD");
                intent.putExtra("gotoType", gotoType);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
        // The empty view doubles as a retry that reloads the list, for example after a failed
        // first load.
        viewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserAddr();
            }
        });
        // First load; every later load follows a change made on this screen.
        getUserAddr();
    }

    private void getUserAddr() {
        showLoadingDialog();
        new MyInfoService().getUserAddr(UserManager.getUserId(), new RxSubscriber<List<AddressBean>>(this) {
            @Override
            public void getNext(List<AddressBean> data) {
                // A response that arrives after finish() is ignored, so the dialog and views of a
                // closing screen are not touched.
                if (isFinishing()) return;
                dismissLoadingDialog();
                // A null list is treated as empty: the empty view shows, and no null reaches the
                // adapter or isEmpty().
                mList = data == null ? new ArrayList<AddressBean>() : data;
                mAdapter.setNewData(mList);
                viewNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                // Runs after the adapter has the new data, because the ids are read from it. For
                // example, rows with ids 5 and 9 give addressIds [5, 9], and after 5 is deleted
                // the reload gives [9].
                returnAddressIds();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                // The error text goes to UserLoginManager, and the list keeps whatever it showed
                // before.
                UserLoginManager.getInstance().errorMessageHandle(AddressManageActivity.this, message);
            }
        });
    }

    /**
     * Keeps the caller's result current: the ids of the addresses still listed, so it can drop a
     * shown address that was deleted here.
     */
    private void returnAddressIds() {
        // Without a caller waiting for a result, nothing is set.
        if (getCallingActivity() == null) return;
        ArrayList<Integer> addressIds = new ArrayList<>();
        for (AddressBean bean : mAdapter.getData()) {
            addressIds.add(bean.getAddressId());
        }
        Intent intent = new Intent();
        intent.putExtra("addressIds", addressIds);
        // The screen stays open. The value is delivered only when it finishes, by Back or
        // otherwise, and a later setResult replaces it.
        setResult(RESULT_OK, intent);
    }

    private void setDefaultAddr(int addressId) {
        showLoadingDialog();
        new MyInfoService().setDefaultAddr(UserManager.getUserId(), addressId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                // On success the whole list is fetched again rather than patched locally.
                getUserAddr();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(AddressManageActivity.this, message);
            }
        });
    }

    private void confirmDelete(final int addressId) {
        final NormalDialog dialog = new NormalDialog(this, null, null, "确定要删除该收货地址吗？");
        dialog.show();
        // The first listener only closes the dialog; the second closes it and then starts the
        // delete.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                deleteUserAddr(addressId);
            }
        });
    }

    private void deleteUserAddr(int addressId) {
        showLoadingDialog();
        new MyInfoService().deleteUserAddr(UserManager.getUserId(), addressId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                ToastUtils.showToast("删除成功");
                // Reloading also refreshes the caller's addressIds result through
                // returnAddressIds.
                getUserAddr();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(AddressManageActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving AddAddressActivity without RESULT_OK leaves both the list and the result
        // untouched.
        if ((requestCode != REQUEST_ADD && requestCode != REQUEST_EDIT) || resultCode != RESULT_OK) return;
        // A saved address handed back (gotoType "Wholesale") is the caller's choice.
        AddressBean bean = data == null ? null : (AddressBean) data.getSerializableExtra("data");
        // Only when an address came back and this screen was started for a result is that address
        // passed straight through and this screen closed.
        if (bean != null && getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Otherwise the list is reloaded so the saved or edited address shows.
        getUserAddr();
    }
}
