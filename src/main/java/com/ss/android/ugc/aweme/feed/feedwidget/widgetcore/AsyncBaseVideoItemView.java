package com.ss.android.ugc.aweme.feed.feedwidget.widgetcore;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.arch.widgets.base.WidgetData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/** Sub-view of a feed item that is built once its layout has been inflated off the first frame. */
public abstract class AsyncBaseVideoItemView {
    public final Context context;
    public final View itemView;
    public Aweme aweme;

    public AsyncBaseVideoItemView(View view) {
        this.context = view.getContext();
        this.itemView = view;
    }

    /** Takes the item's data; null params keep the previous item. */
    public void bind(VideoItemParams params) {
        if (params != null) {
            aweme = params.mAweme;
            onBind();
        }
    }

    protected void onBind() {
    }

    /** A change of the item's data center, handed on by the widget. */
    public void handleEvent(WidgetData event) {
    }
}
