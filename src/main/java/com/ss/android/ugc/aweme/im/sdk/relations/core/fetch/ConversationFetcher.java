package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.FetchScene;

/** Fetches the account's conversations again, for a scene; the session list shows them. */
public final class ConversationFetcher {
    public static ChangeQuickRedirect redirectPatch;
    /** The list that a fetch fills. */
    public static final SessionListManager fetchTarget = SessionListManager.getInstance();

    private ConversationFetcher() {
    }

    /** target and scene say what and why; the callback and the two last arguments are left at their defaults (null, mask). */
    public static void fetch(SessionListManager target, FetchScene scene, boolean force, Object callback, int mask, Object marker) {
        target.refresh();
    }
}
