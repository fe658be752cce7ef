package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.dmt.ui.toast.DmtToast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows a short neutral toast; without a context or text nothing shows. */
    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        DmtToast.makeText(context, text).show();
    }
}
