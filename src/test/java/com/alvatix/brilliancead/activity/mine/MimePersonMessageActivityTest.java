/*
 * Checks the profile screens against the backend user. The first test reaches the profile from the
 * mine tab's avatar and changes the nickname on its own screen and the sex in place. It then logs
 * out and, after a pause and resume of the tab, expects the logged-out state. The second test
 * builds the profile screen directly and picks a generated PNG from the gallery through the avatar
 * dialog. It then waits for the backend user's logo to name the uploaded file. find locates the
 * first view of a type in a view tree.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.my.base.commonui.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.State;

/** The mine tab shows the user from the stand-in; a new nickname, sex and avatar are stored; logging out clears the tab. */
@RunWith(RobolectricTestRunner.class)
public class MimePersonMessageActivityTest {

    @Test
    public void changesNicknameAndSex() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000030L, "pass1230", "");
        State.User user = AppHost.backend().getState().userByPhone(13812000030L);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        Activity mine = AppHost.showCurrentTab(main);
        TextView shown = mine.findViewById(R.id.iv_mime_nickname);
        // The nickname arrives with the mine tab's request, so it is awaited before being read.
        AppHost.runUntil(() -> "用户0030".contentEquals(shown.getText()), 3000);
        // A pause before clicking the avatar.
        AppHost.run(600);
        assertEquals("用户0030", shown.getText().toString());
        mine.findViewById(R.id.iv_mime_logo).performClick();
        MimePersonMessageActivity person = AppHost.follow(MimePersonMessageActivity.class, 2000);
        // The user starts as 女, so the later switch to 男 is a visible change.
        assertEquals("女", ((TextView) person.findViewById(R.id.tv_sex)).getText().toString());
        person.findViewById(R.id.rl_nickname).performClick();
        MimeNickNameUptActivity nickname = AppHost.follow(MimeNickNameUptActivity.class, 2000);
        ((TextView) nickname.findViewById(R.id.et_nickname)).setText("小明");
        nickname.findViewById(R.id.tv_save).performClick();
        assertTrue(AppHost.runUntil(nickname::isFinishing, 3000));
        assertEquals("小明", user.nickName);
        // The new name is kept both on the backend and in UserManager on the client.
        assertEquals("小明", UserManager.getNickName());

        AppHost.run(600);
        person.findViewById(R.id.sex_man).performClick();
        // gender 1 shows as 男, as the label read next confirms.
        assertTrue(AppHost.runUntil(() -> user.gender == 1, 3000));
        AppHost.run(300);
        assertEquals("男", ((TextView) person.findViewById(R.id.tv_sex)).getText().toString());

        // 退出登录, and back on the mine tab the user's name is gone and 登录/注册 shows.
        AppHost.run(600);
        AppHost.tap(person.getWindow().getDecorView(), "退出登录");
        // Logging out asks for confirmation in a dialog.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(AppHost.runUntil(person::isFinishing, 3000));
        new Instrumentation().callActivityOnPause(mine); // the tab under the profile screen comes back
        new Instrumentation().callActivityOnResume(mine);
        // The nickname view is hidden once the tab sees no logged-in user.
        assertFalse(shown.isShown());
        assertNotNull(AppHost.withText(mine.getWindow().getDecorView(), "登录/注册"));
    }

    @Test
    public void uploadsAPickedAvatar() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000031L, "pass1231", "");
        State.User user = AppHost.backend().getState().userByPhone(13812000031L);
        MimePersonMessageActivity person = Robolectric.buildActivity(MimePersonMessageActivity.class).setup().get();
        // Permissions are granted before the avatar row is tapped, so the picker dialog can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.run(600);
        person.findViewById(R.id.rl_logo).performClick();
        // The avatar row opens a dialog whose list of choices is found by type.
        ListView items = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(1), 1, 1); // 相册
        // The gallery is started for a result, and its intent is needed to deliver the answer.
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x40 PNG, so the screen has a decodable file to upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The logo is set only after the upload and profile update finish, so it is polled with a
        // long wait.
        assertTrue(AppHost.runUntil(() -> user.logo != null, 10000));
        // The stored address names the uploaded file's key.
        assertTrue(AppHost.backend().getState().uploads.keySet().stream().anyMatch(user.logo::endsWith));
    }

    /**
     * Returns root when it is of the type, otherwise searches its children depth-first in order.
     * The loop condition skips children of views that are not groups. null means no match
     * anywhere.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
