/*
 * A SwitchCompat whose touch handling can be switched off while code can still set its state;
 * getChecked and isCheck both read isChecked.
 */
package com.bytedance.ies.dmt.ui.widget.setting.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

/** A setting's on/off switch; touches can be turned off so that only code changes it. */
public class DmtSettingSwitch extends SwitchCompat {
  private boolean enableTouch = true;

  public DmtSettingSwitch(Context context) {
    super(context);
  }

  public DmtSettingSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DmtSettingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public boolean getChecked() {
    return isChecked();
  }

  public boolean isCheck() {
    return isChecked();
  }

  public void setEnableTouch(boolean enableTouch) {
    this.enableTouch = enableTouch;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // With touch off, every event is refused before the parent sees it, so drags and taps neither
    // toggle the switch nor are consumed by it.
    return enableTouch && super.onTouchEvent(event);
  }
}
