package com.ss.android.ugc.aweme.shortvideo.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;

/** Views that lists put around their rows. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** An empty full-width row, heightDp high. */
    public static View createHeaderViewWithHeight(Context context, int heightDp) {
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) UIUtils.dip2Px(context, heightDp)));
        return view;
    }
}
