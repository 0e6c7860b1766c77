package app.ui.base;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

/**
 * The setup steps a screen implements; they are called in the order handleIntent, initView,
 * initData, initListener.
 */
public interface ActivityDelegate<T extends ViewBinding> {

    // 初始化 view binding
    T initBinding();

    // 处理 intent
    void handleIntent(Intent intent);

    // 初始化数据
    void initData();

    // 初始化 view
    void initView();

    // 初始化 listener
    void initListener();
}
