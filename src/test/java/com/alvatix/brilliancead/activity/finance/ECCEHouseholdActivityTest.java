package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Job F7: ECCE into a holding from the wallet's ECCE row, the fee paid from the wallet; the holding then listed. */
@RunWith(RobolectricTestRunner.class)
public class ECCEHouseholdActivityTest {

    /** A user who passed the real-name check, logged in, with a pay password 123456. */
    static State.User verifiedUser(State state, long phone) {
        RedTransformActivityTest.logIn(phone, "pass" + phone % 10000);
        State.User me = state.userByPhone(phone);
        synchronized (state) {
            me.authentication = 1;
            me.realName = "张三";
            me.idNo = "11010119900307123X";
        }
        RedTransformActivityTest.logIn(phone, "pass" + phone % 10000);
        RedTransformActivityTest.setPayPassword(state, phone, "123456");
        return me;
    }

    /** Clicks 入户 on the wallet's ECCE row (position 5, under the header), once it shows ecce when given. */
    static ECCEHouseholdActivity open(MimeWalletActivity wallet, String ecce) {
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(5);
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(5) != null
                && (ecce == null || AppHost.withText(rows.findViewHolderForAdapterPosition(5).itemView, ecce) != null), 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(5).itemView, "入户").performClick();
        return AppHost.follow(ECCEHouseholdActivity.class, 3000);
    }

    @Test
    public void ecceEntersAHolding() throws Exception {
        State state = AppHost.backend().getState();
        State.User me = verifiedUser(state, 13811010001L);
        synchronized (state) {
            me.balances.put("ecce", new BigDecimal("1000"));
            me.balances.put("balance", new BigDecimal("80"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        ECCEHouseholdActivity screen = open(wallet, "1000");
        TextView account = screen.findViewById(R.id.tv_account);
        assertTrue(account.getText().toString(), AppHost.runUntil(() -> "张三 ZHANG SAN 11010119900307123X".equals(account.getText().toString()), 5000));
        assertEquals("手续费：￥50.0", ((TextView) screen.findViewById(R.id.tv_sxf)).getText().toString());
        ((TextView) screen.findViewById(R.id.edit_money)).setText("105");
        assertEquals("请输入10.0的整数倍", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.edit_money)).setText("100");
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
        AppHost.run(700);
        screen.findViewById(R.id.tv_submit).performClick();
        AppHost.run(700);
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm);
        assertTrue(AppHost.runUntil(confirm::isEnabled, 3000));
        AppHost.confirmWithPayPassword(confirm, "123456");
        assertTrue(AppHost.runUntil(() -> "入户成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        assertTrue(AppHost.runUntil(screen::isFinishing, 2000));
        synchronized (state) {
            assertEquals(0, me.balance("ecce").signum());
            assertEquals(30, me.balance("balance").intValue());
        }

        ECCEHouseholdActivity again = open(wallet, null);
        TextView entering = again.findViewById(R.id.tv_registering);
        assertTrue(AppHost.runUntil(() -> "入户中：100".equals(entering.getText().toString()), 5000));
        assertEquals("手续费：￥0.0", ((TextView) again.findViewById(R.id.tv_sxf)).getText().toString());
    }
}
