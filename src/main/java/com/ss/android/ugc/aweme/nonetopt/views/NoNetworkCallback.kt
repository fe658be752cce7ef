/*
 * Defines how a no-network view is shown, checked for display, and reset.
 */
package com.ss.android.ugc.aweme.nonetopt.views

interface NoNetworkCallback {
    fun setNoNetworkVisible(visible: Boolean)
    fun shouldShow(hasVideoView: Boolean): Boolean
    fun reset()
}
