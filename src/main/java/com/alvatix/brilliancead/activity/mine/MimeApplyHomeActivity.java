/*
 * Collects a share count, a name and an identity document number, then submits a household
 * application once a payment password is entered. requestData loads the owned and in-household
 * share counts, shows them and keeps the owned count in OwnShare, which the text watcher uses to
 * reject larger amounts as they are typed. Pressing apply validates the fields and opens a
 * PayDialog tagged "allpyHome". Event receives the matching MessagePassword, hashes the password
 * and calls userregister, which closes the screen on success. The EventBus registration made in
 * initData is dropped in onDestroy.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.GetShareNumModel;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MimeApplyHomeActivity extends BaseAct {

    @Bind(R.id.tv_have_num)
    TextView tv_have_num;
    @Bind(R.id.tv_households_num)
    TextView tv_households_num;
    @Bind(R.id.et_households_num)
    EditText et_households_num;
    @Bind(R.id.et_real_name)
    EditText et_real_name;
    @Bind(R.id.et_crad_num)
    EditText et_crad_num;
    @Bind(R.id.iv_id_card)
    ImageView iv_id_card;
    @Bind(R.id.iv_passport_number)
    ImageView iv_passport_number;
    /**
     * Upper bound for the amount typed into et_households_num. It stays 0 until the share count
     * arrives, so until then any positive entry is rejected and cleared.
     */
    private int OwnShare=0;
    /**
     * Document type sent with the application: "card" for the identity card, which is the default,
     * or "huzhao" once the passport selector is tapped.
     */
    private String Type="card";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_apply_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(this, getResources().getColor(R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "申请入户");
        // Registration has to happen before any MessagePassword is posted, or Event would never
        // receive it.
        EventBus.getDefault().register(this);

        et_households_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { //编辑框的内容正在发生改变时调用
            }

            @Override
            public void afterTextChanged(Editable s) {  //编辑框的内容改变以后

                // Empty text is skipped, and this also covers the second call that clearing the
                // field below triggers. Example with OwnShare 800: typing 1000 shows the shortage
                // toast and clears the field; 300 only warns about the 500 minimum and keeps the
                // text; 600 passes silently.
                if (!TextUtils.isEmptys(s.toString())) {
                    if(Double.valueOf(s.toString())>OwnShare){
                        ToastUtils.showToast("当前拥有数量不足");
                        et_households_num.setText("");
                        return;
                    }else if(Double.parseDouble(s.toString())<500){
                        ToastUtils.showToast("不能低于500");
                    }
                }
            }
        });
    }


    @OnClick({R.id.iv_passport_number,R.id.iv_id_card,R.id.tv_apply_home})
    void onClicks(View v) {
        // Both selector cases set Type and swap the select and no-select icons, so only one
        // document type appears chosen.
        switch (v.getId()) {
            case R.id.iv_passport_number:
                Type="huzhao";
                iv_passport_number.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_id_card.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.iv_id_card:
                Type="card";
                iv_id_card.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_passport_number.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.tv_apply_home://申请入户
                // The checks run in order: count, name, then document number. The first failure
                // shows its toast and returns. Each field is rejected when it is empty or when its
                // text equals the literal prompt string. The password dialog opens only when all
                // checks pass.
                if(TextUtils.isEmptys(et_households_num.getText().toString())){
                    ToastUtils.showToast("请输入用户数量");
                    return;
                }else if(et_households_num.getText().toString().equals("请输入您要入户的数量")){
                    ToastUtils.showToast("请输入用户数量");
                    return;
                }else if(et_real_name.getText().toString().equals("请输入名字的大写拼音")){
                    ToastUtils.showToast("请输入用户姓名");
                    return;
                }else if(TextUtils.isEmptys(et_real_name.getText().toString())){
                    ToastUtils.showToast("请输入用户姓名");
                    return;
                }else if(TextUtils.isEmptys(et_crad_num.getText().toString())){
                    ToastUtils.showToast("请输入证件号");
                    return;
                }else if(et_crad_num.getText().toString().equals("请输入您的证件号")){
                    ToastUtils.showToast("请输入证件号");
                    return;
                }else {
                    // The "allpyHome" tag must match the one Event compares against, or the
                    // entered password is never acted on.
                    PayDialog payDialog=new PayDialog(this,"allpyHome");
                    payDialog.show();
                }
                break;
        }
    }
    @Override
    public void requestData() {
        showLoadingDialog();
        new MyInfoService().dogetShareNum(new RxSubscriber<GetShareNumModel>(this) {
            @Override
            public void getNext(GetShareNumModel getShareNumModel) {
                // A response that arrives after the activity has started finishing is ignored, so
                // no views are touched.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "申请获取当前拥有成功");
                // Each count is shown only when present, and only the owned count also updates
                // OwnShare for the input check.
                if(!TextUtils.isEmptys(getShareNumModel.getOwnShare())){
                    tv_have_num.setText(""+getShareNumModel.getOwnShare());
                    OwnShare=getShareNumModel.getOwnShare();
                }

                if(!TextUtils.isEmptys(getShareNumModel.getInShare())){
                    tv_households_num.setText(""+getShareNumModel.getInShare());

                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "申请获取当前拥有失败" + message);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered guard keeps unregistering harmless even if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Events with other tags are ignored, for example the "applyOpen" events used by
        // MimeApplyOpenActivity.
        if (messagePassword.getString().equals("allpyHome")) {
            // The password is hashed with StrUtil.MD5Encode over its UTF-8 bytes, and only that
            // digest is passed on.
            userregister(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    /*
    * 申请入户
    * */
    void userregister(String paypwd) {
        // The count is parsed as an int from the field text and sent with the name, Type, the
        // document number and the fixed address and code strings. Success shows a toast and closes
        // the screen. Errors go to UserLoginManager.errorMessageHandle, and the screen stays open.
        showLoadingDialog();
        new MyInfoService().
                userregister(Integer.parseInt(et_households_num.getText().toString()),
                        et_real_name.getText().toString(), Type, et_crad_num.getText().toString(),
                        "示例省示例市示例区示例路1号示例大厦", "TDXP", paypwd, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String str) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        LogUtils.d("GJJ", "申请入户成功");
                        ToastUtils.showToast("申请成功");
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(MimeApplyHomeActivity.this, message);
                        LogUtils.d("GJJ", "申请入户失败" + message);

                    }
                });

    }
}
