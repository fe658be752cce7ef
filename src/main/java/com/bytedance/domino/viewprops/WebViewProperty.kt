/*
 * Property type for WebView, built on ViewProperty without a child layout type.
 */
package com.bytedance.domino.viewprops

import android.webkit.WebView

class WebViewProperty<T : WebView> protected constructor(key: String) : ViewProperty<T>(key) {
    public companion object WebViewPropertyFactory {
        /**
         * The companion function builds the instance with the type argument fixed to WebView and
         * passes the key through unchanged.
         */
        public fun create(key: String): WebViewProperty<WebView> {
            return WebViewProperty<WebView>(key)
        }
    }
}
