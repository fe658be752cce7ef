package com.ss.android.ugc.aweme.account.view;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the patch redirect checked when a {@link LoadingDialog} is dismissed.
 */
public final class DismissGuard {
    /**
     * Checked in LoadingDialog.dismiss before that class's own static redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
}
