/*
 * Keeps one process-wide stack of weak references to activities, so callers can read the newest,
 * second-newest or oldest activity and finish them one at a time, by class, or in bulk. Callers
 * push references with addActivity and must hand the same reference object to removeActivity. The
 * getters and bulk methods read by index and throw on a stack that is too small, and an entry may
 * yield null once its activity is collected.
 */
package cn.tellazo.ali;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Activity管理,以弱引用栈保存已启动的Activity
 */

public class ActivityManager {
    private static ActivityManager instance;
    /**
     * Index 0 holds the oldest entry and the last index the newest. Stack is a Vector, so each
     * single call is synchronized, but the loops below are not.
     */
    private Stack<WeakReference<Activity>> activities = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                // Checked again under the lock so that a thread which waited while another created
                // the instance does not build a second one.
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(WeakReference<Activity> activityWeakReference) {
        activities.add(activityWeakReference);
    }

    public void removeActivity(WeakReference<Activity> activityWeakReference) {
        // WeakReference does not override equals, so this removes only the very reference object
        // given to addActivity. A new reference to the same activity matches nothing.
        activities.remove(activityWeakReference);
    }

    public Activity currentActivity() {
        // Throws NoSuchElementException on an empty stack, and returns null if the newest activity
        // has been garbage-collected.
        Activity activity = activities.lastElement().get();
        return activity;
    }

    public Activity last2Activity() {
        int size = activities.size();
        // Needs at least two entries; with only one, elementAt(-1) throws.
        Activity activity = activities.elementAt(size - 2).get();
        return activity;
    }

    public Activity firstActivity() {
        Activity activity = activities.elementAt(0).get();
        return activity;
    }

    public void finishCurrentActivity() {
        WeakReference<Activity> activityWeakReference = activities.lastElement();
        activities.remove(activityWeakReference);
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        for (WeakReference<Activity> activityWeakReference : activities) {
            Activity activity = activityWeakReference.get();
            if (activity != null && activity.getClass().equals(cls)) {
                // The break right after the remove means the iterator is never advanced again, so
                // no ConcurrentModificationException is raised. Only the oldest entry whose class
                // is exactly cls is finished; a subclass does not match.
                activities.remove(activityWeakReference);
                activity.finish();
                break;
            }
        }
    }

    public void finishAllWithoutTopActivity() {
        int size = activities.size();
        // Index 0, the first added entry, is kept. Activities whose local class name is
        // MainActivity are not finished and stay in the stack after index 0. An empty stack
        // makes get(0) throw.
        Stack<WeakReference<Activity>> kept = new Stack<>();
        for (int i = 1; i < size; i++) {
            WeakReference<Activity> activityWeakReference = activities.get(i);
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                // For [A, B, MainActivity, C], B and C are finished and MainActivity goes to kept,
                // so the stack ends as [A, MainActivity]. Entries whose activity was collected are
                // dropped.
                if (activity != null && !activity.getLocalClassName().equals("MainActivity")) {
                    activity.finish();
                } else if (activity != null) {
                    kept.add(activityWeakReference);
                }
            }
        }
        WeakReference<Activity> activityWeakReference = activities.get(0);
        activities.clear();
        activities.add(activityWeakReference);
        activities.addAll(kept);
    }

    public void finishAllWithoutLastActivity() {
        // One less than the size, so the newest entry is skipped. On an empty stack this is -1,
        // the loop does not run, and get(-1) below throws.
        int size = activities.size() - 1;
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = activities.get(i);
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        WeakReference<Activity> activityWeakReference = activities.get(activities.size() - 1);
        activities.clear();
        activities.add(activityWeakReference);
    }

    public void finishElseAllActivity(Class<?> cls) {
        for (int i = 0; i < activities.size(); i++) {
            WeakReference<Activity> activityWeakReference = activities.get(i);
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                // Compares fully qualified class names. The stack is left unchanged, so finished
                // activities keep their entries.
                if (activity != null && !activity.getClass().getName().equals(cls.getName())) {
                    activity.finish();
                }
            }
        }
    }

    public void finishAllActivity() {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = activities.get(i);
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        activities.clear();
    }

    public void AppExit(Context context) {
        try {
            finishAllActivity();
            // Ends this process. Any exception thrown along the way is swallowed and the method
            // just returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            return;
        }
    }

    public boolean isAppExit() {
        return activities == null || activities.isEmpty();
    }
}
