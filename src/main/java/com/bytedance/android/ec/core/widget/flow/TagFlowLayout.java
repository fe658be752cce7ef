package com.bytedance.android.ec.core.widget.flow;

import android.content.Context;
import android.util.AttributeSet;

/** A flow layout of tags: one view of its adapter's for each item, in the adapter's order. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null || adapter.dataList == null) return;
        for (int i = 0; i < adapter.dataList.size(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
