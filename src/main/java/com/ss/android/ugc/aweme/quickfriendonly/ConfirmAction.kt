package com.ss.android.ugc.aweme.quickfriendonly

import android.view.View
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.feed.presenter.PrivateUrlPresenter

/**
 * The confirm of the quick "friends only" switch: asks the server to make the view's private video
 * visible to friends (visibility type 2, as the post permissions number it), then fades the switch
 * away; once the server has made the change the item is no longer private, so its page shows no
 * switch again. A refused change brings the switch back.
 */
class ConfirmAction(private val view: QuickFriendOnlyView) : () -> Unit {
    override fun invoke() {
        val aweme = view.aweme ?: return
        val presenter = PrivateUrlPresenter()
        presenter.addNotifyListener(object : INotifyListener {
            override fun onSuccess() {
                aweme.status?.isSelfSee = false
                DmtToast.makeNeutralToast(view.context, R.string.quick_friend_only_done).show()
            }

            override fun onFailed(e: Exception) {
                view.alphaAnimator?.cancel()
                view.contentLayout.alpha = 1f
                view.contentLayout.visibility = View.VISIBLE
                DmtToast.makeNegativeToast(view.context, R.string.aweme_api_error_tip).show()
            }
        })
        presenter.sendRequest(aweme.aid, 2, null, null, null)
        view.alphaAnimator = view.contentLayout.animate().alpha(0f).setDuration(300)
            .withEndAction { view.contentLayout.visibility = View.GONE }
    }
}
