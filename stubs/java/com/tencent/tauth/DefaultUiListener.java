// Stand-in for the QQ sign-in SDK (com.tencent.tauth.DefaultUiListener; g.f.d.b in the first commit):
// an IUiListener that ignores every answer unless a subclass overrides it.
package com.tencent.tauth;

public abstract class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {}

    @Override
    public void onError(UiError error) {}

    @Override
    public void onCancel() {}
}
