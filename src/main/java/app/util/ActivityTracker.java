/*
 * Tracks live activities through the application lifecycle callbacks once register has been
 * called. Created activities are stored in a map keyed by class name plus hash code, and destroyed
 * ones are removed. currentKey follows the activity most recently created, started or resumed.
 * finishActivitiesExcept and finishAll read that map to finish activities in bulk.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.collection.ArrayMap;

/**
 * Activity跟踪工具 <b>辅助类</b>
 * 使用：
 * ActivityTracker.getInstance().register(this);
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 单例
     */
    public volatile static ActivityTracker instance;

    /**
     * Activity 创建和销毁
     */
    public final ArrayMap<String, Activity> activities = new ArrayMap<>();

    /**
     * Lazy singleton with double-checked locking on the class; the volatile field lets a second
     * thread see a fully built instance.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public static String keyOf(Object object) {
        // For example, a MainActivity whose hashCode is 0x1a2b gets its full class name followed
        // by 1a2b, so creation and destruction of the same object map to the same key.
        return object.getClass().getName() + Integer.toHexString(object.hashCode());
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        // The array holds only null, which no activity class equals, so every tracked activity
        // that is not already finishing gets finished.
        finishActivitiesExcept(new Class[]{null});
    }

    /**
     * 结束除了指定activity类之外的其他Activity
     *
     * @param classes class
     */
    @SafeVarargs
    public final void finishActivitiesExcept(Class<? extends Activity>... classes) {
        // Copies the keys first, so removing entries inside the loop does not disturb the
        // iteration.
        String[] keys = activities.keySet().toArray(new String[0]);
        for (String key : keys) {
            Activity activity = activities.get(key);
            if(activity == null || activity.isFinishing()){
                continue;
            }
            boolean isInChain = false;
            if(classes != null){
                for (Class<? extends Activity> clz : classes) {
                    // Matching is by exact class, so a subclass of an excluded class is still
                    // finished.
                    if(activity.getClass() == clz){
                        isInChain = true;
                    }
                }
            }
            if(!isInChain){
                activity.finish();
                activities.remove(key);
            }
        }
    }

    /**
     * 初始化 Application
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 正在执行
     */
    public String currentKey;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentKey = keyOf(activity);
        activities.put(keyOf(activity), activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentKey = keyOf(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentKey = keyOf(activity);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(keyOf(activity));
        if (keyOf(activity).equals(currentKey)) {
            currentKey = null;
        }
    }
}
