/*
 * Keeps a list of live FragmentActivity instances. An activity is added when it is created and
 * removed when it is destroyed, and it can be queried or finished by class. Every method that
 * touches the list is synchronized on the singleton, so callbacks and queries on different threads
 * see the same list. Other activity types are never tracked.
 */
package com.galnovo.base.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, in the order they were created. It is fed by the activity
 * lifecycle: the application registers it with registerActivityLifecycleCallbacks.
 */
public class MyActivityManager implements Application.ActivityLifecycleCallbacks {

    private static volatile MyActivityManager instance;

    /**
     * In order of creation, so the last element is the newest activity; the list is shared only
     * behind the instance lock.
     */
    private final List<FragmentActivity> activities = new ArrayList<>();

    public static MyActivityManager getInstance() {
        if (instance == null) {
            synchronized (MyActivityManager.class) {
                if (instance == null) {
                    instance = new MyActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public synchronized FragmentActivity currentActivity() {
        // The newest created activity, which need not be the one in the foreground.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every live activity of the class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Loops over a copy so that a removal from onActivityDestroyed on the same thread cannot
        // break the iteration; finish only asks the activity to close, and it stays listed until
        // it is destroyed.
        for (FragmentActivity activity : new ArrayList<>(activities)) {
            // The class must match exactly; subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (FragmentActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Also true for an activity that is finishing but not yet destroyed; matches the exact class
     * only.
     */
    public synchronized boolean getHasActivity(Class<?> cls) {
        for (FragmentActivity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Plain Activity instances are ignored, so they never appear in any query.
        if (activity instanceof FragmentActivity) {
            activities.add((FragmentActivity) activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removing an activity that was never tracked leaves the list unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
