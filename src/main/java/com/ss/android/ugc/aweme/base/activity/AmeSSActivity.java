/*
 * Base activity that fans each activity result out to registered listeners after the platform's
 * own handling. It can also switch the window to a transparent status bar drawn over the content.
 */
package com.ss.android.ugc.aweme.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.ss.android.ugc.aweme.base.AmeActivity;
import java.util.ArrayList;
import java.util.List;

/** The base of the full-screen pages: draws under a see-through status bar and hands on activity results. */
public class AmeSSActivity extends AmeActivity {
    /** Hears the activity's results. */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final List<ActivityResultListener> resultListeners = new ArrayList<>();

    public void registerActivityResultListener(ActivityResultListener listener) {
        // contains() compares with equals, so registering the same listener twice keeps one entry.
        // A null listener is ignored.
        if (listener != null && !resultListeners.contains(listener)) resultListeners.add(listener);
    }

    public void unregisterActivityResultListener(ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Iterating a copy lets a listener unregister itself or others during its callback without
        // a ConcurrentModificationException.
        for (ActivityResultListener l : new ArrayList<>(resultListeners)) l.onActivityResult(requestCode, resultCode, data);
    }

    /** Shows the status bar, transparent, with the content laid out beneath it. */
    public void showCustomToastStatusBar() {
        Window window = getWindow();
        // Clearing FULLSCREEN brings the status bar back. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The new flags are ORed into the existing ones so other visibility settings stay.
        // LAYOUT_FULLSCREEN lets content extend beneath the status bar, and LAYOUT_STABLE keeps
        // the insets steady as bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
