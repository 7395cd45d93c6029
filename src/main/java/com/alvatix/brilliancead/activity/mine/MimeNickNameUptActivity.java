/*
 * Lets the user edit their nickname. initData fills the field with the nickname cached in
 * UserManager and moves the cursor to the end. onSave rejects empty or too-long input, then hands
 * the text to changeName. changeName sends the new name through MyInfoService.doChangeInfo2. Only
 * when the server accepts does it update the UserManager cache and close the screen.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.EmojiUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

public class MimeNickNameUptActivity extends BaseAct {
    @Bind(R.id.et_nickname)
    EditText et_nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_nickname_upt;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "修改昵称");

        String nickname = UserManager.getNickName();
        if (!TextUtils.isEmpty(nickname)) {
            et_nickname.setText(nickname);
            // Putting the cursor after the existing text lets typing append to the name instead of
            // inserting at the start.
            et_nickname.setSelection(et_nickname.getText().length());
        }
    }

    @OnClick(R.id.iv_delete)
    public void onDelete() {
        // This only clears the field; nothing is sent until save is pressed.
        et_nickname.setText("");
    }

    @OnClick(R.id.tv_save)
    public void onSave() {
        final String str_name = et_nickname.getText().toString();
        if (TextUtils.isEmpty(str_name)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        // The limit is measured on the text after EmojiUtils.toAliases converts it, not on the raw
        // input. The converted string may be at most 100 chars.
        if (EmojiUtils.toAliases(str_name).length() > 100) {
            ToastUtils.showToast("超出最大长度");
            return;
        }
        changeName(str_name);
    }

    /**
     * name is final so the callback can write exactly the submitted text into UserManager.
     */
    private void changeName(final String name) {
        showLoadingDialog();
        new MyInfoService().doChangeInfo2(UserManager.getUserId(), name, new RxSubscriber<String>(MimeNickNameUptActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("修改成功");
                // The cache is written only after the server accepts, so a failed request leaves
                // the old nickname in UserManager.
                UserManager.setNickName(name);
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // On error the screen stays open with the entered text, and the message goes to
                // UserLoginManager's shared handler.
                UserLoginManager.getInstance().errorMessageHandle(MimeNickNameUptActivity.this, msg);
            }
        });
    }
}
