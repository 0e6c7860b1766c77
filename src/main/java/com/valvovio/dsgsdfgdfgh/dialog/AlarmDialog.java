/*
 * Dialog whose content comes from DialogAlarmBinding. createBinding inflates the layout,
 * setupViews hands clicks on the icon image to AlarmDialogDismissListener, and bindData lets a
 * touch outside the dialog cancel it.
 */
package com.valvovio.dsgsdfgdfgh.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valvovio.dsgsdfgdfgh.databinding.DialogAlarmBinding;
import com.valvovio.lib.dialog.BaseDialog;

import app.ui.dialog.AlarmDialogDismissListener;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmDialog extends BaseDialog<DialogAlarmBinding> {

    public static final int ZERO = 0;

    public AlarmDialog(final Context context) {
        super(context, 0.66F, 0.0F);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setupViews() {
        binding.iconImage.setOnClickListener(new AlarmDialogDismissListener(this));
    }

    @NonNull
    @Override
    public DialogAlarmBinding createBinding() {
        DialogAlarmBinding inflated = DialogAlarmBinding.inflate(getLayoutInflater());
        // Throws if inflation yields null, so the base class never receives a null binding.
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        return inflated;
    }

    @Override
    public void bindData() {
        // A tap outside the dialog cancels it, in addition to whatever the icon listener does.
        setCanceledOnTouchOutside(true);
    }

}
