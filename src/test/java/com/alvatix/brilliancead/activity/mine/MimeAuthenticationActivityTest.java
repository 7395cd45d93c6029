/*
 * Submits a real-name check reached from the mine tab. Both id card sides are picked from the
 * gallery and uploaded, then a name and id number are entered. A badly formed number is refused by
 * toast, and a well formed one is sent. Afterwards the backend user must carry authentication 1,
 * the name, the number and two different picture addresses, and a confirmation dialog leads to the
 * pending-review text. The screen field is set once the activity is followed, and photo reads it,
 * so photo may run only after that. Camera and storage permissions are granted first so the picker
 * dialog can open.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.State;

/** Name, id number checked by IdCardUtil and both id card photos go to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MimeAuthenticationActivityTest {
    /**
     * Set in the test once the screen is followed; photo reads its window and cache directory.
     */
    private MimeAuthenticationActivity screen;

    @Test
    public void aCheckedIdNumberAndPhotosPassTheCheck() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000050L, "pass1250", "");
        State.User user = AppHost.backend().getState().userByPhone(13812000050L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        // The mine tab row is found by its visible text, not by id.
        AppHost.tap(AppHost.showCurrentTab(main).getWindow().getDecorView(), "实名认证");
        screen = AppHost.follow(MimeAuthenticationActivity.class, 3000);
        photo("上传身份证正面", "front.jpg");
        photo("上传身份证反面", "back.jpg");
        ((TextView) screen.findViewById(R.id.et_real_name)).setText("张三丰");
        ((TextView) screen.findViewById(R.id.et_id_card_num)).setText("110105194912310021");
        screen.findViewById(R.id.tv_commit_authentication).performClick();
        // This number differs from the accepted one only in its last character, and the screen
        // refuses it with the format toast.
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.et_id_card_num)).setText("11010519491231002X");
        AppHost.run(600);
        screen.findViewById(R.id.tv_commit_authentication).performClick();
        // authentication turning 1 on the backend user shows the submission reached the backend.
        assertTrue(AppHost.runUntil(() -> user.authentication == 1, 5000));
        assertEquals("张三丰", user.realName);
        assertEquals("11010519491231002X", user.idNo);
        // Each side was uploaded on its own, so the two stored picture addresses both end in .jpg
        // and are not equal.
        assertTrue(user.idZ.endsWith(".jpg") && !user.idZ.equals(user.idF));
        // The confirmation dialog can appear only after the request returns, so its 确定 button is
        // polled for.
        assertTrue(AppHost.runUntil(() -> AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null, 5000));
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(AppHost.withText(screen.getWindow().getDecorView(), "您的实名认证正在审核中请耐心等待") != null);
    }

    /** Picks a real picture file from the gallery for one side of the id card and waits for its upload. */
    private void photo(String side, String name) throws Exception {
        AppHost.run(600);
        AppHost.tap(screen.getWindow().getDecorView(), side);
        AppHost.run(100);
        // Tapping the side opens a dialog of choices, and its list is found by searching the
        // window because it has no known id.
        ViewGroup window = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView choices = find(window);
        // Position 1 is taken as the choice that starts the gallery pick, whose intent is read
        // next.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        Intent pick = AppHost.nextStarted();
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x30 JPEG is written so the screen receives a decodable file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        State state = AppHost.backend().getState();
        // Counting uploads before the result is delivered lets the wait notice exactly this side's
        // upload.
        int uploads = state.uploads.size();
        // Answers the pick intent as if the gallery returned the file.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(AppHost.runUntil(() -> state.uploads.size() > uploads, 10000));
        AppHost.run(300);
    }

    /**
     * Depth-first search for the first ListView under group. Children are checked in order, and a
     * nested group is searched before later siblings. Returns null when there is none.
     */
    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Object child = group.getChildAt(i);
            ListView inner = child instanceof ListView ? (ListView) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
