/*
 * Forwards a Boolean argument to MainActivity.onCleanModeChanged, so that activity method can be
 * passed anywhere a Kotlin one-argument function is expected.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

public final class MainActivityBooleanFunction implements Function1 {
  public static ChangeQuickRedirect quickRedirect;
  
  private final MainActivity activity;
  
  MainActivityBooleanFunction(MainActivity paramMainActivity) {
    this.activity = paramMainActivity;
  }
  
  @Override
  public final Object invoke(Object paramObject1) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject1 }, this, quickRedirect, false, 136739);
    // The argument is cast to Boolean, so any other type throws ClassCastException. A result
    // supplied by PatchProxy replaces the activity call.
    return patchProxyResult.isSupported ? patchProxyResult.result : this.activity.onCleanModeChanged((Boolean)paramObject1);
  }
}
