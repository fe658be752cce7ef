/*
 * Pauses Fresco's image pipeline while a RecyclerView is flung or dragged faster than the touch
 * slop, and resumes it on slow drags or when scrolling stops. onScrolled picks pause or resume for
 * each scroll event from the vertical delta and the current scroll state, and onScrollStateChanged
 * resumes once the list reaches idle, so a pause set during a fling is lifted when the list
 * settles.
 */
package com.ss.android.ugc.aweme.framework.fresco;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FrescoRecycleViewScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Touch slop in pixels, scaled for the device's density and read once in the constructor.
     */
    private int touchSlop;

    public FrescoRecycleViewScrollListener(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // If PatchProxy reports that a replacement handles this call, the body is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 111423).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Fresco.getImagePipeline().resume();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 111424).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        int abs = Math.abs(dy);
        // Only dy is checked, so horizontal scrolling never pauses loading. In state 1 (dragging)
        // with a slop of 8, a dy of 3 resumes and a dy of 20 pauses. State 2 (settling after a
        // fling) pauses whatever the delta, and idle state 0 reaches no branch here.
        if (recyclerView.getScrollState() == 1 && abs < this.touchSlop) {
            Fresco.getImagePipeline().resume();
        } else if (recyclerView.getScrollState() == 1 && abs >= this.touchSlop) {
            Fresco.getImagePipeline().pause();
        } else if (recyclerView.getScrollState() == 2) {
            Fresco.getImagePipeline().pause();
        }
    }
}
