/*
 * Stand-in for the account-linking (vcd) library's com.ss.android.ugc.vcd.ActionResult (not
 * served by the registry): the outcome of an authorisation flow, reported to its callbacks.
 * code is 0 unless the server refused, with message saying why.
 */
package com.ss.android.ugc.vcd

class ActionResult(
    val success: Boolean,
    val isAborted: Boolean,
    val code: Int = 0,
    val message: String? = null
) {
    val succeeded: Boolean get() = success
    val isSuccess: Boolean get() = success

    /** The user closed the flow before it finished. */
    val dismissed: Boolean get() = isAborted
}
