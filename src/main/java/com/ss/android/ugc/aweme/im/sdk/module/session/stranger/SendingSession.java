/*
 * Base for session entries that carry a send status, with a mapping from numeric status codes to a
 * three-state enum and a title taken from the conversation id.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

public abstract class SendingSession extends SessionInfo {
    /**
     * A new entry counts as sent until a status is assigned.
     */
    public SendStatus sendStatus = SendStatus.SUCCESS;

    public enum SendStatus {
        SENDING, FAILED, SUCCESS;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Override
    public final void init() {
    }

    /**
     * Codes 0 and 1 give SENDING and 3 gives FAILED, while 2, 5 and any unknown code, such as 4 or
     * -1, give SUCCESS.
     */
    public static SendStatus statusFromCode(int code) {
        switch (code) {
            case 0:
            case 1:
                return SendStatus.SENDING;
            case 2:
            case 5:
                return SendStatus.SUCCESS;
            case 3:
                return SendStatus.FAILED;
            default:
                return SendStatus.SUCCESS;
        }
    }

    @Override
    public String getTitle() {
        return this.conversationId;
    }
}
