/*
 * Holds the skin state collected during inflation. SKIN_ATTRS lists the attribute names worth
 * recording, AttrEntry pairs one such name with a resource id, and SkinAttrHolder ties a view to
 * its entries. SkinAttrHolder.apply looks each id up through the shared ResourceHelper and pushes
 * the result onto the view. Calling it again after ResourceHelper switches resources repaints the
 * view with the new skin.
 */
package app.skin;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.common.skin.res.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储需要更换皮肤的View，以及该View的某个属性（如：TextView的textColor属性需要更换皮肤）
 */
public class SkinViewRegistry {
    /**
     * 支持换肤的属性名称
     */
    public static final List<String> SKIN_ATTRS = new ArrayList<>();

    static {
        // Names are compared exactly and without namespace. Each Compat variant is handled in
        // apply the same way as its plain form.
        SKIN_ATTRS.add("background");
        SKIN_ATTRS.add("src");
        SKIN_ATTRS.add("textColor");
        SKIN_ATTRS.add("drawableLeft");
        SKIN_ATTRS.add("drawableLeftCompat");
        SKIN_ATTRS.add("drawableTop");
        SKIN_ATTRS.add("drawableTopCompat");
        SKIN_ATTRS.add("drawableRight");
        SKIN_ATTRS.add("drawableRightCompat");
        SKIN_ATTRS.add("drawableBottom");
        SKIN_ATTRS.add("drawableBottomCompat");
    }

    /**
     * The inflater appends one holder per registered view and iterates this list on every skin
     * update.
     */
    public List<SkinAttrHolder> views = new ArrayList<>();


    /**
     * View的某个属性资源id
     */
    public static class AttrEntry {
        public AttrEntry(String name, int resId) {
            this.name = name;
            // resId is already resolved by the inflater: a theme attribute arrives as the resource
            // it points to, or 0 when the theme left it unset.
            this.resId = resId;
        }

        /**
         * 属性名称，例如：textColor  drawableLeft
         */
        public String name;
        /**
         * 属性值【真实的id值】【R.xxx】
         */
        public int resId;
    }

    /**
     * View和它所有换肤的属性
     */
    public static class SkinAttrHolder {
        /**
         * 使用换肤的view
         */
        public View view;
        /**
         * view置换的资源 某属性 如textColor的属性
         */
        public List<AttrEntry> attrs;

        public SkinAttrHolder(View view, List<AttrEntry> attrs) {
            this.view = view;
            this.attrs = attrs;
        }

        public void apply() {
            // A SkinnableView bypasses the entry list and repaints itself; the inflater gives it
            // an empty list anyway.
            if (view instanceof SkinnableView) {
                ((SkinnableView) view).applySkin();
                return;
            }

            for (AttrEntry entry : attrs) {
                //处理background、src、textColor及各方向的drawable属性
                switch (entry.name) {
                    case "background":
                        // resolveValue yields either a colour int or a Drawable. A colour is set
                        // as a plain background colour; anything else is cast to Drawable.
                        Object resolve = ResourceHelper.instance.resolveValue(entry.resId);
                        if (resolve instanceof Integer) {
                            view.setBackgroundColor((Integer) resolve);
                        } else {
                            ViewCompat.setBackground(this.view, (Drawable) resolve);
                        }
                        break;
                    case "src":
                        resolve = ResourceHelper.instance.resolveValue(entry.resId);
                        // The view is cast to ImageView. A colour result is wrapped in a
                        // ColorDrawable so both cases go through setImageDrawable.
                        if (resolve instanceof Integer) {
                            ((ImageView) view).setImageDrawable(new ColorDrawable((Integer) resolve));
                        } else {
                            ((ImageView) view).setImageDrawable((Drawable) resolve);
                        }
                        break;
                    case "textColor":
                        // Views that are not TextViews skip textColor without error.
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            ResourceHelper helper = ResourceHelper.instance;
                            int resId = entry.resId;
                            ColorStateList colorStateList;
                            // Without a usable skin package, the default resources are read
                            // directly.
                            if (helper.useDefault) {
                                colorStateList = helper.defaultResources.getColorStateList(resId);
                            } else {
                                //皮肤中没有对应资源时使用默认资源
                                int skinResId = helper.getSkinResId(resId);
                                // getSkinResId maps the app's id into the skin package. A result
                                // of 0 means the skin has no matching colour, so the app's own
                                // colour list is applied instead.
                                colorStateList = skinResId == 0
                                        ? helper.defaultResources.getColorStateList(resId)
                                        : helper.skinResources.getColorStateList(skinResId);
                            }
                            textView.setTextColor(colorStateList);
                        }
                        break;
                    case "drawableLeft":
                    case "drawableLeftCompat":
                        // A null result leaves the view unchanged. getCompoundDrawables returns
                        // left, top, right and bottom, so indices 1 to 3 carry the other sides
                        // over. The new drawable is sized from its own intrinsic bounds.
                        Drawable left = ResourceHelper.instance.resolveDrawable(entry.resId);
                        if (left != null) {
                            // The other sides keep their drawables.
                            Drawable[] sides = ((TextView) view).getCompoundDrawables();
                            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(left, sides[1], sides[2], sides[3]);
                        }
                        break;
                    case "drawableTop":
                    case "drawableTopCompat":
                        // Same pattern for the top side: index 1 is replaced, while 0, 2 and 3 are
                        // kept.
                        Drawable top = ResourceHelper.instance.resolveDrawable(entry.resId);
                        if (top != null) {
                            Drawable[] sides = ((TextView) view).getCompoundDrawables();
                            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(sides[0], top, sides[2], sides[3]);
                        }
                        break;
                    case "drawableRight":
                    case "drawableRightCompat":
                        // Right side: index 2 is replaced, while 0, 1 and 3 are kept.
                        Drawable right = ResourceHelper.instance.resolveDrawable(entry.resId);
                        if (right != null) {
                            Drawable[] sides = ((TextView) view).getCompoundDrawables();
                            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], right, sides[3]);
                        }
                        break;
                    case "drawableBottom":
                    case "drawableBottomCompat":
                        // Bottom side: index 3 is replaced, while 0, 1 and 2 are kept.
                        Drawable bottom = ResourceHelper.instance.resolveDrawable(entry.resId);
                        if (bottom != null) {
                            Drawable[] sides = ((TextView) view).getCompoundDrawables();
                            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], sides[2], bottom);
                        }
                        break;
                }
            }
        }
    }
}
