/*
 * A FrameLayout whose touch dispatch is gated by the finishCB callback, checked on every touch
 * event.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 返回一些控制逻辑的FrameLayout。
 * */
class ControlFrameLayout : FrameLayout {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Queried on each dispatched event; while it is null every touch is dropped, so neither children
   * nor this view receive anything.
   */
  var finishCB: (() -> Boolean)? = null

  /**
   * finishCB返回true时事件继续向下分发，否则拦截事件并返回false。
   * */
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any?>(ev), this, changeQuickRedirect, false, 70533)
    if (result.isSupported) {
      return result.result as Boolean
    }
    // Returning false for a down event also tells the parent this view takes no further events of
    // that gesture.
    return if (finishCB?.invoke() == true) {
      super.dispatchTouchEvent(ev)
    } else {
      false
    }
  }
}
