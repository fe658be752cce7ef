/*
 * RxJava success consumer that casts each emitted value to BaseResponse and passes it to the
 * profile-more fragment's handleResponse. A value of any other type fails the cast with a
 * ClassCastException.
 */
package com.ss.android.ugc.aweme.profile.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import io.reactivex.functions.Consumer;

public final class MoreResponseConsumer implements Consumer {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileMoreFragment fragment;

    @Override
    public final void accept(Object response) throws Exception {
        if (!PatchProxy.proxy(new Object[]{response}, this, sRedirect, false, 158614).isSupported) {
            this.fragment.handleResponse((BaseResponse) response);
        }
    }

    MoreResponseConsumer(ProfileMoreFragment profileMoreFragment) {
        this.fragment = profileMoreFragment;
    }
}
