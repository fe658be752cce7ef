/*
 * Tap action for the stranger session entry: on a plain click it opens the stranger list screen,
 * tells the stranger helper that the list was opened, and logs two analytics events. Before each
 * step it asks the patch proxy of the class that owns that step, and it skips the step if a patch
 * takes it over.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImManager;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.StrangerListActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.session.IAction;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

public final class StrangerAction implements IAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Session this action was created for, whose patch hooks gate both the whole click handling
     * and the list-opened notice.
     */
    private final NamedSession session;

    StrangerAction(NamedSession namedSession) {
        this.session = namedSession;
    }

    @Override
    public final void execute(Context context, SessionInfo sessionInfo, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{context, sessionInfo, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 122449).isSupported) {
            return;
        }
        // The condition below first checks the session's own patch hook and then requires i to
        // equal 1. Any other value of i, or a patch taking over the call, makes execute do
        // nothing.
        NamedSession session = this.session;
        // A plain click opens the stranger list and logs the click
        if (!PatchProxy.proxy(new Object[]{context, sessionInfo, Integer.valueOf(i), Integer.valueOf(i2)}, session, NamedSession.changeQuickRedirect, false, 122452).isSupported && i == 1) {
            if (!PatchProxy.proxy(new Object[]{context}, null, StrangerListActivity.changeQuickRedirect, true, 122518).isSupported) {
                context.startActivity(new Intent(context, StrangerListActivity.class));
            }
            if (!PatchProxy.proxy(new Object[0], session, NamedSession.changeQuickRedirect, false, 122453).isSupported) {
                // Runs after the activity has been started, and only its own patch hook can skip
                // it; the launch hook cannot.
                ImManager.getInstance().getStrangerHelper().onStrangerListOpened();
            }
            ImEventTracker tracker = ImEventTracker.getInstance();
            if (!PatchProxy.proxy(new Object[]{"stranger"}, tracker, ImEventTracker.changeQuickRedirect, false, 125578).isSupported) {
                if (!PatchProxy.proxy(new Object[]{"stranger", null}, tracker, ImEventTracker.changeQuickRedirect, false, 125717).isSupported) {
                    EventLogger.onEvent(MobClick.obtain().setEventName("message_click").setLabelName("stranger").setValue(null));
                }
            }
            // Logged whenever i is 1, even when a tracker patch has suppressed the first event.
            EventLogger.onEventV3("im_click_stranger_message");
        }
    }
}
