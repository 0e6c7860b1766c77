/*
 * One-shot fragment that, in onCreate, opens the system location settings screen when some
 * activity can handle it and passes the result to GpsResultCallback, or otherwise shows a long
 * toast. Either way, it then removes itself from its parent manager.
 */
package com.valvovio.dsgsdfgdfgh.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.listener.GpsResultCallback;

public final class PermissionFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        Context context = this.requireContext();
        PackageManager packageManager = context.getPackageManager();
        // resolveActivity gives null when no installed activity answers the intent, which picks
        // the toast branch.
        ComponentName component = intent.resolveActivity(packageManager);
        if (component != null) {
            this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), GpsResultCallback.INSTANCE).launch(intent);
        } else {
            Toast.makeText(context, "该设备不支持位置服务", Toast.LENGTH_LONG).show();
        }

        FragmentTransaction ft = this.getParentFragmentManager().beginTransaction();
        ft.remove((Fragment) this);
        // Allowing state loss keeps the removal from throwing if the host's state was already
        // saved.
        ft.commitAllowingStateLoss();
    }
}
