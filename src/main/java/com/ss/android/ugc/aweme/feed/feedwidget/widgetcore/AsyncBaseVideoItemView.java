package com.ss.android.ugc.aweme.feed.feedwidget.widgetcore;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/**
 * Sub-view of a feed item that is built once its layout has been inflated off the first frame. A view
 * made for a parent (the two-argument form) builds its own item view in initTimeView and adds it to the
 * parent on its first state: each bound item goes in as a "video_params" event, which buildUiState turns
 * into the state that updateState shows.
 */
public abstract class AsyncBaseVideoItemView {
    public final Context context;
    public View itemView;
    public Aweme aweme;
    public String eventType;
    protected View parentView;
    protected boolean viewAdded;

    public AsyncBaseVideoItemView(View view) {
        this.context = view.getContext();
        this.itemView = view;
    }

    /** A view whose item view initTimeView builds for parent; async: its layout was inflated off the first frame. */
    public AsyncBaseVideoItemView(View parent, boolean async) {
        this.context = parent.getContext();
        this.parentView = parent;
        initTimeView(parent);
    }

    /** Builds the item view for the parent of the two-argument form. */
    public void initTimeView(View parent) {
    }

    /** Takes the item's data; null params keep the previous item. */
    public void bind(VideoItemParams params) {
        if (params != null) {
            bindParams(params);
            onBind();
            onChanged(new DataCenterEvent("video_params", params));
        }
    }

    /** An event of the item: the state it makes, if any, shows. */
    public void onChanged(DataCenterEvent event) {
        DataCenterEvent state = buildUiState(event);
        if (state != null) {
            updateState(0, state);
        }
    }

    public void bindParams(VideoItemParams params) {
        aweme = params.mAweme;
        eventType = params.mEventType;
    }

    protected void onBind() {
    }

    /** The state to show for an event; null shows nothing new. */
    public DataCenterEvent buildUiState(DataCenterEvent event) {
        return null;
    }

    public void updateState(int index, DataCenterEvent state) {
    }

    /** A change of the item's data center, handed on by the widget. */
    public void handleEvent(WidgetData event) {
        if (event instanceof DataCenterEvent) {
            onChanged((DataCenterEvent) event);
        }
    }
}
