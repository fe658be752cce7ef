/*
 * A FrameLayout that inflates a fixed layout holding an image and a title. It fills them from two
 * styled attributes at construction, and the setters below can replace either one later. All three
 * constructors funnel into initAttributes, so the child views exist as soon as construction
 * returns.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimeLockDesc extends FrameLayout {

    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;
    private TextView titleView;

    public TimeLockDesc(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public TimeLockDesc(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(attributeSet, 0);
    }

    public TimeLockDesc(Context context, AttributeSet attributeSet, int index) {
        super(context, attributeSet, index);
        initAttributes(attributeSet, index);
    }

    /**
     * The index argument is the defStyleAttr passed to obtainStyledAttributes, and it is 0 from
     * the shorter constructors. When a Robust patch handles this call, nothing is inflated and
     * both child fields stay null.
     */
    private void initAttributes(AttributeSet attributeSet, int index) {
        if (PatchProxy.proxy(new Object[]{attributeSet, index}, this, patchRedirect, false, 79594).isSupported) {
            return;
        }
        // This must run before the findViewById calls, because the ids only exist once the layout
        // is attached to this view.
        inflate(getContext(), 2131690284, this);
        this.imageView = findViewById(2131174496);
        this.titleView = findViewById(2131175155);
        // Entries in the result follow the order of the requested array: position 0 is read as the
        // title string and position 1 as the drawable.
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, new int[]{2130772519, 2130773441}, index, 0);
        // This yields null when the attribute is not set.
        String title = array.getString(0);
        // The image is changed only when the attribute is present, so the layout's own image stays
        // in place otherwise.
        if (array.hasValue(1)) {
            this.imageView.setImageDrawable(array.getDrawable(1));
        }
        this.titleView.setText(title);
        // The TypedArray is recycled after both values are read, and is not touched again.
        array.recycle();
    }

    /**
     * This assumes initAttributes has filled imageView.
     */
    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 79595).isSupported) {
            return;
        }

        this.imageView.setImageDrawable(drawable);
    }

    public void setText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 79596).isSupported) {
            this.titleView.setText(text);
        }
    }
}
