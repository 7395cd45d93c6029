/*
 * Runtime-permission helper shared by the app's activities. onPermissions filters out permissions
 * already granted. It then either reports success at once, or stores the callback and asks the
 * system for the rest. onRequestPermissionsResult matches the private request code, takes the
 * stored callback exactly once and reports the outcome. Only one request can be pending; starting
 * another replaces the stored callback. missingPermissions and allGranted are reused by
 * BaseFragment.
 */
package com.my.base.commonui.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity base that asks for runtime permissions and reports the outcome through GrantedInterface.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Kept distinct from BaseFragment's code, so each class handles only its own request's
     * results.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 0x5A1;
    private GrantedInterface mGrantedInterface;

    /** Outcome of onPermissions: success when every permission is granted, fail otherwise. */
    public interface GrantedInterface {
        void success();

        void fail();
    }

    /**
     * Calls success at once when all permissions are already granted; otherwise asks the user for the
     * missing ones and calls success or fail when the answer arrives.
     */
    public void onPermissions(GrantedInterface grantedInterface, Activity activity, String... permissions) {
        String[] missing = missingPermissions(activity, permissions);
        // An empty permission list also ends here, with success.
        if (missing.length == 0) {
            grantedInterface.success();
            return;
        }
        mGrantedInterface = grantedInterface;
        ActivityCompat.requestPermissions(activity, missing, PERMISSIONS_REQUEST_CODE);
    }

    static String[] missingPermissions(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    static boolean allGranted(int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or arriving with no callback stored, are ignored. This
        // also covers a second delivery after the callback has already been used.
        if (requestCode != PERMISSIONS_REQUEST_CODE || mGrantedInterface == null) {
            return;
        }
        GrantedInterface grantedInterface = mGrantedInterface;
        // Cleared before the callback runs, so a callback that starts a new request keeps its new
        // callback instead of losing it.
        mGrantedInterface = null;
        if (allGranted(grantResults)) {
            grantedInterface.success();
        } else {
            grantedInterface.fail();
        }
    }
}
