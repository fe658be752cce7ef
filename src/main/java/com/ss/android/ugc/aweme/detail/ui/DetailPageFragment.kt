package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.detail.DetailFeedPagerAdapter
import com.ss.android.ugc.aweme.detail.PoiRankDetailFeedPagerAdapter
import com.ss.android.ugc.aweme.detail.PoiRoomBookFeedPagerAdapter
import com.ss.android.ugc.aweme.detail.panel.DetailPanel
import com.ss.android.ugc.aweme.discover.mixfeed.model.ChallengeAwemeListModel
import com.ss.android.ugc.aweme.feed.ui.NearbyFeedActivity
import com.ss.android.ugc.aweme.moment.list.MomentListModel
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam
import com.ss.android.ugc.aweme.feed.adapter.AbstractFeedAdapter
import com.ss.android.ugc.aweme.feed.adapter.FeedLongPressListener
import com.ss.android.ugc.aweme.feed.controller.FeedItemBinder
import com.ss.android.ugc.aweme.feed.events.AwemeLongPressEvent
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.ui.masklayer2.OptionsDialogV2
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.CleanModeAction
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.share.ShareServices
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.feed.events.UserInfoHolder
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.follow.event.FollowEvent
import com.ss.android.ugc.aweme.follow.event.UnfollowEvent
import com.ss.android.ugc.aweme.follow.oftenwatch.OftenWatchListModel
import com.ss.android.ugc.aweme.userservice.UserService
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeParams
import com.ss.android.ugc.aweme.tabs.data.AwemeListLoader
import com.ss.android.ugc.aweme.video.VideoPlayerManager
import org.greenrobot.eventbus.Subscribe

/**
 * The detail screen's feed page: a full-screen pager over the list that the opening screen handed
 * on ([DetailListModelHolder]), or over the one item of the argument "id", opened at that item. The shown
 * page's video plays; it pauses while the screen is in the background, and plays on after only if it was playing. Opened with a place
 * ("poi_feed_param" holding the place's info), each page shows the place's room-booking card. A long press opens the
 * item's actions; a disliked item leaves the pager; the author of an item followed or unfollowed there is followed
 * or unfollowed.
 */
open class DetailPageFragment : Fragment(), FeedEventListener<FeedEvent>, FeedItemBinder, DetailPanel {
    protected lateinit var pager: ViewPager
    lateinit var adapter: AbstractFeedAdapter
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.detail_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val aid = arguments?.getString("id")
        val params = BaseFeedPageParams(arguments?.getString("refer") ?: "")
        val poiFeedParam = arguments?.getSerializable("poi_feed_param") as? PoiFeedParam
        params.param.setFrom(arguments?.getString("refer")).setPoiFeedParam(poiFeedParam)
        val touchListener = View.OnTouchListener { _, _ -> false }
        // A place's videos with the place itself: each page shows the place's room-booking card.
        adapter = if (poiFeedParam?.poiInfo != null) PoiRoomBookFeedPagerAdapter(requireContext(), layoutInflater, this, this, touchListener, params, this)
        // A place rank's videos ("video_from" "poi_rank", a value chosen here): each page shows the card of its place, the pages go round.
        else if (arguments?.getString("video_from") == "poi_rank") PoiRankDetailFeedPagerAdapter(requireContext(), layoutInflater, this, this, touchListener, params, this)
        else DetailFeedPagerAdapter(requireContext(), layoutInflater, this, this, touchListener, params, this)
        adapter.onLongPressAwemeListener = FeedLongPressListener(requireActivity())
        adapter.setAwemeList(awemeList(aid))
        pager = view.findViewById(R.id.detail_feed_pager)
        pager.adapter = adapter
        pager.currentItem = adapter.getAwemeList().indexOfFirst { it.aid == aid }.coerceAtLeast(0)
        // The nearby hot videos sheet's list: its next videos load when its last loaded one shows.
        (DetailListModelHolder.getListModel() as? PoiAroundHotAwemeParams)?.takeIf { model -> model.getItems().any { it.aid == aid } }?.let { model ->
            hotAwemes = model.viewModel.stateObservable().map { it.substate }.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread()).subscribe { substate ->
                    val videos = substate.list.filter { it.aid !in disliked }
                    if (videos.size > adapter.count) showVideos(videos)
                }
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    if (position == adapter.count - 1) model.viewModel.loadMore()
                }
            })
        }
        EventBusUtils.register(this)
    }

    /** The nearby hot videos sheet's list that this page follows, while it is shown. */
    private var hotAwemes: Disposable? = null

    /** The videos disliked here: a mix's list still holds them (the sheet's, until it hears of it). */
    protected val disliked = mutableSetOf<String?>()

    /** Shows the grown list, staying on the shown video. */
    private fun showVideos(videos: List<Aweme>) {
        val shown = getCurrentAweme()?.aid
        adapter.setAwemeList(videos)
        pager.currentItem = videos.indexOfFirst { it.aid == shown }.coerceAtLeast(0)
    }

    override fun onDestroyView() {
        hotAwemes?.dispose()
        EventBusUtils.unregister(this)
        // The shown video stops as the screen goes, so the next detail screen's page finds no video held.
        adapter.currentHolder?.onSelectedChanged(false)
        super.onDestroyView()
    }

    /** A long press on this screen's video opens the item's actions. */
    @Subscribe
    fun onAwemeLongPress(event: AwemeLongPressEvent) {
        val aweme = getCurrentAweme() ?: return
        if (event.contextHashCode != activity.hashCode() || OptionsDialogV2.isShowing) return
        panelAweme = aweme
        OptionsDialogV2(requireActivity(), aweme, arguments?.getString("refer"), "long_press").show()
    }

    /** The item whose actions this page's long press opened last: only its follow events are this page's. */
    private var panelAweme: Aweme? = null

    @Subscribe
    fun onFollow(event: FollowEvent) = follow(event.aweme, 1)

    @Subscribe
    fun onUnfollow(event: UnfollowEvent) = follow(event.aweme, 0)

    /** Follows (type 1) or unfollows (0) the item's author; the author, on each of their items here, then has the answered relation. */
    private fun follow(aweme: Aweme?, type: Int) {
        val author = aweme?.author ?: return
        if (aweme !== panelAweme) return
        UserService.getInstance(false).followUserAsync(author.uid, author.secUid ?: "", type, 0, 0, aweme.aid, -1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                author.followStatus = status.followStatus
                // An unfollow takes the remark name off the cached user (which names the chats), as the server does.
                if (status.followStatus == 0) JediRepositories.getUserCache().load(author.uid)?.remarkName = ""
                // Each item has its own author: the author's other items in the pager get the relation too.
                adapter.getAwemeList().forEach { item -> item.author?.takeIf { it.uid == author.uid }?.followStatus = status.followStatus }
            }, { error ->
                context?.let { Toast.makeText(it, error.message ?: getString(R.string.feed_follow_failed), Toast.LENGTH_SHORT).show() }
            })
    }

    /** A follow from a familiar item's strip: the author's other items here drop their strips too (the followed page folds its own away). */
    @Subscribe
    fun onStripFollow(event: UserInfoHolder) {
        val uid = event.user?.uid ?: return
        if (event.remark != "click_button") return
        adapter.getAwemeList().forEach { item -> item.author?.takeIf { it.uid == uid }?.followStatus = 1 }
        adapter.builtHolders.filter { it !== adapter.currentHolder }.forEach { (it as? VideoViewHolder)?.refreshFamiliarFollowWidget() }
    }

    /** A disliked item leaves the pager; the screen closes once the pager has none left. */
    @Subscribe
    fun onDislike(event: ShareServices.DislikeEvent) {
        disliked += event.aid
        if (adapter.removeAweme(event.aid) && adapter.count == 0) activity?.finish()
    }

    /** An item said not interesting from its more panel or its live room leaves the pager too. */
    @Subscribe
    fun onLiveDislike(event: LiveDislikeEvent) {
        disliked += event.aweme?.aid
        if (adapter.removeAweme(event.aweme?.aid) && adapter.count == 0) activity?.finish()
    }

    /** In clean mode the item's page shows its video alone: its widgets and text hide until it is turned off. */
    @Subscribe
    fun onCleanMode(event: CleanModeAction.CleanModeEvent) {
        val holder = adapter.currentHolder as? VideoViewHolder ?: return
        if (holder.getAweme()?.aid != event.aweme.aid) return
        holder.showCleanMode(event.aweme.isCleanMode)
    }

    /** The opening screen's items when they hold the item, else that item alone (if it is known). */
    private fun awemeList(aid: String?): List<Aweme> {
        val items = when (val model = DetailListModelHolder.getListModel()) {
            is AwemeListLoader -> model.items
            is PoiAroundHotAwemeParams -> model.getItems()
            is ChallengeAwemeListModel -> model.getItems()
            is MomentListModel -> model.items
            is OftenWatchListModel -> model.items
            is NearbyFeedActivity.NearbyFeedModel -> model.items
            else -> null
        }
        if (items != null && items.any { it.aid == aid }) return items
        return listOfNotNull(AwemeService.getService(false).getAwemeById(aid))
    }

    fun getCurrentAweme(): Aweme? = adapter.getAweme(pager.currentItem)

    /** The screen's leaving paused the video: a video paused with a tap stays paused on return. */
    private var pausedHere = false

    override fun onPause() {
        super.onPause()
        pausedHere = VideoPlayerManager.getInstance().isPlaying
        VideoPlayerManager.getInstance().pause()
    }

    override fun onResume() {
        super.onResume()
        if (pausedHere) VideoPlayerManager.getInstance().resume()
        pausedHere = false
    }

    override fun onInternalEvent(event: FeedEvent) {}

    /** The page the detail screen was opened from (the argument "refer"). */
    override fun getEnterFrom(): String? = arguments?.getString("refer")

    /** The quick switch was confirmed; its ConfirmAction tells the user how the change went once the server answers. */
    override fun onQuickFriendOnlyConfirmed() {}

    override fun getContentView(): View? = view

    override fun getDesc(): String? = getCurrentAweme()?.desc

    /** Shows the item's page. */
    override fun bind(item: Aweme, immersive: Boolean, playByAwemeType: Boolean) {
        val index = adapter.getAwemeList().indexOf(item)
        if (index >= 0) pager.currentItem = index
    }
}
