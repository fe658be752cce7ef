/*
 * Holds the text and style of one segment drawn by LiveAlignTextView.
 */
package com.bytedance.android.livesdk.commerce.coupon;

import android.graphics.Typeface;

/**
 * 多段文字中单段文字的内容与样式
 */
public final class AlignedText {

    public String text;

    public float textSize;

    public int textColor;

    /**
     * This is the horizontal space in pixels that LiveAlignTextView places before this segment,
     * both when measuring and when drawing.
     */
    public int gap;

    public Typeface typeface;

    public AlignedText(String text, float textSize, int textColor, int gap, Typeface typeface) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.gap = gap;
        this.typeface = typeface;
    }
}
