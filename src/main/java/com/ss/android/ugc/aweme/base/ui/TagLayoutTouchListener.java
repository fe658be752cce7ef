/*
 * Gives pressed feedback on a TagLayout. While a touch is down or moving, the layout's alpha drops
 * to 0.75, and any other action restores it to 1. This only happens when the aweme uses the new
 * label style. The touch is never consumed unless a patch returns otherwise.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.experiment.FeedLabelStyle;

public final class TagLayoutTouchListener implements View.OnTouchListener {
  public static ChangeQuickRedirect changeRedirect;
  private final TagLayout tagLayout;

  TagLayoutTouchListener(TagLayout tagLayout) {
    this.tagLayout = tagLayout;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
      ChangeQuickRedirect redirect = changeRedirect;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, redirect, false, 56954);
      if(!result.isSupported){
          TagLayout tagLayout1 = this.tagLayout;
          // The second check uses TagLayout's redirect, so the body runs as a TagLayout method and
          // a patch there supplies the return value.
          PatchProxyResult result1 = PatchProxy.proxy(new Object[]{view, event},tagLayout1, TagLayout.patchRedirect,false,56977);
          if(!result1.isSupported){
              // Dim the label while it is pressed (down or move), restore it otherwise
              if(FeedLabelStyle.shouldShowNewLabel(tagLayout1.aweme)){
                  int action = event.getAction();
                  if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE){
                      tagLayout1.setAlpha(0.75F);
                  } else {
                      tagLayout1.setAlpha(1.0F);
                  }
              }

              // Returning false leaves the event unconsumed, so the layout's click listeners still
              // get it.
              return false;
          }
          // A patch that handled the call decides whether the touch is consumed.
          return (Boolean) result1.result;
      }
      return (Boolean) result.result;
  }
}
