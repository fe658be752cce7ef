/*
 * Activity-result callback that keeps the MainActivity and the Intent given at construction. On
 * success it asks the activity to enter recording with that same Intent.
 */
package com.ss.android.ugc.aweme.main;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;

public final class EnterRecordResultListener implements ActivityResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;
    private final Intent intent;

    EnterRecordResultListener(MainActivity mainActivity, Intent intent2) {
        this.activity = mainActivity;
        this.intent = intent2;
    }

    @Override // com.ss.android.ugc.aweme.base.component.ActivityResultCallback
    public final void onResultCancelled(Bundle bundle) {
        // Apart from the patch hook, a cancelled result does nothing: the bundle is ignored and
        // the stored Intent is never used.
        boolean isSupported = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 136734).isSupported;
    }

    public final void onResultOK() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136735).isSupported) {
            // The Intent passed here is the one captured in the constructor, not one taken from
            // the result.
            this.activity.enterRecordAfterPushLogin(this.intent);
        }
    }
}
