// Stand-in for the QQ sign-in SDK (com.tencent.tauth.IUiListener, not served by the registries reached
// here; the first commit calls it also as g.f.d.d_2): how the SDK answers a caller.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
