/*
 * Opens an AlarmDialog for a weather warning when its view is clicked. The stored tip becomes the
 * title and the warning's text becomes the message.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valvovio.dsgsdfgdfgh.bean.Warning;
import com.valvovio.dsgsdfgdfgh.databinding.DialogAlarmBinding;
import com.valvovio.dsgsdfgdfgh.dialog.AlarmDialog;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;
    public final String tip;
    public final Warning warning;

    /**
     * The tip and warning object are fixed at construction. The warning's text is read only when
     * the click happens.
     */
    public AlarmClickListener(WeatherFragment weatherFragment, String str, Warning warning) {
        this.fragment = weatherFragment;
        this.tip = str;
        this.warning = warning;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        String str = this.tip;
        Warning warning = this.warning;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$tip");
        Intrinsics.checkNotNullParameter(warning, "$warning");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A new dialog is created on every click, and nothing keeps a reference to it.
        AlarmDialog alarmDialog = new AlarmDialog(context);
        String text = warning.getText();
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(text, "content");
        // The binding is made when the dialog is first shown.
        alarmDialog.show();
        ((DialogAlarmBinding) alarmDialog.binding).titleText.setText(str);
        ((DialogAlarmBinding) alarmDialog.binding).messageText.setText(text);
    }
}
