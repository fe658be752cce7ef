/*
 * Declares a single no-argument, no-result callback run through run().
 */
package com.ss.android.ugc.aweme.commerce.service.callback

interface Callback {
    fun run()
}
