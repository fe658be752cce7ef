/*
 * Dialog click handler that calls handleDialogChoice(true) on the multiline input fragment for any
 * button index. It mirrors the cancel listener, which passes false to the same method. Both
 * PatchProxy checks must decline before the fragment is called.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MultilineConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect sRedirect;

    private final MultilineInputFragment fragment;

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, sRedirect, false, 157938).isSupported) {
            MultilineInputFragment fragment = this.fragment;
            if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, fragment, MultilineInputFragment.sRedirect, false, 157942).isSupported) {
                fragment.handleDialogChoice(true);
            }
        }
    }

    MultilineConfirmClickListener(MultilineInputFragment fragment) {
        this.fragment = fragment;
    }
}
