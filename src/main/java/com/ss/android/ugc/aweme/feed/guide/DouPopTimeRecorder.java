/*
 * Stores the wall-clock time in milliseconds at the moment of the call, keyed per current user, in
 * the shared preference store.
 */
package com.ss.android.ugc.aweme.feed.guide;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.base.sharedpref.PreferenceStore;

public final class DouPopTimeRecorder {
    public static ChangeQuickRedirect patchRedirect;

    public static void recordDouPopTime() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 101077).isSupported) {
            return;
        }
        // For a uid of 42 the key is last_show_dou_pop_time_42. Each call overwrites the earlier
        // value, and getCurUser() is dereferenced without a null check.
        PreferenceStore.getInstance().putLong(String.format("last_show_dou_pop_time_%s", new Object[]{AccountProxyService.userService().getCurUser().getUid()}), System.currentTimeMillis());
    }
}
