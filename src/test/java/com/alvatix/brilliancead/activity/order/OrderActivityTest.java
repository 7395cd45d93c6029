/*
 * Exercises the order screens: orders are either seeded straight into the backend State with
 * addOrder and addShopPayOrder, or bought through the goods screens. The tests then drive the
 * order tab, detail, logistics, pick-up code, refund and evaluation screens by clicks and typed
 * text. Results are checked both against the texts the screens show and against the order JSON the
 * backend keeps, whose orderState the tests expect to change, for example from 11 to 8 on
 * confirming receipt and to 12 after an evaluation. RecyclerViews are measured and laid out by
 * hand after each reload so their rows exist. Dialog helpers always act on the most recently shown
 * dialog.
 */
package com.alvatix.brilliancead.activity.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.goods.GoodsDetailProjectActivity;
import com.alvatix.brilliancead.activity.goods.LiftingShopActivity;
import com.alvatix.brilliancead.activity.goods.OrderConfirmActivity;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.activity.main.OrderActivity;
import com.alvatix.brilliancead.view.nodeprogress.LogisticsData;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressAdapter;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressView;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.utils.StrUtil;

import cn.finalteam.galleryfinal.PickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Order tabs, details, cancel, confirm receipt, pick-up code; evaluate; logistics; refund; the pick-up shop. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * Shared backend state, read once per test in setUp; orders and users added here are what the
     * app's requests are answered from.
     */
    private State state;
    /**
     * Set by logIn or pickUpOrderPaidFromTheWallet; a test must call one of them before reading
     * it.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        state = AppHost.backend().getState();
    }

    private void logIn(long phone) {
        AppHost.logIn(phone, "abc12345", null);
        user = state.userByPhone(phone);
        // The pay password is stored as its MD5 hash so that "123456" typed in enterPayPassword
        // matches it.
        user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
    }

    /** The order tab's first page (all orders) once its list has arrived. */
    private RecyclerView orderList() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_order).performClick();
        Activity tab = AppHost.showCurrentTab(main);
        assertTrue(tab instanceof OrderActivity);
        // The order tab holds a view pager; the list checked is the order_frg_rv of its page that
        // is currently shown.
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.new_order_vp).findViewById(R.id.order_frg_rv);
        // Waits up to 5 s for at least one order; the result isn't asserted, so an empty list only
        // fails later, when a row is looked up.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        // Without measure and layout the RecyclerView creates no child views, so getChildAt and
        // row would find nothing.
        layOut(list);
        return list;
    }

    private static void layOut(View view) {
        // 1080 by 10000 pixels, both exact, so every row of these short lists fits and is bound at
        // once; a row below 10000 would not become a child.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only rows already laid out are searched, which is why callers lay the list out again
        // after each reload.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        AppHost.visibleTexts(view, out);
        return out;
    }

    /** Types the pay password into the pay dialog now shown. */
    private static void enterPayPassword(String password) {
        // Uses the latest dialog's window and the first EditText in it, found depth first; the
        // assertion message lists the dialog's texts to show which dialog was found instead.
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText input = (EditText) find(window, EditText.class);
        assertTrue(ShadowDialog.getLatestDialog() + " " + texts(window), input != null);
        input.setText(password);
        // Gives the dialog half a second to act on the typed password before the caller checks the
        // outcome.
        AppHost.run(500);
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, the first
     * match wins, and null means no match anywhere below.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the right (confirm) button of the NormalDialog now shown. */
    private static void confirmDialog() {
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> buttons = new ArrayList<>();
        // The confirm button is found by its text 确定; if none is shown, get(0) throws
        // IndexOutOfBoundsException.
        window.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        AppHost.run(100);
    }

    @Test
    public void orderTabListsOrdersByStateCancelsAndConfirmsReceipt() {
        logIn(13809000001L);
        // The third argument is shown as the count (x2), and the fourth is the starting
        // orderState: 1 shows as waiting for payment and 11 as shipped.
        JSONObject unpaid = state.addOrder(user.userId, 2001, 2, 1);
        JSONObject shipped = state.addOrder(user.userId, 2001, 1, 11);

        RecyclerView list = orderList();
        List<String> shown = texts(list);
        // Both seeded orders must be in the adapter's data, not just on screen.
        assertEquals(shown.toString(), 2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(shown.toString(), shown.contains("等待买家付款") && shown.contains("商家已发货"));
        assertTrue(shown.toString(), shown.contains("x2"));

        row(list, "等待买家付款").findViewById(R.id.btn_cancel_order).performClick();
        AppHost.runUntil(() -> texts(list).contains("订单已关闭"), 5000); // the list reloaded after the cancel
        // Cancelling moves the unpaid order to state 2, which the list shows as 订单已关闭.
        assertEquals(2, unpaid.getIntValue("orderState"));

        // The reload replaced the rows, so they are laid out again before the shipped row is
        // searched.
        layOut(list);
        row(list, "商家已发货").findViewById(R.id.btn_confirm).performClick();
        // Confirming receipt asks twice: first a confirm dialog, then the pay password.
        confirmDialog();
        enterPayPassword("123456");
        AppHost.runUntil(() -> shipped.getIntValue("orderState") == 8, 5000);
        assertEquals(8, shipped.getIntValue("orderState"));

        AppHost.runUntil(() -> texts(list).contains("交易成功"), 5000);
        layOut(list);
        row(list, "交易成功").performClick();
        NewOrderDetailActivity detail = AppHost.follow(NewOrderDetailActivity.class, 2000);
        View page = detail.getWindow().getDecorView();
        AppHost.runUntil(() -> texts(page).contains("订单未评价"), 5000);
        assertTrue(texts(page).toString(), texts(page).contains(shipped.getString("orderNumber")));
        // A received order offers neither logistics nor a pick-up code on its detail page.
        assertTrue(texts(page).toString(), !texts(page).contains("查看物流") && !texts(page).contains("提货码"));
        assertTrue(AppHost.runUntil(() -> texts(page).contains("不开发票"), 5000));
        assertTrue(texts(page).toString(), !texts(page).contains("发票物流")); // no invoice: no invoice actions
        AppHost.run(600);
        AppHost.tap(page, "评价");
        AppHost.follow(ActivityGoodsOrderEvaluation.class, 2000);
    }

    /** The steps a NodeProgressView shows, newest first. */
    private static List<String> steps(NodeProgressView view) throws Exception {
        // Reads the private field nodeProgressAdapter by reflection; renaming that field breaks
        // this helper.
        Field field = NodeProgressView.class.getDeclaredField("nodeProgressAdapter");
        field.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (LogisticsData data : ((NodeProgressAdapter) field.get(view)).getData()) {
            out.add(data.getContent());
        }
        return out;
    }

    @Test
    public void logisticsShowsTheOrdersTrackingStepsNewestFirst() throws Exception {
        logIn(13809000002L);
        JSONObject shipped = state.addOrder(user.userId, 2001, 1, 11);
        // With the shipping step added by addOrder, this one trace gives two steps, and the newest
        // must come first.
        state.addTrace(shipped, "快件已到达杭州转运中心");

        orderList().getChildAt(0).findViewById(R.id.btn_logistics).performClick();
        LogisticsInfoActivity screen = AppHost.follow(LogisticsInfoActivity.class, 2000);
        TextView status = screen.findViewById(R.id.text_logistics_status);
        AppHost.runUntil(() -> "运输中".contentEquals(status.getText()), 5000);
        assertEquals("运输中", status.getText().toString());
        List<String> steps = steps(screen.findViewById(R.id.node_progress_view));
        assertEquals(2, steps.size());
        assertEquals("快件已到达杭州转运中心", steps.get(0));
        assertTrue(steps.get(1), steps.get(1).endsWith("已发货"));
    }

    /** Buys one project (goods 2011, 299) to be picked up at the first shop offered, paid from the wallet. */
    private JSONObject pickUpOrderPaidFromTheWallet() throws Exception {
        user = AppHost.buyer(13809000003L, "abc12345", "周八");
        synchronized (state) {
            // Only the wallet balance is left, so the pay dialog must show exactly （当前拥有：500）.
            user.balances.clear();
            user.balances.put("balance", new BigDecimal("500"));
        }
        GoodsDetailProjectActivity detail = Robolectric.buildActivity(GoodsDetailProjectActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GoodsDetailProjectActivity.class).putExtra("commodityId", 2011L)).setup().get();
        TextView price = detail.findViewById(R.id.tv_current_price);
        // Goods 2011 costs 299, so the price text ends with 299 once loaded.
        assertTrue(AppHost.runUntil(() -> price.getText().toString().endsWith("299"), 5000));
        OrderConfirmActivity confirm = AppHost.buySpec(detail, 0);
        AppHost.run(600);
        ((CompoundButton) confirm.findViewById(R.id.switch_button_lifting)).setChecked(true);
        confirm.findViewById(R.id.view_lifting_select).performClick();
        // Robolectric only records the started activity, so the test builds LiftingShopActivity
        // from that intent and feeds its result back to the confirm screen itself.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        LiftingShopActivity shops = Robolectric.buildActivity(LiftingShopActivity.class, pick).setup().get();
        RecyclerView rows = shops.findViewById(R.id.recycler_view);
        assertTrue(AppHost.runUntil(() -> rows.getChildCount() > 0, 5000));
        rows.getChildAt(0).performClick();
        shops.findViewById(R.id.btn_confirm).performClick();
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        AppHost.run(600);
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "（当前拥有：500）") != null, 5000));
        AppHost.confirmWithPayPassword(ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm), "123456");
        AppHost.follow(PaySuccessActivity.class, 5000);
        synchronized (state) {
            // The purchase just made is the last order in state.orders; it is read under the state
            // lock.
            return state.orders.get(state.orders.size() - 1);
        }
    }

    @Test
    public void refundWithAReasonIsStoredAndItsProgressShows() throws Exception {
        JSONObject paid = pickUpOrderPaidFromTheWallet();

        RecyclerView list = orderList();
        list.getChildAt(0).findViewById(R.id.btn_code).performClick();
        ConfirmCodeActivity code = AppHost.follow(ConfirmCodeActivity.class, 2000);
        TextView codeText = code.findViewById(R.id.text_code);
        AppHost.runUntil(() -> codeText.getText().length() > 0, 5000);
        // A pick-up order gets a positive confirmCode, which the screen shows after 提货码：.
        assertTrue(paid.getIntValue("confirmCode") > 0);
        assertEquals("提货码：" + paid.getString("confirmCode"), codeText.getText().toString());
        // The name shown is that of the first shop picked in the shop list.
        assertEquals("优选数码旗舰店", ((TextView) code.findViewById(R.id.text_name)).getText().toString()); // the pick-up shop
        assertTrue(((ImageView) code.findViewById(R.id.iv_ma)).getDrawable() != null);

        list.getChildAt(0).findViewById(R.id.btn_refund).performClick();
        RefundInfoActivity refund = AppHost.follow(RefundInfoActivity.class, 2000);
        assertTrue(texts(refund.getWindow().getDecorView()).contains("￥299"));
        ListView reasons = refund.findViewById(R.id.list_reason);
        // Reason row 1 is picked; the backend later stores it as refundReason 不想要了.
        reasons.performItemClick(null, 1, 1);
        AppHost.tap(refund.getWindow().getDecorView(), "提交");
        enterPayPassword("654321");
        AppHost.runUntil(() -> ShadowToast.showedToast("支付密码错误"), 5000);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong password the paid pick-up order must still be in state 10.
        assertEquals(10, paid.getIntValue("orderState"));

        AppHost.run(1100); // the pay dialog takes one password each half second
        refund.findViewById(R.id.btn_confirm).performClick();
        enterPayPassword("123456");
        AppHost.runUntil(() -> paid.getIntValue("orderState") == 4, 5000);
        assertEquals("不想要了", paid.getString("refundReason"));
        // The refund is for the whole 299 paid.
        assertEquals(299, paid.getIntValue("refundMoney"));

        AppHost.runUntil(() -> texts(list).contains("退款中"), 5000);
        layOut(list);
        // With the order now refunding, the same refund button leads to RefundDetailsActivity
        // instead of the refund form.
        list.getChildAt(0).findViewById(R.id.btn_refund).performClick();
        RefundDetailsActivity details = AppHost.follow(RefundDetailsActivity.class, 2000);
        TextView reason = details.findViewById(R.id.text_reason);
        AppHost.runUntil(() -> "不想要了".contentEquals(reason.getText()), 5000);
        // The refund goes back to the wallet the order was paid from.
        assertEquals("钱包¥299", ((TextView) details.findViewById(R.id.text_account)).getText().toString());
        assertTrue(steps(details.findViewById(R.id.node_progress_view)).get(0).startsWith("申请已提交"));
    }

    @Test
    public void evaluationNeedsStarsAndIsStoredAsTheShopsComment() throws Exception {
        logIn(13809000004L);
        JSONObject received = state.addOrder(user.userId, 2001, 1, 8);

        orderList().getChildAt(0).findViewById(R.id.btn_evaluate).performClick();
        ActivityGoodsOrderEvaluation screen = AppHost.follow(ActivityGoodsOrderEvaluation.class, 2000);
        ((TextView) screen.findViewById(R.id.tv_shop_description)).setText("耳机音质很好");
        screen.findViewById(R.id.btn_ower_next_step).performClick();
        // Submitting without a star rating only shows a toast and stays on the screen.
        assertEquals("请给商品总体评分", ShadowToast.getTextOfLatestToast());

        AppHost.run(600);
        // A photo picked from the gallery is uploaded and sent with the evaluation.
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8 by 8 JPEG is written so that its bytes can be compared with what the
            // backend stored for the upload at the end.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView grid = screen.findViewById(R.id.grid_image);
        // The first grid cell opens a chooser dialog; its second list row leads to the gallery
        // PickActivity.
        grid.performItemClick(null, 0, 0);
        ((ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)).performItemClick(null, 1, 1);
        Activity pick = AppHost.follow(PickActivity.class, 1000);
        Intent picker = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two grid items are expected once the picked photo is in.
        assertTrue(AppHost.runUntil(() -> grid.getAdapter().getCount() == 2, 5000));
        View stars = screen.findViewById(R.id.ra_bar);
        // An ACTION_UP far to the right of the bar, at x 2000, is expected to give the highest
        // rating, which is checked as starLevel 5 below.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2000, 1, 0));
        screen.findViewById(R.id.btn_ower_next_step).performClick();
        AppHost.follow(EvaluationResultActivity.class, 5000);
        assertEquals(12, received.getIntValue("orderState"));
        JSONObject comment = state.shopComments.get(state.shopComments.size() - 1);
        assertEquals("耳机音质很好", comment.getString("content"));
        assertEquals(5, comment.getIntValue("starLevel"));
        assertEquals(received.getLongValue("shopId"), comment.getLongValue("shopId"));
        // The stored picture is an address starting with HttpConfig.UPDATEIMG; stripped of it,
        // what remains is the key under which the upload was saved.
        String picture = comment.getString("conmentPicture").replace(HttpConfig.UPDATEIMG, "");
        assertArrayEquals(Files.readAllBytes(photo.toPath()), state.uploads.get(picture));
    }

    @Test
    public void otherOrdersListShowAndEvaluateAShopPayment() {
        logIn(13809000005L);
        // A shop payment of 88 in state 8, shown in the other orders list as 消费￥88.
        JSONObject paid = state.addShopPayOrder(user.userId, 101, new java.math.BigDecimal("88"), 8);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_order).performClick();
        // The right button of the order tab's title opens the other orders list.
        AppHost.showCurrentTab(main).findViewById(R.id.txt_right).performClick();
        OrderClassificationActivity others = AppHost.follow(OrderClassificationActivity.class, 2000);
        RecyclerView list = others.findViewById(R.id.rv_order_type);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        layOut(list);
        assertTrue(texts(list).toString(), texts(list).contains("消费￥88"));

        AppHost.run(600);
        list.getChildAt(0).performClick();
        OrderDetailActivity detail = AppHost.follow(OrderDetailActivity.class, 2000);
        View page = detail.getWindow().getDecorView();
        AppHost.runUntil(() -> texts(page).contains("订单未评价"), 5000);
        assertTrue(texts(page).toString(), texts(page).contains(paid.getString("orderNumber")));
        assertTrue(texts(page).toString(), texts(page).contains("钱包支付"));

        AppHost.run(600);
        AppHost.tap(page, "去评价");
        OrderEvaluationActivity evaluate = AppHost.follow(OrderEvaluationActivity.class, 2000);
        evaluate.findViewById(R.id.ra_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2000, 1, 0));
        ((TextView) evaluate.findViewById(R.id.tv_shop_Description)).setText("服务热情");
        AppHost.run(600);
        evaluate.findViewById(R.id.btn_ower_next_step).performClick();
        AppHost.follow(EvaluationResultActivity.class, 5000);
        // Evaluating the shop payment moves it to state 12, as with goods orders.
        assertEquals(12, paid.getIntValue("orderState"));
        assertEquals("服务热情", state.shopComments.get(state.shopComments.size() - 1).getString("content"));
    }
}
