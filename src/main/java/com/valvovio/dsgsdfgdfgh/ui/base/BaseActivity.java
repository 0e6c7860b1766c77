package com.valvovio.dsgsdfgdfgh.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.valvovio.lib.dialog.LoadingDialog;

import app.ui.base.ActivityDelegate;

/**
 * Base activity built on a ViewBinding: the subclass inflates the binding, then the setup steps of
 * ActivityDelegate run in their order.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ActivityDelegate<T> {
    public T binding;
    public Context context;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The binding is created before setContentView and before init, so every setup step can
        // use it.
        binding = initBinding();
        setContentView(binding.getRoot());
        init();
    }

    /** Runs the setup steps in the order handleIntent, initView, initData, initListener. */
    public void init() {
        // Intent data is read first, so initView and initData can use what it sets.
        handleIntent(getIntent());
        initView();
        initData();
        initListener();
    }

    @Override
    public void handleIntent(Intent intent) {}

    @Override
    public void initView() {}

    @Override
    public void initData() {}

    @Override
    public void initListener() {}

    /** Called on every resume. */
    public void onResumeHook() {}

    @Override
    public void onResume() {
        super.onResume();
        onResumeHook();
    }

    /** Lays the content under a transparent status bar. */
    public void setupWindow() {
        // LAYOUT_FULLSCREEN draws the content under the status bar; LAYOUT_STABLE keeps the insets
        // the same when the system bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void setTitleText(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /** Shows the loading dialog, with message when one is given, or hides it. */
    public void showLoading(boolean show, String message) {
        if (show) {
            // One dialog is created lazily and then reused for every later call.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // A null message leaves the text the dialog already shows.
            if (message != null) {
                loadingDialog.setMessage(message);
            }
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
