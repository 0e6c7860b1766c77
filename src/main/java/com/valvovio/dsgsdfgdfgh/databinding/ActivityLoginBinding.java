/*
 * Binds the login layout, activity_login, by finding six children in a fixed order and building
 * the binding from them. inflate creates the tree and passes its root to bind. A missing child
 * stops bind with a NullPointerException naming the first absent id. The root must be a
 * ConstraintLayout.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.CenterCheckBox;

/**
 * Binding for the login screen. Only the logo, the agree checkbox, the privacy text, the login
 * button and the root are kept.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CenterCheckBox agreeCheckBox;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView btnLogin;

    /**
     * guideLine and loginTypeText are required as arguments but not stored.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView logoImage,
                                 @NonNull CenterCheckBox agreeCheckBox,
                                 @NonNull ImageView guideLine,
                                 @NonNull TextView tvPrivacy,
                                 @NonNull TextView loginTypeText,
                                 @NonNull TextView btnLogin) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.agreeCheckBox = agreeCheckBox;
        this.tvPrivacy = tvPrivacy;
        this.btnLogin = btnLogin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and has no layout params taken
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself, the value bind
        // needs. When attachToParent is true, the root is added afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after any break it names the missing view in the message
        // below.
        int id;
        missingId:
        {
            id = R.id.logo_image;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.agree_check_box;
            // The assignment casts to CenterCheckBox. A different view type under agree_check_box
            // throws ClassCastException instead of the missing-id error.
            CenterCheckBox agreeCheckBox = rootView.findViewById(id);
            if (agreeCheckBox == null) {
                break missingId;
            }
            id = R.id.guide_line;
            // guide_line is looked up as an ImageView, and if it is absent the bind aborts like
            // any other missing child.
            ImageView guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }
            id = R.id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }
            id = R.id.login_type_text;
            TextView loginTypeText = rootView.findViewById(id);
            if (loginTypeText == null) {
                break missingId;
            }
            id = R.id.btn_login;
            TextView btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }
            // The argument order must match the constructor: guideLine goes between agreeCheckBox
            // and tvPrivacy, and loginTypeText between tvPrivacy and btnLogin.
            return new ActivityLoginBinding((ConstraintLayout) rootView, logoImage, agreeCheckBox, guideLine,
                    tvPrivacy, loginTypeText, btnLogin);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
