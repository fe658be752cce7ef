/*
 * Dialog click handler that forwards each click to the profile-more fragment's onDialogClick.
 * Along with the dialog and the button index, it passes the type fixed at construction.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileMoreFragment fragment;

    private final int type;

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, sRedirect, false, 158613).isSupported) {
            this.fragment.onDialogClick(this.type, dialogInterface, which);
        }
    }

    MoreDialogClickListener(ProfileMoreFragment profileMoreFragment, int type) {
        this.fragment = profileMoreFragment;
        // The type argument is stored and reported with each click.
        this.type = type;
    }
}
