package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bytedance.ies.dmt.ui.bubble.BubblePopup
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.feed.api.FriendMoreVideoUserListResponse
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.Video
import io.reactivex.disposables.Disposable
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.arch.widgets.base.Widget
import com.ss.android.ugc.aweme.familiar.widget.FamiliarBarrageWidget
import com.ss.android.ugc.aweme.familiar.widget.FamiliarFollowWidget
import com.ss.android.ugc.aweme.familiar.widget.FamiliarUserInfoWidget
import com.ss.android.ugc.aweme.detail.panel.DetailPanel
import com.ss.android.ugc.aweme.experiment.QuickFriendsOnlyExperiment
import com.ss.android.ugc.aweme.quickfriendonly.QuickFriendOnlyWidget
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.feed.compliance.widget.TeenagerVideoDescWidget
import com.ss.android.ugc.aweme.feed.compliance.widget.TeenagerVideoMoreWidget
import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoLiveButtonWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoMusicTitleWidget
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AbsAsyncFeedWidget
import com.ss.android.ugc.aweme.feed.ui.FeedWidgetFactory
import com.ss.android.ugc.aweme.feed.feedwidget.VideoSeekBarWidget
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout
import com.ss.android.ugc.aweme.lancet.ProfileSchemeHandler
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.video.VideoPlayerManager

/**
 * One full-screen video page: cover, author, post time, description, and the feed's widgets (avatar, live
 * badge and button, like, comment and share counts, progress, music cover) with the music title and seek bar of its item. While the
 * page is shown its video plays in the player; a tap pauses or resumes it, the author's name opens the author's profile, and the player's
 * progress goes to the page's data center as "video_progress" (0..100).
 */
open class VideoViewHolder(@JvmField protected val params: FeedHolderParams) : IFeedViewHolder, VideoPlayerManager.PlayerListener {
    @JvmField
    val context: Context = params.view.context
    @JvmField
    val mRootView = params.view as ViewGroup
    private val rootView get() = mRootView
    private val cover: RemoteImageView = rootView.findViewById(R.id.feed_cover)
    private val playIcon: ImageView = rootView.findViewById(R.id.feed_play_icon)
    private val player = VideoPlayerManager.getInstance()
    private var aweme: Aweme? = null
    private val musicTitleWidget = VideoMusicTitleWidget()
    private val seekBarWidget = VideoSeekBarWidget()
    private val postTimeWidget = FeedWidgetFactory.createPostTimeWidget()
    private val avatarWidget = FeedWidgetFactory.createAvatarWidget()
    private val liveIndicatorWidget = FeedWidgetFactory.createLiveIndicatorWidget()
    private val diggWidget = FeedWidgetFactory.createDiggWidget(params.eventType, null, "", "", "", ViewHolderSupplier(this) as () -> Long)
    private val progressBarWidget = FeedWidgetFactory.createProgressBarWidget()
    private val musicCoverWidget = FeedWidgetFactory.createMusicCoverWidget()
    private val commentWidget = FeedWidgetFactory.createCommentWidget()
    private val shareWidget = FeedWidgetFactory.createShareWidget()
    private val liveButtonWidget = VideoLiveButtonWidget()
    private val familiarUserInfoWidget = FamiliarUserInfoWidget()
    private val familiarFollowWidget = FamiliarFollowWidget()
    private val familiarBarrageWidget = FamiliarBarrageWidget()
    private val teenDescWidget = TeenagerVideoDescWidget()
    private val teenMoreWidget = TeenagerVideoMoreWidget(null, params.fragment)
    /** The quick "friends only" switch of a private video, on the detail page (its panel) only. */
    private val quickFriendOnlyWidget = (params.fragment as? DetailPanel)?.let { QuickFriendOnlyWidget(params.listener, it) }

    @JvmField
    var mDataCenter: DataCenter? = DataCenter.create(ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()), params.fragment)

    /** What the page was opened for. */
    @JvmField
    protected val mBaseFeedPageParams: BaseFeedPageParams = params.baseFeedPageParams

    /** The column of the page's widgets (avatar, like, comment, share). */
    @JvmField
    val mWidgetContainer: ViewGroup? = mRootView.findViewById(R.id.feed_widget_column)

    /** The view whose height an animation changes; none on this page. */
    @JvmField
    var heightAnimatedView: View? = null

    /** The page's tip bubble, made on its first show and shown again after. */
    @JvmField
    var bubblePopup: BubblePopup? = null

    /** A bubble show waiting to run ([runPendingTask]). */
    @JvmField
    var pendingBubble: Runnable? = null

    /** The timer before the familiar follow button shows, while it runs. */
    @JvmField
    var familiarFollowDisposable: Disposable? = null

    /** The author's friends with more videos, as last fetched, for the familiar follow strip. */
    @JvmField
    var friendMoreVideoResponse: FriendMoreVideoUserListResponse? = null

    private var itemParams: VideoItemParams? = null
    private var poiCardShowing = false

    init {
        rootView.setOnClickListener(ViewHolderClickListener(this))
    }

    /** A tap on the page pauses its playing video, or resumes it. */
    fun onViewClick(view: View) {
        if (player.playingAid == aweme?.aid && player.isPlaying) player.pause() else player.resume()
    }

    /** The author's name opens the author's profile by its route. */
    fun onUserClicked(user: User) {
        ProfileSchemeHandler.handleProfileUri(Uri.parse("aweme://user/profile/" + user.uid).buildUpon()
            .appendQueryParameter("sec_user_id", user.secUid ?: "")
            .appendQueryParameter("enter_from", params.eventType).build().toString())
    }

    override fun getView(): View = rootView

    fun getAweme(): Aweme? = aweme

    fun getContentGroup(): View? = rootView.findViewById(R.id.feed_content)

    open fun isFullScreenFeed(): Boolean = true

    open fun isPoiRankCard(): Boolean = false

    open fun isPoiRoomBookCard(): Boolean = false

    /** A place's card covers the page's content. */
    fun setPoiCardShowing(showing: Boolean) {
        poiCardShowing = showing
    }

    /** Clean mode shows the video alone: its widgets and text hide; a place's card keeps the text hidden either way. */
    fun showCleanMode(clean: Boolean) {
        rootView.findViewById<View>(R.id.feed_widget_column)?.visibility = if (clean) View.GONE else View.VISIBLE
        rootView.findViewById<View>(R.id.feed_content)?.visibility = if (clean || poiCardShowing) View.GONE else View.VISIBLE
    }

    /** Shows the video's own cover on the page. */
    fun setupVideo(video: Video?) {
        val url = video?.cover
        if (url?.urlList.isNullOrEmpty()) cover.setImageResource(R.drawable.cover_placeholder) else RemoteImageLoader.loadImage(cover, url)
    }

    /** The page's familiar follow strip reads the item (and the friends fetched) again. */
    fun refreshFamiliarFollowWidget() {
        val itemParams = itemParams ?: return
        bindWidget(familiarFollowWidget, mRootView.findViewById(R.id.feed_content), 0, itemParams)
    }

    /** Queues the tip bubble [label] over the widget column, shown once the page has laid out. */
    fun runDelayedUpdate(timestamp: Long, position: Int, label: String?) {
        val anchor = mWidgetContainer ?: return
        pendingBubble = BubbleShowRunnable(this, label, timestamp, position, anchor).also { mRootView.post(it) }
    }

    /** Runs a queued bubble show now. */
    fun runPendingTask() {
        pendingBubble?.run()
    }

    /** The bubble of [runDelayedUpdate] went; the next one is made anew. */
    fun onBubbleDismissed(timestamp: Long, position: Int) {
        bubblePopup = null
    }

    /** The analyse bubble went; its shown flag is already kept. */
    fun onAnalyseBubbleDismiss() {
        pendingBubble = null
    }

    /** Touches stop at the page while its tip bubble shows. */
    fun shouldIntercept(): Boolean = bubblePopup?.isShowing == true

    /** A tag under the description was tapped: the page's listener hears it as a feed event (the action, its object). */
    fun onTagClicked(actionId: Int, item: Any?) {
        params.listener.onInternalEvent(FeedEvent(actionId, item))
    }

    /** Shown again: the page's video resumes; hidden: it pauses. */
    fun onVisibilityChanged(visible: Boolean) {
        if (player.playingAid != aweme?.aid) return
        if (visible) player.resume() else player.pause()
    }

    /** The page's item, read when asked. */
    fun computeLazyValue(): Any? = aweme

    /** The play position of the page's video, in ms. */
    fun supplyValue(): Any = player.getCurrentPosition()

    /** Lets a subclass add its own views over the page after the item is bound. */
    open fun bindRootView(rootView: ViewGroup) {}

    fun setTouchListener(listener: View.OnTouchListener?) {
        rootView.findViewById<View>(R.id.feed_desc).setOnTouchListener(listener)
    }

    private var longPressListener: LongPressLayout.LongPressListener? = null

    /** A long press on the page's frame comes to this holder ([onLongPress]), which hands it to [listener]. */
    fun setLongPressListener(listener: LongPressLayout.LongPressListener?) {
        longPressListener = listener
        (rootView as? LongPressLayout)?.setListener(listener?.let { LongPressForwarder(this) })
    }

    fun onLongPress(x: Float, y: Float) {
        longPressListener?.onLongPress(x, y)
    }

    /** The holder experiment changes nothing on this page. */
    open fun applyExperiment() {}

    override fun bind(aweme: Aweme?) {
        this.aweme = aweme
        rootView.findViewById<TextView>(R.id.feed_author).run {
            text = aweme?.author?.nickname?.let { "@$it" }
            setOnClickListener(aweme?.author?.let { UserClickListener(this@VideoViewHolder, it) })
        }
        rootView.findViewById<TextView>(R.id.feed_desc).text = aweme?.desc
        bindCover(aweme)
        val itemParams = VideoItemParams().also {
            it.mAweme = aweme
            it.fragment = params.fragment
            it.mEventType = params.eventType
        }
        this.itemParams = itemParams
        bindWidget(postTimeWidget, rootView.findViewById(R.id.feed_post_time_container), R.layout.feed_post_time_frame, itemParams)
        bindWidget(avatarWidget, rootView.findViewById(R.id.feed_avatar_slot), 0, itemParams)
        bindWidget(liveIndicatorWidget, rootView.findViewById(R.id.feed_live_indicator_slot), 0, itemParams)
        bindWidget(diggWidget, rootView.findViewById(R.id.feed_digg_slot), 0, itemParams)
        bindWidget(commentWidget, rootView.findViewById(R.id.feed_comment), 0, itemParams)
        bindWidget(shareWidget, rootView.findViewById(R.id.feed_share_slot), R.layout.feed_share, itemParams)
        bindWidget(progressBarWidget, rootView.findViewById(R.id.feed_content), 0, itemParams)
        liveButtonWidget.bind(rootView.findViewById(R.id.feed_content), itemParams, mDataCenter)
        musicTitleWidget.bind(rootView.findViewById(R.id.feed_content), R.layout.feed_music_title, itemParams)
        bindWidget(musicCoverWidget, rootView, R.layout.feed_music_cover, itemParams)
        seekBarWidget.bind(rootView.findViewById(R.id.feed_seek_bar), itemParams, mDataCenter)
        bindWidget(familiarUserInfoWidget, rootView.findViewById(R.id.feed_content), 0, itemParams)
        bindWidget(familiarFollowWidget, rootView.findViewById(R.id.feed_content), 0, itemParams)
        bindWidget(familiarBarrageWidget, rootView.findViewById(R.id.feed_content), 0, itemParams)
        bindTeenWidgets(itemParams)
        bindQuickFriendOnly(itemParams)
        bindRootView(rootView)
        // An item left in clean mode (CleanModeAction keeps it on the item) shows so on a page made anew.
        showCleanMode(aweme?.isCleanMode == true)
    }

    /** While the experiment is on, a private video on the detail page offers to show it to friends. */
    private fun bindQuickFriendOnly(itemParams: VideoItemParams) {
        val widget = quickFriendOnlyWidget ?: return
        val show = QuickFriendsOnlyExperiment.needQuickFriendsOnlyFragment() && aweme?.isSelfSee == true
        if (show) bindWidget(widget, rootView.findViewById(R.id.feed_content), 0, itemParams)
        widget.getContentView()?.run {
            visibility = if (show) View.VISIBLE else View.GONE
            alpha = 1f
        }
    }

    /** In teen mode the page's description and its more button (the teen panel) are the teen widgets'; long press is off there. */
    private fun bindTeenWidgets(itemParams: VideoItemParams) {
        val teenMode = ComplianceManager.getComplianceService().isTeenModeON
        rootView.findViewById<View>(R.id.feed_desc).visibility = if (teenMode) View.GONE else View.VISIBLE
        rootView.findViewById<View>(R.id.feed_teen_desc_slot).visibility = if (teenMode) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.feed_teen_more_slot).visibility = if (teenMode) View.VISIBLE else View.GONE
        if (!teenMode) return
        bindWidget(teenDescWidget, rootView.findViewById(R.id.feed_teen_desc_slot), 0, itemParams)
        bindWidget(teenMoreWidget, rootView.findViewById(R.id.feed_teen_more_slot), 0, itemParams)
    }

    /** Binds a widget of the factory: one of the item's own layout, or one inflated from [layoutId] off the first frame. */
    private fun bindWidget(widget: Widget, container: ViewGroup, layoutId: Int, itemParams: VideoItemParams) {
        when (widget) {
            is AbsFeedWidget -> widget.bind(container, itemParams, mDataCenter)
            is AbsAsyncFeedWidget -> widget.bind(container, layoutId, itemParams)
        }
    }

    protected open fun bindCover(aweme: Aweme?) {
        val url = aweme?.video?.cover
        if (url?.urlList.isNullOrEmpty()) cover.setImageResource(R.drawable.cover_placeholder) else RemoteImageLoader.loadImage(cover, url)
    }

    /** Shown: its video plays from the start. Left: its video stops. Either way its data center hears it. */
    override fun onSelectedChanged(selected: Boolean) {
        val aid = aweme?.aid ?: return
        mDataCenter?.put(if (selected) "on_page_selected" else "on_page_unselected", null)
        if (selected) {
            player.addPlayerListener(this)
            player.play(aid, aweme?.video?.duration ?: 0)
        } else {
            if (player.playingAid == aid) player.stop()
            player.removePlayerListener(this)
        }
    }

    override fun unbind() {
        player.removePlayerListener(this)
    }

    override fun onPlay(aid: String) {
        if (aid == aweme?.aid) playIcon.visibility = View.GONE
    }

    override fun onPause(aid: String) {
        if (aid == aweme?.aid) playIcon.visibility = View.VISIBLE
    }

    override fun onProgress(aid: String, progress: Float) {
        if (aid != aweme?.aid) return
        mDataCenter?.put("video_progress", progress * 100)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /** The tip text of a bubble: [text] while enabled, with its tag and count; null when off or empty. */
        @JvmStatic
        fun loadInBackground(text: String?, enabled: Boolean, tag: String?, duration: Long, count: Int): Any? =
            if (!enabled || text.isNullOrEmpty()) null else text
    }
}
