package com.ss.android.ugc.aweme.im.sdk.verify;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The check a message's send may need before it goes on; its result and error handlers
 * (VerifyResultConsumer, VerifyErrorConsumer) patch their bodies at this class's redirect.
 */
public final class CheckCodeManager {
    public static ChangeQuickRedirect quickRedirect;

    private CheckCodeManager() {
    }
}
