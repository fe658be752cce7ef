package com.ss.android.ugc.aweme.feed.feedwidget.widgetcore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.arch.widgets.base.Widget;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/**
 * A feed widget whose layout is inflated after the current frame (posted to the container); once
 * inflated, the view is added, built (createView) and bound to the latest params.
 */
public abstract class AbsAsyncFeedWidget extends Widget {
    protected AsyncBaseVideoItemView eventReceiver;
    private VideoItemParams params;
    private boolean inflating;

    public abstract AsyncBaseVideoItemView createView(View view);

    /** A change observed on the item's data center (a WidgetData). */
    public abstract void onChanged(Object data);

    /** Inflates layoutId for container (once) and binds params, now or when the view is ready. */
    public void bind(ViewGroup container, int layoutId, VideoItemParams params) {
        this.params = params;
        if (eventReceiver != null) {
            eventReceiver.bind(params);
        } else if (!inflating) {
            inflating = true;
            container.post(() -> {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                container.addView(view);
                eventReceiver = createView(view);
                if (eventReceiver != null) {
                    eventReceiver.bind(this.params);
                }
            });
        }
    }
}
