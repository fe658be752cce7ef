/*
 * Collects optional views and indicators for a DmtStatusView and copies them into one
 * DmtStatusView.Builder created from the context. Callers set the public fields and then call
 * build. build applies statusType and, for each slot, prefers a set view over an indicator before
 * returning the builder. The builder lives as long as this object, so every build call writes into
 * the same instance and returns it.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.StatusIndicator

class StatusViewBuilder(val context: Context) {
    private val builder: DmtStatusView.Builder = DmtStatusView.Builder(context)
    /**
     * Passed to setStatusType unchanged on each build, and it stays -1 unless a caller sets it.
     */
    var statusType = -1

    private var customView: View? = null
    /**
     * A value of -1 means no layout resource is given.
     */
    private var customResId = -1
    var loadingView: View? = null
    var loadingIndicator: StatusIndicator? = null
    var emptyView: View? = null
    var emptyIndicator: StatusIndicator? = null
    var errorView: View? = null
    private var errorIndicator: StatusIndicator? = null
    var retryView: View? = null
    private var retryIndicator: StatusIndicator? = null

    fun build(): DmtStatusView.Builder {
        builder.setStatusType(statusType)
        // The custom slot uses customView first, then customResId when it is not -1, then the
        // default. For example, a null customView with customResId -1 leads to
        // setDefaultCustomView.
        if (customView == null) {
            if (customResId != -1) {
                builder.setCustomLayout(customResId)
            } else {
                builder.setDefaultCustomView()
            }
        } else {
            builder.setCustomView(customView)
        }
        // A non-null view wins and its indicator is skipped. When both are null, the loading slot
        // of the builder is left untouched.
        if (loadingView == null) {
            loadingIndicator?.let { builder.setLoadingIndicator(it) }
        } else {
            builder.setLoadingView(loadingView)
        }
        if (emptyView == null) {
            emptyIndicator?.let { builder.setEmptyView(it) }
        } else {
            builder.setEmptyView(emptyView)
        }
        if (errorView == null) {
            errorIndicator?.let { builder.setStatusIndicator(it) }
        } else {
            builder.setStatusView(errorView)
        }
        if (retryView == null) {
            retryIndicator?.let { builder.setStatusIndicator(it) }
        } else {
            builder.setStatusView(retryView)
        }
        return builder
    }
}
