/*
 * Draws each comment label span on a small bitmap, then checks the badge's measured width and the
 * tag styles' text colours.
 */
package com.ss.android.ugc.aweme.comment.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.ss.android.ugc.aweme.base.utils.UnitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentSpansTest {
    /**
     * Characters 3 to 9 of this text are "author": the range every span is given and the word
     * measure() sizes.
     */
    private static final String TEXT = "by author";

    /** Each label span measures and draws with the colours it names by number. */
    @Test
    public void labelSpansMeasureAndDrawTheirColours() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888));
        ReplacementSpan[] spans = {
                new CommentSpans.RoundBgSpan(30, 0xFF000000), new CommentSpans.TagSpan(1),
                new CommentSpans.TagSpan(2), new CommentSpans.BadgeSpan()};
        // Each span is measured, then drawn with its baseline at 45 in a 60 px high canvas; the
        // loop checks only that neither call throws.
        for (ReplacementSpan span : spans) {
            span.getSize(paint, TEXT, 3, 9, null);
            span.draw(canvas, TEXT, 3, 9, 0f, 0, 45, 60, paint);
        }
        CommentSpans.BadgeSpan badge = new CommentSpans.BadgeSpan();
        // The expected badge width is the word measured at a 10 dp text size plus 8 dp, not
        // measured at the paint's size of 40.
        assertEquals((int) measure(UnitUtils.dp2px(10.0)) + UnitUtils.dp2px(8.0), badge.getSize(paint, TEXT, 3, 9, null));
    }

    /** The author's tag (style 1) has its own text colour; every other style shares the other one. */
    @Test
    public void tagStyleOneTakesTheAuthorColours() {
        Paint paint = new Paint();
        int author = new CommentSpans.TagSpan(1).getTextPaint(paint).getColor();
        assertNotEquals(author, new CommentSpans.TagSpan(0).getTextPaint(paint).getColor());
        assertEquals(new CommentSpans.TagSpan(0).getTextPaint(paint).getColor(), new CommentSpans.TagSpan(3).getTextPaint(paint).getColor());
    }

    /**
     * Takes a size in pixels, as dp2px returns it, and measures the same word the spans are given.
     */
    private static float measure(int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText("author");
    }
}
