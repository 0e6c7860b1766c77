/*
 * Shows the signed-in account's name and avatar and attaches a logout handler to the button.
 * initBinding inflates the layout binding, initListener sets the logout listener and initView
 * fills the title, name and avatar. The avatar URL is read from the "account_avatar" preference,
 * which LoginViewModel.loadUserInfo writes after a successful profile fetch. Coil then loads that
 * URL into the ImageView. initData and handleIntent do nothing.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.valvovio.dsgsdfgdfgh.databinding.ActivityUserInfoBinding;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseActivity;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.ui.listener.LogoutClickListener;
import app.util.AppUtils;

/**
 * 用户信息
 */
public final class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    public static final int DEFAULT_INDEX = 0;

    @Override public ActivityUserInfoBinding initBinding() {
        ActivityUserInfoBinding inflate = ActivityUserInfoBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void initListener() {
        ((ActivityUserInfoBinding) this.binding).button.setOnClickListener(new LogoutClickListener(this));

    }

    @Override public void initView() {
        getSupportActionBar().setTitle("用户信息");
        ((ActivityUserInfoBinding) this.binding).tvName.setText(AppUtils.getAccount(this));
        ImageView imageView2 = ((ActivityUserInfoBinding) this.binding).ivAvatar;
        // Falls back to the given default when no login has saved an avatar yet; the cast below
        // relies on the stored value being a String.
        Object value = AppUtils.getPref(this, "account_avatar", "");
        String str = (String) value;
        Context context = imageView2.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView2.getContext();
        // The request uses the ImageView's own context, targets that view and is enqueued, so the
        // image appears only after Coil finishes loading.
        ImageRequest.Builder data = new ImageRequest.Builder(context2).data(str);
        data.target(imageView2);
        imageLoader.enqueue(data.build());
    }

    @Override
    public void initData() {}

    @Override
    public void handleIntent(Intent intent) {

    }
}
