/*
 * Covers address management from the mine tab. Each test logs in a phone, opens
 * AddressManageActivity through MainActivity, and adds addresses through AddAddressActivity and
 * its region picker. It checks both the list shown and the user's addresses in the backend's
 * State. Robolectric does not pass results between activities, so back waits for the form to
 * finish and feeds its result to the manage screen, which reloads. open sets the manage field that
 * every other helper reads, so it must run first.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.AddressManageAdapter;
import com.alvatix.brilliancead.view.dialog.SelectCityDialogFragment;
import com.alvatix.brilliancead.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.State;

/** Addresses from the mine tab: add with a region from the stand-in, edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {
    /**
     * Set by open, and read by add, back and row.
     */
    private AddressManageActivity manage;

    private void open(long phone) throws Exception {
        AppHost.backend();
        AppHost.logIn(phone, "pass1201", "");
        MainActivity main = AppHost.launch();
        // rl_mime is the mine tab's button, and rl_address on that tab opens address management.
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.showCurrentTab(main).findViewById(R.id.rl_address).performClick();
        manage = AppHost.follow(AddressManageActivity.class, 2000);
        // Lets the list's first load finish before anything is added.
        AppHost.run(600);
    }

    /**
     * regionRows are the rows picked in turn in the picker's list. For example, 0, 0, 0 gave 浙江省
     * 杭州市 西湖区 and 1, 0, 1 gave 上海市 上海市 黄浦区.
     */
    private AddAddressActivity add(String name, String phone, String detail, int... regionRows) {
        manage.findViewById(R.id.btn_add).performClick();
        AddAddressActivity add = AppHost.follow(AddAddressActivity.class, 2000);
        AppHost.run(300);
        ((TextView) add.findViewById(R.id.edit_name)).setText(name);
        ((TextView) add.findViewById(R.id.edit_phone)).setText(phone);
        ((TextView) add.findViewById(R.id.edit_address)).setText(detail);
        // The picker opens once the screen's own request has brought the regions.
        AppHost.runUntil(() -> add.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null
                || !add.findViewById(R.id.view_region).performClick(), 3000);
        AppHost.run(300);
        // The picker is a DialogFragment found by tag. The wait above clicks the region field on
        // each try until that tag appears, and stops early when the click is not handled, because
        // performClick then returns false.
        Dialog dialog = ((SelectCityDialogFragment) add.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog")).getDialog();
        // The rows ListView is the third child of the address container. The loop waits on its
        // adapter again after each pick, so this one reference serves every level.
        ListView rows = (ListView) ((ViewGroup) dialog.findViewById(R.id.address)).getChildAt(2);
        for (int row : regionRows) {
            AppHost.runUntil(() -> rows.getAdapter().getCount() > 0, 3000);
            // Gets a row view from the adapter and passes it to performItemClick. This runs the
            // item click listener without the list having been laid out.
            View shown = rows.getAdapter().getView(row, null, rows);
            rows.performItemClick(shown, row, row);
            AppHost.run(300);
        }
        // Confirms the region first, then the form.
        dialog.findViewById(R.id.text_confirm).performClick();
        AppHost.run(100);
        add.findViewById(R.id.btn_confirm).performClick();
        return add;
    }

    private void back(Activity screen) {
        assertTrue(AppHost.runUntil(screen::isFinishing, 5000));
        // The form's own intent, result code and result intent go to the manage screen's
        // onActivityResult. The 600 wait then lets its reload land.
        shadowOf(manage).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppHost.run(600);
    }

    private View row(int position, int id) {
        RecyclerView list = manage.findViewById(R.id.rv_address);
        // measure(0, 0) passes UNSPECIFIED specs, so the list sizes to its content. The layout
        // then binds view holders for the positions asked for.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void addEditSetDefaultAndDelete() throws Exception {
        open(13812000001L);
        State.User user = AppHost.backend().getState().userByPhone(13812000001L);

        back(add("张三", "13912345678", "文三路1号", 0, 0, 0));
        assertEquals("浙江省 杭州市 西湖区文三路1号", ((TextView) row(0, R.id.text_address)).getText().toString());
        back(add("李四", "13912345679", "南京路2号", 1, 0, 1));
        List<JSONObject> stored = user.addresses;
        assertEquals(2, stored.size());
        // The first address added became the default (defaults 1).
        assertEquals(1, stored.get(0).getIntValue("defaults"));
        assertEquals("上海市 上海市 黄浦区", stored.get(1).getString("addressDetail1"));

        // Editing the second row reuses AddAddressActivity with its fields filled in, and only the
        // name is changed.
        row(1, R.id.text_edit).performClick();
        AddAddressActivity edit = AppHost.follow(AddAddressActivity.class, 2000);
        ((TextView) edit.findViewById(R.id.edit_name)).setText("王五");
        edit.findViewById(R.id.btn_confirm).performClick();
        back(edit);
        assertEquals("王五", stored.get(1).getString("name"));

        // Making the second row the default must clear the flag on the first.
        row(1, R.id.view_default).performClick();
        RecyclerView list = manage.findViewById(R.id.rv_address);
        AppHost.runUntil(() -> ((AddressManageAdapter) list.getAdapter()).getData().get(1).getDefaults() == 1, 3000); // reloaded
        assertEquals(1, stored.get(1).getIntValue("defaults"));
        assertEquals(0, stored.get(0).getIntValue("defaults"));

        AppHost.run(600);
        // Deletes row 0, 张三's, and confirms with the dialog's 确定 button, which leaves only 王五's
        // address stored.
        row(0, R.id.text_delete).performClick();
        AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppHost.runUntil(() -> stored.size() == 1, 3000);
        assertEquals("王五", stored.get(0).getString("name"));
    }

    @Test
    public void aWrongPhoneShowsTheServersMessage() throws Exception {
        open(13812000002L);
        // The five-digit phone is sent as it is. The toast carries the backend's refusal, and no
        // address is stored.
        AddAddressActivity add = add("张三", "12345", "文三路1号", 0, 0, 0);
        AppHost.run(1000);
        assertEquals("请输入11位的手机号码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.backend().getState().userByPhone(13812000002L).addresses.isEmpty());
    }
}
