/*
 * Shows recommended users in a bottom-sheet dialog fragment. The first list comes from a
 * RecommendList in the fragment's arguments, and RecommendUserPresenter adds pages by calling back
 * into the RecommendUserView methods, which fill RecommendUserDialogAdapter. Row events come back
 * through onItemAction and turn into deletions, profile navigation or follow events, each logged
 * with enter_from, previous_page and the list's request id. Showing the dialog can pause a playing
 * video and starts durationTracker; dismiss resumes the video, stops the tracker and logs a close
 * event with dismissReason. Nearly every method first calls PatchProxy.proxy with a fixed id, and
 * if the result is supported it returns that result instead of running its own body.
 */
package com.ss.android.ugc.aweme.recommend

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.app.event.ParamsBuilder
import com.ss.android.ugc.aweme.base.activity.ItemEventListener
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.router.RouteBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter.OnLoadMoreListener
import com.ss.android.ugc.aweme.common.ui.BaseDialogFragment
import com.ss.android.ugc.aweme.experiment.RecommendContactPositionHelper
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.profile.model.RecommendCommonUserModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.placeholder.UserBlockEvent
import com.ss.android.ugc.aweme.profile.presenter.RecommendUserPresenter
import com.ss.android.ugc.aweme.profile.presenter.RecommendUserView
import com.ss.android.ugc.aweme.recommend.users.RecommendUsersServiceWrapper
import com.ss.android.ugc.aweme.utils.permission.PermissionChecker
import com.ss.android.ugc.aweme.video.VideoPlayerManager
import com.ss.android.ugc.aweme.views.BottomSheetNestedLayout
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.playerkit.videoview.AppPlayingVideoViewProxy
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is both the adapter's ItemEventListener and the presenter's RecommendUserView, so
 * row events and fetch results both come back here.
 */
class RecommendUserModalViewFragment : BaseDialogFragment(), ItemEventListener, RecommendUserView {
    /**
     * Created in onViewCreated only while still null, so a recreated view keeps the same presenter
     * and list; until then it is null, and every use of it is null-safe.
     */
    var presenter: RecommendUserPresenter? = null
    /**
     * Set only when the onShow handler paused a playing video. dismiss resumes playback only when
     * this is true and then clears it, so a second dismiss does not resume again.
     */
    private var shouldResumePlayer = false
    /**
     * Started in onShow, paused and resumed with onPause and onResume, and stopped in dismiss. Its
     * duration goes into the close event, and the avatar and follow actions set its clicked flag.
     */
    @JvmField
    val durationTracker = UserDurationTracker()

    @JvmField
    var dismissReason = "press_back"
    /**
     * Built on first access and reads enterFrom, which needs arguments to be set. NONE skips
     * synchronisation, so the first access must happen on one thread.
     */
    private val adapterLazy: Lazy<RecommendUserDialogAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        // A supported PatchProxy result supplies the adapter instead of building one.
        val result=PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162748)
        if(result.isSupported)return@lazy result.result as RecommendUserDialogAdapter
        RecommendUserDialogAdapter(this, enterFrom).apply {
            this.setLoadMoreListener(object : OnLoadMoreListener {
                override fun loadMore() {
                    // Inside the listener, `this` is the listener object, so this check is keyed
                    // on it; the next check is keyed on the fragment.
                    val result=PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162747)
                    if(result.isSupported)return
                    if(PatchProxy.proxy(arrayOfNulls<Any>(0),this@RecommendUserModalViewFragment,changeQuickRedirect,false,162776).isSupported)return
                    // When the adapter asks for more rows, a slide_up notify event is logged, the
                    // footer shows loading, and the presenter fetches with fixed literal arguments
                    // plus the current contacts and location permission statuses. The result comes
                    // back through onLoadMoreRecommendSuccess or onRecommendFailed.
                    reportNotify("slide_up")
                    showLoadMoreLoading()
                    presenter?.loadMore(
                        20,
                        null,
                        18,
                        PermissionChecker.getContactsPermissionStatus(),
                        PermissionChecker.getLocationPermissionStatus()
                    )
                }
            })
        }
    }

    internal val adapter: RecommendUserDialogAdapter
        get() {
            // Unless PatchProxy supplies the adapter, this forces adapterLazy, so the first read
            // creates the adapter.
            val result=PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162752)
            return if(result.isSupported)result.result as RecommendUserDialogAdapter else adapterLazy.value
        }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the dialog fragment attaches the returned view itself.
        val result=PatchProxy.proxy(arrayOf(inflater, group, savedInstanceState),this,changeQuickRedirect,false,162755)
        if(result.isSupported)return result.result as View?
        return inflater.inflate(R.layout.fragment_container_recommend_user_modal_view, group, false)
    }

    /**
     * Wires up the views first, then seeds the presenter from arguments and renders that list at
     * once, without a fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val result=PatchProxy.proxy(arrayOf(view,savedInstanceState),this,changeQuickRedirect,false,162773)
        if(result.isSupported)return
        super.onViewCreated(view, savedInstanceState)
        // The view wiring has its own PatchProxy guard, separate from the presenter setup below,
        // so either part can be replaced on its own.
        if (!PatchProxy.proxy(arrayOf(view),this,changeQuickRedirect,false,162758).isSupported) {
            openPageAnimation(view)

            // Kept in the container field for code outside this method; the view stays null until
            // this line runs.
            container = view.findViewById(R.id.recommend_modal_view_container)
            view.setOnTouchListener(TouchDismissListener(this))

            view.findViewById<BottomSheetNestedLayout>(R.id.bottom_sheet_nested_layout)?.apply {
                // The bottom sheet reports translation changes, show-state changes and close
                // requests through helper listeners that each hold this fragment.
                this.setTranslationYUpdateListener(SlideOffsetAlphaListener(this, this@RecommendUserModalViewFragment))
                this.showStateChangedListener = ShowStateChangedListener(this@RecommendUserModalViewFragment)
                this.setOnCloseMetherListener(DismissReasonSetter(this@RecommendUserModalViewFragment))
            }

            view.findViewById<RecyclerView>(R.id.user_rv)?.apply {
                this.layoutManager = WrapLinearLayoutManager(this.context)
                // Normally the first read of adapter, so adapterLazy is created here.
                this.adapter = this@RecommendUserModalViewFragment.adapter
                addOnScrollListener(RecommendUserScrollListener(this@RecommendUserModalViewFragment))
                addItemDecoration(
                    RecommendItemDecoration(this, 1, 2, ContextCompat.getColor(context, R.color.item_separator_color)).apply {
                        val punching = UnitUtils.dp2px(12.0)
                        val margin = UnitUtils.dp2px(12.0)
                        this.punching = punching
                        this.margin = margin
                    }
                )
            }
            // ?. skips the click listener if the layout has no privacy tips view.
            view.findViewById<View>(R.id.contact_privacy_tips)?.setOnClickListener(PrivacyTipsClickListener(this))
        }

        if (!PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162771).isSupported&&presenter == null) {
            val model = RecommendCommonUserModel()
            // A missing "data" argument, or one that is not a RecommendList, leaves recommendList
            // null; onRefreshRecommendSuccess then returns early and the list stays empty.
            model.recommendList = (arguments?.getSerializable("data") as? RecommendList)
            presenter = RecommendUserPresenter(model, this)
            onRefreshRecommendSuccess(presenter?.getRecommendList())
        }
    }

    /**
     * Replaces the adapter's whole data set. A null list or an invalid view changes nothing; an
     * empty or null userList clears the rows and hides the footer.
     */
    override fun onRefreshRecommendSuccess(users: RecommendList?) {
        if (PatchProxy.proxy(arrayOf(users),this,changeQuickRedirect,false,162774).isSupported||!isViewValid() || users == null) return
        if (users.userList.isNullOrEmpty()) {
            adapter.clearData()
            adapter.setShowFooter(false)
        } else {
            adapter.setShowFooter(true)

            // Copying keeps the contact-card insertion below out of the presenter's own list.
            val userList: MutableList<User> = ArrayList(users.userList)
            if (ContactRecommendManager.shouldShowRecommend()) {
                val position = RecommendContactPositionHelper.getRecommendContactPosition()
                // With 2 users and position 3 the card is appended at index 2. With 5 users and
                // position 1 it goes in at index 1 and shifts the rest down.
                if (position >= userList.size) {
                    userList.add(RecommendContact())
                } else {
                    userList.add(position, RecommendContact())
                }
            }
            adapter.setData(userList)
            // hasMore decides whether the footer can load again or shows the end-of-list state.
            if (users.hasMore()) {
                adapter.resetLoadMoreState()
            } else {
                adapter.showLoadMoreEmpty()
            }
        }
    }

    /**
     * Appends one page. The end of paging is decided by the presenter's last fetch count, not by
     * the size of users.userList, so a count of 0 shows the empty footer without appending
     * anything.
     */
    override fun onLoadMoreRecommendSuccess(users: RecommendList?) {
        if (PatchProxy.proxy(arrayOf(users),this,changeQuickRedirect,false,162780).isSupported||!isViewValid() || users == null) return
        if ((presenter?.getLastFetchCount() ?: 0) == 0) {
            adapter.showLoadMoreEmpty()
        } else {
            // Rows are only appended; no contact card is inserted on later pages.
            adapter.setDataAfterLoadMore(users.userList)
            if (users.hasMore()) {
                adapter.resetLoadMoreState()
            } else {
                adapter.showLoadMoreEmpty()
            }
        }
    }

    /**
     * With no rows yet the footer is hidden. Otherwise it goes back to the pull-up state, so the
     * next scroll can request the page again.
     */
    override fun onRecommendFailed(e: Exception?) {
        if (PatchProxy.proxy(arrayOf(e),this,changeQuickRedirect,false,162764).isSupported||!isViewValid()) return
        val isEmpty = adapter.data.isNullOrEmpty()
        if (isEmpty) {
            adapter.setShowFooter(false)
        } else {
            adapter.setShowFooter(true)
            adapter.showPullUpLoadMore()
        }
    }

    /**
     * Dispatches adapter row events by action code. entry is cast to User, and a null user stops
     * before any action runs.
     */
    override fun onItemAction(
        action: Int,
        entry: Any?,
        index: Int,
        group: View?,
        tag: String?
    ) {
        val user = entry as User?
        if (PatchProxy.proxy(arrayOf(action, user, index, group, tag),this,changeQuickRedirect,false,162759).isSupported || user == null)return
        when (action) {
            // delete clicked
            102 -> {
                // Each branch has its own PatchProxy guard, keyed on the user and index.
                if (PatchProxy.proxy(arrayOf(user,index),this,changeQuickRedirect,false,162775).isSupported||!isViewValid()){
                    return
                }
                // The network check comes before the local delete, so an offline delete leaves the
                // row in place.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastBuilder.makeErrorToast(context, R.string.network_unavailable).show()
                    return
                }
                adapter.delete(user)
                // A RecommendContact card is only removed locally. Ordinary users also get a
                // toast, a dislike call with uid and secUid, and a delete follow_card event.
                if (user !is RecommendContact) {
                    ToastBuilder.makeInfoToast(context, R.string.hide_from_ugly).show()
                    RecommendUsersServiceWrapper
                        .dislikeRecommendUser(user.uid, user.secUid)
                    reportFollowCard(user, index, "delete")
                }
            }
            // avatar clicked
            101 -> {
                if (PatchProxy.proxy(arrayOf(user,index),this,changeQuickRedirect,false,162768).isSupported){
                    return
                }
                // Marks that the user interacted before durationTracker reports its result.
                durationTracker.clicked = true
                val router = AppRouter.getInstance()
                val activity: Activity? = activity
                // The profile route is built from uid, and its params carry the source page and
                // recommendation reason.
                val builder = RouteBuilder.newBuilder(
                    "aweme://user/profile/" + user.uid).withParam(
                    "sec_user_id", user.secUid)
                    .withParam("from_recommend_card", 1)
                    .withParam("enter_from", this.enterFrom)
                    .withParam("extra_previous_page_position", this.previousPage)
                    .withParam("need_track_compare_recommend_reason", 1)
                    .withParam("previous_recommend_reason", user.recommendReason)
                    .withParam("recommend_from_type", "list")
                // Without a presenter or list the request id is sent as an empty string.
                val requestId = presenter?.getRecommendList()?.rid?:""
                router.open(
                    activity, builder.withParam(
                        "enter_from_request_id",
                        requestId
                    )
                        .build()
                )
                reportFollowCard(user, index, "enter_profile")
                // to_user_id and rec_uid both carry the clicked user's uid.
                EventLogger.logEvent(
                    "enter_personal_detail",
                    EventBuilder.newBuilder()
                        .appendParam("enter_from", this.enterFrom)
                        .appendParam("previous_page", this.previousPage)
                        .appendParam("to_user_id", user.uid)
                        .appendParam("rec_uid", user.uid)
                        .appendParam("relation_tag", user.followStatus)
                        .appendParam("enter_method", "click_head")
                        .params
                )
            }
            // follow button clicked
            100 -> {
                if (PatchProxy.proxy(arrayOf(user,index),this,changeQuickRedirect,false,162770).isSupported){
                    return
                }
                // clicked is set before the view-validity check, so a click counts even when
                // nothing else runs.
                durationTracker.clicked = true
                if (!isViewValid()) return

                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastBuilder.makeErrorToast(context, R.string.network_unavailable).show()
                    return
                }
                // A followStatus of 0 logs a follow event, including the log_pb for the request
                // id; any other value logs follow_cancel. This branch only logs events and does
                // not change followStatus.
                if (user.followStatus == 0) {
                    reportFollowCard(user, index, "follow")
                    val requestId = presenter?.getRecommendList()?.rid?:""
                    EventLogger.logEvent(
                        "follow",
                        EventBuilder().appendParam("enter_from", this.enterFrom)
                            .appendParam("rec_uid", user.uid)
                            .appendParam("impr_order", index)
                            .appendParam("req_id", requestId)
                            .appendParam(
                                "log_pb",
                                LogPbManager.getInstance().getLogPb(requestId)
                            )
                            .appendParam("previous_page", this.previousPage)
                            .appendParam("rec_reason", user.recommendReason)
                            .appendParam("to_user_id", user.uid)
                            .appendParam("enter_method", "follow_button")
                            .params
                    )
                } else {
                    val requestId = presenter?.getRecommendList()?.rid?:""
                    EventLogger.logEvent(
                        "follow_cancel",
                        EventBuilder().appendParam("enter_from", this.enterFrom)
                            .appendParam("rec_uid", user.uid)
                            .appendParam("impr_order", index)
                            .appendParam("req_id", requestId)
                            .appendParam("previous_page", this.previousPage)
                            .appendParam("rec_reason", user.recommendReason)
                            .appendParam("to_user_id", user.uid)
                            .params
                    )
                }
            }
            // card shown
            103 -> {
                if (PatchProxy.proxy(arrayOf(user,index),this,changeQuickRedirect,false,162765).isSupported){
                    return
                }
                // Card impressions go only to the follow_card reports.
                reportFollowCard(user, index, "impression")
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState),this,changeQuickRedirect,false,162753).isSupported){
            return
        }
        // isShowing is a companion field, so it is shared by all instances. It is set here and
        // cleared in onDestroy.
        super.onCreate(savedInstanceState)
        isShowing = true
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModalBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result=PatchProxy.proxy(arrayOf(savedInstanceState),this,changeQuickRedirect,false,162784)
        if(result.isSupported)return result.result as Dialog
        // The dialog can be cancelled with back or by touching outside.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            val window = this.window
            if (null != window) {
                val params = window.attributes
                // Reads the window attributes, adds the translucent status flag and writes the
                // attributes back.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.attributes = params
            }
            setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialog: DialogInterface?) {
                    val result=PatchProxy.proxy(arrayOf(dialog),this,changeQuickRedirect,false,162751)
                    if(result.isSupported)return
                    // The pause happens only if PatchProxy does not take over and
                    // RecommendUserDialogPauseWhenShowing is enabled.
                    if (!PatchProxy.proxy(arrayOfNulls<Any>(0),this@RecommendUserModalViewFragment,changeQuickRedirect,false,162772).isSupported
                        && RecommendUserDialogPauseWhenShowing.enabled()) {
                        // If player kit is off and the legacy player is playing, that player is
                        // paused. Otherwise, including player kit off with a legacy player that is
                        // idle, the playing video view proxy is checked and paused if it is
                        // playing.
                        if (!VideoPlayerManager.isPlayerKitEnabled() && VideoPlayerManager.inst().isPlaying) {
                            VideoPlayerManager.inst().pause()
                            shouldResumePlayer = true
                        } else {
                            val player = AppPlayingVideoViewProxy.INSTANCE()
                            if (player.isPlaying()) {
                                AppPlayingVideoViewProxy.INSTANCE().pause()
                                shouldResumePlayer = true
                            }
                        }
                    }
                    // The impression event and the duration start run on every show, whether or
                    // not a video was paused.
                    reportNotify("impression")
                    durationTracker.start()
                }
            })
        }
        return dialog
    }

    override fun isDismissable(): Boolean {
        // Always true.
        return true
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162756).isSupported) return
        // super.dismiss throws IllegalStateException once the fragment manager has saved its
        // state; dismissAllowingStateLoss still removes the dialog then.
        try {
            super.dismiss()
        } catch (exception: IllegalStateException) {
            super.dismissAllowingStateLoss()
        }
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162779).isSupported&&shouldResumePlayer) {
            // The resume path is chosen by isPlayerKitEnabled at dismiss time, not by which player
            // onShow paused.
            if (VideoPlayerManager.isPlayerKitEnabled()) {
                AppPlayingVideoViewProxy.INSTANCE().resume()
            } else {
                VideoPlayerManager.inst().resume()
            }
            shouldResumePlayer = false
        }
        // The tracker is stopped before the close event reads durationTracker.duration.
        RecommendTracker.onDismiss()
        durationTracker.stop()
        // dismissReason stays "press_back" unless it is reassigned before dismiss runs.
        reportNotify("close",dismissReason)
    }

    private fun openPageAnimation(view: View) {
        if (PatchProxy.proxy(arrayOf(view),this,changeQuickRedirect,false,162766).isSupported)return
        // Passes half the screen height to the animator listener; a 2000 px screen gives 1000.
        val halfHeight = (UIUtils.getScreenHeight(context) * 0.5f).toInt()
        val bottomSheetFl = view.findViewById<View>(R.id.bottom_sheet_fl)
        // Runs 0 to 1 over 300 ms with deceleration. ContentHeightAnimatorListener gets every
        // update along with bottom_sheet_fl and halfHeight.
        val scaleAnimator = ValueAnimator.ofFloat(0f,1f)
        scaleAnimator.duration = 300
        scaleAnimator.interpolator = DecelerateInterpolator()
        scaleAnimator.addUpdateListener(ContentHeightAnimatorListener(this, bottomSheetFl, halfHeight))
        scaleAnimator.start()
    }

    /**
     * Read once from the "enter_from" argument and cached, even when null, so arguments set later
     * are not seen.
     */
    val enterFrom: String?
        get() {
            val result=PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162778)
            return if(result.isSupported)result.result as String? else enterFromLazy.value
        }

    private val enterFromLazy: Lazy<String?> = lazy(LazyThreadSafetyMode.NONE) {
        val result=PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162749)
        if(result.isSupported)return@lazy result.result as String?
        arguments?.getString("enter_from")
    }

    /**
     * Read once from the "previous_page" argument and cached the same way, null included.
     */
    private val previousPageLazy : Lazy<String?> = lazy(LazyThreadSafetyMode.NONE) {
        val result=PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162750)
        if(result.isSupported)return@lazy result.result as String?
        this.arguments?.getString("previous_page")
    }

    private val previousPage: String?
        get() {
            val result=PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162762)
            return if(result.isSupported)result.result as String? else this.previousPageLazy.value
        }

    /**
     * Copies the event user's followStatus onto every entry in the presenter's list with the same
     * uid, then re-renders. Nothing happens without a presenter or list.
     */
    @Subscribe
    fun onBlockUserEvent(event: UserBlockEvent) {
        if(PatchProxy.proxy(arrayOf(event),this,changeQuickRedirect,false,162754).isSupported)return
        val recommendList = presenter?.getRecommendList() ?: return
        val data = recommendList.userList
        if (data != null) {
            for (follower in data) {
                // TextUtils.equals also treats two null uids as equal.
                if (TextUtils.equals(event.user.uid, follower.uid)) {
                    follower.followStatus = event.user.followStatus
                }
            }
        }
        // A full re-render rebuilds the rows from the presenter's list and inserts the contact
        // card again.
        onRefreshRecommendSuccess(recommendList)
    }

    /**
     * Logs recommendation_notify with enter_from and event_type. Only "close" also adds duration,
     * previous_page and enterMethod; slide_up and impression send just the two base fields.
     */
    private fun reportNotify(eventType:String,enterMethod:String?=null) {
        if(PatchProxy.proxy(arrayOf(eventType,enterMethod),this,changeQuickRedirect,false,162757).isSupported)return
        val builder = EventBuilder().appendParam("enter_from", this.enterFrom)
            .appendParam("event_type", eventType)

        if (eventType == "close") {
            builder.appendParam("duration",durationTracker.duration)
            builder.appendParam("previous_page",this.previousPage)
            builder.appendParam("enter_method",enterMethod)
        }
        EventLogger.logEvent("recommendation_notify", builder.params)
    }

    /**
     * Reports one card event through two channels with the same fields, using an empty request id
     * when there is no list.
     */
    private fun reportFollowCard(user: User, index: Int, eventType: String) {
        if (PatchProxy.proxy(arrayOf(user,index,eventType),this,changeQuickRedirect,false,162769).isSupported)return
        val requestId = presenter?.getRecommendList()?.rid?:""
        // The MobClick record uses label find_friends, carries the uid as its value and puts the
        // other fields in a JSON object.
        MobClick.obtain().setEventName("follow_card").setLabelName("find_friends")
            .setValue(user.uid).setJsonObject(
                ParamsBuilder()
                    .addValuePair("enter_from", this.enterFrom)
                    .addValuePair("event_type", eventType)
                    .addValuePair("previous_page", this.previousPage)
                    .addValuePair("rec_uid", user.uid)
                    .addValuePair("impr_order", index)
                    .addValuePair("req_id", requestId)
                    .addValuePair("rec_reason", user.recommendReason)
                    .build()
            )
            .let {
                EventLogger.onEvent(it)
            }

        // The same fields are sent again as a follow_card event.
        EventLogger.logEvent(
            "follow_card",
            EventBuilder().appendParam("enter_from", this.enterFrom)
                .appendParam("event_type", eventType)
                .appendParam("previous_page", this.previousPage)
                .appendParam("rec_uid", user.uid)
                .appendParam("impr_order", index)
                .appendParam("req_id", requestId)
                .appendParam("rec_reason", user.recommendReason)
                .params
        )
    }

    /**
     * Assigned in onViewCreated; null before the view exists.
     */
    @JvmField
    var container: FrameLayout? = null

    /** The dimmed background behind the sheet. */
    val fadeLayout: View?
        get() = view?.findViewById(R.id.fade_layout)

    /** Whether the user dragged the list. */
    val listState = RecommendUserDialogFragment.ScrollState()

    override fun onPause() {
        if(PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162785).isSupported)return
        super.onPause()
        // Pausing the tracker here leaves time spent in the background out of the close event's
        // duration.
        durationTracker.pause()
    }

    override fun onResume() {
        if(PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162781).isSupported)return
        super.onResume()
        // Restarts tracking after the pause in onPause.
        durationTracker.resume()
    }

    override fun onDestroyView() {
        if(PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,162786).isSupported)return
        // Only the PatchProxy check and the superclass call.
        super.onDestroyView()
    }

    override fun onDestroy() {
        if(PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,162763).isSupported)return
        // Cleared before super.onDestroy, so isShowing is already false while the superclass tears
        // down.
        isShowing = false
        super.onDestroy()
    }

    companion object {

        /**
         * Passed to every PatchProxy.proxy call in this class. It is static, so one value covers
         * all instances.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static flag: true from onCreate until onDestroy of an instance.
         */
        @JvmField
        var isShowing = false

        /**
         * 创建一个新的Fragment
         */
        @JvmStatic
        private fun createFragment(data: RecommendList, enterFrom: String, previousPage:String) : RecommendUserModalViewFragment {
            // All three values go in with putSerializable. Because the stored objects are Strings,
            // the getString reads for enter_from and previous_page still return them.
            val result=PatchProxy.proxy(arrayOf(data,enterFrom,previousPage),this,changeQuickRedirect,false,162737)
            if(result.isSupported) return result.result as RecommendUserModalViewFragment
            return RecommendUserModalViewFragment().apply {
                this.arguments = Bundle().apply {
                    this.putSerializable("data", data)
                    this.putSerializable("enter_from", enterFrom)
                    this.putSerializable("previous_page", previousPage )
                }
            }
        }

        @JvmStatic
        fun show(fm: FragmentManager, data: RecommendList, enterFrom: String?, previousPage:String?)  {
            // Reuses a fragment already registered under the tag; in that case it keeps its old
            // arguments and ignores data. It adds the fragment only if it is not already added,
            // and a null enterFrom or previousPage becomes an empty string.
            // commitAllowingStateLoss lets the add go through after state has been saved.
            if(PatchProxy.proxy(arrayOf(fm,data,enterFrom,previousPage),this,changeQuickRedirect,false,162738).isSupported)return
            (fm.findFragmentByTag("RecommendUserModalViewFragment") as? RecommendUserModalViewFragment
                    ?: createFragment(data, enterFrom?:"", previousPage?:""))
                    .takeIf { !it.isAdded }
                    ?.also { fm.beginTransaction().add(it, "RecommendUserModalViewFragment").commitAllowingStateLoss() }
        }
    }
}
