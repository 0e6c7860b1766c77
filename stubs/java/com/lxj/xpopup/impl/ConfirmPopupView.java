// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (XPopup, a popup library not served
// by the registries reached here): a real confirm dialog, shown as an AlertDialog with a title,
// content, a confirm and an optional cancel button, with only the members the app calls.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Shows a platform AlertDialog built from the stored title, content and button texts, with the two
 * PopupInfo options mapped onto the dialog's back-press and outside-touch cancel flags, whereas
 * XPopup's ConfirmPopupView draws its own popup view from a layout.
 */
public class ConfirmPopupView {
    public final Context context;
    public PopupInfo popupInfo = new PopupInfo();
    public boolean isHideCancel = false;
    public AlertDialog dialog;

    CharSequence title;
    CharSequence content;
    CharSequence hint;
    CharSequence cancelText = "取消";
    CharSequence confirmText = "确定";
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    /** bindLayoutId picks a custom layout in XPopup; this stand-in always uses the system dialog. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        this.context = context;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed))
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
