/*
 * Runnable that applies a follow-status change to the aweme shown by a FeedLiveIndicatorViewV3. It
 * acts only when the status carries a non-empty userId equal to the aweme's author uid. In that
 * case it writes the new follow status onto the author and asks the view to refresh from that
 * author.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.HashMap;

public final class FollowStatusTask implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    private final FeedLiveIndicatorViewV3 indicatorView;

    private final FollowStatus followStatus;

    private final Aweme aweme;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 104421).isSupported) {
            FeedLiveIndicatorViewV3 feedLiveIndicatorViewV3 = this.indicatorView;
            FollowStatus followStatus = this.followStatus;
            Aweme aweme = this.aweme;
            // followStatus must be non-null because its userId is read here, and an empty userId
            // skips the update.
            if (!PatchProxy.proxy(new Object[]{followStatus, aweme}, feedLiveIndicatorViewV3, FeedLiveIndicatorViewV3.changeRedirect, false, 104427).isSupported && !TextUtils.isEmpty(followStatus.userId)) {
                if (TextUtils.equals(AwemeAuthorUtils.getAuthorUid(aweme), followStatus.userId)) {
                    if (aweme.getAuthor() != null) {
                        aweme.getAuthor().setFollowStatus(followStatus.followStatus);
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.put("aweme_state", feedLiveIndicatorViewV3.awemeState);
                    // The author is checked again so the view is refreshed only when there is an
                    // author to show.
                    if (aweme.getAuthor() != null) {
                        feedLiveIndicatorViewV3.updateAuthor(aweme.getAuthor());
                    }
                }
            }
        }
    }

    FollowStatusTask(FeedLiveIndicatorViewV3 feedLiveIndicatorViewV3, FollowStatus followStatus, Aweme aweme) {
        this.indicatorView = feedLiveIndicatorViewV3;
        this.followStatus = followStatus;
        this.aweme = aweme;
    }
}
