/*
 * Base for fragments built on a view binding. onCreateView takes the subclass's binding and
 * returns its root, and onViewCreated then runs initView before initData. The first onResume after
 * creation runs lazyLoad once.
 */
package com.valvovio.dsgsdfgdfgh.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * Guards lazyLoad and is cleared only in onDestroy, so a view recreated while the fragment
     * instance survives reruns initView and initData but not lazyLoad.
     */
    public Boolean initialized = false;
    public T binding;

    public abstract T inflateBinding();

    public abstract void initView(View root);

    public abstract void initData();

    public abstract void lazyLoad();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflateBinding must not return null, since its root is read at once.
        binding = inflateBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            initialized = true; // 设置为已加载，防止再次
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initialized = false; // 重置标志
    }
}
