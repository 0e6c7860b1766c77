/*
 * Dialog base whose onCreate drops the title and takes its content from the binding the subclass
 * returns in createBinding. It then makes the window background transparent, sizes the window from
 * the two ratios, and calls setupViews and then bindData. The binding field is set only inside
 * onCreate, so getBinding returns null before that has run.
 */
package com.valvovio.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.binding.base.BindingHost;

/**
 * Dialog built on a view binding: the subclass creates the binding, then setupViews and bindData
 * run. The width and height are ratios of the screen; 0 means wrap the content.
 */
public abstract class BaseDialog<T extends ViewBinding> extends Dialog implements BindingHost<T> {
    public T binding;
    private final float widthRatio;
    private final float heightRatio;

    public BaseDialog(Context context, float widthRatio, float heightRatio) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public abstract T createBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = createBinding();
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // A ratio of 0.8 on a 1080-pixel-wide screen gives 864 pixels; any ratio of 0 or less
            // falls back to WRAP_CONTENT.
            params.width = widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setupViews();
        bindData();
    }

    @Override
    public T getBinding() {
        return binding;
    }
}
