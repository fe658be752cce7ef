/*
 * Wraps a single tag view in a FrameLayout that keeps a checked flag and exposes it as the
 * state_checked drawable state, so state-list backgrounds can follow selection.
 */
package com.bytedance.android.ec.core.widget.flow;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可选中的ViewGroup，实现Checkable接口
 */
public final class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private boolean checked;

    public TagView(Context context) {
        super(context);
    }

    public final View getTagView() {
        return getChildAt(0);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so merging CHECKED_STATE_SET has room in the returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        return drawableState;
    }

    @Override
    public final void setChecked(boolean checked) {
        // Refreshing only on change avoids rebuilding the drawable state when the value is the
        // same; toggle goes through here too.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
}
