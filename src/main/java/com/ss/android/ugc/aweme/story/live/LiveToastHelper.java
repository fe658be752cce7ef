/*
 * Shows a given Toast, unless the Robust PatchProxy hook for this method reports isSupported; in
 * that case it returns without showing the toast.
 */
package com.ss.android.ugc.aweme.story.live;

import android.os.Build;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.ToastCompat;

public final class LiveToastHelper {
  public static ChangeQuickRedirect redirect;
  
  static void showToast(Toast paramToast) {
    ChangeQuickRedirect changeQuickRedirect = redirect;
    // A supported patch replaces the whole body, so neither the API 25 adjustment nor show() runs.
    if (PatchProxy.proxy(new Object[] { paramToast }, null, changeQuickRedirect, true, 188902).isSupported)
      return; 
    // On API 25 the toast goes through ToastCompat before being shown
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
      ToastCompat.fixForApi25(paramToast); 
    paramToast.show();
  }
}
