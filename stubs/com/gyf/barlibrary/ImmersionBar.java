// Stand-in for the ImmersionBar library (com.gyf.barlibrary, an outside library the registry does not
// serve under this package): it makes a dialog's window draw under transparent status and navigation bars.
package com.gyf.barlibrary;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public final class ImmersionBar {
    private Window window;
    private boolean transparent;

    private ImmersionBar(Window window) {
        this.window = window;
    }

    /** The bar of [dialog], shown by [fragment]. */
    public static ImmersionBar with(Fragment fragment, Dialog dialog) {
        return new ImmersionBar(dialog.getWindow());
    }

    /** Both bars transparent once init() runs. */
    public ImmersionBar transparentBar() {
        transparent = true;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        if (window == null || !transparent) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Lets go of the window. */
    public void destroy() {
        window = null;
    }
}
