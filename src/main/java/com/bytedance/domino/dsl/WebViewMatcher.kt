/*
 * Returns true only when the view's runtime class is exactly WebView; subclasses do not match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object WebViewMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.webkit.WebView::class.java
  }
}
