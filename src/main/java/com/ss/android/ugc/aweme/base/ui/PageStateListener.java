package com.ss.android.ugc.aweme.base.ui;

/** Told when a page goes back to its first state. */
public interface PageStateListener {
  void reset();
}
