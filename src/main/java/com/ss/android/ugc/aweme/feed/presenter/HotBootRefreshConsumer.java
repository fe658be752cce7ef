/*
 * Turns pause and resume signals into feed refreshes. A true value records the pause time in the
 * shared HotBootRefreshState. A false value checks how long the app was paused and, once the
 * experiment's timeout is exceeded, posts a FeedRefreshEvent on the event bus with the
 * experiment's refresh count. The state object is supplied at construction, and its lastPauseTime
 * links the pause call to the later resume call.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.experiment.HotBootFeedRefreshCountExperiment;
import com.ss.android.ugc.aweme.feed.experiment.HotBootFeedRefreshTimeoutExperiment;
import com.ss.android.ugc.aweme.feed.events.FeedRefreshEvent;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import io.reactivex.functions.Consumer;

public final class HotBootRefreshConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotBootRefreshState state;

    @Override
    public final void accept(Object paused) {
        if (PatchProxy.proxy(new Object[]{paused}, this, changeQuickRedirect, false, 102961).isSupported) {
            return;
        }
        HotBootRefreshState hotBootRefreshState = this.state;
        // The stream must emit Booleans; a value of any other type fails this cast.
        Boolean bool = (Boolean) paused;
        if (!PatchProxy.proxy(new Object[]{bool}, hotBootRefreshState, HotBootRefreshState.changeQuickRedirect, false, 102963).isSupported) {
            if (bool) {
                hotBootRefreshState.lastPauseTime = System.currentTimeMillis();
            } else if (!PatchProxy.proxy(new Object[0], hotBootRefreshState, HotBootRefreshState.changeQuickRedirect, false, 102967).isSupported) {
                long lastPauseTime = hotBootRefreshState.lastPauseTime;
                boolean timedOut = true;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(lastPauseTime)}, null, HotBootRefreshState.changeQuickRedirect, true, 102964);
                if (result.isSupported) {
                    timedOut = (Boolean) result.result;
                } else if (lastPauseTime <= 0L || System.currentTimeMillis() - lastPauseTime <= HotBootFeedRefreshTimeoutExperiment.TIMEOUNT) {
                    timedOut = false;
                }
                if (timedOut) {
                    EventBusUtils.post(new FeedRefreshEvent(HotBootFeedRefreshCountExperiment.COUNT, 7));
                }
            }
        }
    }

    HotBootRefreshConsumer(HotBootRefreshState hotBootRefreshState) {
        this.state = hotBootRefreshState;
    }
}
