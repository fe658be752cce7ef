/*
 * Binds one search-result user row by inflating it, finding its views, locating the list's
 * SearchUserListViewModel and a UserViewModel, and redrawing the row from the user state. The list
 * view model is resolved once per holder by walking up the fragment chain. The user view model
 * getter throws until c() returns a provider. Click listeners and state handlers reach both view
 * models through the holder.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.jedi.ext.adapter.g
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseViewHolder
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerifyAndLive
import com.ss.android.ugc.aweme.discover.model.SearchUser
import com.ss.android.ugc.aweme.feed.ui.LiveCircleView
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.SearchUserListViewModel
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.user.repository.UserState
import com.ss.android.ugc.aweme.user.repository.UserViewModel

class SearchUserListItemViewHolder(parent: ViewGroup) : JediBaseViewHolder<SearchUserListItemViewHolder, SearchUser>(
    LayoutInflater.from(parent.context).inflate(2131690818, parent, false)
) {
    /**
     * Views are looked up once at construction, so each property stays fixed for the holder's
     * lifetime and is shared with the listeners and LiveStateUpdater.
     */
    val avatar: AvatarImageWithVerifyAndLive = itemView.findViewById(R.id.iv_avatar)
    val liveCircle: LiveCircleView = itemView.findViewById(R.id.item_live_circle)
    val followButton: FollowUserBtn = itemView.findViewById(R.id.btn_follow)
    val usernameText: TextView = itemView.findViewById(R.id.tv_username)
    val awemeIdText: TextView = itemView.findViewById(R.id.tv_aweme_id)
    val fansCountText: TextView = itemView.findViewById(R.id.tv_fans_count)
    val descText: TextView = itemView.findViewById(R.id.tv_desc)
    val enabled = true

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Host view model, looked up from the enclosing fragments first and then from the activity
    private val searchViewModelLazy = lazy {
        val fragment = com.bytedance.jedi.ext.adapter.a.a(m())

        val hostViewModelKey = SearchUserListViewModel::class.java.name

        val viewModelFactory = d.a()

        var foundViewModel: JediViewModel<*>? = null

        // A fragment host searches itself and its ancestors, an activity host is asked directly,
        // and any other host fails.
        if (fragment is Fragment) {
            // Note we need to find the viewModel associated with the nearest parent fragment of host fragment
            var stateOwner: Fragment? = fragment

            while (true) {
                if (stateOwner == null) break

                try {
                    val viewModel: JediViewModel<*> = ViewModelProviders.of(stateOwner, viewModelFactory)[hostViewModelKey, SearchUserListViewModel::class.java]

                    foundViewModel = viewModel

                    // Found , we will exit current loop
                    break
                } catch (e: ao) {
                    // no view model in this fragment, continue
                }

                // Moving to parentFragment climbs one level. The loop ends on a match, or after
                // the topmost fragment, whose parent is null.
                stateOwner = stateOwner.parentFragment
            }

            // When no fragment in the chain holds one, the activity's view model store is used
            // instead.
            foundViewModel = foundViewModel ?: ViewModelProviders.of(fragment.requireActivity(), viewModelFactory)[hostViewModelKey, SearchUserListViewModel::class.java]
        } else if (fragment is FragmentActivity) {
            foundViewModel = ViewModelProviders.of(fragment, viewModelFactory)[hostViewModelKey, SearchUserListViewModel::class.java]
        } else {
            throw IllegalStateException()
        }

        foundViewModel
    }

    val searchViewModel
        get() = searchViewModelLazy.value as SearchUserListViewModel

    // Created through the bound proxy on every access and initialized with the item's user
    val userViewModel: UserViewModel
        get() {
            // Precondition: reading userViewModel while c() returns null throws with this message.
            val provider = c() ?: throw IllegalStateException("proxy not bound to viewHolder yet")

            // The key is the holder's class name, an underscore, then UserViewModel's class name,
            // so every row of this holder type uses the same key.
            val modelKey = javaClass.name + '_' + UserViewModel::class.java.name

            val viewModelFactory = g.create(a(), provider.b())

            val viewModel = viewModelFactory.get(modelKey, UserViewModel::class.java)

            viewModel.j_3.a(UserViewModel::class.java)?.binding(viewModel)

            viewModel.initializeState { copy(user = n().user) }
            // If the state already holds another user, for example uid "1" while n().user has uid
            // "2", the state's user is replaced so the row shows the current item.
            if (viewModel.state.user.uid != n().user.uid) viewModel.setState { copy(user = n().user) }

            return viewModel as UserViewModel
        }

    override fun bindViewModels() {
        super.bindViewModels()
        UserBinder(this, n().user)

        // Each change of the user redraws all text fields and the follow button, then reapplies
        // the live badge for that user with the list state.
        userViewModel.a(UserState::user) { user ->
            usernameText.text = user.nickname
            awemeIdText.text = user.uniqueId
            fansCountText.text = user.followerCount.toString()
            descText.text = user.signature
            followButton.setFollowStatus(user.followStatus)
            a(searchViewModel, LiveStateUpdater(this@SearchUserListItemViewHolder, user))
        }

        val viewModel = userViewModel
        // Both outcomes reset the button from state.user.followStatus, so the button ends on the
        // status held in the user state whether the request failed or succeeded.
        viewModel.a(UserState::followStatus,
            onError = { _: Throwable ->
                a(userViewModel) { state: UserState ->
                    followButton.setFollowStatus(state.user.followStatus)
                }
            },
            onSuccess = { _ ->
                a(userViewModel) { state: UserState ->
                    followButton.setFollowStatus(state.user.followStatus)
                }
            })
    }

    /** The list's view model ([searchViewModel]) under the name the follow handlers use. */
    val viewModel: SearchUserListViewModel
        get() = searchViewModel

    /** [selector] applied to [viewModel]'s current state. */
    fun <S : JediState, T> getState(viewModel: JediViewModel<S>, selector: (S) -> T): T = a(viewModel, selector)

    /** A tap on the row opens the user (or their live room); one on the button follows or unfollows. */
    fun setupClick() {
        // A tap anywhere on the row goes to SearchClickListener. The follow button has its own
        // listener, so taps on it only start follow requests.
        itemView.setOnClickListener(SearchClickListener(this))
        followButton.setOnClickListener(FollowClickListener(this))
    }

    /** Follows what becomes of [user]'s follow requests: a failure is told, a follow may ask to complete the profile; the live badge shows [user]'s state. */
    fun observeUser(user: User) {
        // These handlers are added alongside those from bindViewModels. Failures go to
        // ErrorHandler and new statuses go to FollowStatusHandler, each built with this holder.
        userViewModel.a(UserState::followStatus,
            onError = { e: Throwable -> ErrorHandler(this@SearchUserListItemViewHolder, e) },
            onSuccess = { status: FollowStatus -> FollowStatusHandler(this@SearchUserListItemViewHolder, status) })
        a(searchViewModel, LiveStateUpdater(this, user))
    }

    fun getFromUserPageEvent(mKeyword: String): String {
        // TextUtils.isEmpty treats "" as empty, so an empty keyword logs a recommendation click
        // and any other text, even " ", logs a result click.
        return if (TextUtils.isEmpty(mKeyword)) {
            "click_search_recommend"
        } else {
            "click_search_result"
        }
    }
}
