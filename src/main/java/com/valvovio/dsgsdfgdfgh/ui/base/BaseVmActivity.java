/*
 * Activity base that creates its ViewModel from the second generic argument of the concrete
 * subclass, then hands on to the base init.
 */
package com.valvovio.dsgsdfgdfgh.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVmActivity<T extends ViewBinding, V extends ViewModel> extends BaseActivity<T> {
    public V viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        ViewModelProvider provider = new ViewModelProvider(this);
        Type superClass = getClass().getGenericSuperclass();
        // This only works when the runtime class directly extends BaseVmActivity with concrete
        // arguments, otherwise the cast throws; for a class declared as extends
        // BaseVmActivity<SomeBinding, SomeViewModel>, index 1 yields SomeViewModel.
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[1];
        viewModel = (V) provider.get((Class<V>) type);
        // viewModel is assigned first so anything the base init runs can already use it.
        super.init();
    }

    @Override
    public T initBinding() {
        return null;
    }
}
