/*
 * Relays ad card visibility events to a FeedAdController: a hide event calls hideAd, and a show
 * event calls showAd with a fixed delay. When a Robust patch reports it handled a call, the method
 * returns before touching the controller.
 */
package com.ss.android.ugc.aweme.base.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.commercialize.views.cards.AdCardListener;

public final class AdCallbackAdapter implements AdCardListener {
  public static ChangeQuickRedirect changeRedirect;

  final FeedAdController feedAdController;

  public AdCallbackAdapter(FeedAdController feedAdController) {
    this.feedAdController = feedAdController;
  }

  /**
   * Nothing is bound here; the controller passed to the constructor is the only collaborator.
   */
  public final void bindDataCenter(DataCenter dataCenter) {
  }

  public final void onAdHide() {
    ChangeQuickRedirect redirect = changeRedirect;
    boolean isSupported = PatchProxy.proxy(new Object[0], this, redirect, false, 56851).isSupported;
    if (isSupported) {
      return;
    }
    this.feedAdController.hideAd();
  }

  public final void onAdRemove() {
  }

  public final void onAdShow() {
    ChangeQuickRedirect redirect = changeRedirect;
    boolean isSupported = PatchProxy.proxy(new Object[0], this, redirect, false, 56850).isSupported;
    if (isSupported) {
      return;
    }
    // Passes a fixed delay of 400, whereas StartAnimationListener takes its delay from
    // MainPageState.
    this.feedAdController.showAd(400L);
  }

  public final boolean shouldKeepAd() {
    return false;
  }
}
