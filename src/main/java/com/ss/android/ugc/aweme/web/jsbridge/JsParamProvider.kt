package com.ss.android.ugc.aweme.web.jsbridge

/** Gives the web pages' JS bridge the app's parameters for the VCD (connected-accounts) features. */
interface JsParamProvider {
    fun getVcdParams(): Map<String, String>
}
