/*
 * Animates a pressed view down and back. On ACTION_DOWN it shrinks the view to 0.92 scale and 0.75
 * alpha, and on ACTION_UP or ACTION_CANCEL it returns both to 1. One stateless instance is shared
 * through TouchListeners, whose redirect field gates the static hooks checked before each
 * animation. The listener never consumes the event.
 */
package com.ss.android.ugc.aweme.story.ui.touch;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ScaleTouchListener implements View.OnTouchListener {
  public static ChangeQuickRedirect redirect;
  
  static final View.OnTouchListener INSTANCE = new ScaleTouchListener();
  
  private ScaleTouchListener() {}
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    ChangeQuickRedirect patchRedirect = redirect;
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramView, paramMotionEvent }, this, patchRedirect, false, 188882);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue(); 
    patchRedirect = TouchListeners.redirect;
    // A second PatchProxy hook, keyed on TouchListeners.redirect, can decide the result before any
    // action is examined.
    result = PatchProxy.proxy(new Object[] { paramView, paramMotionEvent }, null, patchRedirect, true, 188885);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue(); 
    int i = paramMotionEvent.getAction();
    if (i != MotionEvent.ACTION_DOWN) {
      // Any other action, such as ACTION_MOVE, returns false without starting an animation.
      if (i != MotionEvent.ACTION_UP && i != MotionEvent.ACTION_CANCEL)
        return false; 
    } else {
      if (PatchProxy.proxy(new Object[] { paramView }, null, TouchListeners.redirect, true, 188883).isSupported)
        return false; 
      // Press: shrink and dim the view
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(paramView, "scaleX", new float[] { 1.0F, 0.92F });
      ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(paramView, "scaleY", new float[] { 1.0F, 0.92F });
      ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(paramView, "alpha", new float[] { 1.0F, 0.75F });
      objectAnimator.setDuration(150L);
      objectAnimator1.setDuration(150L);
      objectAnimator.start();
      objectAnimator1.start();
      objectAnimator2.start();
      // Returning false leaves the event unconsumed, so the view's own click handling still
      // receives the press.
      return false;
    } 
    if (PatchProxy.proxy(new Object[] { paramView }, null, TouchListeners.redirect, true, 188884).isSupported)
      return false; 
    // Release or cancel: restore scale and opacity
    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(paramView, "scaleX", new float[] { paramView.getScaleX(), 1.0F });
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(paramView, "scaleY", new float[] { paramView.getScaleY(), 1.0F });
    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(paramView, "alpha", new float[] { 0.75F, 1.0F });
    objectAnimator2.setDuration(150L);
    objectAnimator.setDuration(150L);
    objectAnimator2.start();
    objectAnimator.start();
    objectAnimator1.start();
    return false;
  }
}
