/*
 * A Bolts continuation that passes the finished task to the static MainActivity.readNoticeExtra
 * and returns that method's result as the continuation's value.
 */
package com.ss.android.ugc.aweme.main;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ScanToNoticeContinuation implements Continuation {
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * A shared, stateless instance; the private constructor prevents other code from creating more.
   */
  static final Continuation instance = new ScanToNoticeContinuation();
  
  private ScanToNoticeContinuation() {}
  
  @Override
  public final Object then(Task paramTask) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramTask }, this, quickRedirect, false, 136744);
    return patchProxyResult.isSupported ? patchProxyResult.result : MainActivity.readNoticeExtra(paramTask);
  }
}
