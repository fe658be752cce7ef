/*
 * RxJava consumer for a FriendMoreVideoUserListResponse. It stores the response on the video
 * holder and then refreshes the familiar-follow widget, so the refresh runs after the new response
 * is in place.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.api.FriendMoreVideoUserListResponse;

import io.reactivex.functions.Consumer;

public final class FeedDataConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    FeedDataConsumer(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void accept(Object response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 99703).isSupported) {
            VideoViewHolder videoViewHolder = this.holder;
            // A non-matching item throws ClassCastException. A null response is stored as is and
            // replaces any earlier one.
            FriendMoreVideoUserListResponse friendMoreVideoUserListResponse = (FriendMoreVideoUserListResponse) response;
            if (!PatchProxy.proxy(new Object[]{friendMoreVideoUserListResponse}, videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 99985).isSupported) {
                // The response is stored before the refresh so that refreshFamiliarFollowWidget,
                // which reads holder state, finds the latest value.
                videoViewHolder.friendMoreVideoResponse = friendMoreVideoUserListResponse;
                videoViewHolder.refreshFamiliarFollowWidget();
            }
        }
    }
}
