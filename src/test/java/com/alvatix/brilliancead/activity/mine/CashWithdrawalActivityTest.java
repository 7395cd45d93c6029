/*
 * Seeds a logged-in user with 300 in balance, a pay password and one bank card directly in the
 * backend's State. It then opens CashWithdrawalActivity with a money extra of 500. A 400
 * withdrawal is refused even though the screen was told 500, so the backend's balance decides. A
 * 200 withdrawal succeeds and leaves 100. Seeding and reads of State are done under its lock.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Wallet money to a bank card, less the stand-in's fee. */
@RunWith(RobolectricTestRunner.class)
public class CashWithdrawalActivityTest {

    @Test
    public void withdrawalDebitsTheWalletAndRefusesMoreThanItHolds() throws Exception {
        State state = AppHost.backend().getState();
        // Login and pay password setup are shared with RedTransformActivityTest.
        RedTransformActivityTest.logIn(13810000021L, "pass0021");
        RedTransformActivityTest.setPayPassword(state, 13810000021L, "123456");
        State.User me = state.userByPhone(13810000021L);
        // Seeding takes the same lock as the State reads below, so the backend never sees the card
        // or balance half written.
        synchronized (state) {
            me.balances.put("balance", new BigDecimal("300"));
            JSONObject card = new JSONObject();
            card.put("userBankId", 901);
            card.put("bankId", 22);
            card.put("bankName", "工商银行");
            // The screen shows only the last four digits, as 尾号2222.
            card.put("bankNo", "6222000011112222");
            me.bankCards.add(card);
        }
        // The wallet amount as the screen's caller hands it (more than the stand-in now holds).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashWithdrawalActivity.class)
                .putExtra("money", 500.0).putExtra("Authentication", 1);
        CashWithdrawalActivity screen = Robolectric.buildActivity(CashWithdrawalActivity.class, intent).setup().get();
        TextView cardNo = screen.findViewById(R.id.text_card_number);
        // Waits for the card lookup to fill in the card label before the form is used.
        assertTrue(AppHost.runUntil(() -> "尾号2222".equals(cardNo.getText().toString()), 3000));

        ((TextView) screen.findViewById(R.id.edit_money_withdrawal)).setText("400");
        screen.findViewById(R.id.btn_confirm).performClick();
        // Gives the confirm click time to open the pay password dialog before typing.
        AppHost.run(700);
        AppHost.typePayPassword("123456");
        // 400 is more than the 300 held, so the withdrawal is refused with 余额不足 and nothing is
        // taken.
        assertTrue(AppHost.runUntil(() -> "余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));

        ((TextView) screen.findViewById(R.id.edit_money_withdrawal)).setText("200");
        screen.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(700);
        AppHost.typePayPassword("123456");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_result) != null, 3000));
        assertEquals("提现申请提交成功",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_result)).getText().toString());
        synchronized (state) {
            // 300 − 200 = 100 is left in the wallet.
            assertEquals(0, new BigDecimal("100").compareTo(me.balance("balance")));
            // The newest bill holds −2 as its money.
            assertEquals(-2, state.bills.get(state.bills.size() - 1).getIntValue("money"));
        }
    }
}
