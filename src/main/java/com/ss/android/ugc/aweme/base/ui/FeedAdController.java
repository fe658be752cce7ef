package com.ss.android.ugc.aweme.base.ui;

/** Shows and hides the ad card over a feed item. */
public interface FeedAdController {
  /** Shows the ad card after {@code delayMs} milliseconds. */
  void showAd(long delayMs);

  void hideAd();
}
