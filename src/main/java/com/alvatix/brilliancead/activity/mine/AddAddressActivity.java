/*
 * Lets the user create a shipping address or edit an existing one, depending on the "intoType"
 * extra ("ADD" or "EDIT"), and returns to the caller according to "gotoType" ("Wholesale" or
 * "Mine"). initData fills the form from the passed AddressBean in edit mode, keeps the original
 * values, and starts loading the region list that the bottom dialog needs. The confirm click
 * validates the form, then adds a new address or, when something changed, updates it. Turning the
 * default switch on adds a setDefaultAddr call that finishes the screen itself. Back navigation
 * compares the form with the originals and asks before discarding input.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.AddressBean;
import com.alvatix.brilliancead.model.CityBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.view.dialog.SelectCityDialogFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 新建或修改收货地址
 */
public class AddAddressActivity extends BaseAct {

    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.text_region)
    TextView textRegion;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.switchButton_open)
    SwitchButton sBtn;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Expected to be "EDIT" or "ADD"; any other value makes confirm do nothing and back finish
     * without asking.
     */
    private String intoType;
    /**
     * Region list from getAllRegions; stays null until that request succeeds, and showBottomDialog
     * will not open without it.
     */
    private List<CityBean> retList;
    /**
     * The o-prefixed fields hold the address as first loaded in edit mode and serve as the
     * baseline for the unchanged checks; region holds the displayed region name, either loaded or
     * picked in the dialog.
     */
    private String oName, oAddress, region, gotoType;
    private long oPhone;
    /**
     * regionId stays -1 until a region is picked through region(), which is how the unchanged
     * checks know the original region still applies.
     */
    private int oRegionId, regionId = -1;
    /**
     * cDefault is -1 until the switch is clicked, then 1 for checked or 0 for unchecked; oDefault
     * is the stored flag, where 1 means default.
     */
    private int oDefault, cDefault = -1;
    private AddressBean mAddressInfo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "新建收货地址");

        Intent intent = getIntent();
        if (intent != null) {
            // intoType and gotoType must be present in the intent, since equals is called on them
            // directly.
            intoType = intent.getStringExtra("intoType");
            if (intoType.equals("EDIT")) {
                mAddressInfo = (AddressBean) intent.getSerializableExtra("addressInfo");
                initView();
                ActionBar.setTitle(this, "修改收货地址");
            }

            gotoType = intent.getStringExtra("gotoType");
            // Both known entry points get the same button label; any other gotoType keeps the
            // layout's text.
            if (gotoType.equals("Wholesale")) {
                btnConfirm.setText("保存");
            } else if (gotoType.equals("Mine")) {
                btnConfirm.setText("保存");
            }
        }

        // 昵称文本监听 限制输入长度
        editName.addTextChangedListener(new DecimalInputTextWatcher(editName, 10));
        // 地址文本监听 限制输入长度
        editAddress.addTextChangedListener(new DecimalInputTextWatcher(editAddress, 40));

        // 获取所有地区信息
        getAllRegions();
    }

    /**
     * Copies the address into both the form and the o-prefixed fields, so later comparisons have a
     * baseline. A stored phone of 0 is treated as absent and leaves the field empty.
     */
    private void initView() {
        if (mAddressInfo == null)
            return;

        oName = mAddressInfo.getName();
        if (!TextUtils.isEmpty(oName)) {
            editName.setText(oName);
        }
        oPhone = mAddressInfo.getPhone();
        if (oPhone != 0l) {
            editPhone.setText("" + oPhone);
        }

        oRegionId = mAddressInfo.getRegionId();
        region = mAddressInfo.getAddressDetail1();
        if (!TextUtils.isEmpty(region)) {
            textRegion.setText(region);
        }

        oAddress = mAddressInfo.getAddressDetail2();
        if (!TextUtils.isEmpty(oAddress)) {
            editAddress.setText(oAddress);
        }

        oDefault = mAddressInfo.getDefaults();
        // An address that is already the default cannot be switched off here: the switch is shown
        // checked and disabled, so no click reaches onViewClicked and cDefault stays -1.
        if (oDefault == 1) {
            sBtn.setChecked(true);
            sBtn.setEnabled(false);
        } else {
            sBtn.setChecked(false);
        }
    }

    /**
     * 获取所有地区信息
     */
    private void getAllRegions() {
        // The result only fills retList and the form does not wait for it; tapping the region row
        // before it arrives shows a failure toast instead of the dialog.
        new MyInfoService().getAllRegions(0L, new RxSubscriber<List<CityBean>>(this) {
            @Override
            public void getNext(List<CityBean> data) {
                // Responses can arrive after the user has left, and isFinishing keeps them from
                // touching a closing activity.
                if (isFinishing())
                    return;

                LogUtils.i("XXX", "result : " + data);
                retList = data;
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;

                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, msg);
            }
        });
    }

    /**
     * 添加收货地址
     */
    private void addUserAddr() {
        // Fields are checked in form order, and the first empty one stops with a toast. region is
        // only ever filled here together with regionId by region(), so a new address never reaches
        // the service with regionId -1.
        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写收件人的真实姓名");
            return;
        }
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入11位的手机号码");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showToast("请选择地区");
            return;
        }
        String addressDetail = editAddress.getText().toString();
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }

        new MyInfoService().addUserAddr(UserManager.getUserId(), name, phone, regionId, addressDetail, new RxSubscriber<AddressBean>(this) {
            @Override
            public void getNext(AddressBean data) {
                if (isFinishing())
                    return;

                ToastUtils.showToast("收货地址保存成功");
                if (data != null) {
                    // With the switch turned on, the new id goes to setDefaultAddr, which finishes
                    // with RESULT_OK but no "data" extra, so even a Wholesale caller gets no
                    // address back on this path.
                    if (cDefault == 1) {
                        setDefaultAddr(data.getAddressId());
                    } else {
                        // 从批发界面进入时把新地址带回
                        if (gotoType.equals("Wholesale")) {
                            Intent wIntent = new Intent();
                            wIntent.putExtra("data", data);
                            setResult(RESULT_OK, wIntent);
                            finish();
                        } else if (gotoType.equals("Mine")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                } else {
                    // An empty response still finishes with RESULT_OK, whatever gotoType is.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;

                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, msg);
            }
        });
    }

    /**
     * 更新收货地址
     */
    private void updateUserAddr() {
        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写收件人的真实姓名");
            return;
        }
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入11位的手机号码");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showToast("请选择地区");
            return;
        }
        String addressDetail = editAddress.getText().toString();
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }

        // Unchanged check: name, phone text and detail are compared with the originals, and
        // regionId -1 means the region was never re-picked. The phone is compared as text, so a
        // stored 123 matches "123" but not "0123".
        final int addrId = mAddressInfo.getAddressId();
        if (oName.equals(name) && String.valueOf(oPhone).equals(phone) && oAddress.equals(addressDetail) &&
                (regionId == -1 || oRegionId == regionId)) {
            // With nothing else changed, only the default flag is sent. Example: oDefault 0 and
            // the switch clicked on gives cDefault 1, so setDefaultAddr runs and no update request
            // is made; cDefault -1 or 0 skips it.
            if (oDefault != cDefault && cDefault == 1) {
                setDefaultAddr(addrId);
            } else {
                if (gotoType.equals("Wholesale")) {
                    Intent wIntent = new Intent();
                    wIntent.putExtra("data", mAddressInfo);
                    setResult(RESULT_OK, wIntent);
                    finish();
                } else if (gotoType.equals("Mine")) {
                    // Mine returns without setResult, which leaves the result at RESULT_CANCELED
                    // since nothing changed.
                    finish();
                }
            }
            return;
        }

        // A region that was not re-picked keeps the stored region id in the update request.
        if (regionId == -1)
            regionId = mAddressInfo.getRegionId();

        new MyInfoService().updateUserAddr(UserManager.getUserId(), addrId, name, phone, regionId, addressDetail, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                if (isFinishing())
                    return;

                ToastUtils.showToast("收货地址修改成功");
                // After a successful update, a newly switched-on default is sent as a second
                // request, and that request finishes the screen.
                if (oDefault != cDefault && cDefault == 1) {
                    setDefaultAddr(mAddressInfo.getAddressId());
                } else {
                    // 从批发界面进入时把修改后的地址带回
                    if (gotoType.equals("Wholesale")) {
                        // The Wholesale caller receives the edited values written back into
                        // mAddressInfo, with the phone parsed from the field text by Long.valueOf.
                        mAddressInfo.setAddressDetail1(region);
                        mAddressInfo.setAddressDetail2(addressDetail);
                        mAddressInfo.setName(name);
                        mAddressInfo.setPhone(Long.valueOf(phone));
                        mAddressInfo.setAddressId(addrId);
                        Intent wIntent = new Intent();
                        wIntent.putExtra("data", mAddressInfo);
                        setResult(RESULT_OK, wIntent);
                        finish();
                    } else if (gotoType.equals("Mine")) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;

                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, msg);
            }
        });
    }

    /**
     * One handler for all four clickable views, dispatched by view id.
     */
    @OnClick({R.id.switchButton_open, R.id.btn_confirm, R.id.view_region, R.id.backIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                onBack();
                break;
            case R.id.view_region:
                showBottomDialog();
                break;
            case R.id.switchButton_open:
                // Stores the switch state read at click time as 1 or 0; the confirm paths read
                // cDefault later.
                if (sBtn.isChecked()) {
                    cDefault = 1;
                } else {
                    cDefault = 0;
                }
                break;
            case R.id.btn_confirm:
                // Confirm dispatches on intoType; a value other than EDIT or ADD does nothing.
                if (intoType.equals("EDIT")) {
                    updateUserAddr();
                } else if (intoType.equals("ADD")) {
                    addUserAddr();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddr(int addrId) {
        // Once the server accepts, finishes with RESULT_OK and no data extra; on error the screen
        // stays open.
        new MyInfoService().setDefaultAddr(UserManager.getUserId(), addrId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                if (isFinishing())
                    return;

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, msg);
            }
        });
    }

    /**
     * Receives the chosen region as a map of id to name. Each entry overwrites regionId and
     * region, so with several entries the last one iterated wins; a null or empty map changes
     * nothing.
     */
    public void region(Map<Integer, String> city) {
        if (city != null && city.size() > 0) {
            for (Map.Entry<Integer, String> entry : city.entrySet()) {
                regionId = entry.getKey();
                region = entry.getValue();
            }
            if (!TextUtils.isEmpty(region))
                textRegion.setText(region);
        }
    }

    private void showBottomDialog() {
        // The dialog is built from the cached list with the "address" tag; if the region request
        // has not succeeded, only a toast is shown.
        if (retList != null && retList.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            SelectCityDialogFragment.newInstance(retList, "address").show(fm, "fragment_bottom_dialog");
        } else {
            ToastUtils.showToast("城市列表获取失败");
        }
    }

    /**
     * The hardware back key goes through the same unsaved-changes check as the back icon.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        if (intoType.equals("EDIT")) {
            String name = editName.getText().toString();
            String phone = editPhone.getText().toString();
            String address = editAddress.getText().toString();

            // Same comparison as in updateUserAddr. The default switch is not part of it, so
            // toggling only the switch leaves without a prompt.
            if (oName.equals(name) && String.valueOf(oPhone).equals(phone) && oAddress.equals(address) &&
                    (regionId == -1 || oRegionId == regionId)) {
                finish();
                return;
            }
            confirmDialog();
        } else if (intoType.equals("ADD")) {
            String name = editName.getText().toString();
            String phone = editPhone.getText().toString();
            String address = editAddress.getText().toString();

            // A new form counts as untouched only when name, phone, detail and region are all
            // empty; any one filled brings up the prompt.
            if ((TextUtils.isEmpty(name) &&
                    TextUtils.isEmpty(phone) &&
                    TextUtils.isEmpty(address))&&
                    TextUtils.isEmpty(region)) {
                finish();
            } else {
                confirmDialog();
            }
        } else {
            // An unknown intoType leaves without checking.
            finish();
        }
    }

    private void confirmDialog() {
        String content = "您修改了信息还未保存，确定要放弃修改收货地址吗？";
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
        // The first button only closes the dialog and keeps the form; the second finishes the
        // activity, discarding the input.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        finish();
                        dialog.dismiss();
                    }
                });
    }
}
