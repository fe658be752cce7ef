/*
 * A LinearLayoutManager that catches any exception thrown while laying out children and logs it
 * through ExceptionLogger. The exception does not propagate out of the layout pass.
 */
package com.ss.android.ugc.aweme.notification.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.logging.ExceptionLogger;

public class FixedLinearlayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FixedLinearlayoutManager(Context context) {
        super(context);
    }

    public FixedLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Always builds a vertical manager (1 is LinearLayoutManager.VERTICAL) with reverseLayout
        // set to true.
        super(context, 1, true);
    }

    public FixedLinearlayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 146336).isSupported) {
            return;
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
