package com.ss.android.ugc.aweme.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Told each time a list's row comes into view. */
public interface ViewHolderBindListener {
    void onViewHolderShown(RecyclerView.ViewHolder viewHolder);
}
