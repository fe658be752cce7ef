/*
 * Abstract RecyclerView view holder that adds nothing beyond passing its item view to the
 * superclass constructor.
 */
package com.ss.android.ugc.aweme.comment.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IAdCommentViewHolder extends RecyclerView.ViewHolder {
    public IAdCommentViewHolder(View view) {
        super(view);
    }
}
