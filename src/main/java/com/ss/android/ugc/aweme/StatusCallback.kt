/*
 * A callback contract that delivers either a boolean or a string result through overloads.
 */
package com.ss.android.ugc.aweme

interface StatusCallback {
    fun onValue(value: Boolean)
    fun onValue(value: String)
}
