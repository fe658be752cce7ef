/*
 * Orders sessions with higher rank first and, within a rank, newer effective time first.
 * getSortTime looks up the conversation by session id on every comparison, so a sort repeats these
 * lookups.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.ImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

import java.util.Comparator;

public final class SessionTimeComparator implements Comparator {
    public static ChangeQuickRedirect redirectPatch;
    final SessionListManager owner;

    SessionTimeComparator(SessionListManager sessionListManager) {
        this.owner = sessionListManager;
    }

    /**
     * The effective time is the largest of the session timestamp, the conversation's updated time and
     * the draft time.
     */
    private long getSortTime(SessionInfo sessionInfo) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{sessionInfo}, this, redirectPatch, false, 119743);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        // The session's own timestamp is used when no conversation exists or the lookup throws. A
        // thrown exception is reported before that fallback is returned.
        long time = sessionInfo.timestamp;
        try {
            ImConversation conversation = ConversationManager.getInstance().getConversation(sessionInfo.getSessionId());
            return conversation == null ? time : Math.max(Math.max(SessionHelper.INSTANCE.getLatestTime(conversation), conversation.getDraftTime()), time);
        } catch (Exception e) {
            ExceptionReporter.report(e);
            return time;
        }
    }

    @Override
    public final int compare(Object left, Object right) {
        SessionInfo sessionInfo = (SessionInfo) left;
        SessionInfo sessionInfo2 = (SessionInfo) right;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{sessionInfo, sessionInfo2}, this, redirectPatch, false, 119744);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        if (sessionInfo.rank == sessionInfo2.rank) {
            long sortTime = getSortTime(sessionInfo);
            long sortTime2 = getSortTime(sessionInfo2);
            // Descending order: sort times 200 and 100 give -1 for (200, 100), so the newer
            // session comes first; equal times give 0.
            return sortTime2 < sortTime ? -1 : sortTime2 == sortTime ? 0 : 1;
        }
        // Rank is checked first, also in descending order: rank 2 sorts ahead of rank 1 whatever
        // their times.
        return Integer.compare(sessionInfo2.rank, sessionInfo.rank);
    }
}
