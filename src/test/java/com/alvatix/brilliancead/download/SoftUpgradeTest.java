package com.alvatix.brilliancead.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.view.dialog.UpdateAppDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Job S2: the update check at start offers the newer version the app store holds, and only that. */
@RunWith(RobolectricTestRunner.class)
public class SoftUpgradeTest {
    private BackendServer server;

    @After
    public void sameVersionAgain() {
        server.setNewestVersion(1, "1.0", "");
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndTheSameVersionDoesNot() throws Exception {
        server = AppHost.backend();
        AppHost.launch();
        AppHost.run(1000);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown instanceof UpdateAppDialog && shown.isShowing());

        server.setNewestVersion(2, "2.0", "修复已知问题");
        AppHost.launch();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog, 5000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
