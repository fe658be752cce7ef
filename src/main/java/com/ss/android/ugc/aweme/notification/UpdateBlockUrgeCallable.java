/*
 * Sends the block_urge push setting to the server through a Callable. call delegates to
 * queryBlockUrgeSetting, which returns the BaseResponse from PushSettingsApiManager.updateSetting.
 */
package com.ss.android.ugc.aweme.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.ExceptionCompat;
import com.ss.android.ugc.aweme.notification.api.PushSettingsApiManager;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class UpdateBlockUrgeCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    final boolean enabled;
    final UrgeDetailActivity activity;

    UpdateBlockUrgeCallable(UrgeDetailActivity urgeDetailActivity, boolean enabled) {
        this.activity = urgeDetailActivity;
        this.enabled = enabled;
    }

    private BaseResponse queryBlockUrgeSetting() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 145412);
        if(result.isSupported) {
            return (BaseResponse)result.result;
        }
        try {
            int switchValue;
            // The switch value is inverted: enabled true sends 0, and false sends 1.
            if(this.enabled) {
                switchValue = 0;
            }
            else {
                switchValue = 1;
            }
            return PushSettingsApiManager.updateSetting("block_urge", switchValue);
        }
        catch(ExecutionException ex) {
            // An ExecutionException is rethrown as the exception
            // ExceptionCompat.getCompatibleException builds from it, so callers see that exception
            // rather than the wrapper.
            throw ExceptionCompat.getCompatibleException(ex);
        }
    }

    @Override
    public final Object call() throws Exception {
        return this.queryBlockUrgeSetting();
    }
}
