/*
 * Carries one page of sessions, along with whether more pages exist, integer counts per key, and a
 * list of session ids.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation;

import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SessionPageData {
    public final boolean hasMore;
    public final List<String> sessionIds;
    public final Map<String, Integer> sessionCounts;
    public final List<SessionInfo> sessions;
    /**
     * The constructor does not fill this list; since it is final, callers add to it rather than
     * replace it.
     */
    public final List<SessionInfo> pinnedSessions = new ArrayList<>();

    public SessionPageData(List<SessionInfo> list, boolean hasMore, Map<String, Integer> map, List<String> list2) {
        this.sessions = list;
        this.hasMore = hasMore;
        this.sessionCounts = map;
        this.sessionIds = list2;
    }
}
