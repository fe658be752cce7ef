package com.ss.android.ugc.aweme.nonetopt.views

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView
import com.ss.android.ugc.aweme.feed.share.FeedShareCallback
import com.ss.android.ugc.aweme.nonetopt.NoNetViewRegistry
import com.ss.android.ugc.aweme.nonetopt.NoNetworkManager

/**
 * The feed item's bottom no-network tip: registered for its item, shown (UpdateNoNetworkTask) when
 * the network checks report the item can't load, folded away on reset.
 */
class NoNetworkFeedBottomView(view: View, private val feedShareService: FeedShareCallback) :
        AsyncBaseVideoItemView(view), NoNetworkCallback {
    /** The tip itself, expanded among its siblings; its text is the tip when it is a TextView. */
    val anchorView: View? = view
    val tipView: TextView? = view as? TextView
    var noNetworkShown = false
    var siblingStatus: SparseArray<Int>? = null
    var siblingsHidden = false

    override fun onBind() {
        reset()
        aweme?.aid?.let { NoNetViewRegistry.showView(it, this) }
    }

    override fun setNoNetworkVisible(visible: Boolean) {
        if (visible) itemView.post(UpdateNoNetworkTask(this, !NoNetworkManager.monitor.isConnected()))
        else reset()
    }

    override fun shouldShow(hasVideoView: Boolean): Boolean = hasVideoView && noNetworkShown

    /** Folds the tip away; each sibling it hid gets its visibility back unless feedShareService keeps it hidden. */
    override fun reset() {
        noNetworkShown = false
        val parent = anchorView?.parent as? View
        val status = siblingStatus
        if (parent != null && status != null) {
            for (i in 0 until status.size()) {
                val sibling = parent.findViewById<View>(status.keyAt(i)) ?: continue
                if (!feedShareService.onItemClick(sibling, status.valueAt(i))) sibling.visibility = status.valueAt(i)
            }
        }
        anchorView?.layoutParams?.let { it.height = 0; anchorView.requestLayout() }
        siblingStatus = null
        siblingsHidden = false
    }
}
