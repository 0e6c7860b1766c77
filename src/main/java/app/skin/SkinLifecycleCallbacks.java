/*
 * Hooks every activity's LayoutInflater before its views are inflated, so views pass through a
 * SkinLayoutInflater. Each installed inflater is recorded against its activity and registered with
 * SkinManager, so it gets change notifications. On API 29 and later, install happens in
 * onActivityPreCreated. Earlier versions install in onActivityCreated, after clearing the
 * inflater's factory-set flag. On destroy, the entry is removed and the inflater unregistered.
 */
package app.skin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Activity生命周期回调：在每个Activity创建前给它的LayoutInflater装上SkinLayoutInflater，
 * 并让它观察SkinManager的换肤通知，Activity销毁时移除
 */
public class SkinLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the observers of every live activity's inflater.
     */
    public SkinManager skinManager;

    /**
     * Keeps each activity until its onActivityDestroyed removes it. The map is also checked, so an
     * activity is not installed twice.
     */
    public HashMap<Activity, SkinLayoutInflater> factories = new HashMap<>();

    public SkinLifecycleCallbacks(SkinManager skinManager) {
        this.skinManager = skinManager;
    }

    /**
     * API 29起在Activity.onCreate之前安装，此时LayoutInflater还没有Factory（AppCompat的Factory随后不再安装，由这里代为调用）
     */
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        install(activity);
    }

    /**
     * API 29以前没有onActivityPreCreated：AppCompat已装好Factory，先清掉mFactorySet标记再安装（仍在setContentView之前）
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // On API 29 and later, onActivityPreCreated has already installed this activity, so a
        // second install is skipped.
        if (factories.containsKey(activity)) {
            return;
        }
        try {
            // LayoutInflater refuses a second factory while this flag is set. Clearing it lets
            // setFactory2 replace the factory AppCompat already installed.
            Field field = LayoutInflater.class.getDeclaredField("mFactorySet");
            field.setAccessible(true);
            field.setBoolean(activity.getLayoutInflater(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        install(activity);
    }

    private void install(Activity activity) {
        // An AppCompatActivity passes its AppCompat delegate, so the skin inflater is given
        // AppCompat's factory. Any other activity passes itself.
        LayoutInflater.Factory delegate = activity instanceof AppCompatActivity
                ? (LayoutInflater.Factory) ((AppCompatActivity) activity).getDelegate() : activity;
        SkinLayoutInflater skinLayoutInflater = new SkinLayoutInflater(activity, delegate);
        activity.getLayoutInflater().setFactory2(skinLayoutInflater);
        // Recorded before registering, so onActivityDestroyed can always find the inflater it must
        // unregister.
        factories.put(activity, skinLayoutInflater);
        skinManager.addObserver(skinLayoutInflater);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Unregistering stops SkinManager from notifying the inflater of a destroyed activity. A
        // null means nothing was installed for it.
        SkinLayoutInflater skinLayoutInflater = factories.remove(activity);
        if (skinLayoutInflater != null) {
            skinManager.deleteObserver(skinLayoutInflater);
        }
    }
}
