/*
 * Runs the normal TextView measure, then shifts the whole view vertically with setTranslationY.
 * The shift is half the font's ascent-to-descent height minus half the measured height. It moves
 * only where the view is drawn, not its measured size or its neighbours.
 */
package com.ss.android.ugc.aweme.poi.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 一个文字一行时能保证文字垂直居中的TextView
 */
public class VerticalCenteredTextView extends DmtTextView {

    public static ChangeQuickRedirect quickRedirect;

    public VerticalCenteredTextView(Context context) {
        super(context);
    }

    public VerticalCenteredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalCenteredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[] {widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, 154519)
                .isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();

        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // ascent is negative, so this subtraction gives the full extent of the font from ascent to
        // descent.
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // measuredHeight / 2 is integer division. Example: a text height of 40 and a measured
        // height of 60 give 20 - 30 = -10, which moves the view up 10 pixels.
        float translationY = textHeight / 2 - measuredHeight / 2;
        setTranslationY(translationY);
    }
}
