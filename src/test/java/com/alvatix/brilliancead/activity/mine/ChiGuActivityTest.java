/*
 * Seeds a verified user with an order and two balances in the backend's State, then visits mine
 * screens in turn. It checks the month cost on the mine tab and in UserCostInfoActivity, then the
 * texts of ChiGuActivity. Next come the tab lines of MimeRedBagActivity, and last
 * DividendPaySuccessActivity, built only from extras. Texts are gathered by
 * MimeWalletActivityTest.texts and searched as a whole.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.State;

/** This month's cost from the mine tab, the holding certificates, the red bag tabs, the dividend sale result. */
@RunWith(RobolectricTestRunner.class)
public class ChiGuActivityTest {

    @Test
    public void costCertificatesRedBagAndSaleResult() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13813010003L, "pass1303");
        State.User me = state.userByPhone(13813010003L);
        // Seeding happens under the State lock before launch, so the first requests from the mine
        // tab already see the order, identity and balances.
        synchronized (state) {
            state.addOrder(me.userId, 2001, 5, 2);
            me.authentication = 1;
            me.realName = "张三";
            me.idNo = "110101199001011234";
            me.balances.put("exchangeTicket", new BigDecimal("800"));
            me.balances.put("holdChainNum", new BigDecimal("30"));
        }
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        View mine = AppHost.showCurrentTab(main).getWindow().getDecorView();
        TextView month = mine.findViewById(R.id.text_month_cost);
        // Waits up to five seconds for the month cost label to read 1495.
        assertTrue(AppHost.runUntil(() -> "1495".equals(month.getText().toString()), 5000));
        mine.findViewById(R.id.ll_month_cost).performClick();
        UserCostInfoActivity cost = AppHost.follow(UserCostInfoActivity.class, 3000);
        // The cost screen shows 505 still to spend for the 20% dividend.
        assertEquals("本月再消费505获得绩效分红20%", ((TextView) cost.findViewById(R.id.tv_need_cost)).getText().toString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChiGuActivity.class);
        // ChiGuActivity is built directly rather than through the mine tab.
        ChiGuActivity chiGu = Robolectric.buildActivity(ChiGuActivity.class, intent).setup().get();
        assertTrue(AppHost.runUntil(() -> MimeWalletActivityTest.texts(chiGu).toString().contains("张三"), 5000));
        // The 800 seeded as exchangeTicket shows in the certificate text as 800 股.
        assertTrue(MimeWalletActivityTest.texts(chiGu).toString().contains("TDXP) 800 股"));
        // The discount tab shows the 30 seeded as holdChainNum.
        chiGu.findViewById(R.id.rl_discount).performClick();
        assertTrue(AppHost.runUntil(() -> MimeWalletActivityTest.texts(chiGu).toString().contains("股东分红链 30 个"), 5000));

        MimeRedBagActivity redBag = Robolectric.buildActivity(MimeRedBagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MimeRedBagActivity.class)).setup().get();
        // Selecting the expired tab shows line3 and hides line1.
        redBag.findViewById(R.id.rl_expired).performClick();
        assertEquals(View.VISIBLE, redBag.findViewById(R.id.line3).getVisibility());
        assertEquals(View.GONE, redBag.findViewById(R.id.line1).getVisibility());

        // The result screen gets its figures as extras. 12.5 shows as ¥12.5, 5d shows as 5.0 after
        // its label, and 77L shows as 77.
        Intent sold = new Intent(RuntimeEnvironment.getApplication(), DividendPaySuccessActivity.class)
                .putExtra("sellerGetMoney", 12.5).putExtra("sellTotalFigure", 5d).putExtra("consumerChainOrderNumber", 77L);
        DividendPaySuccessActivity result = Robolectric.buildActivity(DividendPaySuccessActivity.class, sold).setup().get();
        assertTrue(MimeWalletActivityTest.texts(result).containsAll(java.util.Arrays.asList("¥12.5", "分红链支付:5.0", "77")));
        // The back button must start MimeWalletActivity within three seconds.
        result.findViewById(R.id.btn_back).performClick();
        AppHost.follow(MimeWalletActivity.class, 3000);
    }
}
