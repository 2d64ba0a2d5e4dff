package com.zaltabex.lib_base.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理。Every screen adds itself in onCreate so that all open screens can be closed at
 * once, e.g. on login, logout or a disabled account.
 */
public class ActivityManager {

    /**
     * Static, so the stack outlives any one screen, and every screen added stays referenced until
     * finishAllActivity clears it.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static ActivityManager instance;

    private ActivityManager() {
    }

    /**
     * 单一实例
     */
    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps both entries.
        activityStack.add(activity);
    }

    /**
     * 结束所有Activity
     *
     * Nothing removes an activity when it is destroyed, so the stack may still hold finished
     * ones; finishing them again does nothing.
     */
    public void finishAllActivity() {
        // Goes from the first added to the last added, the order a Stack iterates in.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared only after the loop. Removing entries inside the for-each would make its
        // iterator throw ConcurrentModificationException.
        activityStack.clear();
    }
}
