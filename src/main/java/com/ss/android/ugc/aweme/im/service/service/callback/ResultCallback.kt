package com.ss.android.ugc.aweme.im.service.service.callback

/**
 * The IM service's callback for a request made for another module: it hears the request's error.
 */
interface ResultCallback {
    fun onError(error: Throwable)
}
