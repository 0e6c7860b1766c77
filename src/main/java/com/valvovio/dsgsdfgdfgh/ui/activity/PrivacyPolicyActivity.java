/*
 * Shows the static privacy policy layout and nothing more; it keeps no state and reads no extras.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvovio.dsgsdfgdfgh.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
