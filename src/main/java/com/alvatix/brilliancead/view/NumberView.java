/*
 * Quantity stepper with minus and plus buttons around a number field that starts disabled behind
 * an overlay view. Tapping the overlay opens the keyboard and enables typing. Tapping either
 * button closes the keyboard, steps amount by retailRate within leastCount and upperLimit, and
 * writes the result back. Every text change also passes through afterTextChanged, which reparses
 * amount, caps it at upperLimit and notifies the listener, so one button press may notify the
 * listener twice.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.KeyBoardUtils;
import com.my.base.commonui.utils.ToastUtils;

public class NumberView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private Context mContext;
    private EditText etAmount;
    /**
     * amount mirrors the field. retailRate is the step size, leastCount is the floor when
     * decreasing, and upperLimit caps both typing and increasing.
     */
    private int amount = 1;
    private int upperLimit = 10000;
    private int retailRate = 1;
    private int leastCount = 1;
    private OnAmountChangeListener mListener;
    private View viewEmpty;


    public NumberView(Context context) {
        // Delegates to the two-argument constructor, which does all the inflating and wiring.
        this(context, null);
        mContext = context;

    }

    public NumberView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_number, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etAmount.addTextChangedListener(this);
        viewEmpty = findViewById(R.id.view_empty);
        viewEmpty.setOnClickListener(this);
        etAmount.setEnabled(false);
        Button btnDecrease = (Button) findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(etAmount.getWindowToken(),
                    0); //强制隐藏键盘
        }

    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_empty:
                KeyBoardUtils.openKeybord(etAmount, mContext);
                etAmount.setSelection(etAmount.getText().toString().length());
                etAmount.setEnabled(true);
                viewEmpty.setVisibility(GONE);
                break;
            default:
                KeyBoardUtils.closeKeybord(etAmount, mContext);
                etAmount.setEnabled(false);
                viewEmpty.setVisibility(VISIBLE);
                if (v.getId() == R.id.btnDecrease) {
                    // A step that would go below zero is ignored, and one that lands below
                    // leastCount snaps to leastCount. With amount 3 and rate 5, the result -2 is
                    // ignored. With amount 6, rate 5 and leastCount 2, the result 1 becomes 2.
                    if (amount - retailRate >= 0) {
                        if (amount - retailRate < leastCount) {
                            amount = leastCount;
                        } else {
                            amount -= retailRate;
                        }
                        etAmount.setText(String.valueOf(amount));
                    }
                } else if (v.getId() == R.id.btnIncrease) {
                    // Increasing clamps to upperLimit: amount 9998, rate 5 and limit 10000 give
                    // 10000.
                    if (amount + retailRate <= upperLimit) {
                        amount += retailRate;
                        etAmount.setText(String.valueOf(amount));
                    } else {
                        amount = upperLimit;
                        etAmount.setText(String.valueOf(amount));
                    }
                }
                etAmount.clearFocus();
                if (mListener != null) {
                    mListener.onAmountChange(this, amount);
                }
        }
    }


    /**
     * Changing the limit does not re-clamp the current amount.
     */
    public void setUpperLimit(int num) {
        upperLimit = num;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field counts as zero. When the value is over the limit, setting the text inside
        // this callback runs afterTextChanged again with the capped value. That nested call
        // notifies the listener without a toast, and then the outer call notifies it again.
        if (s.toString().isEmpty()) {
            amount = 0;
        } else {
            amount = Integer.valueOf(s.toString());
            if (amount < 0) {
                amount = 0;
            } else if (amount > upperLimit) {
                amount = upperLimit;
                etAmount.setText(String.valueOf(amount));
                etAmount.setSelection(etAmount.getText().toString().length());
                ToastUtils.showToast("本期您还可以参与" + upperLimit + "次");
            }
        }

        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }


    public interface OnAmountChangeListener {
        public void onAmountChange(View view, int amount);
    }

    //直接赋值
    public void setAmount(int count) {
        // Sets amount without clamping. The setText call then runs afterTextChanged, which caps
        // the value at upperLimit and notifies the listener.
        amount = count;
        etAmount.setText(String.valueOf(amount));
        etAmount.setSelection(etAmount.getText().toString().length());
    }

    public void setRetailRate(int retailRate) {
        this.retailRate = retailRate;
    }


    public void setLeastCount(int leastCount) {
        this.leastCount = leastCount;
    }
}
