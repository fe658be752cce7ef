/*
 * Tests whether a view's runtime class is exactly RecyclerView, so a subclass does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal object RecyclerViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == RecyclerView::class.java
}
