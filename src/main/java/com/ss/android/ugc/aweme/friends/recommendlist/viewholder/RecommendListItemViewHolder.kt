/*
 * Binds one row of a recommended-users list. The holder finds a shared RecommendListViewModel by
 * walking from its host fragment up through parent fragments to the activity, and keeps a
 * UserViewModel seeded from the bound item's user. bindViewModels subscribes to that model's user
 * and follow-status state, then calls requestRecommendList, which the row's tap listeners also
 * call with their own codes and messages. Separate bind methods set the name, follow button, block
 * icon and label from a User and a follow status, and prepareForBind resets views a recycled row
 * may still show. OpenAwemeDetailListener opens a detail route for a tapped id, then calls
 * loadInitialData.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.jedi.arch.ViewModelFactories
import com.bytedance.jedi.arch.SubscribeConfigs
import com.bytedance.jedi.arch.ViewModelCreateException
import androidx.lifecycle.ViewModelProvider
import com.bytedance.jedi.ext.adapter.ViewModelHosts
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseViewHolder
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.friends.adapter.DividerItemDecoration
import com.ss.android.ugc.aweme.friends.callback.OnAwemeClickListener
import com.ss.android.ugc.aweme.friends.experiment.FindFriendsStrategyExperiment
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListViewModel
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendMaskUpdater
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.friends.ui.FindFriendsFollowUserBtn
import com.ss.android.ugc.aweme.friends.ui.GroupedAvatars
import com.ss.android.ugc.aweme.im.service.model.FollowFeedUserClickHelper
import com.ss.android.ugc.aweme.profile.FollowRemindHelper
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.ProfileTagLayoutManager
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem
import com.ss.android.ugc.aweme.user.repository.UserState
import com.ss.android.ugc.aweme.user.repository.UserViewModel
import com.ss.android.ugc.aweme.utils.AwemeUtils
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.router.RouteBuilder

/**
 * pageOwner is used only when reportUserClick hands it to the follow-click helper.
 */
class RecommendListItemViewHolder(itemView: View, val pageOwner: Any) : JediBaseViewHolder<RecommendListItemViewHolder, RecommendUserItem>(itemView) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Resolved once, on the first getRecommendViewModel call. A host that is neither a Fragment
     * nor a FragmentActivity throws IllegalStateException at that moment, not at construction.
     */
    private val viewModelLazy = lazy {
        ViewModelHosts.findHost(getHost()).let {
            val targetVmClass = RecommendListViewModel::class.java.name
            when (it) {
                is Fragment -> {
                    // walk up the fragment chain until one can provide the view model
                    var fragment: Fragment? = it
                    var vm: RecommendListViewModel? = null
                    // Tries the nearest fragment first. Each ViewModelCreateException moves one
                    // level up, so the first ancestor whose store can create the model is used.
                    while (fragment != null) {
                        try {
                            vm = ViewModelProviders.of(fragment, ViewModelFactories.create()).get(targetVmClass, RecommendListViewModel::class.java)
                            break
                        } catch (e: ViewModelCreateException) {
                            fragment = fragment.parentFragment
                        }
                    }

                    // When no fragment in the chain succeeded, vm is still null and the host
                    // fragment's activity store supplies the model.
                    vm
                            ?: ViewModelProviders.of(it.requireActivity(), ViewModelFactories.create()).get(targetVmClass, RecommendListViewModel::class.java)
                }
                is FragmentActivity -> {
                    ViewModelProviders.of(it, ViewModelFactories.create()).get(targetVmClass, RecommendListViewModel::class.java)
                }
                else -> {
                    throw IllegalStateException()
                }
            }
        }
    }

    /**
     * Seen from Java as getRowPosition/setRowPosition. bindViewModels sends this value as the
     * request position.
     */
    @get:JvmName("getRowPosition") @set:JvmName("setRowPosition")
    var position: Int = 0
    /**
     * Not assigned in this class. Reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User
    val txtUserName: TextView = itemView.findViewById(2131177039)
    val avatar: AvatarImageWithVerify = itemView.findViewById(2131169614)
    private val txtLabel: TextView = itemView.findViewById(2131177011)
    val followBtn: FindFriendsFollowUserBtn = itemView.findViewById(2131166300)
    val txtDesc: TextView = itemView.findViewById(2131171823)
    val layoutAction: View = itemView.findViewById(2131169775)
    val ivBlockUser: ImageView = itemView.findViewById(2131169643)
    val viewSpacer: View = itemView.findViewById(2131171920)
    val viewMask: View = itemView.findViewById(2131171922)
    val recViewRecommendItem: RecyclerView = itemView.findViewById(2131170693)
    private val tagLayout: LinearLayout = itemView.findViewById(2131174939)
    val avatars: GroupedAvatars = itemView.findViewById(2131173337)
    /**
     * Typed as nullable, unlike the other views, so a layout without this id leaves it null.
     */
    val remarkIcon: View? = itemView.findViewById(R.id.find_friends_remark_icon)
    val viewNewFriendRecommendUnread: View = itemView.findViewById(R.id.find_friends_unread_dot)
    /**
     * Both flags are read once per holder at construction, so a flag change only affects holders
     * created afterwards.
     */
    private val enhancedRecommend = FriendsService2.service.enableFriendRecommendEnhance()
    val topNewStyle = FindFriendsStrategyExperiment.isTopNewStyle()
    internal val tagWidth: Int
    internal val profileTagLayoutManager: ProfileTagLayoutManager

    init {
        // Screen width minus a fixed margin that is wider when enhanced. For example, a 1080 px
        // screen at density 3 gives 1080 − 630 = 450 px when enhanced and 1080 − 555 = 525 px
        // otherwise.
        tagWidth = UIUtils.getScreenWidth(itemView.context) - (if (enhancedRecommend) UIUtils.dip2Px(itemView.context, 210f) else UIUtils.dip2Px(itemView.context, 185f)).toInt()

        profileTagLayoutManager = FollowRemindHelper.profileService.newProfileTagLayoutManager((tagLayout), tagWidth, false, true)
        // Adds a 4 dp gap between items of the inner list.
        recViewRecommendItem.addItemDecoration(DividerItemDecoration(0, UIUtils.dip2Px(recViewRecommendItem.context, 4f).toInt(), 0))
        // A horizontal layout that refuses horizontal scrolling, so the inner items sit in one
        // fixed row.
        recViewRecommendItem.layoutManager = object : WrapLinearLayoutManager(recViewRecommendItem.context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
    }

    fun getRecommendViewModel(): RecommendListViewModel {
        // When PatchProxy reports the call as supported, its result is returned and the body is
        // skipped. Every method here opens with the same check.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112441)
        if (result.isSupported)
            return result.result as RecommendListViewModel
        return viewModelLazy.value as RecommendListViewModel
    }

    fun createUserViewModel(): UserViewModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112439)
        if (result.isSupported)
            return result.result as UserViewModel
        // Seeds the state with the user of the currently bound item.
        val initializer: UserState.() -> UserState = { copy(getItem().user) }
        // Calling this before the holder is bound throws, so it only works from bind-time or later
        // callbacks.
        val proxy = holderKey() ?: throw IllegalStateException("proxy not bound to viewHolder yet")
        // one view model per holder class and view model class
        val model = ViewModelProvider(proxy.viewModelStore, viewModelFactory)
                .get(javaClass.name + '_' + UserViewModel::class.java.name, UserViewModel::class.java)
        // Runs after the model is fetched and before its state is touched.
        model.j_3.a(UserViewModel::class.java)?.binding(model)
        model.initializeState(initializer)
        // A model taken from the store may already hold a different user. Comparing uids replaces
        // that state with this row's user, while a matching uid keeps the existing state.
        if (model.state.user.uid != getItem().user.uid) model.setState(initializer)
        return model
    }

    /** Sets the row's taps, and hides the parts that only some users show, so that a recycled row shows none of its last user's. */
    fun prepareForBind() {
        // Listeners are set on every bind, so a recycled row always routes taps to its current
        // item.
        bindClickListeners()
        avatars.visibility = View.GONE
        tagLayout.visibility = View.GONE
    }

    /** Tells that the user follows the account while the account does not follow back. */
    fun bindFollowInfo(user: User, followStatus: Int) {
        txtLabel.visibility = if (followStatus == 0 && user.followerStatus == 1) View.VISIBLE else View.GONE
    }

    fun bindUserName(user: User) {
        if (PatchProxy.proxy(arrayOf<Any>(user), this, changeQuickRedirect, false, 112443).isSupported) {
            return
        }
        // A null or empty remark name falls back to the nickname.
        if (user.remarkName.isNullOrEmpty()) {
            txtUserName.text = user.nickname
        } else {
            txtUserName.text = user.remarkName
        }
    }

    fun reportUserClick(user: User, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(user, position), this, changeQuickRedirect, false, 112429).isSupported) {
            return
        }
        FollowFeedUserClickHelper.with(ActivityUtils.getActivity(itemView)).pageOwner(this.pageOwner).enterFrom("find_friends").anchorView(followBtn as View).followTextView(followBtn.findViewById<View>(2131166303) as? TextView).user(user).position(position).follow { result ->
            if (!result.canceled && result.success) {
                bindClickListeners()
            }
        }
    }

    fun requestRecommendList(position: Int, message: String) {
        if (PatchProxy.proxy(arrayOf<Any>(position, message), this, changeQuickRedirect, false, 112434).isSupported) {
            return
        }

        // The callback receives this holder, the request code and the message, and runs with the
        // recommend and user view models through withState.
        val callback = RecommendRequestCallback(this, position, message)
        withState(getRecommendViewModel(), createUserViewModel(), callback)
    }

    fun bindFollowState(followStatus: Int, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(followStatus, position), this, changeQuickRedirect, false, 112438).isSupported) {
            return
        }
        // This only hides the button; nothing here makes it visible again. The follow status is
        // still bound to the hidden button.
        if (AwemeUtils.isFollowHidden()) {
            followBtn.visibility = View.GONE
        }
        followBtn.bindFollowStatus(followStatus, position)
        if (topNewStyle) {
            // The new style receives true whenever followStatus is non-zero.
            followBtn.setFindFriendParamNewStyle(followStatus != 0)
        } else {
            followBtn.applyDefaultStyle()
        }
    }

    fun bindBlockIcon(user: User, followStatus: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(user, followStatus), this, changeQuickRedirect, false, 112445).isSupported) {
            return
        }
        when {
            // The order of these cases decides the result. For example, enhanced with followStatus
            // 0 gives VISIBLE. Enhanced with status 1 gives INVISIBLE (the space is kept) without
            // the new style and GONE with it. When not enhanced, the icon is always GONE.
            enhancedRecommend && followStatus == 0 -> {
                ivBlockUser.visibility = View.VISIBLE
            }
            enhancedRecommend && !topNewStyle -> {
                ivBlockUser.visibility = View.INVISIBLE
            }
            else -> {
                ivBlockUser.visibility = View.GONE
            }
        }
    }

    override fun bindViewModels() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112432).isSupported) {
            return
        }

        super.bindViewModels()
        // Both createUserViewModel calls use the same store key, so the user binding and the
        // follow-status binding observe one model.
        createUserViewModel().bindState(UserStateUserProperty,
                subscriber = UserBinder)

        val viewModel = createUserViewModel()
        // Follow-status results are sent to FollowClickHandler on success and to
        // FollowErrorHandler on error.
        viewModel.bindAsyncState(UserStateFollowStatusProperty,
                SubscribeConfigs.of(true),
                onError = FollowErrorHandler,
                onSuccess = FollowClickHandler)

        // Binding itself issues a request with the row position and an empty message.
        requestRecommendList(position, "")
    }

    fun bindClickListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112436).isSupported) {
            return
        }
        // Each tap is reported to ClickAgent and then issues a request. Head and name taps share
        // one code and differ only in their message.
        itemView.setOnClickListener {
            ClickAgent.onClick(it)
            requestRecommendList(101, "click_head")
        }
        followBtn.setOnClickListener {
            ClickAgent.onClick(it)
            requestRecommendList(100, "")
        }
        ivBlockUser.setOnClickListener {
            ClickAgent.onClick(it)
            requestRecommendList(102, "")
        }
        txtUserName.setOnClickListener {
            ClickAgent.onClick(it)
            requestRecommendList(101, "click_name")
        }
    }

    fun loadInitialData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112440).isSupported) {
            return
        }
        // Only recommendType 1 turns the mask flag on. Other types leave the recommend state
        // unchanged.
        if (getItem().recommendType == 1) {
            getRecommendViewModel().setState(RecommendMaskUpdater(true))
        }
    }

    class OpenAwemeDetailListener internal constructor(private val holder: RecommendListItemViewHolder) : OnAwemeClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onAwemeClick(aid: String?, position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(aid, position), this, changeQuickRedirect, false, 112410).isSupported) {
                return
            }
            // A null id does nothing: no navigation happens and loadInitialData is not called.
            if (aid == null) {
                return
            }
            // Opens the detail route for the tapped id with refer set to find_friends, then lets
            // the holder update the mask state.
            AppRouter.getInstance().open(RouteBuilder.newBuilder("aweme://aweme/detail/$aid").withParam("refer", "find_friends").build())
            holder.loadInitialData()
        }
    }

}
