package com.ss.android.ugc.aweme.crossplatform.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.R

/**
 * The app's web container: shows the page at the url it is given in a WebView, under a bar with a back
 * button and the title, unless "hide_nav_bar" asks for none. The url comes as the intent's data from the
 * direct starts (CrossPlatformLauncher and the others), or as the "url" parameter from the routes
 * "//webview" and "aweme://webview", whose parameters may also be text ("hide_nav_bar=1").
 */
class CrossPlatformActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.crossplatform_activity)
        val extras = intent.extras ?: Bundle()
        val title = findViewById<TextView>(R.id.crossplatform_title)
        title.text = extras.getString("title")
        findViewById<View>(R.id.crossplatform_nav_bar).visibility = if (flag(extras, "hide_nav_bar")) View.GONE else View.VISIBLE
        findViewById<View>(R.id.crossplatform_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (flag(extras, "hide_status_bar")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        webView = findViewById(R.id.crossplatform_web_view)
        if (extras.containsKey("bundle_webview_background")) {
            webView.setBackgroundColor(extras.getInt("bundle_webview_background"))
        }
        webView.settings.javaScriptEnabled = true
        // Links open in this page; a page's own title shows when the caller gave none.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (extras.getString("title").isNullOrEmpty()) title.text = pageTitle
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        val data = intent.data
        val url = extras.get("url")?.toString() ?: data?.takeUnless { it.scheme == "aweme" }?.toString()
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    private fun flag(extras: Bundle, key: String): Boolean =
        when (val value = extras.get(key)) {
            is Boolean -> value
            is String -> value == "1" || value.equals("true", ignoreCase = true)
            else -> false
        }
}
