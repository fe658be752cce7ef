package com.ss.android.ugc.aweme

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.ai.FeatureGate
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.detail.ui.DetailFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.video.VideoPlayerManager

/**
 * The detail page's service behind [DetailFeedService]: items come from the app's item store
 * ([AwemeService]; no batch-detail endpoint is named in the tree), a detail fragment opens at an
 * item, and the player's state is the video player's.
 */
class DetailFeedServiceImpl : DetailFeedApi {
    private val store get() = AwemeService.getService(false)
    private val player get() = VideoPlayerManager.getInstance()

    /** The stored items of the comma-separated ids, in their order; unknown ids are left out. */
    override fun getBatchDetailList(awemeIds: String?, from: String?, extra: String?): BatchDetailList? =
        BatchDetailList().also { list ->
            list.items = awemeIds.orEmpty().split(',').mapNotNullTo(ArrayList()) { store.getAwemeById(it.trim()) }
        }

    override fun getAweme(videoId: String?, from: String?): Aweme? = store.getAwemeById(videoId)

    /** The store keeps every item it is given; nothing is cleared. */
    override fun clearAweme(videoId: String?) {}

    /** Items are already in the store when a list shows them; nothing to preload. */
    override fun preloadAweme(aid: String?) {}

    override fun newDetailFragment(aid: String, id: Long, from: String?, isProfile: Boolean): Fragment =
        DetailFragment().apply { arguments = Bundle().apply { putString("id", aid); putString("refer", from) } }

    /** The detail page's features are all in the build. */
    override fun createPresenter(activity: FragmentActivity): FeatureGate = object : FeatureGate {
        override val isEnabled: Boolean = true
    }

    /** No detail dialog is in the build: the callback runs at once. */
    override fun showDialog(fm: FragmentManager, containerId: String?, callback: () -> Unit) = callback()

    override fun updateAweme(eventType: String?, enterFrom: String?, aweme: Aweme?) {
        if (aweme != null) store.updateAweme(aweme)
    }

    /** No paging state of a detail list asks for the familiar layout. */
    override fun checkDetailState(hasVideo: Int?, dismissAfterPlay: Boolean?, state: Int?, verify: Boolean?): Boolean = false

    override fun isDetailAvailable(): Boolean = true

    /** The opening screen handed on a loaded list. */
    override fun isFeedLoaded(): Boolean = DetailListModelHolder.getListModel() != null

    /** The detail page is the screen on top. */
    override fun isInFeed(): Boolean = ActivityStack.getTopActivity() is DetailActivity

    override fun isPlayerReady(): Boolean = player.playingAid != null

    /** The stand-in player has no sound to mute. */
    override fun isVideoMuted(): Boolean = false

    override fun isPlaying(): Boolean = player.isPlaying

    /** The detail activity builds its own views. */
    override fun initDetailView(activity: Activity, savedInstanceState: Bundle?, contentView: View) {}

    companion object {
        @JvmStatic
        fun createDetailFeedService(fromPlugin: Boolean): DetailFeedApi = DetailFeedServiceImpl()
    }
}
