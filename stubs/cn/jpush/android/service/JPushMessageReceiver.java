// Stand-in for JPush's JPushMessageReceiver: the push receiver base class; the app overrides none of its callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No push service runs in this build and the app's receiver overrides no callback: nothing to dispatch.
    }
}
