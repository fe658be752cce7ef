/*
 * Dialog click handler that calls handleDialogChoice(false) on the multiline input fragment for
 * any button index. It mirrors the confirm listener, which passes true to the same method. Both
 * PatchProxy checks must decline before the fragment is called.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MultilineCancelClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect sRedirect;

    private final MultilineInputFragment fragment;

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, sRedirect, false, 157939).isSupported) {
            MultilineInputFragment fragment = this.fragment;
            if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, fragment, MultilineInputFragment.sRedirect, false, 157952).isSupported) {
                fragment.handleDialogChoice(false);
            }
        }
    }

    MultilineCancelClickListener(MultilineInputFragment fragment) {
        this.fragment = fragment;
    }
}
