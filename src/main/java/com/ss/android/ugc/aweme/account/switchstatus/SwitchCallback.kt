/*
 * Receives the final switch status as a single Boolean result.
 */
package com.ss.android.ugc.aweme.account.switchstatus

interface SwitchCallback {
    fun onResult(boolean: Boolean)
}
