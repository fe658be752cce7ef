package com.ss.android.ugc.aweme.base.widget.recyclerview;

import android.view.View;

/** Helpers for a list's rows. */
public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    /** A row leaves the list: the animations it still runs stop where they are. */
    public static void sayByeToItem(View itemView) {
        itemView.animate().cancel();
    }
}
