/*
 * Copies the stranger box's fetch result into the session list. A non-null action is wrapped by
 * NamedSession.create and pushed as an update. A null action removes the stranger entry.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.NamedSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.StrangerSessionAction;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.StrangerManager;

public final class StrangerFetchCallback implements StrangerManager.OnFetchListener {
    public static ChangeQuickRedirect redirectPatch;
    final SessionListManager owner;

    StrangerFetchCallback(SessionListManager sessionListManager) {
        this.owner = sessionListManager;
    }

    @Override
    public final void onFetch(StrangerSessionAction strangerSessionAction) {
        if (PatchProxy.proxy(new Object[]{strangerSessionAction}, this, redirectPatch, false, 119737).isSupported) {
            return;
        }
        if (strangerSessionAction != null) {
            // Reaches the list through SessionListManager.getInstance(), not through the owner
            // field.
            SessionListManager.getInstance().updateSession(NamedSession.create(strangerSessionAction));
        } else {
            // Removal uses the fixed session id "stranger_1".
            SessionListManager.getInstance().removeSession("stranger_1");
        }
    }
}
