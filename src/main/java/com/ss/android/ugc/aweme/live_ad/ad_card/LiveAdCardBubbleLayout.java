/*
 * A LinearLayout drawn as a speech-bubble card. onMeasure sizes it from the first child's text
 * width, shared static minimums, the orientation-dependent padding and the inset. It stores the
 * resulting content width and height, and getBubbleOffset uses them to clamp the arrow position.
 * When press fade is enabled, touches dim the view to half alpha on press and fade it back on
 * release or cancel. The setters only store styling values.
 */
package com.ss.android.ugc.aweme.live_ad.ad_card;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LiveAdCardBubbleLayout extends LinearLayout {
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * Static, so shared by every instance; this is the base height before the insets are added in
   * onMeasure.
   */
  public static int minHeight;
  
  /**
   * The smallest arrow offset, and also the gap kept from the far edge when getBubbleOffset
   * clamps.
   */
  public static float minOffset;
  
  /**
   * The width floor; text wider than this makes the bubble text width plus two side margins.
   */
  public static int minWidth;
  
  public static int sideMargin;
  
  private float arrowOffset;
  
  private int bgColor;
  
  private int borderColor;
  
  /**
   * Orientations 0 and 3 clamp the arrow against the width, and 1 and 2 against the height; only 1
   * and 2 add padding to the measured width.
   */
  private int bubbleOrientation;
  
  private float contentHeight;
  
  private float contentWidth;
  
  private float cornerRadius;
  
  /**
   * Added three times to each measured dimension and subtracted again to get the content size.
   */
  private int inset;
  
  private boolean needPath;
  
  private boolean needPressFade;
  
  public int padding;
  
  public LiveAdCardBubbleLayout(Context context) {
    super(context);
  }
  
  public LiveAdCardBubbleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  /**
   * Starting from the current alpha lets a half-finished dim return smoothly to 1 over 100 ms.
   */
  private void fadeIn() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 132353).isSupported)
      return; 
    clearAnimation();
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[] { getAlpha(), 1.0F });
    objectAnimator.setDuration(100L);
    objectAnimator.start();
  }
  
  public final float getBubbleOffset() {
    // If a PatchProxy replacement handles the call, its result is returned instead of the code
    // below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 132347);
    if (result.isSupported)
      return ((Float)result.result).floatValue(); 
    // For example, with arrowOffset 5, minOffset 10, contentWidth 100 and orientation 0, max gives
    // 10 and min(10, 90) gives 10; with arrowOffset 95 the result is 90. An unknown orientation
    // returns 0.
    float offset = Math.max(this.arrowOffset, minOffset);
    int orientation = this.bubbleOrientation;
    if (orientation != 0) {
      if (orientation != 1) {
        if (orientation != 2) {
          if (orientation != 3)
            return 0.0F; 
          return Math.min(offset, this.contentWidth - minOffset);
        } 
        return Math.min(offset, this.contentHeight - minOffset);
      } 
      return Math.min(offset, this.contentHeight - minOffset);
    } 
    return Math.min(offset, this.contentWidth - minOffset);
  }
  
  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    if (PatchProxy.proxy(new Object[] { configuration }, this, patchRedirect, false, 132349).isSupported)
      return; 
    super.onConfigurationChanged(configuration);
  }
  
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec) }, this, patchRedirect, false, 132354).isSupported)
      return; 
    // Calling super first provides the fallback width used below and keeps the parent's size in
    // any dimension that is not AT_MOST.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    TextView textView = null;
    if (getChildAt(0) instanceof TextView)
      textView = (TextView)getChildAt(0); 
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int textWidth;
    if (textView != null) {
      // The text is measured as a single unwrapped line with the paint, and the child's horizontal
      // padding is added.
      textWidth = (int)textView.getPaint().measureText(textView.getText().toString());
      int paddingLeft = textView.getPaddingLeft();
      textWidth = textWidth + paddingLeft + textView.getPaddingRight();
    } else {
      textWidth = getMeasuredWidth();
    } 
    int orientation = this.bubbleOrientation;
    int bubbleWidth;
    int extraWidth;
    if (orientation == 2 || orientation == 1) {
      bubbleWidth = minWidth;
      // With minWidth 100 and sideMargin 12, text 150 wide gives 174, while text 80 wide stays at
      // 100 with no margins added.
      if (textWidth > bubbleWidth)
        bubbleWidth = sideMargin * 2 + textWidth; 
      extraWidth = this.padding;
    } else {
      bubbleWidth = minWidth;
      if (textWidth > bubbleWidth)
        bubbleWidth = sideMargin * 2 + textWidth; 
      extraWidth = 0;
    } 
    int baseHeight = minHeight;
    int insetSize = this.inset;
    // For example, width 174 with padding 8 and inset 4 gives 174 + 8 + 12 = 194; a minHeight of
    // 40 gives a height of 52.
    int measuredWidth = bubbleWidth + extraWidth + insetSize * 3;
    int measuredHeight = baseHeight + insetSize * 3;
    // Integer.MIN_VALUE is MeasureSpec.AT_MOST; only AT_MOST dimensions take the computed size,
    // and if neither dimension is AT_MOST, super's measurement stands.
    if (widthMode == Integer.MIN_VALUE && heightMode == Integer.MIN_VALUE) {
      setMeasuredDimension(measuredWidth, measuredHeight);
    } else if (widthMode == Integer.MIN_VALUE) {
      setMeasuredDimension(measuredWidth, heightSize);
    } else if (heightMode == Integer.MIN_VALUE) {
      setMeasuredDimension(widthSize, measuredHeight);
    } 
    // Both content sizes are taken from whichever measurement ended up in effect, so
    // getBubbleOffset sees the latest values.
    this.contentWidth = (getMeasuredWidth() - this.inset * 3);
    this.contentHeight = (getMeasuredHeight() - this.inset * 3);
  }
  
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { event }, this, patchRedirect, false, 132352);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue(); 
    // DOWN dims the view from 1 to 0.5; UP and CANCEL fade it back. The super result is returned,
    // so click handling is unchanged.
    int action = event.getAction();
    if (action != MotionEvent.ACTION_DOWN) {
      if (action != MotionEvent.ACTION_UP) {
        if (action == MotionEvent.ACTION_CANCEL && this.needPressFade)
          fadeIn(); 
      } else if (this.needPressFade) {
        fadeIn();
      } 
    } else if (this.needPressFade) {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 132348).isSupported) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[] { 1.0F, 0.5F });
        objectAnimator.setDuration(100L);
        objectAnimator.start();
      } 
    } 
    return super.onTouchEvent(event);
  }
  
  public final void setBgColor(int bgColor) {
    this.bgColor = bgColor;
  }
  
  public final void setBorderColor(int borderColor) {
    this.borderColor = borderColor;
  }
  
  /**
   * None of these setters requests layout or invalidates, so changes apply only at the next
   * measure or draw.
   */
  public final void setBubbleOrientation(int bubbleOrientation) {
    this.bubbleOrientation = bubbleOrientation;
  }
  
  public final void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
  }
  
  public final void setNeedPath(boolean needPath) {
    this.needPath = needPath;
  }
  
  public final void setNeedPressFade(boolean needPressFade) {
    this.needPressFade = needPressFade;
  }
  
  /**
   * This single-argument overload only stores the extra width used in onMeasure; it leaves the
   * View's own padding untouched.
   */
  public final void setPadding(int padding) {
    this.padding = padding;
  }
}
