/*
 * Builds a RecyclerView. When pre is true it uses the one-argument constructor; otherwise it
 * passes null attributes and a zero style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

internal object RecyclerViewFactory : (Context, Boolean) -> RecyclerView {
  override fun invoke(context: Context, pre: Boolean): RecyclerView {
    return if (pre) RecyclerView(context) else RecyclerView(context, null, 0)
  }
}
