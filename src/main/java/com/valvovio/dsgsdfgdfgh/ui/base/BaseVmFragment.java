/*
 * Fragment base that adds a fragment-scoped ViewModel, built from the concrete subclass's second
 * generic argument.
 */
package com.valvovio.dsgsdfgdfgh.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVmFragment<T extends ViewBinding, V extends ViewModel> extends BaseFragment<T> {
    public V viewModel;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This runs before super.onViewCreated so initView and initData already see viewModel; the
        // subclass must extend BaseVmFragment directly with concrete type arguments, or the cast
        // fails.
        viewModel = new ViewModelProvider(this).get((Class<V>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1]);
        super.onViewCreated(view, savedInstanceState);
    }
}
