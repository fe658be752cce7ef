/*
 * Returns the one shared ScaleTouchListener; its redirect field gates that listener's static patch
 * hooks.
 */
package com.ss.android.ugc.aweme.story.ui.touch;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class TouchListeners {
  public static ChangeQuickRedirect redirect;
  
  public static View.OnTouchListener getTouchListener() {
    return ScaleTouchListener.INSTANCE;
  }
}
