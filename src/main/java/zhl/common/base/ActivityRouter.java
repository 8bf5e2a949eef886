package zhl.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The stack of open activities (the application registers it for their lifecycle), and the
 * pages opened by key so that one is not opened twice.
 */
public class ActivityRouter implements Application.ActivityLifecycleCallbacks {
    private static final ActivityRouter instance = new ActivityRouter();

    private final List<Activity> activities = new ArrayList<>();
    /** Pages opened by key, each with the activity that opened next (null until one has). */
    private final Map<String, Activity> openedPages = new HashMap<>();

    public static ActivityRouter getInstance() {
        return instance;
    }

    /** The activity on top, or null when none is open. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** Closes the top count pages. */
    public void backToPage(int count) {
        for (int i = activities.size() - 1; i >= 0 && count > 0; i--, count--) {
            activities.get(i).finish();
        }
    }

    public void close(int count) {
        backToPage(count);
    }

    /** Closes every page. */
    public void exitApp() {
        backToPage(activities.size());
    }

    public boolean isPageOpened(String key) {
        return openedPages.containsKey(key);
    }

    /** Records that the page key opens now (as activityName); it counts as open until that activity closes. */
    public void addOpenedPage(String key, String activityName) {
        openedPages.put(key, null);
    }

    /** Nothing in the app closes pages by this flag, so it is not kept. */
    public void setFinishAllAboveHome(boolean finishAllAboveHome) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        for (Map.Entry<String, Activity> page : openedPages.entrySet()) {
            if (page.getValue() == null) page.setValue(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        for (Iterator<Activity> it = openedPages.values().iterator(); it.hasNext(); ) {
            if (it.next() == activity) it.remove();
        }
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
