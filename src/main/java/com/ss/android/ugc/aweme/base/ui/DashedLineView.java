/*
 * Draws one line along the view's longer side, as thick as its shorter side, so the view's size
 * sets both length and thickness; setDashColor picks dashed or solid and the color, then redraws.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/** A line across the view's length (its longer side): dashed or solid, in one color. */
public class DashedLineView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean dashed = true;

  public DashedLineView(Context context) {
    this(context, null);
  }

  public DashedLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
  }

  /** Dashed or solid, in the color resource given. */
  public void setDashColor(boolean dashed, int colorRes) {
    this.dashed = dashed;
    paint.setColor(ContextCompat.getColor(getContext(), colorRes));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // A square view counts as horizontal.
    boolean vertical = getHeight() > getWidth();
    float thickness = vertical ? getWidth() : getHeight();
    paint.setStrokeWidth(thickness);
    // Dashes scale with thickness: a 2px tall view gets 6px dashes with 4px gaps.
    paint.setPathEffect(dashed ? new DashPathEffect(new float[] {3 * thickness, 2 * thickness}, 0) : null);
    if (vertical) {
      // The line runs through the middle of the short side, so the stroke fills it edge to edge.
      canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    } else {
      canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }
  }
}
