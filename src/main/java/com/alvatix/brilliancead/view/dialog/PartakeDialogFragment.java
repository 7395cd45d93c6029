/*
 * Builds a full-width dialog at the bottom of the screen from the phase bean in its arguments. The
 * user steps the entry count between mMinNum and mMaxNum and picks a pay way, and after every
 * change updateTotal recomputes the total and whether confirming is allowed. Confirm opens a
 * PayDialog tagged with PASSWORD_TYPE, and the password comes back as an EventBus MessagePassword,
 * so the fragment stays registered from onCreate to onDestroy. The password's MD5Encode drives two
 * chained requests: participate returns an order number and participateResult fetches the outcome.
 * Success or failure then opens JoinResultActivity and dismisses the dialog.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.millionunited.JoinResultActivity;
import com.alvatix.brilliancead.api.service.WzyxActiveService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.model.wzyx.MillionPeopleUnitedBean;
import com.alvatix.brilliancead.model.wzyx.ParticipateResultBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Joining a phase of the million-united draw: the user picks how many entries (from the phase's
 * minimum up to the entries left to them) and a pay way among the phase's payTypes (1 消费券 —
 * with the 代金券 part for type-1 phases —, 2 兑换券), confirms with the pay password, and the
 * result screen opens with the numbers won or the server's reason.
 */
public class PartakeDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Tag passed to PayDialog and matched again in onPassword, so password events raised for other
     * prompts are ignored here.
     */
    private static final String PASSWORD_TYPE = "partake";
    /**
     * Pay-way codes as listed in the phase's payTypes and as sent to participate; payTypes() drops
     * any other code.
     */
    private static final int PAY_COUPONS = 1;
    private static final int PAY_EXCHANGE = 2;
    /** Identity sent with the draw's requests (as for the award and the winning list). */
    private static final int IDENTITY_TYPE = 4;

    /**
     * Never null after onCreateDialog, which falls back to an empty PhaseBean.
     */
    private MillionPeopleUnitedBean.PhaseBean mBean;
    /**
     * Kept within mMinNum..mMaxNum by onClick's bound checks; when mMaxNum is below mMinNum it
     * stays at mMinNum and confirming is disabled.
     */
    private int mNum;
    private int mMinNum;
    private int mMaxNum;
    /**
     * Code of the checked radio button, set by its click listener and by initView for the first
     * button.
     */
    private int mPayType;

    private TextView textNum;
    private TextView textTotal;
    private TextView textTip;
    private TextView btnConfirm;

    /**
     * The bean travels as a Serializable argument so the fragment can be recreated from its
     * arguments.
     */
    public static PartakeDialogFragment newInstance(String from, MillionPeopleUnitedBean.PhaseBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putSerializable("bean", bean);
        PartakeDialogFragment fragment = new PartakeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life so the event PayDialog posts reaches onPassword.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read here because initView, called below, needs the bean; an empty PhaseBean replaces a
        // missing one so the later getters never run on null.
        if (getArguments() != null) {
            mBean = (MillionPeopleUnitedBean.PhaseBean) getArguments().getSerializable("bean");
        }
        if (mBean == null) {
            mBean = new MillionPeopleUnitedBean.PhaseBean();
        }
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_partake);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Must run after setContentView, since it looks its views up in the dialog.
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        textNum = (TextView) dialog.findViewById(R.id.text_num);
        textTotal = (TextView) dialog.findViewById(R.id.text_total);
        textTip = (TextView) dialog.findViewById(R.id.text_tip);
        btnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);

        ((TextView) dialog.findViewById(R.id.tv_title)).setText("参与第" + phaseText() + "期");
        ((TextView) dialog.findViewById(R.id.text_price)).setText("每人次：" + unitPriceText());
        ((TextView) dialog.findViewById(R.id.text_count_tip)).setText("您还可参与" + Math.max(mBean.getLastCount(), 0) + "人次");

        // The minimum is at least 1 even when miniBuyNum is 0 or negative. The maximum is
        // lastCount unclamped, so lastCount 0 with minimum 1 leaves mMaxNum below mMinNum, which
        // updateTotal reports as not enough entries left.
        mMinNum = Math.max(1, mBean.getMiniBuyNum());
        mMaxNum = mBean.getLastCount();
        // Starts at the minimum: miniBuyNum 5 gives mNum 5, and reduce does nothing until add has
        // been pressed.
        mNum = mMinNum;

        RadioGroup rgPayType = (RadioGroup) dialog.findViewById(R.id.rg_pay_type);
        List<Integer> payTypes = payTypes();
        // One radio button per allowed pay way, in payTypes() order; ids come from generateViewId
        // because the buttons are created in code.
        for (int i = 0; i < payTypes.size(); i++) {
            final int payType = payTypes.get(i);
            RadioButton button = new RadioButton(getActivity());
            button.setId(View.generateViewId());
            button.setText(payType == PAY_EXCHANGE ? getString(R.string.Exchange) + "支付" : getString(R.string.coupons) + "支付");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button sets mPayType itself, and updateTotal redraws the total and the
                    // shortage for the new way.
                    mPayType = payType;
                    updateTotal();
                }
            });
            rgPayType.addView(button);
            // The first way is checked and made current, so mPayType is set before the first
            // updateTotal below.
            if (i == 0) {
                button.setChecked(true);
                mPayType = payType;
            }
        }

        dialog.findViewById(R.id.img_reduce).setOnClickListener(this);
        dialog.findViewById(R.id.img_add).setOnClickListener(this);
        dialog.findViewById(R.id.image_close).setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        updateTotal();
    }

    /** The phase's shown number: its phase text, else the shown phase, else the real one. */
    private String phaseText() {
        if (!TextUtils.isEmpty(mBean.getPhase())) {
            return mBean.getPhase();
        }
        // A falsePhase of "0" counts as absent.
        if (!TextUtils.isEmpty(mBean.getFalsePhase()) && !"0".equals(mBean.getFalsePhase())) {
            return mBean.getFalsePhase();
        }
        return mBean.getTruePhase() == null ? "" : mBean.getTruePhase();
    }

    /**
     * Keeps the listed codes 1 and 2 in their order and drops nulls, unknown codes and duplicates;
     * for example [2, 3, 2, 1] gives [2, 1].
     */
    private List<Integer> payTypes() {
        List<Integer> list = new ArrayList<>();
        if (mBean.getPayTypes() != null) {
            for (Integer payType : mBean.getPayTypes()) {
                if (payType != null && (payType == PAY_COUPONS || payType == PAY_EXCHANGE) && !list.contains(payType)) {
                    list.add(payType);
                }
            }
        }
        // With no usable list, 消费券 is always offered, and 兑换券 is added only for phases whose type
        // isn't 1 and whose exchange price parses above 0.
        if (list.isEmpty()) {
            list.add(PAY_COUPONS);
            if (mBean.getType() != 1 && parse(mBean.getExchangeLimitPrice()) > 0) {
                list.add(PAY_EXCHANGE);
            }
        }
        return list;
    }

    /**
     * Lenient parse: empty or non-numeric text gives 0, so a bad price shows as 0 and a bad id is
     * sent as 0.
     */
    private static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 消费券 price of one entry: the consumer-ticket price, or the plain price when none is given. */
    private double couponsPrice() {
        return TextUtils.isEmpty(mBean.getConsumerTicketPrice()) ? parse(mBean.getPrice()) : parse(mBean.getConsumerTicketPrice());
    }

    /**
     * Type-1 phases show the 消费券 and 代金券 parts joined by "+", other phases show 消费券 "或" 兑换券 as
     * alternatives, and a part priced 0 is left out.
     */
    private String unitPriceText() {
        String coupons = MathUtils.formatDoubleToInt(couponsPrice()) + getString(R.string.coupons);
        if (mBean.getType() == 1) {
            double discount = parse(mBean.getDiscountTicketPrice());
            return discount > 0 ? coupons + "+" + MathUtils.formatDoubleToInt(discount) + "代金券" : coupons;
        }
        double exchange = parse(mBean.getExchangeLimitPrice());
        return exchange > 0 ? coupons + "或" + MathUtils.formatDoubleToInt(exchange) + getString(R.string.Exchange) : coupons;
    }

    /** Shows the count and the total for the pay way, and allows confirming only when it is affordable. */
    private void updateTotal() {
        textNum.setText(String.valueOf(mNum));
        String total;
        String shortage = null;
        // 兑換 total is the exchange price times mNum, checked against getExchange; for example
        // price 50 with 3 entries and a balance of 120 gives 150 > 120, a shortage.
        if (mPayType == PAY_EXCHANGE) {
            double exchange = parse(mBean.getExchangeLimitPrice()) * mNum;
            total = MathUtils.formatDoubleToInt(exchange) + getString(R.string.Exchange);
            if (exchange > mBean.getExchange()) {
                shortage = getString(R.string.Exchange) + "不足";
            }
        } else {
            // On the coupons way the 消费券 total is checked against getConsume first.
            double coupons = couponsPrice() * mNum;
            total = MathUtils.formatDoubleToInt(coupons) + getString(R.string.coupons);
            if (coupons > mBean.getConsume()) {
                shortage = getString(R.string.coupons) + "不足";
            }
            // Type-1 phases also charge 代金券 per entry. Its shortage is set only when 消费券 was
            // enough, so at most one balance message appears.
            if (mBean.getType() == 1) {
                double discount = parse(mBean.getDiscountTicketPrice()) * mNum;
                if (discount > 0) {
                    total = total + "+" + MathUtils.formatDoubleToInt(discount) + "代金券";
                    if (shortage == null && discount > mBean.getDiscount()) {
                        shortage = "代金券不足";
                    }
                }
            }
        }
        textTotal.setText("合计：" + total);
        // Not enough entries left overrides any balance message.
        if (mMaxNum < mMinNum) {
            shortage = "本期可参与人次不足";
        }
        textTip.setVisibility(shortage == null ? View.GONE : View.VISIBLE);
        textTip.setText(shortage == null ? "" : shortage);
        // The only gate before the password dialog: confirm is enabled only when no shortage was
        // found.
        btnConfirm.setEnabled(shortage == null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_reduce:
                // At a bound the tap is ignored and nothing is redrawn.
                if (mNum > mMinNum) {
                    mNum--;
                    updateTotal();
                }
                break;
            case R.id.img_add:
                if (mNum < mMaxNum) {
                    mNum++;
                    updateTotal();
                }
                break;
            case R.id.image_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Only opens the password prompt; joining starts when its event comes back to
                // onPassword.
                new PayDialog(getActivity(), PASSWORD_TYPE).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassword(MessagePassword messagePassword) {
        // Skips events meant for other prompts and events arriving after the fragment is detached.
        if (messagePassword == null || !PASSWORD_TYPE.equals(messagePassword.getString()) || getActivity() == null) {
            return;
        }
        participate(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
    }

    private void participate(String password) {
        // Ids and phases are strings in the bean and go through parse, so non-numeric values are
        // sent as 0. packageId and phaseId are kept for the follow-up result query.
        final int packageId = (int) parse(mBean.getPackageId());
        final long phaseId = (long) parse(mBean.getPhaseId());
        new WzyxActiveService().participate(UserManager.getUserId(), mPayType, IDENTITY_TYPE, password, mNum,
                packageId, phaseId, (long) parse(mBean.getTruePhase()), (long) parse(mBean.getFalsePhase()),
                new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String participateOrderNum) {
                        // The fragment may be detached while the request runs; then the order
                        // number is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // participate yields only an order number, so the outcome needs a second
                        // request keyed by it.
                        participateResult(packageId, phaseId, participateOrderNum);
                    }

                    @Override
                    public void getError(String error) {
                        // Type 1 marks a failed join and type 2 a failed result query, passed on
                        // to JoinResultActivity.
                        showFailure(1, error);
                    }
                });
    }

    private void participateResult(int packageId, long phaseId, String participateOrderNum) {
        new WzyxActiveService().participateResult(UserManager.getUserId(), IDENTITY_TYPE, packageId, phaseId,
                participateOrderNum, new RxSubscriber<ParticipateResultBean>(getActivity()) {
                    @Override
                    public void getNext(ParticipateResultBean result) {
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), JoinResultActivity.class);
                        // Type 0 marks success for JoinResultActivity.
                        intent.putExtra("type", 0);
                        intent.putExtra("zero", zeroCount());
                        intent.putExtra("data", result);
                        // The reward per entry is giveTdxp when it is positive, else tdxp,
                        // multiplied by the count; giveTdxp 0, tdxp 2.5 and 4 entries give 10.0.
                        double tdxp = mBean.getGiveTdxp() > 0 ? mBean.getGiveTdxp() : mBean.getTdxp();
                        intent.putExtra("tdxp", tdxp * mNum);
                        startActivity(intent);
                        dismiss();
                    }

                    @Override
                    public void getError(String error) {
                        showFailure(2, error);
                    }
                });
    }

    /** A login problem goes to the usual handling; any other failure opens the result screen with the server's reason. */
    private void showFailure(int type, String error) {
        if (getActivity() == null) {
            return;
        }
        // Errors containing 4004 or 4006 go to UserLoginManager, and no result screen opens.
        if (error != null && (error.contains("4004") || error.contains("4006"))) {
            UserLoginManager.getInstance().errorMessageHandle(getActivity(), error);
            return;
        }
        String msg = error;
        // An error carrying a msg field shows just that field, and a parse failure keeps the raw
        // text; for example {"code":1,"msg":"余额不足"} shows 余额不足.
        if (error != null && error.contains("msg")) {
            try {
                msg = JSON.parseObject(error).getString("msg");
            } catch (Exception e) {
                msg = error;
            }
        }
        Intent intent = new Intent(getActivity(), JoinResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msg", msg);
        startActivity(intent);
        dismiss();
    }

    /** Leading zeros of the draw's numbers: 5-digit needNum gives 3, 4 digits 2, 3 digits 1. */
    private int zeroCount() {
        // Counts the decimal digits of needNum: 1000 has 4 digits and gives 2, and lengths other
        // than 3 to 5 give 0.
        int len = String.valueOf(mBean.getNeedNum()).length();
        if (len == 5) {
            return 3;
        }
        if (len == 4) {
            return 2;
        }
        if (len == 3) {
            return 1;
        }
        return 0;
    }
}
