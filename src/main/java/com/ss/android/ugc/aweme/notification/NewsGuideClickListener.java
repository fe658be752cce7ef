/*
 * A tap runs NewsFragmentHideTask with this listener, then sets false the guide-visible flag of
 * the view model got for the fragment's activity, which the fragment set true when the guide
 * showed.
 */
package com.ss.android.ugc.aweme.notification;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/** A tap on the Inbox's guide hides it. */
public final class NewsGuideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewsFragment fragment;

    NewsGuideClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new NewsFragmentHideTask(this).invoke();
        NewsFragmentViewModel.Companion.getInstance(fragment.requireActivity()).noticeGuideVisibleLiveData.setValue(false);
    }
}
