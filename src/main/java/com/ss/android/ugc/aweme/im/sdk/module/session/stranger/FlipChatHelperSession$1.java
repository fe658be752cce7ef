/*
 * Dialog button listener for the flip chat helper session: the first button sets the helper-hidden
 * flag and refreshes the conversation list, and any other button only closes the dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.conversation.ConversationListModel;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ActiveStatusApi;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.im.service.MainProxy;

public final class FlipChatHelperSession$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FlipChatHelperSession flipChatHelperSession;

    FlipChatHelperSession$1(FlipChatHelperSession flipChatHelperSession) {
        this.flipChatHelperSession = flipChatHelperSession;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 122417).isSupported) {
            return;
        }
        // The dialog is dismissed before the switch, so every button closes it.
        dialog.dismiss();
        switch (which) {
            case 0:
                MainProxy mainProxy = ImManager.getInstance().getMainProxy();
                // getMainProxy may return null here, so the status update runs only when a proxy
                // exists and reports the SDK as bound.
                if (mainProxy != null && mainProxy.isFFSDKBind()) {
                    ActiveStatusApi.updateStatus(1);
                }
                IMSPUtils.get().setFlipChatHelperHidden(true);
                // The refresh is requested only after the hidden flag has been set.
                ConversationListModel.getInstance().refresh();
                return;
            default:
                return;
        }
    }
}
