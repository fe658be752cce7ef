package com.ss.android.ugc.aweme.feed.utils;

import android.text.TextUtils;
import com.ss.android.ugc.aweme.common.INotifyListener;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.utils.AwemeUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Checks on feed items shared by the feed adapters and list models. */
public final class FeedUtils {
    private FeedUtils() {
    }

    /** A story item (shown by the story views of the feed). */
    public static boolean isStoryAweme(Aweme aweme) {
        return aweme != null && aweme.isStory();
    }

    /** A story item as the story feed delegates take it. */
    public static boolean isStoryFeedAweme(Aweme aweme) {
        return isStoryAweme(aweme);
    }

    /** A repost: the item wraps the reposted (forwarded) item. */
    public static boolean isReversionAweme(Aweme aweme) {
        return aweme != null && aweme.isForwardAweme();
    }

    /** The item was posted by the signed-in user. */
    public static boolean isSelfAweme(Aweme aweme) {
        return aweme != null && AwemeUtils.isSelf(aweme.getAuthorUid());
    }

    /** No follow button for an author the user already follows. */
    public static boolean blocksFollowButton(Aweme aweme) {
        return aweme != null && AwemeUtils.isFollowing(aweme.getAuthor());
    }

    /** Removes the item with the same aid from a loaded list and tells the listeners; false when it was not there. */
    public static boolean removeAweme(List<Aweme> items, Aweme aweme, List<INotifyListener> listeners) {
        if (items == null || aweme == null) return false;
        boolean removed = false;
        for (Iterator<Aweme> it = items.iterator(); it.hasNext(); ) {
            if (TextUtils.equals(it.next().getAid(), aweme.getAid())) {
                it.remove();
                removed = true;
            }
        }
        if (removed && listeners != null) {
            for (INotifyListener l : new ArrayList<>(listeners)) l.onSuccess();
        }
        return removed;
    }
}
