/*
 * Builds a WebView with the context-only constructor when ignoreStyle is true, otherwise with null
 * attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.webkit.WebView

internal object WebViewFactory : Function2<Context, Boolean, WebView> {
  override fun invoke(context: Context, ignoreStyle: Boolean): WebView {
    return if (ignoreStyle) android.webkit.WebView(context) else android.webkit.WebView(context, null, 0)
  }
}
