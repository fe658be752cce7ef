/*
 * Draws several differently styled text segments side by side on one line. setTextList drops null
 * or empty segments and records each remaining segment's ink bounds with the paint restyled for
 * it. onMeasure sums gaps and bound widths for the width, and takes the tallest bound for the
 * height. onDraw walks the segments left to right, placing each one after the previous ink edge
 * and aligning ink bottoms to the view bottom. setTextList does not request layout or a redraw
 * itself.
 */
package com.bytedance.android.livesdk.commerce.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 将多段不同样式的文字横向排列绘制的 View
 */

public class LiveAlignTextView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the caller's own list, filtered in place by trim. Index i here matches index i in
     * textBounds.
     */
    private List<AlignedText> textList;

    /**
     * It stays null when there is nothing to draw. Both measuring and drawing then return early.
     */
    private List<Rect> textBounds;

    /**
     * One paint is shared by all segments and restyled before each measure or draw, so its state
     * is whatever segment was styled last.
     */
    private Paint paint = new Paint();

    public LiveAlignTextView(Context context) {
        super(context);
    }

    public LiveAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int measureHeight(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{measureSpec}, this, changeQuickRedirect, false, 26864);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        // getDefaultSize gives the spec size for AT_MOST and EXACTLY, and the minimum height for
        // UNSPECIFIED.
        int defaultHeight = getDefaultSize(getMinimumHeight(), measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = defaultHeight;
        } else {
            int contentHeight = 0;
            if (textBounds == null) {
                // With no segments the height is 0, even if a minimum height is set.
                return 0;
            }
            for (Rect rect : textBounds) {
                if (rect.height() > contentHeight) {
                    contentHeight = rect.height();
                }
            }
            result = contentHeight;
            if (defaultHeight != 0) {
                // Example: AT_MOST 100 with a tallest bound of 42 gives 42.
                result = Math.min(contentHeight, defaultHeight);
            }
        }
        return result;
    }

    private void applyTextStyle(Paint paint, AlignedText alignedText) {
        if (PatchProxy.proxy(new Object[]{paint, alignedText}, this, changeQuickRedirect, false, 26861).isSupported) {
            return;
        }
        if (alignedText == null || paint == null) {
            return;
        }
        paint.setTextSize(alignedText.textSize);
        paint.setColor(alignedText.textColor);
        paint.setTypeface(alignedText.typeface);
    }

    private int measureWidth(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{measureSpec}, this, changeQuickRedirect, false, 26860);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int defaultWidth = getDefaultSize(getMinimumWidth(), measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = defaultWidth;
        } else {
            if (textList == null) {
                return 0;
            }
            if (textBounds == null) {
                return 0;
            }
            int contentWidth = 0;

            for (int i = 0; i < textList.size(); i++) {
                Rect rect = textBounds.get(i);
                // Example: gaps 0 and 8 with widths 30 and 20 give 58. Under AT_MOST 50, that is
                // cut to 50.
                contentWidth += textList.get(i).gap + rect.width();
            }

            result = contentWidth;
            if (defaultWidth != 0) {
                result = Math.min(contentWidth, defaultWidth);
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26865).isSupported) {
            return;
        }
        super.onDraw(canvas);
        int height = getHeight();

        if (textList == null) {
            return;
        }
        if (textBounds == null) {
            return;
        }
        int offset = 0;
        for (int i = 0; i < textList.size(); i++) {
            AlignedText alignedText = textList.get(i);
            Rect rect = textBounds.get(i);
            // The segment must be restyled here so the glyphs match the bounds measured with that
            // same style.
            applyTextStyle(paint, alignedText);
            int deltaX = offset + alignedText.gap;
            // Subtracting rect.left starts the ink exactly at deltaX. Using height - rect.bottom
            // puts each segment's lowest ink on the view bottom. For example, with height 40 and a
            // descender bottom of 5, the baseline lands at 35.
            canvas.drawText(alignedText.text, deltaX - rect.left, height - rect.bottom, paint);
            // The next segment starts after this one's ink width, not its advance width.
            offset = deltaX + rect.width();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 26862).isSupported) {
            return;
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setTextList(List<AlignedText> textList) {
        if (PatchProxy.proxy(new Object[]{textList}, this, changeQuickRedirect, false, 26866).isSupported) {
            return;
        }
        // trim removes entries from the passed list itself. A list that rejects removal throws
        // here if it holds a null or empty-text entry.
        this.textList = trim(textList);
        if (this.textList == null || this.textList.isEmpty()) {
            // After trimming, an empty list measures as 0x0 unless a spec is EXACTLY.
            this.textBounds = null;
            return;
        }
        this.textBounds = new ArrayList<>();
        for (AlignedText alignedText : textList) {
            Rect rect = new Rect();
            applyTextStyle(paint, alignedText);
            // The bounds come from the paint as styled for this segment just above.
            paint.getTextBounds(alignedText.text, 0, alignedText.text.length(), rect);
            this.textBounds.add(rect);
        }
    }

    private List<AlignedText> trim(List<AlignedText> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26863);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (list == null) {
            return null;
        }
        for (Iterator<AlignedText> it = list.iterator(); it.hasNext(); ) {
            AlignedText alignedText = it.next();
            // TextUtils.isEmpty treats both null and "" as empty.
            if (alignedText == null || TextUtils.isEmpty(alignedText.text)) {
                it.remove();
            }
        }
        return list;
    }
}
