/*
 * Puts an activity's layout under a see-through status bar and switches the bar's icons by
 * changing window flags and the decor view's system UI visibility bits. setTranslucentStatus and
 * setStatusBarDarkTheme both keep the bits they do not own, so either may be called first without
 * undoing the other.
 */
package com.my.base.commonui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: draw the content under a transparent status bar and switch its icon colour.
 */
public class StatusBarUtil {

    /** Whether the first view of the content frame leaves room for the system bars. */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The content frame's first child is the root of the layout given to setContentView; with
        // no layout set yet, nothing changes.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /** Makes the status bar transparent with the layout drawn beneath it. */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the translucent flag is cleared and the bar-backgrounds flag is
            // set, because setStatusBarColor only takes effect with the second flag present and
            // the first one absent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // LAYOUT_FULLSCREEN lets the layout extend under the bar; OR-ing into the current
            // value keeps the bits already there.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** dark = true gives dark status bar icons (for light backgrounds); Android 6.0 and later only. */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        // Below API 23 the light-status-bar flag does not exist, so the call does nothing there.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is set or cleared; the other bits, such as the layout
        // flags from setTranslucentStatus, are written back unchanged.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** A light status bar, i.e. dark icons, when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarDarkTheme(activity, light);
    }
}
