/*
 * Shows a toast, passing it through ToastCompat.patch first only when running on API level 25,
 * Build.VERSION_CODES.N_MR1, which is Android 7.1.
 */
package com.ss.android.ugc.aweme.live_ad.mini_app.toast;

import android.os.Build;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.ToastCompat;

public final class ToastHelper {
  public static ChangeQuickRedirect patchRedirect;
  
  static void showToast(Toast toast) {
    if (PatchProxy.proxy(new Object[] { toast }, null, patchRedirect, true, 132943).isSupported)
      return; 
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
      ToastCompat.patch(toast); 
    toast.show();
  }
}
