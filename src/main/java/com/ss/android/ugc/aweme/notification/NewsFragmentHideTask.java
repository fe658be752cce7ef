/*
 * Kotlin-callable task that hides the news fragment's guide view: invoke sets
 * owner.fragment.guideView to GONE and returns null in place of Unit. Two redirect checks come
 * first, one on this task and one on the owning NewsGuideClickListener. A supported result from
 * either is returned instead, and the view is left untouched.
 */
package com.ss.android.ugc.aweme.notification;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewsFragmentHideTask implements Function0 {
    public static ChangeQuickRedirect patchRedirect;

    private final NewsGuideClickListener owner;

    NewsFragmentHideTask(NewsGuideClickListener guideClickListener) {
        this.owner = guideClickListener;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 145242);
        if (result.isSupported) {
            return result.result;
        }
        NewsGuideClickListener owner = this.owner;
        PatchProxyResult ownerResult = PatchProxy.proxy(new Object[0], owner, NewsGuideClickListener.patchRedirect, false, 145244);
        if (ownerResult.isSupported) {
            return (Unit) ownerResult.result;
        }
        owner.fragment.guideView.setVisibility(View.GONE);
        return null;
    }
}
