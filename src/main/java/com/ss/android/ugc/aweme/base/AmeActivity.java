package com.ss.android.ugc.aweme.base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's activities. */
public class AmeActivity extends AppCompatActivity {
    /** Runs the base class's onStop; for subclasses whose own onStop must do work around it. */
    public void stopActivity() {
        super.onStop();
    }

    /** True while the screen is started and not finishing. */
    public boolean isActive() {
        return !isFinishing() && getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }
}
