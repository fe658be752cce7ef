package com.ss.android.ugc.aweme.quickfriendonly

import android.view.View
import com.ss.android.ugc.aweme.feed.presenter.PrivateUrlPresenter

/**
 * The confirm of the quick "friends only" switch: asks the server to make the view's private video
 * visible to friends (visibility type 2, as the post permissions number it), then fades the switch
 * away.
 */
class ConfirmAction(private val view: QuickFriendOnlyView) : () -> Unit {
    override fun invoke() {
        val aweme = view.aweme ?: return
        PrivateUrlPresenter().sendRequest(aweme.aid, 2, null, null, null)
        view.alphaAnimator = view.contentLayout.animate().alpha(0f).setDuration(300)
            .withEndAction { view.contentLayout.visibility = View.GONE }
    }
}
