package com.ss.android.ugc.aweme.familiar.widget

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.familiar.barrage.BarrageItemAction
import com.ss.android.ugc.aweme.familiar.barrage.BarrageListView
import com.ss.android.ugc.aweme.familiar.barrage.BarrageViewFactory
import com.ss.android.ugc.aweme.familiar.model.BarrageItem
import com.ss.android.ugc.aweme.familiar.service.FamiliarDependentServiceProxy
import com.ss.android.ugc.aweme.familiar.viewmodel.FamiliarBarrageViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.BusinessComponentServiceUtils

/**
 * Friends' bullets over a video: once bound, the video's bullets are asked of the server
 * ([FamiliarBarrageViewModel]), each made into its view ([BarrageViewFactory]), and they cross
 * [mBarrageListView] one after another. A bullet's avatar or a tap on a user's bullet opens that
 * user's profile; its follow button follows the user; a long press on a user's bullet asks whether
 * to see that user's bullets no more ([DislikeConfirmListener]), and then the user's bullets go.
 */
class FamiliarBarrageView(view: View) : BaseVideoItemView(view), Observer<DataCenterEvent> {
    lateinit var mBarrageListView: BarrageListView
    private val viewModel = FamiliarBarrageViewModel().also { model ->
        model.onBarrages = { aweme, items, _ -> showBarrages(aweme, items) }
    }
    private var itemParams: VideoItemParams? = null
    private var barrages: List<BarrageItem> = emptyList()

    override fun initTimeView(view: View) {
        mBarrageListView = view.findViewById(R.id.familiar_barrage_list)
    }

    override fun onBindDataCenter(dataCenter: DataCenter) {
        dataCenter.observe("key_dislike_user", this)
    }

    override fun onUnbind() {
        mBarrageListView.stop()
    }

    override fun bindParams(videoItemParams: VideoItemParams?) {
        super.bindParams(videoItemParams)
        itemParams = videoItemParams
        barrages = emptyList()
        mBarrageListView.stop()
        val aweme = aweme ?: return
        viewModel.loadBarrages(aweme, eventType ?: "")
    }

    /** The bullets of [aweme], when it is still the bound video. */
    private fun showBarrages(aweme: Aweme, items: List<BarrageItem>) {
        if (aweme.aid != this.aweme?.aid) return
        barrages = items
        val factory = BarrageViewFactory()
        mBarrageListView.setItems(items.map { item ->
            item.videoItemParams = itemParams
            factory.createBarrageView(context, item).also { it.mActionListener = { action -> onBarrageAction(action, item) } }
        })
    }

    /** An action on [item]'s bullet; one that carries no user (a comment bullet's long press) is on the bullet's user. */
    private fun onBarrageAction(action: BarrageItemAction, item: BarrageItem) {
        val user = action.data as? User ?: (action.data as? Comment)?.user ?: barrageUser(item) ?: return
        when (action.type) {
            "click_head", "click_item" -> {
                reportBarrageClick(user, "click_damu_" + if (action.type == "click_head") "head" else "item")
                FamiliarDependentServiceProxy.enterProfileDetail(context, user, eventType)
            }
            "click_follow" -> {
                reportBarrageClick(user, "click_damu_follow")
                BusinessComponentServiceUtils.getBusinessBridgeService().onFollowClick(user.uid, user.secUid)
                user.followStatus = 1
                aweme?.let { showBarrages(it, barrages) }
            }
            "long_click_item" -> {
                reportBarrageClick(user, "click_damu_dislike")
                AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.familiar_barrage_dislike_confirm,
                        if (user.remarkName.isNullOrEmpty()) user.nickname else user.remarkName))
                    .setPositiveButton(R.string.familiar_barrage_dislike, DislikeConfirmListener(this, user))
                    .setNegativeButton(R.string.familiar_barrage_dislike_cancel, null)
                    .show()
            }
        }
    }

    /** A user was disliked: the bound video's bullets of that user go, the rest show again. */
    override fun onChanged(value: DataCenterEvent) {
        val user = value.getData<User>() ?: return
        val aweme = aweme ?: return
        val left = barrages.filter { barrageUser(it)?.uid != user.uid }
        if (left.size != barrages.size) showBarrages(aweme, left)
    }

    private fun barrageUser(item: BarrageItem): User? =
        item.comment?.user ?: item.digg?.user ?: item.aweme?.author

    /** Logs [event] on the bullet of [user] over the bound video. */
    fun reportBarrageClick(user: User, event: String) {
        EventLogger.onEventV3(event, mapOf("enter_from" to (eventType ?: ""), "to_user_id" to (user.uid ?: ""),
            "group_id" to (aweme?.aid ?: "")))
    }
}
