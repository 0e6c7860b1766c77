/*
 * Acts as the inflater factory for an activity. Each view is first requested from the wrapped
 * factory, and the few class names in pluginViewNames that it returns null for are built here by
 * reflection. Each created view is then scanned for skinnable attributes whose values are resource
 * references. Those become name/id entries, and the view is registered in a SkinViewRegistry after
 * one immediate apply. As an Observer, update reapplies every registered holder, so views inflated
 * before a skin change pick up the new resources.
 */
package app.skin;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.util.LogUtils;

/**
 * 皮肤更换处理类
 * 作为LayoutInflater.Factory2创建View，并收集需要更换皮肤的View及其属性
 */
public class SkinLayoutInflater implements LayoutInflater.Factory2, Observer {
	/**
	 * 原始Factory
	 */
	public LayoutInflater.Factory delegate;
	/**
	 * 用于存储需要更换皮肤的View，以及其对应的属性
	 */
	public SkinViewRegistry skinRegistry;

	/**
	 * The activity argument is not stored. Only the delegate and a fresh, empty registry are kept,
	 * so each inflater instance holds its own list of views.
	 */
	public SkinLayoutInflater(Activity activity, LayoutInflater.Factory delegate) {
		this.delegate = delegate;
		this.skinRegistry = new SkinViewRegistry();
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// The three-argument form goes straight to the delegate with no skin collection; only the
		// Factory2 form below registers views.
		return delegate.onCreateView(name, context, attrs);
	}

	/**
	 * 原始Factory无法创建时，由这里自行创建的插件view名称
	 */
	public List<String> pluginViewNames = Arrays.asList(
			"com.valvovio.dsgsdfgdfgh.view.plugin.PluginImageView",
			"com.valvovio.dsgsdfgdfgh.view.horizonview.HourlyForecastView"
	);

	/**
	 * Static, so it is shared by all instances: a plugin class is loaded and its constructor
	 * resolved once per name after a successful lookup. Failed lookups are not cached and are
	 * retried on the next inflation.
	 */
	public static final HashMap<String, Constructor<? extends View>> constructorCache = new HashMap<>();
	public static final Class<?>[] constructorArgs = new Class[]{Context.class, AttributeSet.class};

	/**
	 * LayoutInflater.Factory2才有的方法
	 *
	 * @param parent parent
	 */
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		//原始Factory没有生成插件view时，通过反射自行创建
		View view = delegate.onCreateView(name, context, attrs);
		// Reflection runs only when the delegate returned null and the tag is listed in
		// pluginViewNames; the parent argument is not used.
		if (view == null && pluginViewNames.contains(name)) {
			Constructor<? extends View> constructor = constructorCache.get(name);
			if (constructor == null) {
				try {
					Class<? extends View> clazz = context.getClassLoader().loadClass(name).asSubclass(View.class);
					constructor = clazz.getConstructor(constructorArgs);
					constructorCache.put(name, constructor);
				} catch (Exception e) {
				}
			}
			// If loading failed, constructor is still null and this call throws into the catch.
			// The view stays null, so nothing is registered and null is returned.
			try {
				view = constructor.newInstance(context, attrs);
			} catch (Exception e) {
			}
		}

		//这里把view和它对应的属性收集一下，后期更新皮肤的时候调用
		if (view != null) {
			SkinViewRegistry registry = this.skinRegistry;
			List<SkinViewRegistry.AttrEntry> attrEntries = new ArrayList<>();
			boolean usePluginSkin = false;

			//判断当前view是否需要更换
			if (view instanceof SkinnableView) {
				//若是自定义的view 则自行在applySkin()里处理
			} else {//收集可能的属性
				// Attribute names are matched without namespace. Because the flag is only read
				// after the loop, use_plugin_skin counts at any position in the tag.
				for (int i = 0; i < attrs.getAttributeCount(); i++) {
					String attrName = attrs.getAttributeName(i);

					//使用插件成套皮肤
					if (attrName.equals("use_plugin_skin")) {
						usePluginSkin = true;
						continue;
					}

					if (SkinViewRegistry.SKIN_ATTRS.contains(attrName)) {
						String attrValue = attrs.getAttributeValue(i);
						// Only reference values are kept; a literal colour such as #FF0000 has no
						// resource to swap.
						if (attrValue.startsWith("#")) {//跳过值是颜色的
							continue;
						}

						int id = -1;
						// ?123 names theme attribute 123. obtainStyledAttributes resolves it
						// against the view's theme, and getResourceId returns the resource it
						// points to, or 0 when the theme does not set it; only values[0] is used.
						if (attrValue.startsWith("?")) {//主题属性，通过TypedArray取得资源id
							int value = Integer.parseInt(attrValue.substring(1));
							int[] enums = {value};
							int[] values = new int[enums.length];
							TypedArray array = view.getContext().obtainStyledAttributes(enums);
							for (int j = 0; j < values.length; j++) {
								values[j] = array.getResourceId(j, 0);
							}
							array.recycle();
							id = values[0];
						} else {//去除@后即为资源id
							// Any other value is read as one leading character followed by a
							// decimal id, e.g. @456 gives 456.
							id = Integer.parseInt(attrValue.substring(1));
						}
						attrEntries.add(new SkinViewRegistry.AttrEntry(attrName, id));
					}
				}
			}

			// A plain view is registered only when it carries use_plugin_skin and at least one
			// skinnable reference. A SkinnableView is registered with an empty entry list, since
			// its apply delegates to applySkin.
			if ((usePluginSkin && !attrEntries.isEmpty()) || view instanceof SkinnableView) {
				// apply runs before the holder is added, so a view inflated while a skin is active
				// shows it without waiting for a change notification.
				SkinViewRegistry.SkinAttrHolder holder = new SkinViewRegistry.SkinAttrHolder(view, attrEntries);
				//立即应用一次样式
				holder.apply();
				registry.views.add(holder);
			}
		}
		return view;
	}

	/**
	 * 收到更新通知时，重新应用所有收集的View的皮肤
	 */
	@Override
	public void update(Observable o, Object arg) {
		LogUtils.d("factory update");
		// Holders are reapplied in the order their views were inflated.
		for (SkinViewRegistry.SkinAttrHolder holder : this.skinRegistry.views) {
			holder.apply();
		}
	}
}
