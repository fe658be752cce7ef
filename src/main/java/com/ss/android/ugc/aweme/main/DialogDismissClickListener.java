/*
 * Dialog button listener that closes whichever dialog was clicked.
 */
package com.ss.android.ugc.aweme.main;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ MainActivity activity;

    DialogDismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is not checked, so every button wired to this listener dismisses the
        // dialog, unless a hot patch handles the call instead.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 136751).isSupported) {
            dialogInterface.dismiss();
        }
    }
}
