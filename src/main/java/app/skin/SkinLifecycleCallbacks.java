package app.skin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Activity生命周期回调：在每个Activity创建前给它的LayoutInflater装上SkinLayoutInflater，
 * 并让它观察SkinManager的换肤通知，Activity销毁时移除
 */
public class SkinLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public SkinManager skinManager;

    public HashMap<Activity, SkinLayoutInflater> factories = new HashMap<>();

    public SkinLifecycleCallbacks(SkinManager skinManager) {
        this.skinManager = skinManager;
    }

    /**
     * 在Activity.onCreate之前安装，此时LayoutInflater还没有Factory（AppCompat的Factory随后不再安装，由这里代为调用）
     */
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        LayoutInflater.Factory delegate = activity instanceof AppCompatActivity
                ? (LayoutInflater.Factory) ((AppCompatActivity) activity).getDelegate() : activity;
        SkinLayoutInflater skinLayoutInflater = new SkinLayoutInflater(activity, delegate);
        layoutInflater.setFactory2(skinLayoutInflater);
        factories.put(activity, skinLayoutInflater);
        skinManager.addObserver(skinLayoutInflater);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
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
        SkinLayoutInflater skinLayoutInflater = factories.remove(activity);
        if (skinLayoutInflater != null) {
            skinManager.deleteObserver(skinLayoutInflater);
        }
    }
}
