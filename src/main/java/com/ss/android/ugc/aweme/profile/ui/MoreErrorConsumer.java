/*
 * RxJava error consumer for the profile-more fragment. An ApiException goes to ApiErrorHandler
 * together with the fragment's activity; any other throwable is reported through
 * ExceptionReporter.
 */
package com.ss.android.ugc.aweme.profile.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

import io.reactivex.functions.Consumer;

public final class MoreErrorConsumer implements Consumer {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileMoreFragment fragment;

    @Override
    public final void accept(Object error) throws Exception {
        if (!PatchProxy.proxy(new Object[]{error}, this, sRedirect, false, 158615).isSupported) {
            ProfileMoreFragment fragment = this.fragment;
            // Any argument that is not a Throwable fails this cast with a ClassCastException.
            Throwable throwable = (Throwable) error;
            if (!PatchProxy.proxy(new Object[]{throwable}, fragment, ProfileMoreFragment.sRedirect, false, 158630).isSupported) {
                if (throwable instanceof ApiException) {
                    // Returning here keeps API errors out of the generic report, so only non-API
                    // failures are reported.
                    ApiErrorHandler.handleException(fragment.getActivity(), (ApiException) throwable);
                    return;
                }
                ExceptionReporter.reportThrowable(throwable);
            }
        }
    }

    MoreErrorConsumer(ProfileMoreFragment profileMoreFragment) {
        this.fragment = profileMoreFragment;
    }
}
