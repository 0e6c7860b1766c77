/*
 * Deferred supplier of the given activity's default ViewModelProvider.Factory. FeedBackActivity
 * uses it as the factory producer of its ViewModelLazy.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // Throws if the activity returns a null factory, so ViewModelLazy never receives null.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
