/*
 * DialogFragment base that spreads the binding setup over the fragment lifecycle. onCreate picks
 * the no-title style, and onCreateView returns the root of the subclass's binding. onViewCreated
 * then calls setupViews and bindData, and onStart adjusts the window. Since the binding exists
 * from onCreateView on, both setup methods can use it.
 */
package com.valvovio.lib.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import app.binding.base.BindingHost;

/**
 * Dialog fragment built on a view binding: the subclass creates the binding, then setupViews and
 * bindData run. The window takes the given gravity; width and height are ratios of the screen, 0
 * means wrap the content.
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment implements BindingHost<T> {
    public T binding;
    private final int gravity;
    private final float widthRatio;
    private final float heightRatio;

    public BaseDialogFragment(int gravity, float widthRatio, float heightRatio) {
        this.gravity = gravity;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public abstract T createBinding();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created to take effect. A theme of 0 keeps
        // the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // createBinding receives neither the inflater nor the container, so the subclass inflates
        // the binding itself; the root it returns becomes the dialog's content.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog does, so sizing waits for onStart. A fragment
        // that has no dialog returns early and keeps its layout.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // A width ratio of 0.9 on a 1080-pixel screen gives 972 pixels, and a ratio of 0 or less
        // wraps the content. Gravity and size are applied again on every onStart.
        params.width = widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public T getBinding() {
        return binding;
    }
}
