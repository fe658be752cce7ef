/*
 * Computes where a news guide should sit below the header and hands the result to the view model.
 * run stores the header height plus a dimension resource in guideOffset, then posts TRUE to
 * guideOffsetReady.
 */
package com.ss.android.ugc.aweme.notification;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewsHeaderOffsetTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    private final NewsFragment fragment;
    private final NewsFragmentViewModel viewModel;

    NewsHeaderOffsetTask(NewsFragment newsFragment, NewsFragmentViewModel newsViewModel) {
        this.fragment = newsFragment;
        this.viewModel = newsViewModel;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 145240).isSupported) {
            return;
        }
        NewsFragment fragment = this.fragment;
        NewsFragmentViewModel viewModel = this.viewModel;
        // Example: a header 120 px tall and a dimension of 24.7 px give 144, because the cast
        // truncates the float. If the header is not laid out yet, getHeight returns 0 and only the
        // dimension counts.
        if (!PatchProxy.proxy(new Object[]{viewModel}, fragment, NewsFragment.patchRedirect, false, 145250).isSupported) {
            // Offset is the header height plus a fixed dimension resource
            viewModel.guideOffset = fragment.headerView.getHeight()
                    + (int) AppContextManager.INSTANCE.getApplicationContext().getResources().getDimension(2131427485);
            // guideOffset is written before the flag is posted, so anything reacting to the flag
            // reads the finished offset.
            viewModel.guideOffsetReady.postValue(Boolean.TRUE);
        }
    }
}
