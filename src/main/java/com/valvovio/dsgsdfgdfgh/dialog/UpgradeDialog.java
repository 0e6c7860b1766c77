/*
 * Centered dialog fragment that offers an app upgrade described by a VersionBean. bindData fills
 * in the version name and description, makes the dialog non-cancelable and hides the cancel button
 * for forced versions. setupViews hands cancel clicks to UpgradeDialogDismissListener and confirm
 * clicks to UpgradeConfirmClickListener. showDownloading swaps the button row for the progress
 * row. downloadId starts at -1, and getDownloadManager throws until downloadManager has been
 * assigned.
 */
package com.valvovio.dsgsdfgdfgh.dialog;

import android.app.DownloadManager;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.VersionBean;
import com.valvovio.dsgsdfgdfgh.databinding.DialogUpgradeBinding;
import com.valvovio.lib.dialog.BaseDialogFragment;

import app.core.main.dialog.UpgradeConfirmClickListener;
import app.ui.dialog.UpgradeDialogDismissListener;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeDialog extends BaseDialogFragment<DialogUpgradeBinding> {

    public static final int ZERO = 0;

    public DownloadManager downloadManager;

    public final VersionBean version;
    public long downloadId;

    public final DownloadManager getDownloadManager() {
        // Reads the field once. If it is still null, it throws an uninitialized-property exception
        // naming downloadManager, so callers must assign the field before reading it.
        DownloadManager manager = this.downloadManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
            throw null;
        } else {
            return manager;
        }
    }

    public UpgradeDialog(VersionBean version) {
        super(Gravity.CENTER, 0.8F, 0.0F);
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
        this.downloadId = -1L;
    }

    @NonNull
    @Override
    public DialogUpgradeBinding createBinding() {
        DialogUpgradeBinding inflated = DialogUpgradeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        return inflated;
    }

    @Override
    public void setupViews() {
        binding.cancelText.setOnClickListener(new UpgradeDialogDismissListener(this));
        binding.confirmText.setOnClickListener(new UpgradeConfirmClickListener(this));
    }

    @Override
    public void bindData() {
        // Back presses and outside touches no longer dismiss the dialog, so it closes only through
        // its own buttons. When cancelText is gone, that leaves only the confirm button.
        setCancelable(false);
        // The version name is formatted into the upgrade_version_name string resource.
        // requireContext throws if the fragment is not attached.
        binding.versionText.setText(this.requireContext().getString(R.string.upgrade_version_name, version.getVersionName()));
        binding.describeText.setText(version.getDescribe());
        // A forced update leaves no way to decline.
        binding.cancelText.setVisibility(version.isForce() ? View.GONE : View.VISIBLE);
    }

    public final void showDownloading() {
        // Shows the progress row and hides the buttons, so neither cancel nor confirm can be
        // tapped after this call.
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.buttonLayout.setVisibility(View.GONE);
    }

}
