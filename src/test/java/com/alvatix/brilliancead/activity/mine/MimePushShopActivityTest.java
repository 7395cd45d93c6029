/*
 * Lists, on the recommendation screen, the shop that a fan of the user runs. A second user logs in
 * under the first and is given shop 101 directly on the backend. The first user then logs back in.
 * The screen is built directly, and its first row's shop name must equal the first shop in the
 * backend catalogue.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.State;

/** The shops that the user's fans opened, listed on 我的推荐. */
@RunWith(RobolectricTestRunner.class)
public class MimePushShopActivityTest {

    @Test
    public void listsTheShopAFanOpened() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812010005L, "pass1205", "");
        AppHost.logIn(13812010006L, "pass1206", "13812010005");
        State state = AppHost.backend().getState();
        state.userByPhone(13812010006L).shopId = 101; // the fan runs catalogue shop 101
        // Logs the first user back in so the listed shops are those of their fans.
        AppHost.logIn(13812010005L, "pass1205", "");
        // As ActivityJumpUtils.gotoMimePushShopActivity opens it.
        MimePushShopActivity shops = Robolectric.buildActivity(MimePushShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MimePushShopActivity.class)).setup().get();
        RecyclerView list = shops.findViewById(R.id.rv_list);
        // The list is filled by the screen's request, so it is polled until it has a row.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 3000);
        // Measuring and laying out creates the first row's view so its name can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The expected name is read from the catalogue instead of being fixed in the test.
        assertEquals(state.catalogue().getJSONArray("shops").getJSONObject(0).getString("shopName"),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_push_shop_name)).getText().toString());
    }
}
