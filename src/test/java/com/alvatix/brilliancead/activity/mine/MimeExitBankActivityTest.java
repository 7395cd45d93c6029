/*
 * Covers the refund screen that moves wallet money to a bound card. The backend user is seeded
 * with 300 in balance and one card. An amount of 50 is refused by the minimum-amount toast, and
 * 200 shows its after-fee amount. Picking the card on MimeTranBankCardActivity2 and typing the pay
 * password then takes 200 from the balance. A second test checks how the amount field handles a
 * leading point.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** A refund from the wallet to a bound card (exit/insert); too small an amount shows the code's message. */
@RunWith(RobolectricTestRunner.class)
public class MimeExitBankActivityTest {

    @Test
    public void refundToACard() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812010002L, "pass1202", "");
        State.User user = AppHost.backend().getState().userByPhone(13812010002L);
        user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
        user.balances.put("balance", new BigDecimal("300"));
        // JSONObject(true) keeps keys in insertion order; the fields match the card record the
        // bind test finds on the backend.
        user.bankCards.add(new JSONObject(true).fluentPut("userBankId", 9001).fluentPut("bankId", 22)
                .fluentPut("bankName", "工商银行").fluentPut("branchBankName", "西湖支行").fluentPut("bankNo", "6222021234567890123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MimeExitBankActivity.class);
        intent.putExtra("balance", "300");
        MimeExitBankActivity exit = Robolectric.buildActivity(MimeExitBankActivity.class, intent).setup().get();
        TextView money = exit.findViewById(R.id.et_exit_money);
        money.setText("50");
        exit.findViewById(R.id.tv_commit).performClick();
        // 50 is below the 100 minimum, so nothing is submitted.
        assertEquals("退款金额不能少于100", ShadowToast.getTextOfLatestToast());

        money.setText("200");
        // The shown amount follows the text as it changes: 200 entered shows 186.00, which is 14
        // less.
        assertEquals("实际到帐金额：186.00", ((TextView) exit.findViewById(R.id.tv_reality_money)).getText().toString());
        AppHost.run(100);
        exit.findViewById(R.id.tv_commit).performClick();
        MimeTranBankCardActivity2 cards = AppHost.follow(MimeTranBankCardActivity2.class, 2000);
        RecyclerView list = cards.findViewById(R.id.rv_bank_card);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 1, 3000);
        // Layout creates the view holder so the first card row can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        cards.findViewById(R.id.tv_commit).performClick();
        AppHost.run(600);
        AppHost.typePayPassword("123456");
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("退款申请已提交"), 3000));
        // 300 minus the 200 refunded leaves 100.
        assertEquals(0, new BigDecimal("100").compareTo(user.balance("balance")));
    }

    @Test
    public void aPointTypedFirstReadsAsZero() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MimeExitBankActivity.class);
        intent.putExtra("balance", "300");
        MimeExitBankActivity exit = Robolectric.buildActivity(MimeExitBankActivity.class, intent).setup().get();
        TextView money = exit.findViewById(R.id.et_exit_money);
        money.setText(".");
        // The screen rewrites a lone point as 0., and the derived amount then reads 0.00.
        assertEquals("0.", money.getText().toString());
        assertEquals("实际到帐金额：0.00", ((TextView) exit.findViewById(R.id.tv_reality_money)).getText().toString());
    }
}
