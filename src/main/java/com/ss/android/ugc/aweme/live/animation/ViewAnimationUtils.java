/*
 * Shrinks a view to zero scale around a rect's center over 200 ms, decelerating, and runs the
 * callback when the animation ends.
 */
package com.ss.android.ugc.aweme.live.animation;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewAnimationUtils {
  public static ChangeQuickRedirect patchRedirect;
  
  public static void scaleOut(final View view, final Rect rect, final Runnable callback, final View... views) {
    if (PatchProxy.proxy(new Object[] { view, rect, callback, views }, null, patchRedirect, true, 132235).isSupported)
      return; 
    // With no view there is nothing to animate, so the callback runs at once; callback must be
    // non-null here.
    if (view == null) {
      callback.run();
      return;
    } 
    view.setPivotX(rect.centerX());
    view.setPivotY(rect.centerY());
    view.animate().scaleX(0.0F).scaleY(0.0F).setDuration(200L).setInterpolator(new DecelerateInterpolator()).withEndAction(callback).start();
  }
}
