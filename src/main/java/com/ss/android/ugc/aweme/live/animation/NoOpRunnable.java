/*
 * A single shared Runnable whose run only calls the PatchProxy hook and ignores the result;
 * ScaleInLayoutListener passes it as an animation end action.
 */
package com.ss.android.ugc.aweme.live.animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoOpRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  
  static final Runnable instance = new NoOpRunnable();
  
  private NoOpRunnable() {}
  
  @Override
  public final void run() {
    PatchProxy.proxy(new Object[0], this, patchRedirect, false, 132232);
  }
}
