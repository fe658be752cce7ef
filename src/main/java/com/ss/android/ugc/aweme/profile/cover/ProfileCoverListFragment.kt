/*
 * Lays out a three-column grid of covers under a status view whose retry button calls
 * refreshCovers, then hands control to the subclass: createAdapter runs first, then loadCovers
 * subscribes that adapter and starts the first load. Separately, results posted by userPresenter
 * arrive on the main thread in handleMessage. A User there replaces the signed-in user and redraws
 * the grid. An Exception goes to the API error handler with the upload-failure tip.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.presenter.UserPresenter

/**
 * A tab of the cover library: a grid of covers ([createAdapter]) with the list's loading, empty and
 * error states on the status view; [loadCovers] subscribes the tab's view model and loads the first
 * page. A chosen cover becomes the user's (userPresenter); the user the server answers with becomes
 * the signed-in user.
 */
abstract class ProfileCoverListFragment<A : JediBaseSingleTypeAdapter<*>> : JediBaseFragment(), Handler.Callback {
    /**
     * The Handler on the main looper has this fragment as its callback, so every message posted to
     * it is handled in handleMessage on the main thread.
     */
    val userPresenter = UserPresenter(Handler(Looper.getMainLooper(), this))

    /**
     * Only set in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var coverAdapter: A

    fun findCachedViewById(id: Int): View? = findView(id)

    protected abstract fun createAdapter(): A

    protected abstract fun loadCovers()

    protected abstract fun refreshCovers()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.profile_cover_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.status_view) as DmtStatusView).setBuilder(DmtStatusView.Builder.from(context).withDefaults()
                .setEmptyView(TextView(context).apply { setText(R.string.profile_cover_empty) })
                .setErrorView(R.string.following_relation_error, R.string.network_unavailable_desc, R.string.retry) { refreshCovers() })
        // The adapter must exist before loadCovers, which subscribes it to the list.
        coverAdapter = createAdapter()
        coverAdapter.setShowFooter(false)
        view.findViewById<RecyclerView>(R.id.profile_cover_list).apply {
            // Three covers per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = coverAdapter
        }
        // Runs last, once the status view's builder and the adapter are in place.
        loadCovers()
    }

    override fun handleMessage(msg: Message): Boolean {
        (findCachedViewById(R.id.status_view) as? DmtStatusView)?.reset()
        // Any other message object only resets the status view.
        if (msg.obj is User) {
            AccountProxyService.userService().curUser = msg.obj as User
            // Redraws the grid from the new current user.
            coverAdapter.notifyDataSetChanged()
        } else if (msg.obj is Exception) {
            ApiErrorHandler.handleException(context, msg.obj as Exception, R.string.profile_cover_new_upload_failure_tips)
        }
        // True marks the message as handled.
        return true
    }
}
