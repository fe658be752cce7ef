/*
 * An animator listener that slides a view horizontally. On each frame it re-lays the view out at
 * oldLeft plus the animator's value, keeping oldTop and the view's current width and height. The
 * animator must produce Int values, or the cast throws.
 */
package com.ss.android.ugc.aweme.views

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SmoothViewToHorizontalListener : ValueAnimator.AnimatorUpdateListener {
  private val view: View
  private val oldLeft: Int
  private val oldTop: Int

  public constructor(view: View, oldLeft: Int, oldTop: Int) : super() {
    this.view = view
    this.oldLeft = oldLeft
    this.oldTop = oldTop
  }

  public override fun onAnimationUpdate(animation: ValueAnimator) {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(animation), this,
      changeQuickRedirect, false, 201182)
    if (proxy.isSupported) return
    val value = animation.animatedValue as kotlin.Int
    val view = this.view
    val width = view.width
    val height = this.view.height
    // Example: oldLeft 100, value 30 and width 200 give left 130 and right 330.
    this.view.layout(this.oldLeft + value, this.oldTop, this.oldLeft + value + width, this.oldTop + height)

  }

  public companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
