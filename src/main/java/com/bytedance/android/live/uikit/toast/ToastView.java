/*
 * Shows a short text message in a non-focusable, click-through dialog and hides it after 2000 ms.
 * The constructor inflates the layout and sets up the window. show forwards to showToast, which
 * cancels any pending dismissal, closes a visible dialog, applies gravity and optional full-screen
 * flags, then shows the dialog and posts dismissTask. dismiss is shared by that timer and outside
 * callers. suppressed blocks both showing and hiding.
 */
package com.bytedance.android.live.uikit.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToastView {
    public static ChangeQuickRedirect patchRedirect;
    Dialog dialog;
    ImageView icon;
    TextView messageView;
    View contentView;
    /**
     * While true, showToast and dismiss do nothing, so a dialog already on screen stays up.
     */
    public boolean suppressed;
    /**
     * Read at every show, so changing it affects only the next toast.
     */
    public boolean fullScreen;
    /**
     * Bound to the looper of the constructing thread, so the dismiss timer runs on that thread,
     * which must have a Looper.
     */
    final Handler handler = new Handler();
    /**
     * A single instance, so removeCallbacks can cancel the pending timer before a new toast is
     * shown.
     */
    final Runnable dismissTask = new Runnable() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void run() {
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15773).isSupported) {
                ToastView.this.dismiss();
            }
        }
    };

    public ToastView(Context context, int i, int i2, int i3) {
        LayoutInflater from = LayoutInflater.from(context);
        this.dialog = new Dialog(context, 2131493923);
        // Any failure here is swallowed, leaving contentView, icon or messageView possibly null.
        try {
            this.contentView = from.inflate(2131691723, null);
            this.icon = (ImageView) this.contentView.findViewById(2131167533);
            this.messageView = (TextView) this.contentView.findViewById(2131171162);
            this.dialog.setContentView(this.contentView);
            // not focusable, not touch modal, not touchable
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            this.dialog.getWindow().setGravity(Gravity.CENTER);
        } catch (Throwable unused) {
        }
    }

    private void showToast(View view, int i, int i2, String str, int i3, int i4) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        boolean z = false;
        if (!PatchProxy.proxy(new Object[]{null, Integer.valueOf(0), Integer.valueOf(0), str, 2000, Integer.valueOf(i4)}, this, changeQuickRedirect, false, 15790).isSupported) {
            // Each showing hides the icon and, when the text is non-empty, replaces the message.
            if (!this.suppressed) {
                this.icon.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(str)) {
                    this.messageView.setText(str);
                    z = true;
                }
                // When StringUtils.isEmpty reports the text empty, nothing changes and any current
                // toast keeps its timer.
                if (z) {
                    // The old timer is cancelled before closing, so it cannot hide the new toast
                    // early.
                    this.handler.removeCallbacks(this.dismissTask);
                    dismiss();
                    try {
                        // Gravity is set on every show. show passes 17, which is Gravity.CENTER.
                        this.dialog.getWindow().setGravity(i4);
                        if (this.fullScreen) {
                            applyFullScreenFlags();
                        }
                        this.dialog.show();
                        this.handler.postDelayed(this.dismissTask, 2000L);
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

    private void applyFullScreenFlags() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15783).isSupported) {
            // From API 16 the decor view's system UI flags are used, and older versions fall back
            // to the window fullscreen flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // hide navigation, fullscreen, layout stable, immersive sticky
                this.dialog.getWindow().getDecorView().setSystemUiVisibility(5380);
            } else {
                this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public final void dismiss() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15776).isSupported) {
            if (!this.suppressed) {
                try {
                    // Only a visible dialog is closed, and any exception from closing is
                    // swallowed.
                    if (this.dialog.isShowing()) {
                        DismissHelper.dismissSafely(this.dialog);
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    public final void show(String str, int i) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.proxy(new Object[]{str, Integer.valueOf(17)}, this, changeQuickRedirect, false, 15785).isSupported) {
            // Always shows centred for 2000 ms.
            showToast(null, 0, 0, str, 2000, 17);
        }
    }
}
