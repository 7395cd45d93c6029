/*
 * Collects a bank card's details and submits them to add the card to the user's account. The name
 * and ID number are prefilled from UserManager. The user types the card number and branch, then
 * picks a bank from a list dialog that records both the bank's display name and a numeric bankId.
 * On submit, the card number, the branch and the bankId are checked in that order, stopping at the
 * first failure with a toast. The details are then sent through MyInfoService.doAddUserBank, and
 * the page closes on success.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;

public class MimeAddBankCardActivity extends BaseAct {
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_idnumber)
    TextView textUserIDNumber;
    @Bind(R.id.et_mime_card_number)
    EditText et_mime_card_number;
    @Bind(R.id.tv_bank_of_accounts)
    TextView tv_bank_of_accounts;

    @Bind(R.id.et_branch_information)
    EditText et_branch_information;

    /**
     * Starts at 0, which validateBankId rejects, so submitting is refused until a bank has been
     * picked in the dialog.
     */
    private int bankId = 0;

    /**
     * Holds the four dialog entries. Their order must match the position-to-bankId mapping in
     * NormalListDialogStringArr, because the selected position indexes both.
     */
    private ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();

    /**
     * Left empty: this screen loads nothing when it opens and only talks to the server on submit.
     */
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_add_bank_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "添加银行卡");
        // The menu list is filled here, before the dialog can be opened, since the dialog reads
        // mMenuItems directly.
        initView();
        tv_user_name.setText(UserManager.getRealName());
        textUserIDNumber.setText(UserManager.getIDNumber());

    }

    private void initView() {
        mMenuItems.add(new DialogMenuItem("中国银行", R.mipmap.icon_china_bank));
        mMenuItems.add(new DialogMenuItem("工商银行", R.mipmap.icon_icbcs_bank));
        mMenuItems.add(new DialogMenuItem("农业银行", R.mipmap.icon_abc_bank));
        mMenuItems.add(new DialogMenuItem("建设银行", R.mipmap.icon_construction_bank));
    }


    @OnClick({R.id.rl_bank_of_accounts,R.id.tv_mime_commit_bind})
    public void onOpenProvince(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_of_accounts:
                NormalListDialogStringArr();
                break;
            case R.id.tv_mime_commit_bind:
                //添加银行卡
                if (TextUtils.isEmptys(et_mime_card_number.getText().toString())) {
                    ToastUtils.showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmptys(et_branch_information.getText().toString())) {
                    ToastUtils.showToast("请输入银行支行");
                    return;
                }

                if (!validateBankId()) {
                    ToastUtils.showToast("请选择银行卡开户行");
                    return;
                }

                addUserBank();
                break;
            default:
                break;
        }
    }

    private void addUserBank(){
        // The loading dialog stays up until a callback dismisses it. Both callbacks do so unless
        // the activity is already finishing.
        showLoadingDialog();
        MyInfoService service = new MyInfoService();
        // The typed text is sent as entered. bankId goes as a string such as "22", and the account
        // name comes from the prefilled name label.
        service.doAddUserBank(
                UserManager.getUserId(),
                et_mime_card_number.getText().toString(),
                String.valueOf(bankId),
                et_branch_information.getText().toString(),
                tv_user_name.getText().toString(),
                0L,
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (MimeAddBankCardActivity.this.isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        finish();
                        ToastUtils.showToast("添加银行卡成功");

                    }

                    @Override
                    public void getError(String message) {
                        if (MimeAddBankCardActivity.this.isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        //错误消息处理
                        UserLoginManager.getInstance().errorMessageHandle(MimeAddBankCardActivity.this, message);
                    }
                });
    }

    private void NormalListDialogStringArr() {

        final NormalListDialog dialog = new NormalListDialog(MimeAddBankCardActivity.this, mMenuItems);
        dialog.title("请选择")
                .layoutAnimation(null)
                .show(R.style.myDialogAnim);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example: tapping the second entry shows its name in the label and sets bankId to
                // 22.
                tv_bank_of_accounts.setText(mMenuItems.get(position).mOperName);

                // Positions 0 to 3 map to 18, 22, 21 and 19; these must stay the same four values
                // that validateBankId accepts.
                if (position == 0) {
                   bankId = 18;
                }else if (position == 1) {
                    bankId = 22;
                }else if (position == 2) {
                    bankId = 21;
                }else if (position == 3) {
                    bankId = 19;
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Accepts only the ids the dialog can set, so the initial 0, or any other value, fails
     * validation.
     */
    private boolean validateBankId(){
        return bankId == 18
                || bankId == 19
                || bankId == 21
                || bankId == 22;
    }
}
