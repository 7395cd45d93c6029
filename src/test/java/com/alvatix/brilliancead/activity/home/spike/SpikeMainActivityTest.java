/*
 * Tests the flash sale from the home tab's entry and from a detail screen built directly, checking
 * each step against AppHost's backend state. The first test opens the sale and checks the running
 * and upcoming session tabs. It then opens the running session's first goods, picks its second
 * spec, pays 149 from a 500 wallet, and checks the order and the balance. The second test moves a
 * session's end three seconds ahead, waits for the detail's buy button to show the session has
 * ended, and restores the end time afterwards. layOut gives views a real size so visibility and
 * list rows can be read.
 */
package com.alvatix.brilliancead.activity.home.spike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.goods.OrderConfirmActivity;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.model.spikemodel.SessionListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.State;

/** The flash sale's sessions and goods, buying in the running session, and a session's end. */
@RunWith(RobolectricTestRunner.class)
public class SpikeMainActivityTest {
    private static final long PHONE = 13808030001L;
    private State.User user;

    @Before
    public void backend() throws Exception {
        user = AppHost.buyer(PHONE, "pass8031", "赵六");
        synchronized (AppHost.backend().getState()) {
            user.balances.put("balance", new BigDecimal("500"));
        }
    }

    /**
     * Measures at an exact 1080 px width and at most 5000 px height, then lays out at the measured
     * height; a RecyclerView binds rows only during layout, so findViewHolderForAdapterPosition
     * depends on this.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Throws if no view has that id under root or if the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theRunningSessionsGoodsIsBoughtAtItsFlashPrice() throws Exception {
        MainActivity main = AppHost.launch();
        View home = main.getCurrentActivity().getWindow().getDecorView();
        // Lays out the home screen again on every poll so content that arrives late gets a size;
        // the wait's result is not asserted, and a missing timer fails at the click below.
        AppHost.runUntil(() -> {
            layOut(home);
            return home.findViewById(R.id.timer) != null && ((View) home.findViewById(R.id.timer).getParent()).isShown();
        }, 5000);
        ((View) home.findViewById(R.id.timer).getParent()).performClick();
        SpikeMainActivity spike = AppHost.follow(SpikeMainActivity.class, 1000);
        TabLayout tabs = spike.findViewById(R.id.tab);
        // Two sessions are loaded: the first tab is the running one and the second the upcoming
        // one.
        assertTrue(AppHost.runUntil(() -> tabs.getTabCount() == 2, 5000));
        assertEquals("抢购中", text(tabs.getTabAt(0).getCustomView(), R.id.tv_state));
        assertEquals("即将开抢", text(tabs.getTabAt(1).getCustomView(), R.id.tv_state));
        assertEquals("【整点秒杀】", text(spike.getWindow().getDecorView(), R.id.tv_session));
        assertEquals("距结束", text(spike.getWindow().getDecorView(), R.id.tv_start_end));

        // The first fragment is taken as the running session's goods page.
        Fragment page = spike.getSupportFragmentManager().getFragments().get(0);
        RecyclerView goods = page.getView().findViewById(R.id.recycle_view);
        assertTrue(AppHost.runUntil(() -> goods.getAdapter().getItemCount() >= 2, 5000));
        layOut(goods);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows its stock limit and the label of its buy button.
        assertEquals("仅限20件", text(row, R.id.tv_number));
        assertEquals("去抢购", text(row, R.id.tv_btn));
        row.performClick();
        SpikeGoodsDetailActivity detail = AppHost.follow(SpikeGoodsDetailActivity.class, 1000);
        TextView buy = detail.findViewById(R.id.text_buy);
        assertTrue(AppHost.runUntil(() -> "立即抢购".equals(buy.getText().toString()), 5000));
        // The detail shows the flash price, 149, after the currency sign.
        assertEquals(detail.getString(R.string.rmb) + "149", text(detail.getWindow().getDecorView(), R.id.tv_current_price));

        buy.performClick();
        // Waits for the spec dialog, which is recognised by its spec grid.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.grid_specification) != null, 5000));
        Dialog spec = ShadowDialog.getLatestDialog();
        // A buyer may buy at most two of this goods.
        assertEquals("限购2件", ((TextView) spec.findViewById(R.id.tv_can_buy_count)).getText().toString());
        GridView specs = spec.findViewById(R.id.grid_specification);
        // performItemClick needs a row view, so one is built from the adapter for position 1, the
        // second spec, and 1 is passed as its id as well.
        specs.performItemClick(specs.getAdapter().getView(1, null, specs), 1, 1);
        spec.findViewById(R.id.btn_confirm).performClick();
        OrderConfirmActivity confirm = AppHost.follow(OrderConfirmActivity.class, 5000);
        AppHost.run(600);
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "（当前拥有：500）") != null, 5000));
        Dialog pay = ShadowDialog.getLatestDialog();
        JSONObject order;
        synchronized (AppHost.backend().getState()) {
            order = AppHost.backend().getState().orders.get(AppHost.backend().getState().orders.size() - 1);
            assertEquals(user.userId, order.getLongValue("userId"));
            // The order is tied to session 1 and to sku 30012, the spec picked at position 1.
            assertEquals(1, order.getIntValue("secSessionId"));
            assertEquals(30012L, order.getJSONArray("myConsumerOrderProductVos").getJSONObject(0).getLongValue("shopCommoditySkuId"));
        }
        AppHost.run(1500); // the pay dialog takes a click only 500 ms after the last one
        pay.findViewById(R.id.text_confirm).performClick();
        // Lets the password input open after the click before the password is typed.
        AppHost.run(1000);
        AppHost.typePayPassword("123456");
        AppHost.follow(PaySuccessActivity.class, 5000);
        synchronized (AppHost.backend().getState()) {
            assertEquals(10, order.getIntValue("orderState"));
            // The wallet falls from 500 by 149 to 351; compareTo ignores the scale of the stored
            // balance.
            assertEquals(0, new BigDecimal("351").compareTo(user.balance("balance")));
        }
    }

    @Test
    public void whenTheSessionEndsTheDetailShowsItEnded() throws Exception {
        // The session's JSON is edited in place, so its end is saved first and restored in
        // finally, and later tests see the original session.
        JSONObject session = AppHost.backend().getState().spikeSessions().get(0);
        long end = session.getLongValue("sessionEndTime");
        try {
            // Three seconds ahead: still running when the screen opens, and ended well within the
            // 5000 ms wait below.
            session.put("sessionEndTime", System.currentTimeMillis() + 3000);
            // As a session page opens a goods of its list.
            SessionListModel data = session.toJavaObject(SessionListModel.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpikeGoodsDetailActivity.class)
                    .putExtra("data", data).putExtra("secCommodityId", 2);
            SpikeGoodsDetailActivity detail = Robolectric.buildActivity(SpikeGoodsDetailActivity.class, intent).setup().get();
            TextView buy = detail.findViewById(R.id.text_buy);
            // Seeing the buy label first shows that the change to 已结束 happens while the screen is
            // open.
            assertTrue(AppHost.runUntil(() -> "立即抢购".equals(buy.getText().toString()), 5000));
            assertTrue(AppHost.runUntil(() -> "已结束".equals(buy.getText().toString()), 5000));
            assertFalse(buy.isEnabled());
        } finally {
            session.put("sessionEndTime", end);
        }
    }
}
