/*
 * Builds a FrameLayout that inflates a fixed layout into itself and keeps that layout's TextView,
 * so callers can set the title text through setTitle.
 */
package com.bytedance.android.livesdk.gift.platform.business.dialog.v2.view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopBarView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;

    public TopBarView(Context context) {
        this(context, null);
    }

    /**
     * Drops the given attribute set and passes null on, so XML attributes given here never reach
     * the view.
     */
    private TopBarView(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
    }

    private TopBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Always passes 0 as the default style, whatever defStyleAttr was given.
        super(context, attributeSet, 0);
        // If the PatchProxy redirect reports isSupported, the inflation is skipped and titleView
        // is never assigned.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30460).isSupported) {
            LayoutInflater.from(getContext()).inflate(2131693257, this);
            this.titleView = (TextView) findViewById(2131168268);
        }
    }

    /**
     * Relies on the constructor having inflated the layout, because titleView is only assigned
     * there.
     */
    public final void setTitle(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 30459).isSupported) {
            this.titleView.setText(title);
        }
    }
}
