/*
 * Draws a box in the option color, rounded at the chosen corners, then draws the text with a CLEAR
 * mode, so the letters erase the box and what is behind the view shows through. The text's width
 * and font height plus padding set the size; setText remeasures and redraws.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

/** A label whose text is cut out of a filled, optionally rounded, box: what lies behind shows through the letters. */
public class HollowTextView extends View {
  /** How the box looks. */
  public static class Options {
    public float textSize;
    public int color;
    public float cornerRadius;
    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomRight;
    public boolean roundBottomLeft;
  }

  private final Options options;
  private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private CharSequence text = "";

  public HollowTextView(Context context, Options options) {
    super(context);
    this.options = options;
    boxPaint.setColor(options.color);
    textPaint.setTextSize(options.textSize);
    textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // A software layer gives the view its own offscreen buffer, so CLEAR erases only this view's
    // pixels and not those of views drawn before it.
    setLayerType(LAYER_TYPE_SOFTWARE, null);
  }

  public void setText(CharSequence text) {
    // Null becomes empty so measuring and drawing never get null.
    this.text = text == null ? "" : text;
    requestLayout();
    invalidate();
  }

  public CharSequence getText() {
    return text;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    int width = (int) Math.ceil(textPaint.measureText(text, 0, text.length())) + getPaddingLeft() + getPaddingRight();
    int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float r = options.cornerRadius;
    // Each corner takes two entries, x and y radius, in the top-left, top-right, bottom-right,
    // bottom-left order that addRoundRect expects; an unrounded corner gets 0.
    float[] radii = {
        options.roundTopLeft ? r : 0, options.roundTopLeft ? r : 0,
        options.roundTopRight ? r : 0, options.roundTopRight ? r : 0,
        options.roundBottomRight ? r : 0, options.roundBottomRight ? r : 0,
        options.roundBottomLeft ? r : 0, options.roundBottomLeft ? r : 0};
    Path box = new Path();
    box.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
    canvas.drawPath(box, boxPaint);
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    // Centers the text vertically: with height 40, ascent -28 and descent 8, the baseline is (40 -
    // 8 + 28) / 2 = 30.
    float baseline = (getHeight() - metrics.descent - metrics.ascent) / 2f;
    canvas.drawText(text, 0, text.length(), getPaddingLeft(), baseline, textPaint);
  }
}
