/*
 * Binds the about screen layout, activity_about, to typed view fields. inflate creates the view
 * tree and hands its root to bind. bind looks up every required child by id and builds the binding
 * from them, and the root must be a LinearLayout. A missing child raises a NullPointerException
 * naming the first absent id in lookup order.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout firstItem;

    @NonNull
    public final RelativeLayout secondItem;

    @NonNull
    public final RelativeLayout thirdItem;

    @NonNull
    public final TextView versionText;

    /**
     * All eight children the layout requires are passed in, but only the three item rows and
     * versionText are kept. iconImage, titleBar, rightText and titleText are checked for presence
     * and then dropped.
     */
    public ActivityAboutBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView iconImage,
                                 @NonNull RelativeLayout firstItem,
                                 @NonNull RelativeLayout secondItem,
                                 @NonNull RelativeLayout thirdItem,
                                 @NonNull RelativeLayout titleBar,
                                 @NonNull TextView rightText,
                                 @NonNull TextView
                                         titleText,
                                 @NonNull TextView
                                         versionText) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). With no parent, the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the inflater returns the
        // layout root itself, which is what bind needs. A given parent still supplies layout
        // params. Attaching is then done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below. The block is left normally only by the return.
        missingId:
        {
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.first_item;
            RelativeLayout firstItem = rootView.findViewById(id);
            if (firstItem == null) {
                break missingId;
            }

            id = R.id.second_item;
            RelativeLayout secondItem = rootView.findViewById(id);
            if (secondItem == null) {
                break missingId;
            }

            id = R.id.third_item;
            RelativeLayout thirdItem = rootView.findViewById(id);
            if (thirdItem == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.version_text;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            return new ActivityAboutBinding((LinearLayout) rootView, iconImage, firstItem, secondItem, thirdItem, titleBar, rightText, titleText, versionText);
        }
        // getResourceName gives the full "package:type/entry" name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
