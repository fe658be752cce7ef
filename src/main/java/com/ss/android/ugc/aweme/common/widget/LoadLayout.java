/*
 * A LinearLayout that holds a loading icon and a text label, both found by id once inflation
 * finishes. The icon plays a loaded animation while the layout is visible and has it cleared
 * otherwise, and callers can set the label text and the icon size. Every method except the
 * constructors defers to the PatchProxy hook first.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadLayout extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    private Animation loadingAnimation;
    private ImageView loadingIcon;
    private TextView loadingText;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 78147).isSupported) {
            return;
        }
        super.onFinishInflate();
        // The children exist only after inflation, so they are looked up here; the setters and
        // setVisibility below use these fields and must not run before this point.
        this.loadingIcon = (ImageView) findViewById(2131168826);
        this.loadingText = (TextView) findViewById(2131171212);
        this.loadingAnimation = AnimationUtils.loadAnimation(getContext(), 2130968752);
    }

    public void setLoadingText(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 78145).isSupported) {
            return;
        }
        this.loadingText.setText(i);
    }

    public void setLoadingText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 78148).isSupported) {
            return;
        }
        this.loadingText.setText(text);
    }

    public void setLoadingViewSize(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 78149).isSupported) {
            return;
        }
        // The one size value is used for both width and height, so the icon becomes square, and it
        // is centered vertically within the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i, i);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.loadingIcon.setLayoutParams(layoutParams);
    }

    @Override
    public void setVisibility(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 78150).isSupported) {
            return;
        }
        super.setVisibility(i);
        // 0 is View.VISIBLE, so the animation restarts each time the layout is made visible and is
        // cleared for INVISIBLE or GONE.
        if (i == 0) {
            this.loadingIcon.startAnimation(this.loadingAnimation);
        } else {
            this.loadingIcon.clearAnimation();
        }
    }
}
