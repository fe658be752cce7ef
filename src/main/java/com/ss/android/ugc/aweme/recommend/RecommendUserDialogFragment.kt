/*
 * Presents a dialog listing recommended users, lets the user follow, unfollow, open profiles or
 * remove entries, and logs analytics events for each of these actions. The companion show method
 * bundles an initial RecommendList into the fragment's arguments. onViewCreated sizes the content,
 * wires the RecyclerView and buttons, then builds a presenter from that bundled list and feeds it
 * through onRefreshRecommendSuccess. Reaching the list end makes the adapter call the presenter
 * for more users, and the result returns through onLoadMoreRecommendSuccess or onRecommendFailed.
 * Showing the dialog can pause the playing video and starts the duration tracker; dismiss resumes
 * that video and logs a close event carrying the duration.
 */
package com.ss.android.ugc.aweme.recommend

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.R
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.app.event.ParamsBuilder
import com.ss.android.ugc.aweme.base.activity.ItemEventListener
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.router.RouteBuilder
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter.OnLoadMoreListener
import com.ss.android.ugc.aweme.common.ui.BaseDialogFragment
import com.ss.android.ugc.aweme.experiment.RecommendContactPositionHelper
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.profile.model.RecommendCommonUserModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.presenter.RecommendUserPresenter
import com.ss.android.ugc.aweme.profile.presenter.RecommendUserView
import com.ss.android.ugc.aweme.recommend.users.RecommendUsersServiceWrapper
import com.ss.android.ugc.aweme.utils.permission.PermissionChecker
import com.ss.android.ugc.aweme.video.VideoPlayerManager
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.playerkit.videoview.AppPlayingVideoViewProxy
import java.io.Serializable

/**
 * Row actions arrive through onItemAction, and paging results come back through the
 * RecommendUserView callbacks.
 */
@Suppress("DEPRECATION")
class RecommendUserDialogFragment : BaseDialogFragment(), ItemEventListener, RecommendUserView {

    private var presenter: RecommendUserPresenter? = null
    /**
     * Set only when the show listener actually paused a player. dismiss reads it to decide whether
     * to resume playback, then clears it.
     */
    private var shouldResumePlayback = false
    /**
     * Started when the dialog shows, paused and resumed with the fragment lifecycle, and stopped
     * on dismiss. Its duration is reported with the close event, and its clicked flag is set by
     * the follow and profile actions.
     */
    private val durationTracker = UserDurationTracker()

    /** Whether the user dragged the list. */
    val scrollState = ScrollState()

    class ScrollState {
        var hasScrolled = false
    }

    /**
     * Built lazily on first access, so enterFrom is read from the arguments at that point. The
     * load-more listener refers to this same adapter, which is safe because loadMore can only run
     * after construction has finished.
     */
    private val adapter: RecommendUserDialogAdapter by lazy {
        val dialogAdapter = RecommendUserDialogAdapter(this, enterFrom)
        dialogAdapter.setLoadMoreListener(object : OnLoadMoreListener {
            override fun loadMore() {
                trackEvent("slide_up")
                adapter.showLoadMoreLoading()
                // Each page request passes the current contacts and location permission states, so
                // they are read again for every request.
                presenter?.fetchRecommendUsers(
                    20,
                    null,
                    18,
                    PermissionChecker.getContactsPermissionStatus(),
                    PermissionChecker.getLocationPermissionStatus()
                )
            }
        })
        dialogAdapter
    }

    /**
     * Cached after the first read. It is null only when the fragment has no arguments, because
     * show stores an empty string in place of a null value.
     */
    val enterFrom: String? by lazy {
        arguments?.getString("enter_from")
    }

    private val previousPage: String? by lazy {
        arguments?.getString("previous_page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A static flag shared by every instance. It is true from onCreate until onDestroy, so
        // other code can check whether such a dialog currently exists.
        isFragmentVisible = true

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RecommendUserDialog)
    }

    override fun onDestroy() {
        isFragmentVisible = false
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // Adds the translucent status flag and then writes the attributes back to the window.
        dialog.window?.run {
            val lp = attributes
            this.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            attributes = lp
        }

        // The impression event and the tracker start run exactly once per show on both paths. The
        // first path handles a playing non-PlayerKit player and returns early. The second path
        // pauses the PlayerKit proxy only if it is playing.
        dialog.setOnShowListener {
            // We have to pause the video when the dialog is showing.
            if (RecommendUserDialogPauseWhenShowing.enabled() && !VideoPlayerManager.isUsingPlayerKit()
                && VideoPlayerManager.getPlayer().isPlaying
            ) {
                VideoPlayerManager.getPlayer().pause()
                shouldResumePlayback = true
                trackEvent("impression")
                durationTracker.start()
                return@setOnShowListener
            }

            if (RecommendUserDialogPauseWhenShowing.enabled() && AppPlayingVideoViewProxy.getInstance().isPlaying) {
                AppPlayingVideoViewProxy.getInstance().pause()
                shouldResumePlayback = true
            }
            trackEvent("impression")
            durationTracker.start()
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recommend_user_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content takes 5/6 of the screen width and 5/8 of the screen height
        val contentWidth = (UIUtils.getScreenWidth(context) * 0.8333333f).toInt()
        val contentHeight = (UIUtils.getScreenHeight(context) * 0.625f).toInt()
        // On a 1080 by 1920 screen this gives 900 by 1200 pixels. The sizes are written into the
        // existing layout params, and requestLayout applies them.
        val contentLayout = view.findViewById<View>(R.id.content_layout)
        val layoutParams = contentLayout.layoutParams
        layoutParams.width = contentWidth
        layoutParams.height = contentHeight
        contentLayout.requestLayout()

        // Each view is looked up with a safe call, so a missing view only skips its setup instead
        // of throwing.
        view.findViewById<RecyclerView>(R.id.recommend_user_dialog_recycler_view)?.run {
            layoutManager = WrapLinearLayoutManager(this.context)
            adapter = this@RecommendUserDialogFragment.adapter
            addOnScrollListener(RecommendUserDialogFragmentScrollListener(this@RecommendUserDialogFragment))
        }
        view.findViewById<View>(R.id.privacy_policy)?.setOnClickListener(
            RecommendUserDialogFragmentPrivacyTipsClickListener(this)
        )
        view.findViewById<View>(R.id.close)?.setOnClickListener(
            RecommendUserDialogFragmentDismissClickListener(this)
        )
        view.findViewById<View>(R.id.cancel)?.setOnClickListener(
            RecommendUserDialogFragmentCancelClickListener(this)
        )

        // The presenter survives a view being recreated, so the bundled list is applied only once.
        // A missing or wrongly typed "data" argument becomes null, and onRefreshRecommendSuccess
        // then returns without touching the adapter.
        if (presenter == null) {
            val recommendUserModel = RecommendCommonUserModel()
            val value: Serializable? = arguments?.getSerializable("data")
            recommendUserModel.recommendList = value as? RecommendList
            presenter = RecommendUserPresenter(recommendUserModel, this)
            onRefreshRecommendSuccess(presenter?.recommendList)
        }
    }

    override fun onResume() {
        super.onResume()
        durationTracker.resume()
    }

    override fun onPause() {
        super.onPause()
        durationTracker.pause()
    }

    override fun dismiss() {
        // If the state is already saved, a normal dismiss throws IllegalStateException, so the
        // code falls back to dismissing with state loss.
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            super.dismissAllowingStateLoss()
        }

        if (shouldResumePlayback) {
            // The player to resume is picked by checking isUsingPlayerKit at dismiss time.
            if (!VideoPlayerManager.isUsingPlayerKit()) {
                VideoPlayerManager.getPlayer().resume()
            } else {
                AppPlayingVideoViewProxy.getInstance().resume()
            }
            shouldResumePlayback = false
        }

        RecommendTracker.onDismiss()

        // The tracker is stopped before the close event, because trackEvent reads the duration for
        // that event.
        durationTracker.stop()
        trackEvent("close")
    }

    override fun onItemAction(actionType: Int, obj: Any?, pos: Int, view: View?, extra: String?) {
        // A null item ends handling. A non-null item that is not a User throws a
        // ClassCastException at this cast. Action codes other than 100 to 103 are ignored.
        val user = obj as User? ?: return
        when (actionType) {
            // follow / unfollow
            100 -> {
                // Marked as clicked before the activity and network checks, so a tap that is then
                // rejected still counts as a click.
                durationTracker.clicked = true
                if (!isActiveFragment()) return
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastBuilder.error(context, R.string.error_network_disabled).show()
                    return
                }

                // Read before the adapter update, so it reflects the status at the moment of the
                // tap. A status of 0 leads to the follow branch, and any other value leads to
                // follow_cancel.
                val isFollow = user.followStatus != 0
                adapter.updateFollowStatus(user, user.followStatus)

                if (!isFollow) {
                    reportFollowEvent(user, pos, "follow")
                    // Falls back to an empty string when there is no presenter or list. The follow
                    // event also carries log_pb and enter_method, which the cancel event omits.
                    val requestId = presenter?.recommendList?.rid ?: ""
                    EventLogger.logEvent(
                        "follow",
                        EventBuilder()
                            .put("enter_from", enterFrom)
                            .put("rec_uid", user.uid)
                            .put("impr_order", pos)
                            .put("req_id", requestId)
                            .put("log_pb", LogPbManager.getInstance().getLogPbJson(requestId))
                            .put("previous_page", previousPage)
                            .put("rec_reason", user.recommendReason)
                            .put("to_user_id", user.uid)
                            .put("enter_method", "follow_button")
                            .params
                    )
                } else {
                    val requestId = presenter?.recommendList?.rid ?: ""
                    EventLogger.logEvent(
                        "follow_cancel",
                        EventBuilder()
                            .put("enter_from", enterFrom)
                            .put("rec_uid", user.uid)
                            .put("impr_order", pos)
                            .put("req_id", requestId)
                            .put("previous_page", previousPage)
                            .put("rec_reason", user.recommendReason)
                            .put("to_user_id", user.uid)
                            .params
                    )
                }
            }
            // open the user's profile
            101 -> {
                durationTracker.clicked = true
                // The profile route is the fixed prefix followed by the uid. The request id of the
                // current list goes along so the profile page can relate the visit to this
                // recommendation.
                AppRouter.getInstance().open(activity, RouteBuilder.create("aweme://user/profile/" + user.uid)
                    .param("sec_user_id", user.secUid)
                    .param("from_recommend_card", 1)
                    .param("enter_from", enterFrom)
                    .param("extra_previous_page_position", previousPage)
                    .param("need_track_compare_recommend_reason", 1)
                    .param("previous_recommend_reason", user.recommendReason)
                    .param("recommend_from_type", "list")
                    .param("enter_from_request_id", presenter?.recommendList?.rid ?: "")
                    .build()
                )
                reportFollowEvent(user, pos, "enter_profile")
                EventLogger.logEvent("enter_personal_detail", EventBuilder.create()
                    .put("enter_from", enterFrom)
                    .put("previous_page", previousPage)
                    .put("to_user_id", user.uid)
                    .put("rec_uid", user.uid)
                    .put("relation_tag", user.followStatus)
                    .put("enter_method", "click_head")
                    .params
                )
            }
            // remove the recommendation
            102 -> {
                if (!isActiveFragment()) return
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastBuilder.error(context, R.string.error_network_disabled).show()
                    return
                }
                // The entry leaves the list and the toast appears before the type check, so
                // contact entries are also removed locally.
                adapter.removeUser(user)
                ToastBuilder.success(context, R.string.remove_recommend_will_be_fewer).show()
                // Contact entries stop here: there is no dislike request and no delete event for
                // them.
                if (user is RecommendContact) {
                    return
                }
                RecommendUsersServiceWrapper.dislikeRecommendUser(user.uid, user.secUid)
                reportFollowEvent(user, pos, "delete")
            }
            // impression
            103 -> {
                reportFollowEvent(user, pos, "impression")
            }
        }
    }

    /**
     * Sends the same fields through two channels: a MobClick event labelled find_friends whose
     * value is the uid, and a follow_card log event. Callers pass impression, follow,
     * enter_profile or delete as the event type.
     */
    private fun reportFollowEvent(user: User, position: Int, eventType: String) {
        val requestId = presenter?.recommendList?.rid ?: ""
        EventLogger.onEvent(
            MobClick.obtain()
                .setEventName("follow_card")
                .setLabelName("find_friends")
                .setValue(user.uid)
                .setJsonObject(
                    ParamsBuilder()
                        .put("enter_from", enterFrom)
                        .put("event_type", eventType)
                        .put("previous_page", previousPage)
                        .put("rec_uid", user.uid)
                        .put("impr_order", position)
                        .put("req_id", requestId)
                        .put("rec_reason", user.recommendReason)
                        .build()
                )
        )

        EventLogger.logEvent("follow_card", EventBuilder()
            .put("enter_from", enterFrom)
            .put("event_type", eventType)
            .put("previous_page", previousPage)
            .put("rec_uid", user.uid)
            .put("impr_order", position)
            .put("req_id", requestId)
            .put("rec_reason", user.recommendReason)
            .params
        )
    }

    /**
     * Used both for the bundled first page and as a presenter callback. A null list leaves the
     * adapter unchanged. An empty or null user list clears the data and hides the footer.
     */
    override fun onRefreshRecommendSuccess(recommendList: RecommendList?) {
        if (!isActiveFragment()) return
        if (recommendList == null) {
            return
        }

        if (recommendList.userList.isNullOrEmpty()) {
            adapter.clearData()
            adapter.setShowFooter(false)
            return
        } else {
            adapter.setShowFooter(true)
        }

        // The list is copied so the contact entry can be inserted without changing the presenter's
        // list. For example, with 5 users and position 2, the entry goes to index 2. With 2 users
        // and position 3, it is appended at index 2.
        val recList = ArrayList<User?>(recommendList.userList)

        if (ContactRecommendManager.shouldShowRecommend()) {
            val position = RecommendContactPositionHelper.getRecommendContactPosition()
            if (position >= recList.size) {
                recList.add(RecommendContact())
            } else {
                recList.add(position, RecommendContact())
            }
        }
        // 刷新数据正常
        adapter.setData(recList)
        // Depending on hasMore, the footer either allows another page to load or shows the
        // end-of-list state.
        if (recommendList.hasMore()) {
            adapter.resetLoadMoreState()
        } else {
            adapter.showLoadMoreEmpty()
        }

    }

    override fun onLoadMoreRecommendSuccess(recommendList: RecommendList?) {
        if (!isActiveFragment()) return
        if (recommendList == null) {
            return
        }

        // New users are appended only when the presenter reports a nonzero user count. If that
        // count is 0, or there are no more pages, the footer shows the end-of-list state.
        val userLoadList: List<User?>? = recommendList.userList
        val curUserCount = presenter?.userCount ?: 0
        if (curUserCount != 0) {
            adapter.setDataAfterLoadMore(userLoadList)
            if (recommendList.hasMore()) {
                adapter.resetLoadMoreState()
                return
            }
        }

        adapter.showLoadMoreEmpty()
    }

    override fun onRecommendFailed(e: Exception?) {
        if (!isActiveFragment()) return
        // When the adapter has no data, the failure hides the footer entirely. Otherwise the
        // footer switches back to pull-up-to-load so the next scroll can retry.
        val isFailedOnFirstRefresh = adapter.data.isNullOrEmpty()

        if (isFailedOnFirstRefresh) {
            adapter.setShowFooter(false)
        } else {
            adapter.setShowFooter(true)
            adapter.showPullUpLoadMore()
        }
    }

    /**
     * Logs a recommendation_notify event; the code here sends the types slide_up, impression and
     * close. Only close adds the duration and the previous page.
     */
    fun trackEvent(eventType: String?) {
        val map = EventBuilder()
            .put("enter_from", enterFrom)
            .put("event_type", eventType)

        if (eventType == "close") {
            map.put("duration", durationTracker.duration)
            map.put("previous_page", previousPage)
        }

        EventLogger.logEvent("recommendation_notify", map.params)
    }

    companion object {
        @JvmField
        var isFragmentVisible: Boolean = false

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            data: RecommendList,
            enterFrom: String?,
            previousPage: String?
        ) {
            // An instance already registered under the tag is reused as is, so its original
            // arguments stay and the new data is ignored.
            var fragment = fragmentManager
                .findFragmentByTag("RecommendUserDialogFragment")
                    as? RecommendUserDialogFragment

            if (fragment == null) {
                fragment = RecommendUserDialogFragment()
                val arg = Bundle()
                arg.putSerializable("data", data)
                // Null values are stored as empty strings, so enterFrom and previousPage read back
                // as "" rather than null.
                arg.putSerializable("enter_from", enterFrom ?: "")
                arg.putSerializable("previous_page", previousPage ?: "")
                fragment.arguments = arg
            }

            // Adding the fragment only when it is not already added prevents a duplicate dialog.
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved.
            if (!fragment.isAdded) {
                fragmentManager.beginTransaction().add(fragment, "RecommendUserDialogFragment")
                    .commitAllowingStateLoss()
            }
        }
    }
}
