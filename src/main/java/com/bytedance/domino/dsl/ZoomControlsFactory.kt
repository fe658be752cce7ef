/*
 * Builds a ZoomControls from the context alone; both values of ignoreStyle reach the same
 * one-argument constructor, so the flag changes nothing here.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.ZoomControls

internal object ZoomControlsFactory : Function2<Context, Boolean, ZoomControls> {
  override fun invoke(context: Context, ignoreStyle: Boolean): ZoomControls {
    return if (ignoreStyle) android.widget.ZoomControls(context) else android.widget.ZoomControls(context)
  }
}
