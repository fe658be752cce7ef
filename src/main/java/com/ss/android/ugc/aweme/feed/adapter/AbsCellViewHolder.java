package com.ss.android.ugc.aweme.feed.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.model.Video;

/**
 * Base of the holders of a cell list: one item shown over its cover. bind keeps the item in mData
 * and has the holder show it.
 */
public abstract class AbsCellViewHolder extends RecyclerView.ViewHolder {
    protected final Context mContext;
    protected Object mData;
    protected RemoteImageView mCoverView;

    public AbsCellViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void bind(Object data) {
        mData = data;
        bindData();
    }

    /** Shows the cover image; from names the holder that asks. */
    protected void loadCover(UrlModel cover, String from) {
        RemoteImageLoader.loadImage(mCoverView, cover);
    }

    public abstract boolean isCollapsed();

    public abstract void refresh();

    public abstract void bindData();

    public abstract boolean isValidVideo(Video video, String url);

    public abstract void onSelectionChanged(boolean selected);

    public abstract String getAid();

    public abstract void onScale(float scale);

    public abstract void bindLikeCount();

    public abstract void bindCover();
}
