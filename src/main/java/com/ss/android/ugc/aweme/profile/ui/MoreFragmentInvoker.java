/*
 * Kotlin Function0 that, when invoked, returns the profile-more fragment's provideResult value, or
 * the PatchProxy result when the redirect claims the call.
 */
package com.ss.android.ugc.aweme.profile.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class MoreFragmentInvoker implements Function0 {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileMoreFragment fragment;

    @Override
    public final Object invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 158612);
        if (result.isSupported) {
            return result.result;
        }
        return this.fragment.provideResult();
    }

    MoreFragmentInvoker(ProfileMoreFragment profileMoreFragment) {
        this.fragment = profileMoreFragment;
    }
}
