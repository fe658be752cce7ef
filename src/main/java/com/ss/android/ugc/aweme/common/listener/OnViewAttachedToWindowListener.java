package com.ss.android.ugc.aweme.common.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a list's row is attached to the window, that is, comes into view. */
public interface OnViewAttachedToWindowListener {
    void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder);
}
