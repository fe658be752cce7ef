/*
 * Wraps MainActivity.runTryShowSuperEntranceTabDirect as a Callable bound to one activity, and
 * returns that method's result from call().
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class OnCreateCallbackCallable implements Callable {
  public static ChangeQuickRedirect quickRedirect;
  
  private final MainActivity activity;
  
  OnCreateCallbackCallable(MainActivity paramMainActivity) {
    this.activity = paramMainActivity;
  }
  
  @Override
  public final Object call() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 136742);
    // A result supplied by PatchProxy replaces the activity call entirely; otherwise the
    // activity's return value is passed through unchanged.
    return patchProxyResult.isSupported ? patchProxyResult.result : this.activity.runTryShowSuperEntranceTabDirect();
  }
}
