/*
 * Gives one user a red-packet balance of 320 and one matching bill line on the backend state. It
 * then goes from the mine tab to the wallet, on to its bills screen, and back to open the invoice
 * records. Each screen is checked through the texts it shows. texts() collects every visible text
 * under an activity's window through AppHost.visibleTexts, and ShareCodeActivityTest reuses it.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.finance.FinancialPhysiaclActivity;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** The wallet shows the stand-in's balances, its bills the user's bill lines, and leads on to the invoice records. */
@RunWith(RobolectricTestRunner.class)
public class MimeWalletActivityTest {

    /**
     * Builds a new list on every call, so polling with it always sees the screen as it is now.
     */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        AppHost.visibleTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    @Test
    public void walletShowsBalancesAndBillsShowTheLines() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810000001L, "pass0001");
        // The seeded balance and bill are changed under the state's lock.
        synchronized (state) {
            State.User user = state.userByPhone(13810000001L);
            user.balances.put("consumerTicket", new BigDecimal("320"));
            JSONObject bill = new JSONObject();
            bill.put("userId", user.userId);
            // Type codes 1 and 2 with moneyType 4 are what the bills screen is expected to show as
            // the recharge-income label and the red-packet label checked below.
            bill.put("billType1", 1);
            bill.put("billType2", 2);
            bill.put("money", 320);
            bill.put("moneyType", 4);
            bill.put("orderNumber", "CZ1");
            bill.put("createTime", System.currentTimeMillis());
            state.bills.add(bill);
        }
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.tap(AppHost.showCurrentTab(main).getWindow().getDecorView(), "钱包");
        MimeWalletActivity wallet = AppHost.follow(MimeWalletActivity.class, 3000);
        // The failure message lists every text that was visible, so a timeout shows what the
        // wallet displayed instead.
        assertTrue(texts(wallet).toString(), AppHost.runUntil(() -> texts(wallet).contains("320"), 5000));

        wallet.findViewById(R.id.txt_right).performClick();
        FinancialDetailsActivity bills = AppHost.follow(FinancialDetailsActivity.class, 3000);
        assertTrue(texts(bills).toString(), AppHost.runUntil(() -> texts(bills).contains("充值（收入）"), 5000));
        // This is checked without waiting, because the line above already waited for the list to
        // render.
        assertTrue(texts(bills).contains("红包"));

        AppHost.run(600);
        // Taps on the wallet's window, which is still alive behind the bills screen.
        AppHost.tap(wallet.getWindow().getDecorView(), "开票记录");
        AppHost.follow(FinancialPhysiaclActivity.class, 3000);
    }
}
