/*
 * Launches the app against the backend with different newest versions. With version code 1, no
 * update dialog appears; with version 2, one appears, and accepting it starts the download
 * service. The test then checks the downloaded file and the install intent that follows.
 */
package com.alvatix.brilliancead.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.dialog.UpdateAppDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import backend.BackendServer;

/** The update check at start offers the newer version the app store holds, and only that; accepting downloads it. */
@RunWith(RobolectricTestRunner.class)
public class SoftUpgradeTest {
    private BackendServer server;

    @After
    public void sameVersionAgain() {
        // Resets the newest version to 1 so that launches in later tests don't meet the update
        // dialog.
        server.setNewestVersion(1, "1.0", "");
    }

    @Test
    public void onlyANewerVersionShowsTheUpdateDialogAndAcceptingDownloadsItsApk() throws Exception {
        server = AppHost.backend();
        AppHost.launch();
        AppHost.run(1000);
        Dialog shown = ShadowDialog.getLatestDialog();
        // With newest version code 1 the update dialog must not be showing.
        assertFalse(shown instanceof UpdateAppDialog && shown.isShowing());

        server.setNewestVersion(2, "2.0", "修复已知问题");
        AppHost.launch();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog, 5000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.text_update).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the test builds and starts
        // MyDownLoadService itself with the recorded intent.
        Robolectric.buildService(MyDownLoadService.class, started).create().startCommand(0, 1);
        assertTrue(AppHost.runUntil(() -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        File apk = new File(Environment.getExternalStorageDirectory(), "Brilliancead/Brilliancead.apk");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            // The downloaded file is a zip whose first entry, version.txt, must say versionCode=2;
            // that shows the package served for version 2 was the one saved.
            assertEquals("version.txt", zip.getNextEntry().getName());
            assertEquals("versionCode=2", new Scanner(zip, "UTF-8").nextLine());
        }
        Intent install = AppHost.nextStarted();
        // After the download the app starts an installer intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
