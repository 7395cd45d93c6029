/*
 * Quantity stepper built from a decrease button, an increase button and a text field. The amount
 * is capped by the stock, raised to a minimum batch, and changed by button clicks in steps of
 * retailRate. Typed input is capped at once, then checked against the minimum and the step by a
 * task that runs two seconds after the last edit. A transparent overlay takes taps, so typing
 * opens only when input is enabled. The listener hears each accepted change, and the setters
 * should be called before the user interacts.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.KeyBoardUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

/**
 * AmountView
 * 数量选择器
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private Button btnDecrease;
    private Button btnIncrease;
    private EditText etAmount;
    /**
     * Last accepted quantity. Comparing it with the parsed text lets afterTextChanged ignore the
     * setText calls made by onClick and setAmount, so those do not notify twice.
     */
    private int amount = 0;// 当前的数量

    // 商品的库存
    private int goods_storage = 10000;
    private Context mContext;
    private OnAmountChangeListener mListener; // 接口回调

    /**
     * Overlay over the text field; while it is visible it receives the taps, and getFocus hides
     * it.
     */
    private View viewNull;
    private boolean isFast = true;
    /**
     * Minimum batch size; lower quantities are raised to it.
     */
    private int retailMinVount = 1;
    /**
     * Button step, and the multiple that typed values are rounded down to; it must not be 0, since
     * amount % 0 throws ArithmeticException.
     */
    private int retailRate = 1;
    /**
     * Controls whether an overlay tap opens the field for typing; it is read at construction and
     * on each overlay click.
     */
    private boolean isEnabled = false;
    private boolean isOnShelf = true;
    private boolean isCart = false;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs two seconds after the last edit. Above the minimum, it rounds down to a multiple of
     * retailRate but not below the minimum: with rate 5 and min 3, 12 becomes 10, and with min 6,
     * 7 becomes 6. Below the minimum it sets the minimum. Its setText re-enters afterTextChanged,
     * which stores the corrected value and notifies.
     */
    private Runnable mInputRunnable = new Runnable() {
        @Override
        public void run() {
            if (retailMinVount < amount) {
                if (amount % retailRate != 0) {
                    int count = amount - (amount % retailRate);
                    if (count < retailMinVount) {
                        count = retailMinVount;
                    }
                    etAmount.setText(count + "");
                    etAmount.setSelection(etAmount.getText().length());
                    ToastUtils.showToast("输入数值应该为" + retailRate + "的倍数");
                }
            } else if (retailMinVount > amount) {
                etAmount.setText(retailMinVount + "");
                etAmount.setSelection(etAmount.getText().length());
                ToastUtils.showToast("商品不能低于起批量" + retailMinVount);
            }
        }
    };

    public void setFast(boolean fast) {
        isFast = fast;
    }

    /**
     * Inflates the layout and starts with the field disabled. It reads optional attributes: button
     * width defaults to wrap_content, and a text size or field width of 0 keeps the layout's own
     * value.
     */
    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = this.findViewById(R.id.etAmount);
        etAmount.setEnabled(isEnabled);

        btnDecrease = this.findViewById(R.id.btnDecrease);
        btnIncrease = this.findViewById(R.id.btnIncrease);
        viewNull = this.findViewById(R.id.view_null);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        viewNull.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 0);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        a.recycle();
        // 按钮的宽度及文字的大小
        LayoutParams params = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        if (tvWidth != 0) {
            etAmount.getLayoutParams().width = tvWidth;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
    }

    public AmountView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public void setOnShelf(boolean onShelf) {
        isOnShelf = onShelf;
    }

    public void setCart(boolean cart) {
        isCart = cart;
    }

    public void setOnAmountChangeListener(
            OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * 设置商品的库存
     *
     * @param goods_storage
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * Hides the overlay so touches reach the field, puts the caret at the end and opens the
     * keyboard.
     */
    private void getFocus() {
        viewNull.setVisibility(View.GONE);
        etAmount.setEnabled(true);
        etAmount.setFocusable(true);
        etAmount.setFocusableInTouchMode(true);
        etAmount.requestFocus();
        etAmount.setSelection(etAmount.getText().length());
        KeyBoardUtils.openKeybord(etAmount, mContext);
    }

    /**
     * Shows the overlay again, so the next tap goes through onClick instead of the field.
     */
    public void removeFocus() {
        viewNull.setVisibility(View.VISIBLE);
        etAmount.setEnabled(false);
        etAmount.setFocusable(false);
        etAmount.setFocusableInTouchMode(false);
        etAmount.clearFocus();
        KeyBoardUtils.closeKeybord(etAmount, mContext);
    }

    /**
     * Off-shelf views ignore every click. With isFast set, a click is dropped unless
     * Utils.isFastClick() returns true. The overlay only opens editing. Button clicks always end
     * with removeFocus and a listener call, even when the amount did not change.
     */
    @Override
    public void onClick(View v) {
        if (!isOnShelf) {
            return;
        }
        if (isFast && !Utils.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.view_null) {
            if (isEnabled) {
                getFocus();
            }
            return;
        }


        switch (v.getId()) {
            case R.id.btnDecrease:// 递减
                // Skipped when one step would go below 0: with rate 2, an amount of 1 stays 1.
                // Otherwise both branches give the same floor, so with rate 2 and min 3, 4 becomes
                // 3.
                if ((amount - retailRate) >= 0) {
                    if (isCart) {
                        if ((amount - retailRate) >= retailMinVount) {
                            amount = amount - retailRate;
                        } else {
                            amount = retailMinVount;
                        }
                    } else {
                        amount = (amount - retailRate) <= retailMinVount ? retailMinVount : amount - retailRate;
                    }
                    etAmount.setText("" + amount);
                }
                break;
            case R.id.btnIncrease:// 递增
                // Below the minimum, the first step jumps to the minimum, or to the stock if the
                // minimum exceeds it. When one step would pass the stock, the amount is clamped to
                // the stock: with stock 10 and rate 4, 8 becomes 10.
                if ((amount + retailRate) <= goods_storage) {
                    if (amount < retailMinVount) {
                        if (retailMinVount > goods_storage) {
                            amount = goods_storage;
                        } else {
                            amount = retailMinVount;
                        }
                    } else {
                        amount = amount + retailRate;
                    }
                    etAmount.setText("" + amount);
                } else {
                    amount = goods_storage;
                    etAmount.setText("" + amount);
                }
                break;
        }
        removeFocus();
        // 回调activity，购买数量发生变化
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text keeps the previous amount.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            return;
        }
        // Strips one leading zero per pass; setText re-enters this method, so "007" becomes "07"
        // and then "7".
        if (s.toString().length() > 1 && s.toString().startsWith("0")) {
            etAmount.setText(s.toString().substring(1, s.toString().length()));
            etAmount.setSelection(etAmount.getText().length());
            return;
        }
        // Integer.valueOf throws NumberFormatException if the text is not a decimal int.
        int temp = Integer.valueOf(s.toString());
        if (amount == temp) {
            return;
        }
        // A value over the stock is replaced by the stock, and the resulting re-entry stores it
        // and notifies.
        if (temp > goods_storage) {
            etAmount.setText("" + goods_storage);
            return;
        }
        amount = temp;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
        // Restarts the two-second wait, so validation runs only after typing pauses.
        if (mInputRunnable != null) {
            mHandler.removeCallbacks(mInputRunnable);
            mHandler.postDelayed(mInputRunnable, 2000);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /**
     * Rewrites the text only when it differs. The re-entered afterTextChanged then sees an equal
     * amount and returns, so setAmount neither calls the listener nor schedules validation.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        String amount1 = etAmount.getText().toString();
        if (TextUtils.isEmpty(amount1) || (Integer.valueOf(amount1) != this.amount)) {
            etAmount.setText(String.valueOf(this.amount));
        }

    }

    public void setInputEnabled(boolean inputEnable) {
        isEnabled = inputEnable;
    }


    public void setRetailRate(int rate) {
        retailRate = rate;
    }

    public void setRetailMinVount(int retailMinVount) {
        this.retailMinVount = retailMinVount;
    }


}
