/*
 * Lets the user apply a red packet, a voucher or neither to an order, then hands the choice back
 * to the caller. Order figures arrive as intent extras. initView uses them to work out the gift
 * pool topVoucher, prefill both amount inputs at their caps and attach watchers that snap over-cap
 * input back to the cap. Taps go through setSelectImg, which keeps the choice in
 * selectedBean.itemType and swaps the radio icons. The done button calls sendData to put
 * selectedBean into the result intent and then finishes. setSelectImg and sendData read
 * topVoucher, reachGift and redSs, which only initView sets up, so initView has to run first.
 */
package com.alvatix.brilliancead.activity.home.redpackage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Dimension;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.control.SelectTicketsType;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.KeyBoardUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

/**
 * 选择可抵用的红包或是代金券
 */
@SuppressLint("SetTextI18n")
public class RedPackChoicesActivity extends BaseAct {
    @Bind(R.id.rl_red)
    View rlRed;
    @Bind(R.id.edit_can_use)
    EditText redEdit;
    @Bind(R.id.rl_can_use_gift)
    RelativeLayout rlRedGift;
    @Bind(R.id.tv_can_use_gift)
    TextView redTvGift;
    @Bind(R.id.img_select)
    ImageView redImg;
    @Bind(R.id.rl_reach)
    View rlReach;
    @Bind(R.id.reach_edit_can_use)
    EditText reachEdit;
    @Bind(R.id.reach_rl_can_use_gift)
    RelativeLayout rlreachGift;
    @Bind(R.id.reach_tv_can_use_gift)
    TextView reachTvGift;
    @Bind(R.id.reach_img_select)
    ImageView reachImg;

    @Bind(R.id.tv_can_not_gift)
    TextView notGifttv;
    @Bind(R.id.not_use_img_select)
    ImageView notSelect;

    /**
     * Built in initView from the lower of ticket and totalAmount. setSelectImg re-applies it for
     * type 1 and 3 selections, so it must exist before any selection is made.
     */
    private SpannableString redSs;     //红包输入框的提示文字

    /**
     * Holds the current choice: itemType 1 is red packet, 2 is voucher and 3 is neither. sendData
     * fills in type, money and needMoney before returning it.
     */
    private SelectTicketsType selectedBean = new SelectTicketsType();

    private double totalAmount;   //总的金额,       discount折扣， ticket可用红包， discountTicket抵用券可用额度
    /**
     * reachGift is what remains of topVoucher as a gift once the voucher amount is taken out.
     * initView, the voucher watcher and setSelectImg update it, and sendData reports it for a
     * voucher choice.
     */
    private double discount, ticket, discountTicket, reachGift = 0;
    //总的可用红包
    private double topVoucher;
    /**
     * Prefixes for the gift labels and for the "at most usable" hints.
     */
    private String redGiftStr = "赠红包", mostUseable = "最多可用";

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_pack_choices;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "选择抵用券");
        ActionBar.setRightText(this, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendData();
                KeyBoardUtils.closeKeybord(reachEdit, RedPackChoicesActivity.this);
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            totalAmount = intent.getDoubleExtra("totalAmount", 0);
            discount = intent.getDoubleExtra("discount", 0);
            ticket = intent.getDoubleExtra("ticket", 0);
            discountTicket = intent.getDoubleExtra("discountTicket", 0);
            SelectTicketsType intentBean = (SelectTicketsType) intent.getSerializableExtra("selectBean");
            // This default bean gets the order amount, but a previous choice passed in through the
            // intent replaces it wholesale.
            selectedBean.setActMoney(totalAmount);
            // Must come before setSelectImg, which reads redSs, topVoucher and the prefilled
            // inputs that initView sets up.
            initView();
            if (intentBean != null) {
                selectedBean = intentBean;
                // setSelectImg may refill empty inputs. recoverySelectBean then overwrites the
                // chosen option's input with the earlier amount.
                setSelectImg(intentBean.itemType);
                // 恢复原来model金额
                recoverySelectBean(intentBean.getType());
            } else {
                // With no earlier choice, the screen opens with "no deduction" selected.
                setSelectImg(3);
            }
        }
    }

    /**
     * 恢复原来选择的model
     */
    private void recoverySelectBean(String selectType) {
        // Switching on a String throws if getType() returns null, so a passed-in bean must carry a
        // type. A type that matches no case leaves the inputs as initView set them.
        switch (selectType) {
            case "红包":
                redEdit.setText(MathUtils.formatDoubleToInt(selectedBean.getMoney()));
                redTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(selectedBean.getNeedMoney()));
                break;
            case "代金券":
                reachEdit.setText(MathUtils.formatDoubleToInt(selectedBean.getMoney()));
                reachTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(selectedBean.getNeedMoney()));
                break;
            case "不抵用":
                notGifttv.setText(redGiftStr + MathUtils.formatDoubleToInt(selectedBean.getNeedMoney()));
                break;
        }
    }

    private void initView() {
        //总的可用红包，按总金额和卡折扣计算
        topVoucher = (totalAmount * (100 - discount - 5)) / 100;
        // Example: totalAmount 200 and discount 10 give 200 × (100 − 10 − 5) / 100 = 170. Results
        // at or below 0.009, including negative ones when discount exceeds 95, count as zero.
        if (topVoucher <= 0.009) topVoucher = 0;
        redTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(topVoucher));
        notGifttv.setText(redGiftStr + MathUtils.formatDoubleToInt(topVoucher));
        // The voucher input starts at the lower of discountTicket and topVoucher. For example,
        // discountTicket 50 against 170 prefills 50.
        if (discountTicket >= topVoucher) {
            reachEdit.setText(MathUtils.formatDoubleToInt(topVoucher));
        } else {
            reachEdit.setText(MathUtils.formatDoubleToInt(discountTicket));
        }
        // The gift is computed from the parsed input text, and the guard avoids parsing an empty
        // string. With 50 entered, 170 − 50 leaves a gift of 120, which shows in the voucher's
        // gift row.
        if (!TextUtils.isEmpty(reachEdit.getText().toString()))
            reachGift = topVoucher - Double.parseDouble(reachEdit.getText().toString());
        if (reachGift <= 0.009) {
            reachGift = 0;
            rlreachGift.setVisibility(View.GONE);
        } else {
            rlreachGift.setVisibility(View.VISIBLE);
            reachTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(reachGift));
        }

        // The red-packet amount is capped at the order total. For example, ticket 300 against
        // totalAmount 200 prefills 200 with the hint "at most 200".
        if (ticket > totalAmount) {
            redEdit.setText(MathUtils.formatDoubleToInt(totalAmount));
            redSs = new SpannableString(mostUseable + MathUtils.formatDoubleToInt(totalAmount));
        } else {
            redEdit.setText(MathUtils.formatDoubleToInt(ticket));
            redSs = new SpannableString(mostUseable + MathUtils.formatDoubleToInt(ticket));
        }

        // A row whose prefilled amount is empty or not positive is hidden, so that option cannot
        // be tapped.
        if (TextUtils.isEmpty(redEdit.getText().toString()) || Double.parseDouble(redEdit.getText().toString()) <= 0) {
            rlRed.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(reachEdit.getText().toString()) || Double.parseDouble(reachEdit.getText().toString()) <= 0) {
            rlReach.setVisibility(View.GONE);
        }

        // Passing true to AbsoluteSizeSpan makes the 16 a dp size, so the hint is sized apart from
        // the input's own text.
        AbsoluteSizeSpan redAss = new AbsoluteSizeSpan(16, true);
        redSs.setSpan(redAss, 0, redSs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        redEdit.setHint(new SpannedString(redSs));

        // redMax equals the red-packet prefill cap, so typing past it puts the text back to that
        // cap and moves the cursor to the end.
        final double redMax = totalAmount > ticket ? ticket : totalAmount;
        redEdit.addTextChangedListener(new DecimalInputTextWatcher(redEdit, "DECIMAL",
                2,
                new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String string) {
                        // Empty text is skipped so the user can clear the field.
                        if (!TextUtils.isEmpty(string)) {
                            double value = Double.valueOf(string);
                            if (redMax < value) {
                                ToastUtils.showToast("超出最大抵用红包金额");
                                redEdit.setText(MathUtils.formatDoubleToInt(redMax));
                                redEdit.setSelection(redEdit.getText().length());
                            }
                        }
                    }
                }, 11));
        // The voucher hint shows its prefilled amount as the upper limit.
        if (!TextUtils.isEmpty(reachEdit.getText().toString())) {
            setEditTextHintWithSize(reachEdit, mostUseable+reachEdit.getText().toString() , 16);//最多可用
        }
        // reachMax is the same lower of discountTicket and topVoucher that was used for the
        // voucher prefill.
        final double reachMax = discountTicket > topVoucher ? topVoucher : discountTicket;
        reachEdit.addTextChangedListener(new DecimalInputTextWatcher(reachEdit, "DECIMAL",
                2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (!TextUtils.isEmpty(string)) {
                    double value = Double.parseDouble(string);
                    if (reachMax < value) {
                        ToastUtils.showToast("输入金额超出可抵用金额");
                        reachEdit.setText(MathUtils.formatDoubleToInt(reachMax));
                    } else {
                        // Each accepted amount recomputes the leftover gift. For example, 30
                        // entered against a topVoucher of 170 leaves 140 and shows the gift row.
                        double lastVoucher = topVoucher - value;
                        if (lastVoucher <= 0.009) {
                            reachGift = 0;
                            rlreachGift.setVisibility(View.GONE);
                        } else {
                            reachGift = lastVoucher;
                            rlreachGift.setVisibility(View.VISIBLE);
                        }
                        reachTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(reachGift));
                        reachEdit.setSelection(reachEdit.getText().length());
                    }
                } else {
                    // When the field is cleared, only the label changes, to the full topVoucher;
                    // reachGift keeps its previous value.
                    reachTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(topVoucher));
                }
            }
        }, 11));
    }

    @OnClick({R.id.rl_not_use,R.id.rl_reach, R.id.rl_red, R.id.red_tv_edit, R.id.reach_edit})
    public void onViewClicked(View view) {
        // Row taps only change the selection. Taps on the edit labels also unlock the matching
        // input. setSelectImg disables both inputs and closes the keyboard, so enabling the input
        // and opening the keyboard must come after it.
        switch (view.getId()) {
            case R.id.rl_red:
                setSelectImg(1);
                break;
            case R.id.rl_reach:
                setSelectImg(2);
                break;
            case R.id.red_tv_edit:
                setSelectImg(1);
                redEdit.setEnabled(true);
                redEdit.requestFocus();
                //点击输入框让其展示输入键盘
                KeyBoardUtils.openKeybord(redEdit, this);
                break;
            case R.id.reach_edit:
                setSelectImg(2);
                reachEdit.setEnabled(true);
                reachEdit.requestFocus();
                //点击输入框让其展示输入键盘
                KeyBoardUtils.openKeybord(reachEdit, this);
                break;
            case R.id.rl_not_use:
                setSelectImg(3);
                break;
        }
    }

    /**
     * 返回选择的数据
     */
    public void sendData() {
        // An empty input leaves the bean's earlier money as it was instead of setting it to zero.
        Intent intent = new Intent();
        String noUseRedCount = "";
        String noUseReachCount = "";
        if (!TextUtils.isEmpty(redEdit.getText().toString()))
            noUseRedCount = redEdit.getText().toString();
        if (!TextUtils.isEmpty(reachEdit.getText().toString()))
            noUseReachCount = reachEdit.getText().toString();

        // Example: voucher selected, "50" entered and reachGift 120 give money 50 and needMoney
        // 120. A red-packet choice always reports the whole topVoucher as its gift.
        if (selectedBean.itemType == 1) {
            selectedBean.setType("红包");
            if (!TextUtils.isEmpty(noUseRedCount)) {
                selectedBean.setMoney(Double.parseDouble(noUseRedCount));
            }
            selectedBean.setNeedMoney(topVoucher);
        } else if (selectedBean.itemType == 2) {
            selectedBean.setType("代金券");
            if (!TextUtils.isEmpty(noUseReachCount)) {
                selectedBean.setMoney(Double.parseDouble(noUseReachCount));
            }
            selectedBean.setNeedMoney(reachGift);
        } else {
            selectedBean.setType("不抵用");
            selectedBean.setMoney(0);
            selectedBean.setNeedMoney(topVoucher);
        }

        // Any choice whose money ends up at 0 is reported as "no deduction", so the caller never
        // receives a zero-amount red packet or voucher.
        if (selectedBean.getMoney() == 0) {
            selectedBean.itemType = 3;
            selectedBean.setType("不抵用");
            selectedBean.setMoney(0);
            selectedBean.setNeedMoney(topVoucher);
        }
        // The caller reads the choice under "okBean", and the done button finishes the activity
        // right after this call.
        intent.putExtra("okBean", selectedBean);
        setResult(RESULT_OK, intent);
    }

    /**
     * 设置选择图片和输入框获取焦点
     */
    private void setSelectImg(int type) {
        // Every selection locks both inputs and closes the keyboard. onViewClicked re-enables one
        // input afterwards when an edit label was tapped.
        reachEdit.setEnabled(false);
        redEdit.setEnabled(false);
        KeyBoardUtils.closeKeybord(redEdit, this);
        if (type == 1) {
            selectedBean.itemType = 1;
            redEdit.setSelection(redEdit.getText().length());
            redImg.setBackgroundResource(R.drawable.icon_select);
            reachImg.setBackgroundResource(R.drawable.image_no_select);
            notSelect.setBackgroundResource(R.drawable.image_no_select);
            AbsoluteSizeSpan redAss = new AbsoluteSizeSpan(16, true);
            redSs.setSpan(redAss, 0, redSs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            redEdit.setHint(new SpannedString(redSs));
            // A filled voucher input only has its hint refreshed. An empty one is refilled with
            // its cap and its gift recomputed; for example, discountTicket 200 against a
            // topVoucher of 170 fills 170, sets the gift to 0 and hides the gift row.
            if (!TextUtils.isEmpty(reachEdit.getText().toString())) {
                setEditTextHintWithSize(reachEdit, mostUseable+reachEdit.getText().toString(), 16);//最多可用
            } else {
                reachEdit.setText(MathUtils.formatDoubleToInt(discountTicket > topVoucher ? topVoucher : discountTicket));
                if (discountTicket > topVoucher) {
                    reachGift = 0;
                    rlreachGift.setVisibility(View.GONE);
                } else reachGift = topVoucher - discountTicket;
                reachTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(reachGift));
            }
        } else if (type == 2) {
            reachEdit.setSelection(reachEdit.getText().length());
            selectedBean.itemType = 2;
            redImg.setBackgroundResource(R.drawable.image_no_select);
            reachImg.setBackgroundResource(R.drawable.icon_select);
            notSelect.setBackgroundResource(R.drawable.image_no_select);
            // An empty red-packet input is refilled with its cap, so it is not left blank when the
            // user switches back to it.
            if (TextUtils.isEmpty(redEdit.getText().toString())) {
                redEdit.setText(MathUtils.formatDoubleToInt(totalAmount > ticket ? ticket : totalAmount));
            }
            if (!TextUtils.isEmpty(reachEdit.getText().toString())) {
                setEditTextHintWithSize(reachEdit, mostUseable+reachEdit.getText().toString(), 16);//最多可用
            }
        } else {
            // Any type other than 1 or 2 lands in this branch and selects "no deduction",
            // refilling whichever inputs are empty with their caps.
            selectedBean.itemType = 3;
            redImg.setBackgroundResource(R.drawable.image_no_select);
            reachImg.setBackgroundResource(R.drawable.image_no_select);
            notSelect.setBackgroundResource(R.drawable.icon_select);
            AbsoluteSizeSpan redAss = new AbsoluteSizeSpan(16, true);
            redSs.setSpan(redAss, 0, redSs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            redEdit.setHint(new SpannedString(redSs));
            if (TextUtils.isEmpty(redEdit.getText().toString())) {
                redEdit.setText(MathUtils.formatDoubleToInt(totalAmount > ticket ? ticket : totalAmount));
            }
            if (!TextUtils.isEmpty(reachEdit.getText().toString())) {
                setEditTextHintWithSize(reachEdit, mostUseable+reachEdit.getText().toString(), 16);//最多可用
            } else {
                reachEdit.setText(MathUtils.formatDoubleToInt(discountTicket > topVoucher ? topVoucher : discountTicket));
                if (discountTicket > topVoucher) {
                    reachGift = 0;
                    rlreachGift.setVisibility(View.GONE);
                } else reachGift = topVoucher - discountTicket;
                reachTvGift.setText(redGiftStr + MathUtils.formatDoubleToInt(reachGift));
            }
        }
    }

    /**
     * 设置hint文字大小
     */
    public static void setEditTextHintWithSize(EditText editText, String hintText, @Dimension int size) {
        // An empty hint leaves the field's existing hint in place.
        if (!TextUtils.isEmpty(hintText)) {
            SpannableString ss = new SpannableString(hintText);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss));
        }
    }

}
