/*
 * Runnable that delivers a named event to a VideoCommentCountView and carries out that view's
 * handling inline. run maps the name to an index by switching on its hashCode and then confirming
 * with equals, so another string with the same hash still falls through to the default case. The
 * page-selected and festival-icon events rebuild the comment icon. The open-comment-dialog event
 * simulates a click on the comment container. Any other name does nothing.
 */
package com.ss.android.ugc.aweme.feed.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.festival.christmas.ChristmasActivityHelper;

import java.util.HashMap;

public final class CommentEventTask implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    private final VideoCommentCountView commentCountView;

    private final String eventName;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 105258).isSupported) {
            VideoCommentCountView videoCommentCountView = this.commentCountView;
            String eventName = this.eventName;
            // The second check uses the view's own redirect, so a patch on the view's handler can
            // take over even when this task is not patched.
            if (!PatchProxy.proxy(new Object[]{eventName}, videoCommentCountView, VideoCommentCountView.changeRedirect, false, 105264).isSupported) {
                int eventIndex = -1;
                // eventName must be non-null, since its hashCode is taken directly.
                int hashCode = eventName.hashCode();
                if (hashCode != -213371911) {
                    if (hashCode != 281945252) {
                        if (hashCode == 350216171 && eventName.equals("on_page_selected")) {
                            eventIndex = 0;
                        }
                    } else if (eventName.equals("show_festival_activity_icon")) {
                        eventIndex = 1;
                    }
                } else if (eventName.equals("video_open_comment_dialog")) {
                    eventIndex = 2;
                }
                switch (eventIndex) {
                    case 0:
                    case 1:
                        // For on_page_selected the map stays empty; only the festival event adds
                        // the isInActivityState flag.
                        HashMap hashMap = new HashMap();
                        if (eventName.equals("show_festival_activity_icon")) {
                            hashMap.put("isInActivityState", ChristmasActivityHelper.isInActivityState());
                        }
                        videoCommentCountView.updateCommentIcon(hashMap);
                        return;
                    case 2:
                        // When the comment container is null, the open-dialog event does nothing.
                        if (videoCommentCountView.commentContainer != null) {
                            videoCommentCountView.commentContainer.callOnClick();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    CommentEventTask(VideoCommentCountView videoCommentCountView, String eventName) {
        this.commentCountView = videoCommentCountView;
        this.eventName = eventName;
    }
}
