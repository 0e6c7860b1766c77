package app.common.skin.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 皮肤资源帮助类：按资源名称在皮肤插件的Resources中查找，找不到时使用app自己的资源
 */
public class ResourceHelper {
    public static volatile ResourceHelper instance;

    /**
     * app自己的资源
     */
    public Resources defaultResources;
    /**
     * 皮肤插件的资源，默认皮肤时为null
     */
    public Resources skinResources;
    /**
     * 皮肤插件的包名
     */
    public String packageName = "";
    /**
     * 为true时只使用app自己的资源
     */
    public boolean useDefault = true;

    public ResourceHelper(Context context) {
        this.defaultResources = context.getResources();
    }

    /**
     * 皮肤中与resId同名同类型的资源id，皮肤中没有时为0
     */
    public int getSkinResId(int resId) {
        if (useDefault) {
            return 0;
        }
        String name = defaultResources.getResourceEntryName(resId);
        String type = defaultResources.getResourceTypeName(resId);
        return skinResources.getIdentifier(name, type, packageName);
    }

    /**
     * color资源返回颜色值(Integer)，其它返回Drawable
     */
    public Object resolveValue(int resId) {
        if ("color".equals(defaultResources.getResourceTypeName(resId))) {
            int skinResId = getSkinResId(resId);
            return skinResId == 0 ? defaultResources.getColor(resId, null) : skinResources.getColor(skinResId, null);
        }
        return resolveDrawable(resId);
    }

    /**
     * 皮肤中没有对应资源时使用默认资源；都取不到时为null
     */
    public Drawable resolveDrawable(int resId) {
        int skinResId = getSkinResId(resId);
        try {
            return skinResId == 0 ? defaultResources.getDrawable(resId, null) : skinResources.getDrawable(skinResId, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
