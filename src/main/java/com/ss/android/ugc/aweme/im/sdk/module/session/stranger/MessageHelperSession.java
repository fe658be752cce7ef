/*
 * Session entry for the message helper: init loads its display title and header image from app
 * resources, getUnreadCount subtracts a read count kept by IMSPUtils, and createAction supplies
 * the tap action. getPriority returns 1, and the other overrides return a fixed type and key.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.model.HeaderModel;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.im.service.session.IAction;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

public final class MessageHelperSession extends SessionInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getTitle() {
        // Fixed key, not the localized title field that init sets.
        return "message_helper_session";
    }

    @Override
    public final int getSessionType() {
        return 10;
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 122437).isSupported) {
            return;
        }
        this.title = AppContextManager.INSTANCE.getApplicationContext().getString(2131564232);
        this.payload = HeaderModel.fromResource(2130841531);
    }

    /**
     * Takes the unread total minus the read count held by IMSPUtils. With an unreadCount of 7 and
     * a stored read count of 3 it returns 4, and nothing clamps the result at zero.
     */
    public final int getUnreadCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 122439);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return this.unreadCount - IMSPUtils.get().getMessageHelperReadCount();
    }

    @Override
    public final IAction createAction() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 122440);
        if (proxyResult.isSupported) {
            return (IAction) proxyResult.result;
        }
        return new MessageHelperAction(this);
    }
}
