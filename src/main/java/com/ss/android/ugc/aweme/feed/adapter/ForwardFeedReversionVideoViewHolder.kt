/*
 * Feed video holder for reposted videos. bindAweme keeps the outer repost in its own field and
 * passes either that repost or its forwarded original to the parent binding. updateForwardViews,
 * gated by an experiment, shows a placeholder from a view stub when the original is missing or
 * deleted, and sets the repost bubble's text before positioning it. repositionForwardContainer
 * lines the bubble up with the avatar inside the right menu and retries until the avatar is
 * measured. onResumePlayback logs a bubble-show event and schedules the bubble to hide, release
 * hides it again, and onPlayFinished may enter dislike mode.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.familiar.experiment.ForwardReversionEnableExperiment
import com.ss.android.ugc.aweme.feed.events.AwemeLongPressEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.ForwardTextHelper
import com.ss.android.ugc.aweme.feed.ui.masklayer2.DislikeModeHelper
import com.ss.android.ugc.aweme.feed.ui.masklayer2.OptionsDialogV2
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.utils.EventBusUtils

open class ForwardFeedReversionVideoViewHolder(params: FeedViewHolderParams) :
    FullFeedVideoViewHolder(params) {
    /**
     * The stub is inflated at most once; after that only forwardInflatedView's visibility is
     * toggled.
     */
    private val forwardStub = mRootView.findViewById<ViewStub?>(R.id.forward_deleted_stub)
    private var forwardInflatedView: View? = null
    /**
     * The item last given to bindAweme or bindAwemeAtPosition, which in the chat case differs from
     * the item passed to super.bindAweme.
     */
    private var aweme: Aweme? = null

    /**
     * Returns the outer repost stored here, not the forwarded original the parent may have bound.
     */
    final override fun getAweme() = aweme

    // set once the forward container has been positioned
    private var forwardContainerPending = false

    /**
     * Kept as one instance so that removeCallbacks can find and drop it.
     */
    private val repositionTask = object : Runnable {
        override fun run() {
            repositionForwardContainer()
        }
    }

    fun repositionForwardContainer() {
        if (mAvatarLayout == null || mFlltForwardContainer == null) return
        // Falls back to the whole avatar layout when it has no avatar_view child.
        val target = mAvatarLayout.findViewById<View?>(R.id.avatar_view) ?: mAvatarLayout
        // Only a visible, unmeasured target waits; a hidden target is positioned at once. Each
        // retry posts again until measuredHeight is above zero.
        if (target.visibility == View.VISIBLE && target.measuredHeight <= 0) {
            // not measured yet, retry once it has been laid out
            target.post(repositionTask)
            return
        }
        forwardContainerPending = true
        // sums the tops of myView and its ancestors up to the direct child of stopView
        fun getRelativeTop(myView: View?, stopView: ViewGroup): Int {
            var view = myView
            var value = 0
            // If stopView is never reached, the loop climbs until the parent is no longer a View
            // and sums every top up to the root.
            while (view != null) {
                value += view.top
                if (view.parent == stopView) {
                    break
                }
                view = view.parent as? View
            }
            return value
        }

        val params = mFlltForwardContainer.layoutParams as ViewGroup.MarginLayoutParams

        // Example: avatar top 20 inside a frame at top 100 whose parent is llRightMenu gives 120;
        // at 3 px per dp, 11dp is 33, so topMargin is 87.
        params.topMargin = getRelativeTop(target, llRightMenu as ViewGroup) - UnitUtils.dp2px(11.0)
        // The negative margin pushes the bubble 10dp past the container's right edge.
        params.rightMargin = -UnitUtils.dp2px(10.0)
        mFlltForwardContainer.visibility = View.VISIBLE
    }

    final override fun updateForwardViews() {
        super.updateForwardViews()
        mAweme ?: return
        if (!ForwardReversionEnableExperiment.isEnable()) return
        val forward = mAweme.forwardItem
        // The placeholder is shown for a repost whose original is null or deleted.
        if (mAweme.isForwardAweme && (forward == null || forward.isDelete)) {
            if (forwardInflatedView != null) {
                forwardInflatedView?.visibility = View.VISIBLE
            } else {
                forwardInflatedView = forwardStub?.inflate()
            }
            // Long press stays off while the placeholder is shown.
            mLongPressLayout.isEnabled = false
        } else {
            mLongPressLayout.isEnabled = true
            forwardInflatedView?.visibility = View.GONE
        }
        // For a non-repost, the tag and the bubble are hidden and no positioning is done.
        if (!mAweme.isForwardAweme) {
            mIvForwardTag.visibility = View.GONE
            mFlltForwardContainer.visibility = View.GONE
            return
        }
        mIvForwardTag.visibility = View.VISIBLE
        mFlltForwardContainer.setText(ForwardTextHelper.getForwardText(this.mAweme))
        repositionForwardContainer()
    }

    override fun bindAweme(aweme: Aweme?) {
        this.aweme = aweme
        // Only chat entry with ExtDetailChatOperator binds the forwarded original; every other
        // case binds the item itself.
        val forwardItem = if (enterFrom() == "chat") {
            if (mBaseFeedPageParams?.param?.operatorClzName == "ExtDetailChatOperator") {
                aweme?.forwardItem
            } else {
                aweme
            }
        } else {
            aweme
        }
        if ("chat" == enterFrom()) {
            ExceptionReporter.log("im_video_play: forward vh bind: ${aweme?.aid}, ${forwardItem?.aid}, ${mBaseFeedPageParams?.param?.operatorClzName}")
        }
        // Logs only; binding still goes on with the empty or null id.
        if (forwardItem?.aid.isNullOrEmpty()) {
            ExceptionReporter.log("im_video_play: forward vh bind aweme err: ${aweme?.aid}")
        }
        super.bindAweme(forwardItem)

        // Runs after the parent bind, so this hide overrides whatever the parent set for relation
        // label type 1.
        if (aweme?.relationLabel?.type == 1) {
            tagLayout.visibility = View.GONE
        }

        // The listener is replaced on every bind; a click stops the pending hide and hides the
        // bubble right away.
        mFlltForwardContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                mFlltForwardContainer.cancelHide()
                mFlltForwardContainer.hide()
            }
        })
    }

    override fun bindAwemeAtPosition(aweme: Aweme, position: Int) {
        this.aweme = aweme
        super.bindAwemeAtPosition(aweme, position)
    }

    override fun release() {
        super.release()
        if (mAweme?.isForwardAweme == true) {
            // drop the pending reposition and hide tasks
            mFlltForwardContainer.removeCallbacks(repositionTask)
            mFlltForwardContainer.cancelHide()
        }
        // The bubble is hidden on every release; onResumePlayback shows it again once positioning
        // has run.
        mFlltForwardContainer.visibility = View.GONE

        if (currentAweme()?.relationLabel?.type == 1) {
            tagLayout.visibility = View.GONE
        }
    }

    override fun onResumePlayback(oldPosition: Int) {
        super.onResumePlayback(oldPosition)
        // Uses the same experiment gate as updateForwardViews.
        if (mAweme == null || !ForwardReversionEnableExperiment.isEnable()) return
        if (!mAweme.isForwardAweme) return
        // Skips the event when the original is null.
        if (currentAweme().forwardItem != null) {
            EventLogger.logEvent(
                "repost_bubble_show",
                EventBuilder()
                    .appendParam("enter_from", enterFrom())
                    .appendParam("repost_from_user_id", currentAweme().forwardItem.authorUid)
                    .appendParam("repost_from_group_id", currentAweme().forwardItem.aid)
                    .appendParam("author_id", currentAweme().authorUid)
                    .appendParam("group_id", currentAweme().aid)
                    .appendParam("enter_from", enterFrom())
                    .appendParam("log_pb", logPb())
                    .params
            )
        }
        // Restores the visibility that release cleared.
        if (forwardContainerPending) {
            mFlltForwardContainer.visibility = View.VISIBLE
        }
        mFlltForwardContainer.cancelHide()
        // video type 15 hides the bubble after a fixed shorter delay
        mFlltForwardContainer.postDelayed(
            mFlltForwardContainer.hideTask,
            if (mBaseFeedPageParams.param.videoType == 15) 3 * 1000L else mFlltForwardContainer.hideDelay
        )
    }

    final override fun onPlayFinished(type: String?) {
        // Ads and page types other than 0 skip both the parent handling and dislike mode.
        if (mAweme != null && !mAweme.isAd && mBaseFeedPageParams.pageType == 0) {
            super.onPlayFinished(type)
            // Dislike mode starts only when the helper allows it and neither the options dialog
            // nor this item's comment list is showing.
            if (DislikeModeHelper.canShow(1) && !OptionsDialogV2.isShowing && !CommentService.getInstance().isCommentListShowing(aid())) {
                eventBus.post("ENTER_DISLIKE_MODE", true)
                ExceptionReporter.logWithPriority(4, "DislikeAwemeEvent", "ForwardFeedReversionVideoViewHolder post Event from onPlayFinish2Times")
                // Uses the activity's hash code, or 0 when the fragment has no activity.
                EventBusUtils.post(AwemeLongPressEvent(true, 1, fragment.activity?.hashCode() ?: 0))
            }
        }
    }
}
