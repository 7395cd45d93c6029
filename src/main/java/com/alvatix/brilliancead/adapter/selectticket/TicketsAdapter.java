/*
 * Binds each ticket row of a single layout and switches which blocks are visible by itemType. Type
 * 3 shows the not-usable block with a gift amount. Types 1 and 2 show an amount EditText whose
 * typed value editValue checks against a limit. Each bind removes the TextWatcher left on the
 * recycled EditText, attaches one for the current item and stores it in the view's tag, so the
 * next bind can find and remove it.
 */
package com.alvatix.brilliancead.adapter.selectticket;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.control.SelectTicketsType;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class TicketsAdapter extends BaseQuickAdapter<SelectTicketsType, BaseViewHolder> {


    public TicketsAdapter(int layoutResId, @Nullable List<SelectTicketsType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTicketsType item) {
        // Type 3 rows hide the usable block and the edit_amount view; the gift text shows the
        // item's money.
        if (item.itemType == 3) {
            helper.setVisible(R.id.ll_can_use, false)
                    .setVisible(R.id.ll_can_not_use, true)
                    .setVisible(R.id.edit_amount, false)
                    .setText(R.id.tv_can_not_gift, "另赠红包" + MathUtils.formatDoubleToInt(item.getMoney()));
        } else {
            EditText edit = helper.getView(R.id.edit_can_use);
            // The watcher from the last bind is kept in the tag under edit_can_use; if it were not
            // removed, typing into a recycled row would also run the callback for the item it
            // showed before.
            Object oldWatcher = edit.getTag(R.id.edit_can_use);
            if (oldWatcher instanceof TextWatcher) {
                edit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            helper.setText(R.id.money_amount, MathUtils.formatDoubleToInt(item.getMoney()));
            // Stays empty unless the type is 2, so type 1 rows and any other type except 3 get an
            // empty hint.
            String str = "";
            if (item.itemType == 2) {

                str = "最多可用" + MathUtils.formatDoubleToInt(item.getMoney());
                helper.setVisible(R.id.rl_can_use_gift, false);
                // The callback skips empty text, so clearing the field leaves the last computed
                // amounts on screen.
                TextWatcher watcher = new DecimalInputTextWatcher(edit, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String string) {
                        if (!TextUtils.isEmptys(string)) {
                            editValue(helper, item, string);
                        }
                    }
                }, 11);
                edit.addTextChangedListener(watcher);
                edit.setTag(R.id.edit_can_use, watcher);
            } else if (item.itemType == 1) {
                // For type 1 the gift row starts out visible and shows needMoney before anything
                // is typed.
                helper.setVisible(R.id.rl_can_use_gift, true);
                helper.setText(R.id.tv_can_use_gift, "另赠红包" + MathUtils.formatDoubleToInt(item.getNeedMoney()));
                TextWatcher watcher = new DecimalInputTextWatcher(edit, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String string) {
                        if (!TextUtils.isEmptys(string)) {
                            editValue(helper, item, string);
                        }
                    }
                }, 11);
                edit.addTextChangedListener(watcher);
                edit.setTag(R.id.edit_can_use, watcher);
            }
            SpannableString ss = new SpannableString(str);//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            edit.setHint(new SpannedString(ss));
            helper.setVisible(R.id.ll_can_use, true)
                    .setVisible(R.id.ll_can_not_use, false)
                    .setVisible(R.id.edit_amount, true)
                    .setText(R.id.reach_type, item.getType() + "抵用");
        }

        // Runs for every type and always replaces the drawable, so recycled rows don't keep a
        // stale selection mark.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.img_select, R.drawable.icon_select);
        } else {
            helper.setBackgroundRes(R.id.img_select, R.drawable.image_no_select);
        }


        helper.getView(R.id.edit_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void editValue(BaseViewHolder helper, SelectTicketsType item, String string) {
        // Text that is not empty but is not a number makes parseDouble throw NumberFormatException
        // here.
        double editMoney = Double.parseDouble(string);

        if (item.itemType == 1) {
            double money = item.getMoney();
            double needMoney = item.getNeedMoney();
            // For type 1 the cap is needMoney. With needMoney 50 and 20 typed, lastMoney is 30,
            // and both the gift text and money_amount show 30. Typing 50 hides the gift row.
            // Typing 60 gives -10, which shows the toast and hides the gift row.
            double lastMoney = needMoney - editMoney;
            if (lastMoney >= 0) {
                if (lastMoney == 0) {
                    helper.setVisible(R.id.rl_can_use_gift, false);
                } else {
                    helper.setVisible(R.id.rl_can_use_gift, true);
                    helper.setText(R.id.tv_can_use_gift, "另赠红包" + MathUtils.formatDoubleToInt(lastMoney));
                    helper.setText(R.id.money_amount, MathUtils.formatDoubleToInt(lastMoney));
                }
            } else {
                ToastUtils.showToast("抵用金额超出最大可抵用金额");
                helper.setVisible(R.id.rl_can_use_gift, false);
            }
        } else if (item.itemType == 2) {
            helper.setVisible(R.id.rl_can_use_gift, false);
            double money = item.getMoney();
            // For type 2 the cap is money. With money 100 and 40 typed, lastMoney is 60 and the
            // gift row shows 60. Typing 120 gives -20 and shows the toast.
            double lastMoney = money - editMoney;
            if (lastMoney >= 0) {
                if (lastMoney == 0) {
                    helper.setVisible(R.id.rl_can_use_gift, false);
                } else {
                    helper.setVisible(R.id.rl_can_use_gift, true);
                    helper.setText(R.id.tv_can_use_gift, "另赠红包" + MathUtils.formatDoubleToInt(lastMoney));
                    helper.setText(R.id.money_amount, MathUtils.formatDoubleToInt(lastMoney));
                }
            } else {
                ToastUtils.showToast("抵用金额超出最大可抵用金额");
                helper.setVisible(R.id.rl_can_use_gift, false);
            }
            // Unlike type 1, money_amount is set from lastMoney after every branch, including zero
            // and negative results.
            helper.setText(R.id.money_amount, MathUtils.formatDoubleToInt(lastMoney));
        }

    }

}
