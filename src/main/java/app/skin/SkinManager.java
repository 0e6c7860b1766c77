/*
 * Switches the app between its own resources and those of an external skin APK. On construction it
 * ensures the shared ResourceHelper exists, registers activity lifecycle callbacks, and silently
 * applies the path the SkinPathStore returns. applySkin then either resets ResourceHelper to
 * defaults or loads the APK's resources into it, and records the path. Unless firstLunch is set,
 * it marks itself changed and notifies its observers so they reapply skins.
 */
package app.skin;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import app.common.skin.res.ResourceHelper;

import java.io.File;
import java.util.Observable;

/**
 * 换肤的总入口，对外提供接口和api
 * 1.需要application
 * 2.这个SkinManager生命周期最好与app的一样
 */
public class SkinManager extends Observable {
	public static volatile SkinManager instance;

	public Application application;
	/**
	 * 用于存储和获取缓存的皮肤路径
	 */
	public SkinPathStore provider;
	/**
	 * 注册到application的Activity生命周期回调
	 */
	public SkinLifecycleCallbacks lifecycleListener;

	public SkinManager(Application application, SkinPathStore provider) {
		this.application = application;
		this.provider = provider;

		//初始化ResourceHelper单例
		if (ResourceHelper.instance == null) {
			synchronized (ResourceHelper.class) {
				// Checked again under the lock so a caller that waited does not replace the helper
				// created by the first.
				if (ResourceHelper.instance == null) {
					ResourceHelper.instance = new ResourceHelper(application);
				}
			}
		}

		//注册Activity生命周期回调
		this.lifecycleListener = new SkinLifecycleCallbacks(this);
		application.registerActivityLifecycleCallbacks(lifecycleListener);

		String skinPath = provider.getSkinPath();
		// Passing true skips notifyObservers, so the startup skin reaches views only through their
		// first apply at inflation.
		applySkin(skinPath, true);
	}

	/**
	 * @param skinPath 指定皮肤路径（非资源目录）
	 * @param firstLunch 为true时不通知观察者
	 */
	public void applySkin(String skinPath, boolean firstLunch) {
		// A null or empty path means the default skin: the stored path is cleared and
		// ResourceHelper falls back to the app's own resources.
		if (TextUtils.isEmpty(skinPath)) {
			provider.clearSkin();//清除皮肤
			//恢复成默认皮肤
			ResourceHelper.instance.skinResources = null;
			ResourceHelper.instance.packageName = "";
			ResourceHelper.instance.useDefault = true;
		} else {
			File file = new File(skinPath);
			// A missing file returns early, leaving the current skin, the saved path and the
			// observers untouched.
			if (!file.exists()) {
				Log.e("", "皮肤文件不存在:" + skinPath);
				return;
			}

			//利用反射创建 自定义皮肤的   skinResources
			try {
				// A fresh AssetManager is pointed at the APK through reflected addAssetPath. The
				// resulting Resources reuse the app's display metrics and configuration, so
				// qualifiers resolve the same way.
				Resources superRes = application.getResources();
				//创建资源管理器
				AssetManager asset = AssetManager.class.newInstance();
				//设置apk路径给AssetManager
				AssetManager.class.getMethod("addAssetPath", String.class).invoke(asset, skinPath);
				//创建资源加载类
				Resources skinResources = new Resources(asset, superRes.getDisplayMetrics(), superRes.getConfiguration());

				// An empty package name from the archive sets useDefault, and textColor lookups
				// then read the default resources.
				String packageName = application.getPackageManager()
						.getPackageArchiveInfo(skinPath, PackageManager.GET_ACTIVITIES).packageName;

				//将加载类和包名设置到资源帮助类中
				ResourceHelper.instance.skinResources = skinResources;
				ResourceHelper.instance.packageName = packageName;
				ResourceHelper.instance.useDefault = TextUtils.isEmpty(packageName);

				// An exception while loading skips both updating ResourceHelper and saving the
				// path, though observers are still notified below.
				this.provider.saveSkinPath(skinPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// setChanged must come first, because Observable.notifyObservers does nothing unless the
		// changed flag is set.
		if (!firstLunch) {
			setChanged();
			notifyObservers(null);
		}
	}


	public interface SkinPathStore {
		String getSkinPath();
		void saveSkinPath(String skinPath);
		void clearSkin();
	}
}
