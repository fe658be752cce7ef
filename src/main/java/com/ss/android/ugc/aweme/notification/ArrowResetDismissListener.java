/*
 * Restores a dropdown arrow when a popup closes: on dismiss it animates the activity's arrowView
 * rotation from 180 back to 0 degrees over 200 ms. The listener holds only the activity and does
 * nothing else.
 */
package com.ss.android.ugc.aweme.notification;

import android.animation.ObjectAnimator;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArrowResetDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect patchRedirect;

    private final NotificationDetailActivity activity;

    ArrowResetDismissListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 145334).isSupported) {
            return;
        }
        NotificationDetailActivity activity = this.activity;
        // Both this listener's redirect hook and the activity's hook can take over; if either
        // reports isSupported, the animation is skipped.
        if (!PatchProxy.proxy(new Object[0], activity, NotificationDetailActivity.patchRedirect, false, 145356).isSupported) {
            // Rotate the arrow back to its resting position
            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.arrowView, "rotation", new float[]{180.0F, 0.0F});
            animator.setDuration(200L);
            animator.start();
        }
    }
}
