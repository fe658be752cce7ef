/*
 * A one-shot layout listener. On the first global layout it unregisters itself. It then grows the
 * main view from zero scale around the rect's center, decelerating over 200 ms. For each non-null
 * view in the array, it first sets translation and scale so the view covers the rect, then
 * animates it back to its own place and size over the same 200 ms.
 */
package com.ss.android.ugc.aweme.live.animation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Once laid out, scales the view in from the given rect and moves each of the
 * other views from the rect back to its own place.
 */
public final class ScaleInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public static ChangeQuickRedirect patchRedirect;
  
  final View view;
  
  final Rect rect;
  
  final View[] views;
  
  public ScaleInLayoutListener(View view, Rect rect, View[] views) {
    this.view = view;
    this.rect = rect;
    this.views = views;
  }
  
  @Override
  public final void onGlobalLayout() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 132233).isSupported)
      return; 
    // Removing the listener first means later layout passes cannot restart the animations.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // The rect's center is used directly as the pivot, which is read in the view's own
    // coordinates.
    view.setPivotX(rect.centerX());
    view.setPivotY(rect.centerY());
    view.setScaleX(0.0F);
    view.setScaleY(0.0F);
    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(200L).setInterpolator(new DecelerateInterpolator()).withEndAction(NoOpRunnable.instance).start();
    View[] otherViews = views;
    if (otherViews != null) {
      // An empty array returns early, which has the same effect as running the loop zero times.
      if (otherViews.length == 0)
        return; 
      int count = otherViews.length;
      int index = 0;
      while (index < count) {
        View other = otherViews[index];
        if (other != null) {
          Rect otherRect = new Rect();
          int[] location = new int[2];
          other.getLocationOnScreen(location);
          otherRect.left = location[0];
          otherRect.top = location[1];
          otherRect.right = location[0] + other.getMeasuredWidth();
          otherRect.bottom = location[1] + other.getMeasuredHeight();
          // For example, with rect.left 100 and the view on screen at x 300, translationX becomes
          // -200, which moves the view's left edge onto the rect's left edge.
          other.setTranslationX((rect.left - otherRect.left));
          other.setTranslationY((rect.top - otherRect.top));
          other.setPivotX(0.0F);
          other.setPivotY(0.0F);
          // With the pivot at the top-left corner, a rect width of 50 and a view width of 200 give
          // a scale of 0.25, so the shrunken view fits the rect exactly.
          other.setScaleX((float) rect.width() / other.getWidth());
          other.setScaleY((float) rect.height() / other.getHeight());
          other.animate().scaleX(1.0F).scaleY(1.0F).translationX(0.0F).translationY(0.0F).setDuration(200L).start();
        } 
        index++;
      } 
    } 
  }
}
