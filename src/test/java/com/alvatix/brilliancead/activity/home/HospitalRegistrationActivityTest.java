/*
 * Seeds one hospital registration for the logged-in user straight into the backend's
 * hospitalOrders, then walks home, list and detail to show and cancel it. The final check reads
 * the seeded JSONObject itself, so it relies on the backend updating that same object when the
 * order is cancelled.
 */
package com.alvatix.brilliancead.activity.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.order.RegistrationOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Hospital registrations from the home screen: the user's registrations, and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class HospitalRegistrationActivityTest {

    @Test
    public void listsTheUsersRegistrationsAndCancelsOne() throws Exception {
        AppHost.backend();
        AppHost.logIn(13806000301L, "abc12345", null);
        JSONObject booked = new JSONObject();
        booked.put("orderId", 9001);
        // The userId comes from the backend's record for the phone just logged in, which ties the
        // seeded order to that user.
        booked.put("userId", AppHost.backend().getState().userByPhone(13806000301L).userId);
        // Status 1 must show as 预约成功 in the row. After cancelling, the same field must read 2.
        booked.put("orderStatus", 1);
        booked.put("hospitalName", "杭州第一人民医院");
        booked.put("departmentName", "内科");
        booked.put("registrationTime", System.currentTimeMillis());
        AppHost.backend().getState().hospitalOrders.add(booked);

        MainActivity main = AppHost.launch();
        AppHost.run(1000);
        main.getCurrentActivity().findViewById(R.id.view_registration).performClick();
        HospitalRegistrationActivity screen = AppHost.follow(HospitalRegistrationActivity.class, 1000);
        RecyclerView list = screen.findViewById(R.id.hospital_rv);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        // The list is measured at exactly 1080 by 3000 and laid out, so a view holder exists for
        // position 0. Without this, findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州第一人民医院", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("预约成功", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());

        row.performClick();
        RegistrationOrderDetailActivity detail = AppHost.follow(RegistrationOrderDetailActivity.class, 1000);
        AppHost.tap(detail.getWindow().getDecorView(), "取消预约");
        // The wait ends on the 订单已取消 toast, but its result is not asserted. The status check below
        // is what decides the test.
        AppHost.runUntil(() -> "订单已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        assertEquals(2, booked.getIntValue("orderStatus"));
    }
}
