/*
 * Connects an AwemeAdStatusLoader to an AwemeAdStatusView and forwards the model's success and
 * failure to the view, together with the model's data and video id. The Aweme given at
 * construction is passed to the view only on failure.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.BasePresenter;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeAdStatusPresenter extends BasePresenter<AwemeAdStatusLoader, AwemeAdStatusView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Aweme aweme;

    @Override
    public final void onFailed(Exception exc) {
        if (PatchProxy.proxy(new Object[]{exc}, this, changeQuickRedirect, false, 102813).isSupported) {
            return;
        }
        super.onFailed(exc);
        // Nothing is delivered while no view is attached, so a view that attaches later does not
        // receive this result.
        if (this.mView != null) {
            this.mView.onStatusError(exc, getModel().getData(), getModel().awemeId, this.aweme);
        }
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102812).isSupported) {
            return;
        }
        super.onSuccess();
        if (this.mView != null) {
            this.mView.onStatusLoaded(getModel().getData(), getModel().awemeId);
        }
    }

    public AwemeAdStatusPresenter(Aweme aweme) {
        this.aweme = aweme;
    }
}
