package com.ss.android.ugc.aweme.notification.followrequest

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.base.api.ExceptionCompat
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.notification.followrequest.api.FollowRequestApiManager
import com.ss.android.ugc.aweme.notification.followrequest.model.FollowRequestResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.presenter.FollowRequestPresenter
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import java.util.concurrent.ExecutionException

/**
 * The users who asked to follow the account, newest first, in pages of 20 (the next page once the
 * last row shows); a row's buttons approve or reject the request, and the row then tells which. The
 * Inbox's follow requests line opens it.
 */
class FollowRequestActivity : AmeSSActivity(), INotifyListener {
    private val model = FollowRequestPresenter()
    private val adapter = RequestAdapter()
    private lateinit var status: TextView
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_follow_request_activity)
        findViewById<View>(R.id.follow_request_back).setOnClickListener { finish() }
        status = findViewById(R.id.follow_request_status)
        // A tap on a failure's "Tap to try again" asks again: the next page after a failed one, else the first.
        status.setOnClickListener {
            if (loading) return@setOnClickListener
            if (model.isAppend) {
                status.setText(R.string.notification_loading)
                loadMore()
            } else {
                refresh()
            }
        }
        findViewById<RecyclerView>(R.id.follow_request_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        model.addNotifyListener(this)
        refresh()
    }

    /** The first page, again. */
    private fun refresh() {
        status.setText(R.string.notification_loading)
        loading = true
        model.refresh()
    }

    override fun onDestroy() {
        model.removeNotifyListener(this)
        super.onDestroy()
    }

    override fun onSuccess() {
        loading = false
        if (isFinishing) return
        adapter.users = (model.data as FollowRequestResponse?)?.userRequestList.orEmpty()
        adapter.notifyDataSetChanged()
        status.setText(R.string.notification_follow_request_empty)
        status.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onFailed(e: Exception) {
        loading = false
        if (model.isAppend) model.page -= 1
        if (isFinishing) return
        status.text = getString(R.string.notification_follow_request_error, e.message)
        status.visibility = View.VISIBLE
    }

    /** The next page, while the server has more and none is on its way. */
    private fun loadMore() {
        if (loading || (model.data as FollowRequestResponse?)?.hasMore != true) return
        loading = true
        model.isAppend = true
        model.page += 1
        model.fetchFollowRequests(model.maxTime, model.page, 20)
    }

    /** Sends the answer to [user]'s request; once the server takes it, the row tells it. */
    private fun answer(user: User, approve: Boolean) {
        val done = Handler(Looper.getMainLooper()) { msg ->
            if (msg.obj is Exception) {
                ApiErrorHandler.handleException(this, msg.obj as Exception, R.string.aweme_api_error_tip)
            } else {
                adapter.answers[user.uid] = approve
                // The chats read the relation from the shared user cache (the camera and Say hi ask for a friend): an
                // approved requester follows the account, a friend if the account follows them.
                if (approve) JediRepositories.getUserCache().load(user.uid)?.clone()?.let { held ->
                    held.followerStatus = 1
                    if (held.followStatus == 1) held.followStatus = 2
                    JediRepositories.getUserCache().store(user.uid, held)
                }
                val position = adapter.users.indexOf(user)
                if (position >= 0) adapter.notifyItemChanged(position)
            }
            true
        }
        TaskExecutor.getInstance().submit(done, {
            try {
                if (approve) FollowRequestApiManager.approveRequest(user.uid)
                else FollowRequestApiManager.rejectRequest(user.uid)
            } catch (e: ExecutionException) {
                throw ExceptionCompat.getCompatibleException(e)
            }
        }, 0)
    }

    private inner class RequestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var users: List<User> = emptyList()
        /** The requests answered here, by uid: true approved. */
        val answers = HashMap<String, Boolean>()

        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_follow_request_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.follow_request_name).text = user.nickname
            val answer = answers[user.uid]
            val result = view.findViewById<TextView>(R.id.follow_request_result)
            result.visibility = if (answer == null) View.GONE else View.VISIBLE
            if (answer != null) {
                result.setText(if (answer) R.string.notification_follow_request_approved else R.string.notification_follow_request_rejected)
            }
            listOf(R.id.follow_request_approve, R.id.follow_request_reject).forEach { id ->
                view.findViewById<View>(id).visibility = if (answer == null) View.VISIBLE else View.GONE
                view.findViewById<View>(id).setOnClickListener { answer(user, id == R.id.follow_request_approve) }
            }
            if (position == users.size - 1) {
                view.post { loadMore() }
            }
        }
    }
}
