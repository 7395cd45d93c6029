/*
 * Drives a purchase request: the user picks an item type, enters a quantity, chooses payment by
 * voucher or red packet, and then confirms with a password. Every resume loads the config, which
 * sets the two balances and fills the type list; picking a row copies that row's prices and limits
 * into fields. Each text change runs editInput and then setPayNum, which check the quantity
 * against those limits and the chosen balance, toggle btnSure and show the total. btnSure opens
 * PayDialog, and its password comes back as an EventBus message to Event, which calls sureBuy.
 * When the success screen returns RESULT_OK, this screen finishes.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.fianceadapter.MultiTypeItemAdapter;
import com.alvatix.brilliancead.api.service.TradingService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.WantBuyConfigModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:发起求购
 */
public class BuyActivity extends BaseAct {
    @Bind(R.id.tv_choice)
    TextView tvChoice;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.rv_multi_type)
    RecyclerView mRv;
    @Bind(R.id.tv_single_price)
    TextView tvSinglePrice;
    @Bind(R.id.edit_num)
    EditText editNum;
    @Bind(R.id.view_tip)
    LinearLayout viewTip;
    @Bind(R.id.view_error_num_tip)
    TextView viewErrorNumTip;
    @Bind(R.id.tv_need_total_money)
    TextView tvNeedTotalMoney;
    @Bind(R.id.view_need_money)
    LinearLayout viewNeedMoney;
    @Bind(R.id.tv_last_change_money)
    TextView tvLastChangeMoney;
    @Bind(R.id.btn_sure)
    TextView btnSure;
    @Bind(R.id.tv_fw)
    TextView tvFw;
    @Bind(R.id.img_select_ticket)
    ImageView imgSelectTicket;
    @Bind(R.id.img_select_redpacket)
    ImageView imgSelectRedpacket;
    @Bind(R.id.tv_last_change_redpacket)
    TextView tvLastChangeRedpacket;
    @Bind(R.id.tv_need_title)
    TextView tvNeedTitle;
    private Intent intent;
    /**
     * Whether the type list is expanded; view_choice flips it.
     */
    private boolean isOpen;
    private MultiTypeItemAdapter mAdapter;
    /**
     * type through times are copied from the chosen config row in the item click handler. Until a
     * row is picked they are all zero, so any positive quantity fails the range check (for example
     * "5" > maxNums 0) and shows the error tip.
     */
    private int type;
    private String name;
    private double price;
    private double redPrice;
    private int minNums;
    private int maxNums;
    private int times;
    private int payType = 0;//支付类型，0兑换卷，1红包
    /**
     * Last text passed to editInput. Switching payment kind reuses it to recompute the total; the
     * initial "0" makes setPayNum return early.
     */
    private String inputNum = "0";
    //可用兑换券数
    private double inBuyTicket;
    //可用红包数
    private double consumerTicket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so the password message from PayDialog reaches Event; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "发起求购");

        // The cursor stays hidden until the field is tapped, at which point onViewClicked shows
        // it.
        editNum.setCursorVisible(false);
        //设置输入框输入类型
        editNum.addTextChangedListener(new DecimalInputTextWatcher(editNum, "DECIMAL", 0, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                // Non-empty text is validated. Empty text disables submit, hides the total and the
                // error, and shows the plain tip.
                if (!TextUtils.isEmpty(string)) {
                    editInput(string, editNum);
                } else {
                    btnSure.setEnabled(false);
                    viewNeedMoney.setVisibility(View.GONE);
                    viewErrorNumTip.setVisibility(View.GONE);
                    viewTip.setVisibility(View.VISIBLE);
                }
            }
        }, 11));
    }

    /**
     * Stores num, then either trims a leading-zero entry or validates the quantity. For "05", the
     * second character "5" is not ".", so the text becomes "0"; setText changes the text again and
     * so reaches the text watcher once more. Text like "0.5" starts with "0" and has "." second,
     * so it falls through both branches and is neither validated nor totalled here.
     */
    private void editInput(String num, EditText editText) {
        inputNum = num;
        //--第一位为0，且长度大于1的时候，并且第2位不是.(小数点)这里就是为了不让出现的输入 02 010203040506.07等等数据，
        if (num.startsWith("0") && num.trim().length() > 1) {
            if (!num.substring(1, 2).equals(".")) {
                editText.setText(num.substring(0, 1));
                editText.setSelection(1);
            }
        } else {
            editText.setSelection(num.length());
            // Rejects values at or below zero or outside [minNums, maxNums]. With minNums 10 and
            // maxNums 100, "5" hides the total, disables submit and shows the error tip.
            if (Double.parseDouble(num) <= 0 || Double.parseDouble(num) < minNums || Double.parseDouble(num) > maxNums) {
                //不在规定范围内，按钮不能点击
                viewNeedMoney.setVisibility(View.GONE);
                btnSure.setEnabled(false);
                viewErrorNumTip.setVisibility(View.VISIBLE);
                viewTip.setVisibility(View.GONE);
            } else {
                //在规定范围内，按钮可以点击
                viewNeedMoney.setVisibility(View.VISIBLE);
                // The quantity must be a multiple of times and covered by the chosen balance. With
                // times 10 and price 2, "30" passes the multiple check and needs 60; if
                // inBuyTicket is 50, submit stays disabled. "35" shows a toast and disables
                // submit.
                if (Double.parseDouble(num) % times == 0) {
                    //是整数倍
                    if (payType == 0) {
                        //兑换卷
                        if (Double.parseDouble(num) * price > inBuyTicket) {
                            btnSure.setEnabled(false);
                        } else {
                            btnSure.setEnabled(true);
                        }
                    } else {
                        //红包
                        if (Double.parseDouble(num) * redPrice > consumerTicket) {
                            btnSure.setEnabled(false);
                        } else {
                            btnSure.setEnabled(true);
                        }
                    }
                } else {
                    ToastUtils.showToast("请输入" + times + "的整数倍");
                    btnSure.setEnabled(false);
                }
                // Inside the range, the error tip is hidden and the normal tip shown, whatever the
                // multiple and balance checks decided.
                viewErrorNumTip.setVisibility(View.GONE);
                viewTip.setVisibility(View.VISIBLE);
            }
            // Runs for both in-range and out-of-range entries, so the total text is updated even
            // while its row is hidden.
            setPayNum(num);
        }
    }

    /**
     * Repeats the enable check but only changes btnSure when num is in range and a multiple of
     * times; otherwise the button keeps its last state. It then writes the title and total for the
     * current payType. It is called from editInput and after each payment-kind switch.
     */
    private void setPayNum(String num) {
        if (num.equals("0") || TextUtils.isEmpty(num)) {
            return;
        }
        if (Double.parseDouble(num) > 0 && Double.parseDouble(num) >= minNums && Double.parseDouble(num) <= maxNums) {
            //在规定范围内，按钮可以点击
            //是整数倍
            if (Double.parseDouble(num) % times == 0) {
                if (payType == 0) {
                    //兑换卷
                    if (Double.parseDouble(num) * price > inBuyTicket) {
                        btnSure.setEnabled(false);
                    } else {
                        btnSure.setEnabled(true);
                    }
                } else {
                    //红包
                    if (Double.parseDouble(num) * redPrice > consumerTicket) {
                        btnSure.setEnabled(false);
                    } else {
                        btnSure.setEnabled(true);
                    }
                }
            }
        }
        //设置需支付
        if (payType == 0) {
            //兑换卷
            tvNeedTitle.setText("需支付兑换券");
            // The total is quantity × unit price for the chosen kind: for example 30 × 2.5 = 75,
            // formatted by MathUtils.formatDoubleToInt.
            tvNeedTotalMoney.setText(MathUtils.formatDoubleToInt(Double.parseDouble(num) * price));
        } else {
            //红包
            tvNeedTitle.setText("需支付红包");
            tvNeedTotalMoney.setText(MathUtils.formatDoubleToInt(Double.parseDouble(num) * redPrice));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the balances and the list refresh whenever the screen
        // returns to the foreground.
        loadConfig();
    }

    private void loadConfig() {
        new TradingService().getBuyConfig(new RxSubscriber<WantBuyConfigModel>(this) {
            @Override
            public void getNext(WantBuyConfigModel result) {
                // The response can arrive after the activity has started finishing, so it returns
                // before touching any views.
                if (isFinishing()) {
                    return;
                }

                if (result == null) {
                    return;
                }

                //可用兑换券数
                inBuyTicket = result.getInBuyTicket();
                //可用红包数
                consumerTicket = result.getConsumerTicket();

                tvLastChangeMoney.setText(MathUtils.formatDoubleToInt(inBuyTicket));
                tvLastChangeRedpacket.setText(MathUtils.formatDoubleToInt(consumerTicket));

                List<WantBuyConfigModel.ConfigListBean> configListBeans = result.getConfigList();
                setClickEvent(configListBeans);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(BuyActivity.this, msg);
            }
        });
    }

    /**
     * A null or empty list leaves the screen without an adapter. The adapter is built only on the
     * first successful load; later loads keep the first list and only replace the item click
     * listener.
     */
    private void setClickEvent(List<WantBuyConfigModel.ConfigListBean> configListBeans) {
        if (configListBeans == null || configListBeans.size() <= 0) {
            return;
        }

        if (mAdapter == null) {
            mRv.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new MultiTypeItemAdapter(R.layout.layout_multi_type_item, configListBeans);
            mRv.setAdapter(mAdapter);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter == null) {
                    return;
                }
                // Single choice: only the clicked row is marked as chosen and every other row is
                // cleared.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (position == i) {
                        mAdapter.getData().get(i).setChoice(true);
                    } else {
                        mAdapter.getData().get(i).setChoice(false);
                    }
                }

                type = mAdapter.getData().get(position).getType();
                name = mAdapter.getData().get(position).getName();
                tvChoice.setText(name);
                //兑换卷
                price = mAdapter.getData().get(position).getPrice();
                //红包
                redPrice = mAdapter.getData().get(position).getRedPrice();
                // Shows both unit prices, for voucher and red packet, because the payment kind can
                // be switched after selection.
                tvSinglePrice.setText("\n 兑换券： " + getResources().getString(R.string.rmb) + price + "\n 红包： " + getResources().getString(R.string.rmb) + redPrice);
                minNums = mAdapter.getData().get(position).getMinNums();
                maxNums = mAdapter.getData().get(position).getMaxNums();
                times = mAdapter.getData().get(position).getTimes();
                tvFw.setText("（输入" + minNums + "-" + maxNums + "之间的整数）");
                // Re-checks the existing entry against the new row's limits so the button state
                // and total match the new type.
                if (!TextUtils.isEmpty(editNum.getText().toString())) {
                    editInput(editNum.getText().toString(), editNum);
                }

                //选择完毕 隐藏箭头
                imgArrow.setVisibility(View.GONE);

                // Redraws the rows so the changed choice marks appear.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword msg) {
        String keyString = msg.getString();
        if (!TextUtils.isEmpty(keyString) && keyString.equals("tradBuy")) {
            // 支付框输入的交易密码
            String password = msg.getPassword();
            if (!TextUtils.isEmpty(password)) {
                sureBuy(StrUtil.MD5Encode(password, "utf-8"));
            }
        }
    }

    /**
     * 密码确认后下单
     *
     * @param password 支付密码
     */
    private void sureBuy(String password) {
        // The quantity is read again from the field as an int, and type and payType are taken as
        // they stand at submit time.
        new TradingService().wantToBuy(Integer.valueOf(editNum.getText().toString()), type, password, payType, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                //跳转到成功页面
                intent = new Intent(BuyActivity.this, BuySuccessActivity.class);
                // Request code 2730 must match the check in onActivityResult for this screen to
                // close after success.
                startActivityForResult(intent, 2730);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(BuyActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the success screen closes this one; any other result leaves
        // it open.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.view_choice, R.id.btn_sure, R.id.edit_num, R.id.line_redpacket, R.id.line_ticket})
    public void onViewClicked(View view) {
        // The binder routes all clicks from these five ids here, and the switch separates them by
        // id.
        switch (view.getId()) {
            case R.id.view_choice:
                // Toggles the list's visibility and swaps the arrow icon to match.
                if (isOpen) {
                    isOpen = false;
                    mRv.setVisibility(View.GONE);
                    imgArrow.setImageResource(R.drawable.img_right_arrow);
                } else {
                    isOpen = true;
                    mRv.setVisibility(View.VISIBLE);
                    imgArrow.setImageResource(R.drawable.cc_down);
                }
                break;
            case R.id.btn_sure:
                // Opens the password dialog only for a non-empty, positive entry. The order itself
                // is placed later, when Event receives the password.
                if (!TextUtils.isEmpty(editNum.getText()) && Double.parseDouble(editNum.getText().toString()) > 0) {
                    PayDialog payDialog = new PayDialog(BuyActivity.this, "tradBuy");
                    payDialog.show();
                }
                break;
            case R.id.edit_num:
                editNum.setCursorVisible(true);
                break;
            // The voucher row sets payType 0, swaps the selection icons and recomputes the total
            // from inputNum against the voucher balance.
            case R.id.line_ticket:
                imgSelectRedpacket.setImageResource(R.drawable.img_no_select);
                imgSelectTicket.setImageResource(R.drawable.icon_buy_red_select);
                payType = 0;
                setPayNum(inputNum);
                break;
            // The red-packet row sets payType 1 and recomputes the same way, using redPrice and
            // consumerTicket.
            case R.id.line_redpacket:
                imgSelectRedpacket.setImageResource(R.drawable.icon_buy_red_select);
                imgSelectTicket.setImageResource(R.drawable.img_no_select);
                payType = 1;
                setPayNum(inputNum);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here to pair with the registration in onCreate, so no message reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
