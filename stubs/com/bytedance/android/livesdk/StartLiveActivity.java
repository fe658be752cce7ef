/*
 * Plain stand-in for the live SDK's start-live screen (a host program that the registry does not
 * serve; no camera or stream): it hosts the app's start-live preview, StartLiveViewModel, whose ban
 * check tells whether the host may go live.
 */
package com.bytedance.android.livesdk;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.broadcast.preview.StartLiveViewModel;

public class StartLiveActivity extends ComponentActivity {
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText("Checking…");
        setContentView(status);
        StartLiveViewModel preview = new ViewModelProvider(this).get(StartLiveViewModel.class);
        preview.getBanDetail().observe(this, answer ->
                status.setText(answer.data != null ? "You are banned from going live" : "Ready to go live"));
        preview.checkBan();
    }
}
