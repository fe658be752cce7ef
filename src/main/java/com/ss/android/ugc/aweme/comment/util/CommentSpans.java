/*
 * Draws short stretches of comment text as Android ReplacementSpans. The layout measures each
 * span's range with getSize and then paints it with draw instead of the normal glyphs. Three of
 * the four spans paint a filled round rectangle behind the text, and their draw reads a width
 * field that getSize stored, so the range must be measured before it is drawn. Text is drawn with
 * a copy of the host paint that is resized and recolored. Its baseline is shifted so the span
 * text's vertical middle lines up with the host line's.
 */
package com.ss.android.ugc.aweme.comment.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.comment.adapter.CommentFlags;
import com.ss.android.ugc.aweme.comment.adapter.CommentSettings;

/**
 * Replacement spans that draw comment labels and tags, some of them on a rounded background.
 */
public final class CommentSpans {

    /**
     * Draws the range in the size and color given to the constructor, on a rounded rectangle of
     * one fixed resource color. getSize reserves the text width plus 16dp; the rectangle covers
     * the text width plus 8dp from x, and the text starts 4dp in.
     */
    public static final class RoundBgSpan extends ReplacementSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int textSize;
        private int textColor;
        /**
         * Text width in pixels from the last getSize call. draw uses it for the rectangle's right
         * edge, so it stays 0 until getSize has run.
         */
        private int width;

        public RoundBgSpan(int textSize, int textColor) {
            this.textSize = textSize;
            this.textColor = textColor;
        }

        /**
         * Copies the host paint so its typeface and flags carry over, then overrides only size and
         * color. The paint passed in by the layout is not modified.
         */
        private TextPaint getTextPaint(Paint paint) {
            // When the proxy reports the call as supported, its result is returned and the method
            // body is skipped. Every method below opens with this same check.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 64977);
            if (result.isSupported) {
                return (TextPaint) result.result;
            }
            TextPaint newPaint = new TextPaint(paint);
            newPaint.setTextSize(textSize);
            newPaint.setColor(textColor);
            return newPaint;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom),
                    paint}, this, changeQuickRedirect, false, 64978).isSupported) {
                return;
            }
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(2131623962));
            p.setAntiAlias(true);

            // Only one of newText and charSequence is filled, as chosen by the useSubstring
            // setting. Both hold the characters from start to end, and the same flag is read again
            // when drawing.
            String newText = "";
            CharSequence charSequence = "";
            if (CommentSettings.getInstance().useSubstring) {
                newText = text.toString().substring(start, end);
            } else {
                charSequence = text.subSequence(start, end);
            }

            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            TextPaint newPaint = getTextPaint(paint);
            Paint.FontMetricsInt newFm = newPaint.getFontMetricsInt();
            boolean drawTowDp;
            // On displays with density below 4, the rectangle is centred on the host font height
            // and inset 1dp more. On denser displays it is inset by the whole spare line height
            // plus 3 raw pixels.
            drawTowDp = AppContextManager.INSTANCE.getApplicationContext().getResources().getDisplayMetrics().density < 4;
            float top2;
            if (drawTowDp) {
                // Example: with top 0, bottom 60 and a host font height of 50, 10 pixels are
                // spare, so top2 is 5 plus 1dp. In the other branch it would be 13. The rectangle
                // then runs from top plus top2 to bottom minus top2.
                top2 = (bottom - top - (fm.descent - fm.ascent)) / 2 + UnitUtils.dp2px(1.0);
            } else {
                top2 = bottom - top - (fm.descent - fm.ascent) + 3;
            }
            // The right edge adds 8dp to the cached width, giving 4dp of padding on each side of
            // the text drawn at x plus 4dp. The other 8dp of the 16dp reported by getSize is left
            // empty after the rectangle.
            RectF rectF = new RectF(x,
                    top2 + top,
                    (int) (x + width + UnitUtils.dp2px(8.0)),
                    bottom - top2);
            // Corner radii of 2dp on both axes.
            canvas.drawRoundRect(rectF,
                    UnitUtils.dp2px(2.0),
                    UnitUtils.dp2px(2.0), p);
            if (CommentSettings.getInstance().useSubstring) {
                // The baseline moves by the host font's baseline-to-middle distance minus the span
                // paint's. Example: host ascent -40 and descent 10 give 25 - 10 = 15; span ascent
                // -24 and descent 6 give 15 - 6 = 9. The text is therefore drawn at y - 6, which
                // puts both middles at y - 15.
                canvas.drawText(newText, x + UnitUtils.dp2px(4.0),
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)), newPaint);
            } else {
                canvas.drawText(charSequence.toString(),
                        x + UnitUtils.dp2px(4.0),
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)),
                        newPaint);
            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm}, this, changeQuickRedirect, false, 64979);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The measured width is truncated to int and cached for draw. The fm argument is never
            // written, so the line keeps the host text's height.
            if (CommentSettings.getInstance().useSubstring) {
                String newText = text.toString().substring(start, end);
                width = (int) getTextPaint(paint).measureText(newText);
            } else {
                CharSequence subText = text.subSequence(start, end);
                width = (int) getTextPaint(paint).measureText(subText.toString());
            }
            return width + UnitUtils.dp2px(16.0);
        }
    }

    /**
     * Draws the range in its own size and color with no background. It reports exactly the
     * measured width, so it takes no extra horizontal space.
     */
    public static final class ColoredTextSpan extends ReplacementSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int textSize;
        private int textColor;

        public ColoredTextSpan(int textSize, int textColor) {
            this.textSize = textSize;
            this.textColor = textColor;
        }

        private TextPaint getTextPaint(Paint paint) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 64974);
            if (result.isSupported) {
                return (TextPaint) result.result;
            }
            TextPaint newPaint = new TextPaint(paint);
            newPaint.setTextSize(textSize);
            newPaint.setColor(textColor);
            return newPaint;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom),
                    paint}, this, changeQuickRedirect, false, 64975).isSupported) {
                return;
            }

            String newText = "";
            CharSequence charSequence = "";
            if (CommentSettings.getInstance().useSubstring) {
                newText = text.toString().substring(start, end);
            } else {
                charSequence = text.subSequence(start, end);
            }
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            TextPaint newPaint = getTextPaint(paint);
            Paint.FontMetricsInt newFm = newPaint.getFontMetricsInt();
            if (CommentSettings.getInstance().useSubstring) {
                // Text starts right at x with no padding, using the same baseline shift that
                // centres it on the host line.
                canvas.drawText(newText, x,
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)), newPaint);
            } else {
                canvas.drawText(charSequence.toString(), x,
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)), newPaint);
            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm}, this, changeQuickRedirect, false, 64976);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The width is returned without being cached, because draw here needs no width.
            if (CommentSettings.getInstance().useSubstring) {
                String newText = text.toString().substring(start, end);
                return (int) getTextPaint(paint).measureText(newText);
            } else {
                CharSequence subText = text.subSequence(start, end);
                return (int) getTextPaint(paint).measureText(subText.toString());
            }
        }
    }

    /**
     * A tag drawn at a fixed 10sp on a rounded rectangle. style 1 selects one pair of text and
     * background colors; any other value selects the other pair.
     */
    public static final class TagSpan extends ReplacementSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int style;
        /**
         * Text width from the last getSize call, read by draw for the rectangle's right edge.
         */
        private int width;

        public TagSpan(int style) {
            this.style = style;
        }

        public TextPaint getTextPaint(Paint paint) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 64971);
            if (result.isSupported) {
                return (TextPaint) result.result;
            }
            TextPaint newPaint = new TextPaint(paint);
            newPaint.setTextSize(UnitUtils.sp2px(10.0));
            // The text color is resolved from the application context on each call, using the same
            // style test as the background in draw.
            newPaint.setColor(style == 1 ? AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(2131623996) : AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(2131624122));
            return newPaint;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom),
                    paint}, this, changeQuickRedirect, false, 64972).isSupported) {
                return;
            }
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(style == 1 ? AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(2131624096) : AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(2131623994));
            p.setAntiAlias(true);

            String newText = "";
            CharSequence charSequence = "";
            if (CommentSettings.getInstance().useSubstring) {
                newText = text.toString().substring(start, end);
            } else {
                charSequence = text.subSequence(start, end);
            }
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            TextPaint newPaint = getTextPaint(paint);
            Paint.FontMetricsInt newFm = newPaint.getFontMetricsInt();

            boolean drawTowDp;
            // Uses the same density split as RoundBgSpan: a centred inset plus 1dp below density
            // 4, and the full spare height plus 3 pixels otherwise.
            drawTowDp = AppContextManager.INSTANCE.getApplicationContext().getResources().getDisplayMetrics().density < 4;
            float top2;
            if (drawTowDp) {
                top2 = (bottom - top - (fm.descent - fm.ascent)) / 2 + UnitUtils.dp2px(1.0);
            } else {
                top2 = bottom - top - (fm.descent - fm.ascent) + 3;
            }
            // The rectangle runs from x + 4dp to x + width + 12dp. Within the 16dp added by
            // getSize, that leaves a 4dp gap before and after it and 4dp of inner padding around
            // text drawn at x + 8dp.
            RectF rectF = new RectF(x + UnitUtils.dp2px(4.0),
                    top2 + top,
                    (int) (x + width + UnitUtils.dp2px(12.0)),
                    bottom - top2);
            canvas.drawRoundRect(rectF,
                    UnitUtils.dp2px(4.0),
                    UnitUtils.dp2px(4.0), p);

            if (CommentSettings.getInstance().useSubstring) {
                // After the centring shift, the baseline is raised by a further 1 pixel below
                // density 4 and 3 pixels otherwise, following the same split as the rectangle
                // inset.
                canvas.drawText(newText, x + UnitUtils.dp2px(8.0),
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)) - ((drawTowDp) ? 1 : 3), newPaint);
            } else {
                canvas.drawText(charSequence.toString(),
                        x + UnitUtils.dp2px(8.0),
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)) - ((drawTowDp) ? 1 : 3),
                        newPaint);
            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm}, this, changeQuickRedirect, false, 64973);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Caches the truncated width for draw and returns it with 16dp added for the outer
            // gaps and inner padding.
            if (CommentSettings.getInstance().useSubstring) {
                String newText = text.toString().substring(start, end);
                width = (int) getTextPaint(paint).measureText(newText);
            } else {
                CharSequence subText = text.subSequence(start, end);
                width = (int) getTextPaint(paint).measureText(subText.toString());
            }
            return width + UnitUtils.dp2px(16.0);
        }
    }

    /**
     * A badge with a fixed 15dp-high background and dp-sized text and padding. Its colors are read
     * once in the constructor from CommentFlags.isEnabled(), so a later change to the flag only
     * affects badges created afterwards.
     */
    public static final class BadgeSpan extends ReplacementSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int textColor;
        /**
         * Text width from the last getSize call. draw uses it for the background width, so it is 0
         * if draw runs first.
         */
        private int textWidth;
        private int height;
        private int bgColor;
        private int textSize;
        private int paddingStart;
        private int paddingEnd;
        private int radius;

        public BadgeSpan() {
            bgColor = AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(CommentFlags.isEnabled() ? 2131623959 : 2131623961);
            textColor = AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(CommentFlags.isEnabled() ? 2131624123 : 2131624120);
            textSize = UnitUtils.dp2px(10.0);
            height = UnitUtils.dp2px(15.0);
            paddingStart = UnitUtils.dp2px(4.0);
            paddingEnd = UnitUtils.dp2px(4.0);
            radius = UnitUtils.dp2px(1.0);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom),
                    paint}, this, changeQuickRedirect, false, 64980).isSupported) {
                return;
            }

            String newText = "";
            CharSequence charSequence = "";
            if (CommentSettings.getInstance().useSubstring) {
                newText = text.toString().substring(start, end);
            } else {
                charSequence = text.subSequence(start, end);
            }

            // One paint copy serves both the background and the text. It is recolored and resized
            // only after the rectangle is drawn, because changing it earlier would paint the
            // background in the text color.
            TextPaint bgPaint = new TextPaint(paint);
            bgPaint.setColor(bgColor);
            // The 15dp height is centred between top and bottom using integer division. Example:
            // top 0, bottom 60 and height 45 give an inset of 7, so the rectangle spans 7 to 53.
            // Its width, textWidth plus both paddings, equals what getSize reported.
            RectF bgRect = new RectF(x, top + (bottom - top - height) / 2, x + textWidth + paddingStart + paddingEnd, bottom - (bottom - top - height) / 2);
            canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
            bgPaint.setTextSize(textSize);
            bgPaint.setColor(textColor);

            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            Paint.FontMetricsInt newFm = bgPaint.getFontMetricsInt();
            if (CommentSettings.getInstance().useSubstring) {
                // Text starts after paddingStart and is shifted so its middle lines up with the
                // host line's middle.
                canvas.drawText(newText, x + paddingStart,
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)), bgPaint);
            } else {
                canvas.drawText(charSequence.toString(), x + paddingStart,
                        y - ((fm.descent - fm.ascent) / 2 - fm.descent - ((newFm.descent - newFm.ascent) / 2 - newFm.descent)), bgPaint);
            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm}, this, changeQuickRedirect, false, 64981);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Measures with the badge text size on a copy of the host paint, matching the paint
            // that draw later uses for the text. The result is truncated into textWidth.
            TextPaint bgPaint = new TextPaint(paint);
            bgPaint.setTextSize(textSize);
            if (CommentSettings.getInstance().useSubstring) {
                textWidth = (int) bgPaint.measureText(text.toString().substring(start, end));
            } else {
                textWidth = (int) bgPaint.measureText(text.subSequence(start, end).toString());
            }
            // The advance equals the background width exactly, so consecutive badges touch without
            // any gap.
            return textWidth + paddingStart + paddingEnd;
        }
    }
}
