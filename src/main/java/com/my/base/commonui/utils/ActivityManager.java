/*
 * Keeps one shared list. addActivity skips an activity already present and removeActivity drops
 * one, while finishActivity walks a copy of the list, removing and finishing each match.
 */
package com.my.base.commonui.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (BaseAct adds and removes itself) so that one screen can close
 * others by class.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of exactly this class. */
    public void finishActivity(Class<?> cls) {
        // Iterating a copy lets matches be removed from the list inside the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class equality, so activities of subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                // Removed before finish(), so a later removeActivity for the same activity finds
                // nothing and changes nothing.
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
