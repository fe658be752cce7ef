/*
 * Exposes the static MainActivity.runRecordLaunchDate as a Callable. The class holds no state, so
 * one shared instance serves every caller.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class OnCreateSingletonCallable implements Callable {
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * The only instance, since the private constructor keeps other code from creating more.
   */
  static final Callable instance = new OnCreateSingletonCallable();
  
  private OnCreateSingletonCallable() {}
  
  @Override
  public final Object call() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 136741);
    return patchProxyResult.isSupported ? patchProxyResult.result : MainActivity.runRecordLaunchDate();
  }
}
