/*
 * Binds, shows and unbinds a bank card for a user passed in as already checked through the
 * Authentication extra. A short card number is refused by toast. A 19-digit number is then bound
 * after a bank is picked from a dialog list. Pausing and resuming the list screen brings the card
 * into its RecyclerView, where the number shows masked. Unbinding asks for the pay password in a
 * dialog, and an empty bankCards list on the backend user is the final check.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** A real-name checked user adds a bank card (a wrong number first), sees it listed and unbinds it. */
@RunWith(RobolectricTestRunner.class)
public class MimeBankCardActivityTest {

    @Test
    public void addListAndRemoveACard() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000020L, "pass1220", "");
        State.User user = AppHost.backend().getState().userByPhone(13812000020L);
        // The MD5 of the digits later typed into the unbind dialog.
        user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
        // As MimeWalletActivity opens it for a checked user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MimeBankCardActivity.class);
        intent.putExtra("Authentication", 1);
        ActivityController<MimeBankCardActivity> controller = Robolectric.buildActivity(MimeBankCardActivity.class, intent).setup();
        MimeBankCardActivity cards = controller.get();
        // A pause before the first click.
        AppHost.run(600);
        cards.findViewById(R.id.view_add_bank_card).performClick();
        MimeAddBankCardActivity add = AppHost.follow(MimeAddBankCardActivity.class, 2000);
        ((TextView) add.findViewById(R.id.et_mime_card_number)).setText("62220212");
        ((TextView) add.findViewById(R.id.et_branch_information)).setText("西湖支行");
        add.findViewById(R.id.rl_bank_of_accounts).performClick();
        AppHost.run(100);
        ListView banks = findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog item at position 1 becomes the bank; the backend records it as 工商银行.
        banks.performItemClick(banks.getAdapter().getView(1, null, banks), 1, 1);
        add.findViewById(R.id.tv_mime_commit_bind).performClick();
        AppHost.run(1000);
        // Eight digits are refused with a toast, and the add screen stays open.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.et_mime_card_number)).setText("6222021234567890123");
        add.findViewById(R.id.tv_mime_commit_bind).performClick();
        // The add screen finishes only after the bind succeeds, so finishing is the signal to go
        // on.
        assertTrue(AppHost.runUntil(add::isFinishing, 3000));
        assertEquals("工商银行", user.bankCards.get(0).getString("bankName"));

        // The card appears after a pause and resume of the list screen, without reopening it.
        controller.pause().resume();
        RecyclerView list = cards.findViewById(R.id.rv_bank_card);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 1, 3000);
        // Measuring and laying out the RecyclerView creates its view holders; before that,
        // findViewHolderForAdapterPosition has none to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView number = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bank_card_number);
        // The mask keeps the first four and last four digits of the 19-digit number, so it shows
        // 6222****0123.
        assertEquals("6222****0123", number.getText().toString());

        AppHost.run(600);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bank_card_unbind).performClick();
        AppHost.run(600); // the dialog takes a password only after a pause from the last click
        // The password view group's child at index 1 is the text field; filling all six digits
        // there is what lets the unbind go through.
        ViewGroup password = ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normal);
        ((TextView) password.getChildAt(1)).setText("123456");
        assertTrue(AppHost.runUntil(user.bankCards::isEmpty, 3000));
    }

    /**
     * Depth-first search for the first ListView in the dialog's window, or null if none.
     */
    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                return (ListView) group.getChildAt(i);
            }
            ListView inner = group.getChildAt(i) instanceof ViewGroup ? findList((ViewGroup) group.getChildAt(i)) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
