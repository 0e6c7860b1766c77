/*
 * Broadcast receiver that starts WidgetService when the boot-completed broadcast arrives and
 * ignores any other action.
 */
package com.valvovio.dsgsdfgdfgh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valvovio.dsgsdfgdfgh.service.WidgetService;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 开机广播
 */
public final class BootCompleteReceiver extends BroadcastReceiver {

    public final String action = Intent.ACTION_BOOT_COMPLETED;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Objects.equals accepts an intent with a null action, which then simply does nothing.
        if (Objects.equals(action, intent.getAction())) {
            widgetStart(context);
        }
    }

    private void widgetStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, WidgetService.class);
        // From API 26 onward, background starts must go through startForegroundService, and the
        // started service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

}
