/*
 * Shows the feed ad as soon as the animation it listens to starts. The delay is taken from the
 * MainPageState instance at that moment.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.main.MainPageState;

public final class StartAnimationListener extends AnimatorListenerAdapter {
  public static ChangeQuickRedirect changeRedirect;

  final FeedAdController feedAdController;

  public StartAnimationListener(FeedAdController feedAdController) {
    this.feedAdController = feedAdController;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    ChangeQuickRedirect redirect = changeRedirect;
    boolean isSupported = PatchProxy.proxy(new Object[]{animator}, this, redirect, false, 56854).isSupported;
    if (isSupported) {
      return;
    }
    // The delay is read at start time, not when the listener is created.
    this.feedAdController.showAd(MainPageState.getInstance().delay);
  }
}
