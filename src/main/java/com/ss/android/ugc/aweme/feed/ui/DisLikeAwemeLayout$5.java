/*
 * Background task for DisLikeAwemeLayout that asks SimilarVideoSearchApi whether similar videos
 * exist for the layout's current video, identified by its aid.
 */
package com.ss.android.ugc.aweme.feed.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.ExceptionCompat;
import com.ss.android.ugc.aweme.similarvideo.api.SimilarVideoSearchApi;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class DisLikeAwemeLayout$5 implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DisLikeAwemeLayout layout;

    DisLikeAwemeLayout$5(DisLikeAwemeLayout disLikeAwemeLayout) {
        this.layout = disLikeAwemeLayout;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 104115);
        if (result.isSupported) {
            return result.result;
        }
        // The video is read when the task runs, so it reflects the layout's aweme at that moment;
        // an ExecutionException is rethrown as whatever ExceptionCompat converts it to, and other
        // exceptions pass unchanged.
        try {
            return SimilarVideoSearchApi.checkSimilarVideo(this.layout.aweme.getAid());
        } catch (ExecutionException e) {
            throw ExceptionCompat.getCompatibleException(e);
        }
    }
}
