package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoCommentCountView;

/** The comment button of a video item: its icon and count; a tap opens the video's comment list. */
public class VideoCommentWidget extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.feed_comment_count;
    }

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100969);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new VideoCommentCountView(view);
    }
}
