/*
 * Reacts to a denied permission request by listing the denied permissions in a confirm popup that
 * cannot be dismissed. onPermissionsResult builds the message and calls showSettingsDialog. The
 * dialog's confirm action picks a settings page class from PermissionPageRegistry by device
 * manufacturer and launches its intent, while cancelling does nothing.
 */
package app.core.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.lang.ref.WeakReference;

import permissionpage.core.model.AbsPermission;
import permissionpage.util.PermissionPageRegistry;

public class PermissionHelper {
    public static WeakReference<PermissionHelper> instance;

  public void onPermissionsResult(
      Activity activity,
      int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    StringBuilder sb = new StringBuilder();
    sb.append("请允许前往设置允许以下权限：\n");

    // Only request code 100 is handled; results for other codes are ignored.
    if (100 == requestCode) {
      boolean showDialog = false;
      for (int i = 0; i < grantResults.length; ++i) {
        // -1 is PERMISSION_DENIED. Any denied permission triggers the dialog, but only storage and
        // internet add a line, so other denials show the header alone.
        if (grantResults[i] == -1) {
          showDialog = true;
          switch (permissions[i]) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
              sb.append("读写手机存储\n");
              break;
            case Manifest.permission.INTERNET:
              sb.append("访问(连接)网络\n");
              break;
          }
        }
      }
      if (showDialog) {
        // Any exception while building or showing the popup is swallowed, so the permission result
        // never crashes the caller.
        try {
          showSettingsDialog(activity, sb.toString());
        } catch (Exception exception) {
        }
      }
    }
  }

  public final void showSettingsDialog(Activity activity, String title) {
    PopupInfo popupInfo = new PopupInfo();
    // Neither an outside tap nor the back button closes the popup; the user must press one of its
    // two buttons.
    popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
    // Opens the manufacturer-specific permission settings page, falling back to the default one
    OnConfirmListener confirmListener =
        () -> {
          Context context = activity;
          // The lookup uses the lowercased manufacturer name, so registry keys must be lowercase
          // to match.
          Class cls = PermissionPageRegistry.pages.get(Build.MANUFACTURER.toLowerCase());
          if (cls == null) {
            cls = PermissionPageRegistry.pages.get("Default");
          }
          try {
            Intent intent = ((AbsPermission) cls.newInstance()).getSettingIntent(context);
            if (intent != null) {
              context.startActivity(intent);
            }
          } catch (Exception e2) {
            e2.printStackTrace();
          }
        };
    OnCancelListener cancelListener =
        new OnCancelListener() {
          @Override
          public void onCancel() {}
        };
    ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
    popupView.setTitleContent("应用关键权限缺失！", title, null);
    popupView.setCancelText("仍然继续使用");
    popupView.setConfirmText("前往设置权限");
    popupView.setListener(confirmListener, cancelListener);
    popupView.isHideCancel = false;
    popupView.popupInfo = popupInfo;
    popupView.show();
  }
}
