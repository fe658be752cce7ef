package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.Widget;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;

/**
 * A part of a feed item: builds its sub-view (createView) on its layout and binds it to the item's
 * data.
 */
public abstract class AbsFeedWidget extends Widget {
    protected View contentView;
    protected BaseVideoItemView itemView;
    protected DataCenter dataCenter;

    public abstract BaseVideoItemView createView(View view);

    /** The layout inflated for createView; 0 means the widget works on the container itself. */
    public int getLayoutId() {
        return 0;
    }

    /** The item's data center, which a view may take at its making. */
    public DataCenter getViewArgument() {
        return dataCenter;
    }

    /** Runs once, before the widget's sub-view is built. */
    public void onCreate() {
    }

    /** Builds the sub-view in container and binds it to the item's params and data center. */
    public BaseVideoItemView bind(ViewGroup container, VideoItemParams params, DataCenter dataCenter) {
        if (itemView == null) {
            this.dataCenter = dataCenter;
            onCreate();
            int layoutId = getLayoutId();
            contentView = container;
            if (layoutId != 0) {
                contentView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                container.addView(contentView);
            }
            itemView = createView(contentView);
        }
        if (itemView != null) {
            itemView.setDataCenter(dataCenter);
            itemView.bindParams(params);
        }
        return itemView;
    }
}
