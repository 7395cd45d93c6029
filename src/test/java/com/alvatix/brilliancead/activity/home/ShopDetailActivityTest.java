/*
 * Opens shop pages from the home tab's list and checks what each shows against the backend's data.
 * The first test seeds a comment for shop 101 before launch. It then checks the detail page's
 * name, address, commenter and two pictures, and that confirming the phone dialog starts a dial
 * intent. The second test opens a hotel, whose pay button sends a guest to login and whose comment
 * count must match the backend's count for shop 102. It then opens an online shop through a goods
 * page and checks its homepage figures and info page.
 */
package com.alvatix.brilliancead.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.goods.GoogsDetailNewActivity;
import com.alvatix.brilliancead.activity.goods.shop.ShopHomepageActivity;
import com.alvatix.brilliancead.activity.goods.shop.ShopInfoActivity;
import com.alvatix.brilliancead.activity.login.LoginNewActivity;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shop's, a hotel's and an online shop's pages from the home list: their data, comments with pictures, counts, sales and the call. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void shopDetailShowsTheShopItsCommentsAndCallsItsNumber() throws Exception {
        JSONObject comment = new JSONObject();
        comment.put("shopId", 101);
        comment.put("nickName", "食客甲");
        comment.put("starLevel", 5);
        comment.put("content", "东坡肉很好吃");
        // conmentPicture holds two picture addresses joined by '#'. The grid's count of 2 below
        // shows one cell per part.
        comment.put("conmentPicture", "http://127.0.0.1/stub/img/c1.png#http://127.0.0.1/stub/img/c2.png");
        comment.put("createTime", System.currentTimeMillis());
        // The comment is added before launch so the detail page's first fetch already includes it.
        AppHost.backend().getState().shopComments.add(comment);

        openFromHome(AppHost.launch(), "西湖小馆");
        ShopDetailActivity detail = AppHost.follow(ShopDetailActivity.class, 1000);
        AppHost.run(1500);
        assertEquals("西湖小馆", ((TextView) detail.findViewById(R.id.tv_food_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区北山街12号", ((TextView) detail.findViewById(R.id.tv_food_address)).getText().toString());
        assertEquals("食客甲", ((TextView) detail.findViewById(R.id.head_hotel_first_name)).getText().toString());
        assertEquals(2, ((GridView) detail.findViewById(R.id.head_hotel_first_imgs_grid)).getAdapter().getCount());

        detail.findViewById(R.id.iv_food_phone).performClick();
        AppHost.run(200);
        // The dialog is looked up by the "phone" tag in the platform fragment manager, matching
        // its android.app.DialogFragment type.
        DialogFragment call = (DialogFragment) detail.getFragmentManager().findFragmentByTag("phone");
        AppHost.tap(call.getView(), "确定");
        // Confirming must start a dial intent, not a call, and its data must carry the shop's
        // number as a tel: address.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000101", dial.getDataString());
    }

    @Test
    public void hotelsAndOnlineShopsOpenTheirOwnPages() throws Exception {
        MainActivity main = AppHost.launch();
        openFromHome(main, "钱塘商务酒店");
        HotelDetailActivity hotel = AppHost.follow(HotelDetailActivity.class, 1000);
        // Waits for the name to fill, but the wait's result is not asserted; the equality check
        // below decides.
        AppHost.runUntil(() -> ((TextView) hotel.findViewById(R.id.tv_hotel_name)).getText().length() > 0, 3000);
        assertEquals("钱塘商务酒店", ((TextView) hotel.findViewById(R.id.tv_hotel_name)).getText().toString());
        AppHost.tap(hotel.getWindow().getDecorView(), "买单"); // paying in person: a guest logs in first
        AppHost.follow(LoginNewActivity.class, 1000);
        // The expected count is computed from the backend's comments for shop 102, so the check
        // holds whatever number of comments that shop has.
        long comments = AppHost.backend().getState().shopComments.stream().filter(c -> c.getLongValue("shopId") == 102).count();
        assertEquals(String.valueOf(comments), ((TextView) hotel.findViewById(R.id.all_evaluation_count)).getText().toString());

        // An online shop, from its goods' detail.
        GoogsDetailNewActivity goods = Robolectric.buildActivity(GoogsDetailNewActivity.class, new Intent(main,
                GoogsDetailNewActivity.class).putExtra("commodityId", 2001L)).setup().get();
        // The goods page is built directly with commodityId 2001, and the wait ends when its shop
        // name shows.
        AppHost.runUntil(() -> "优选数码旗舰店".equals(((TextView) goods.findViewById(R.id.tv_shop_name)).getText().toString()), 5000);
        goods.findViewById(R.id.tv_go_into_shop).performClick();
        ShopHomepageActivity shop = AppHost.follow(ShopHomepageActivity.class, 1000);
        RecyclerView shopGoods = shop.findViewById(R.id.rv);
        // Both the goods list and the shop name must be in place before the figures below are
        // read; this wait's result is not asserted.
        AppHost.runUntil(() -> shopGoods.getAdapter() != null && shopGoods.getAdapter().getItemCount() > 0
                && "优选数码旗舰店".equals(((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString()), 3000);
        AppHost.run(100);
        assertEquals("优选数码旗舰店", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        // The shop's count of 1005 and sales of 3090 are the backend's values, shown as text.
        assertEquals("1005", ((TextView) shop.findViewById(R.id.tv_shop_number)).getText().toString());
        assertEquals("3090", ((TextView) shop.findViewById(R.id.tv_sales_volume)).getText().toString());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_pay).getVisibility());
        assertTrue(AppHost.runUntil(() -> AppHost.withText(shopGoods, "无线蓝牙耳机 Pro") != null, 3000)); // on the screen
        shop.findViewById(R.id.iv_shop_logo).performClick();
        ShopInfoActivity info = AppHost.follow(ShopInfoActivity.class, 1000);
        AppHost.runUntil(() -> ((TextView) info.findViewById(R.id.shop_info_name)).getText().length() > 0, 3000);
        assertEquals("优选数码旗舰店", ((TextView) info.findViewById(R.id.shop_info_name)).getText().toString());
    }

    private static void openFromHome(MainActivity main, String shopName) {
        RecyclerView list = main.getCurrentActivity().findViewById(R.id.rv_base);
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) list.getAdapter();
        AppHost.runUntil(() -> shops.getData().size() > 0, 5000);
        // Scans the data for the name. If the name is absent, get(row) runs past the end and
        // throws IndexOutOfBoundsException.
        int row = 0;
        while (!shopName.equals(((PhysicalMsgVosModelNew.PhysicalMsgVosBean) shops.getData().get(row)).getShopName())) {
            row++;
        }
        // The list is made 30000 high so every row gets laid out and has a view holder, however
        // far down the shop sits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        // Adapter positions count the header rows before the data. For example, one header and
        // data row 2 give position 3.
        list.findViewHolderForAdapterPosition(shops.getHeaderLayoutCount() + row).itemView.performClick();
    }
}
