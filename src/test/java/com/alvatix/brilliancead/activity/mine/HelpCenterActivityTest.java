/*
 * Walks the help pages reached from the mine tab of MainActivity: the about page's version line, a
 * user guide entry that opens WebActivity, and the contact page's dial action. Expected values are
 * read from the package manager and from the contact page's own text view, not fixed in the test.
 * So the checks follow the build's version and whatever number the page shows. Screens are
 * followed with AppHost.follow, and started intents are taken with AppHost.nextStarted in the
 * order they are launched.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help center, about with the app's version, the user guide's pages, contact us dialing the service. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Test
    public void helpAboutGuideAndContact() throws Exception {
        AppHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        // The mine page lives in the tab's own window, so its rows are clicked through this decor
        // view; it is reused at the end for the service row.
        View mine = AppHost.showCurrentTab(main).getWindow().getDecorView();
        mine.findViewById(R.id.rl_mime_about_tyg).performClick();
        HelpCenterActivity help = AppHost.follow(HelpCenterActivity.class, 3000);
        // A pause before the next click; the bank card test notes that screens take a click only
        // after a pause from the last one.
        AppHost.run(700);
        help.findViewById(R.id.view_about_tyg).performClick();
        MimeAboutTygActivity about = AppHost.follow(MimeAboutTygActivity.class, 3000);
        // versionName is read from the package under test, so the expected line tracks the build.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("版本号：" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // The guide screen is built on its own rather than reached through a click chain.
        MimeUserGuideActivity guide = Robolectric.buildActivity(MimeUserGuideActivity.class,
                new Intent(app, MimeUserGuideActivity.class)).setup().get();
        guide.findViewById(R.id.view_micro_mall).performClick();
        Intent web = AppHost.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("微商城用户指南", web.getStringExtra("title"));

        AppHost.run(700);
        mine.findViewById(R.id.rl_mime_custom_service).performClick();
        ContactUsActivity contact = AppHost.follow(ContactUsActivity.class, 3000);
        AppHost.run(700);
        contact.findViewById(R.id.rl_service_phone).performClick();
        Intent dial = AppHost.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI must be tel: followed by the number the page displays, so the shown number
        // and the call agree.
        assertEquals("tel:" + ((TextView) contact.findViewById(R.id.tv_service_phone)).getText(), dial.getDataString());
    }
}
