/*
 * Shows the users who liked one item in a bottom sheet. The users passed in as JSON appear at
 * once. A refresh through the presenter and the paging model then replaces them with the server's
 * first page. Each scroll to the end asks for the next page while the model reports more. The item
 * id and type are read from the arguments on each use, so the sheet must be built through
 * newInstance or with the same keys. Bindings and the notify listener are set up in onViewCreated
 * and undone in onDestroyView.
 */
package com.ss.android.ugc.aweme.digg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.common.IView
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.GsonUtils
import com.ss.android.ugc.vcd.IVcdFilteredView

/** The like-users sheet, as its listeners name it. */
typealias LikeUsersFragment = LikeUsersBottomFragment

/**
 * The sheet of users who liked an item. The users the caller already shows come first at once
 * (and are asked to be first in the server's list); then the list is loaded page by page.
 */
class LikeUsersBottomFragment : BottomSheetDialogFragment(), IView, IVcdFilteredView, INotifyListener {
    private val model = DiggModel()
    private val presenter = DiggPresenter()
    lateinit var adapter: LikeUsersDialogAdapter
        private set
    private lateinit var hint: TextView

    /**
     * The !! holds for sheets built through newInstance, which always stores this key from a
     * non-null parameter.
     */
    private val aid get() = requireArguments().getString(ARG_AID)!!
    private val awemeType get() = requireArguments().getInt(ARG_AWEME_TYPE)
    /**
     * Sent with every request, refresh and load-more alike, so the server can put these users
     * first. It stays empty unless the caller asked for that.
     */
    private var insertIds = ""

    /** Told when the sheet's callback view is clicked. */
    var callback: Callback? = null

    interface Callback {
        fun onClicked()
    }

    /**
     * Not attached here, because the dialog fragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.digg_like_users_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        hint = view.findViewById(R.id.digg_like_users_hint)
        // The page names given to the adapter fall back to empty strings when the caller passed
        // null.
        adapter = LikeUsersDialogAdapter(viewLifecycleOwner).apply {
            fromPage = args.getString(ARG_ENTER_FROM) ?: ""
            eventPage = args.getString(ARG_EVENT_TYPE) ?: ""
        }
        // A missing users argument gives an empty list instead of a parse.
        val shown = args.getString(ARG_USERS)?.let { GsonUtils.fromJson(it, Array<User>::class.java) }?.toList().orEmpty()
        // Each shown user gives one id through UidExtractor, and the ids are joined by commas, so
        // two users give two ids with one comma between them.
        if (args.getBoolean(ARG_INSERT_USERS)) insertIds = shown.joinToString(",") { UidExtractor(it) }
        adapter.setData(shown)
        // Sends the same arguments as the refresh, which DiggModel reads by index: 1 the item id,
        // 2 the item type, 3 the insert ids.
        adapter.setLoadMoreListener { if (model.isHasMore) presenter.sendRequest(BaseListModel.LOAD_MORE, aid, awemeType, insertIds) }
        view.findViewById<RecyclerView>(R.id.digg_like_users_list).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        // The model and this view are bound, and the listener added, before the first request goes
        // out.
        presenter.bindModel(model)
        presenter.bindView(this)
        model.addNotifyListener(this)
        presenter.sendRequest(BaseListModel.REFRESH, aid, awemeType, insertIds)
    }

    /** The sheet's action: it closes the sheet. */
    fun onActionClicked() = dismiss()

    override fun onDestroyView() {
        // Undone in the reverse order of onViewCreated, so the model and presenter no longer reach
        // this fragment once its view is gone.
        model.removeNotifyListener(this)
        presenter.unBindView()
        presenter.bindModel(null)
        super.onDestroyView()
    }

    override fun onSuccess() {
        // Replaces the adapter's data with the model's whole list. After a load-more, that list
        // already holds the earlier pages, e.g. 20 + 20 = 40 users. The users shown from the
        // arguments stay only if the server returned them.
        adapter.setData(model.items)
        // The load-more footer is reset while pages remain and shown as ended after the last one.
        if (model.isHasMore) adapter.resetLoadMoreState() else adapter.showLoadMoreEmpty()
    }

    override fun onFailed(e: Exception) {
        hint.visibility = View.VISIBLE
        // Prefers the cause's message when the exception wraps another.
        hint.text = getString(R.string.digg_like_users_error, e.cause?.message ?: e.message)
    }

    /** The line telling that the partner app's likes are held back shows under the list. */
    override fun onFilteredInfoLoaded(hasMore: Boolean, hotsoonHasMore: Int, hotsoonText: String?) {
        // Hidden for a null or empty text, which also clears an error message shown earlier.
        hint.visibility = if (hotsoonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        hint.text = hotsoonText
    }

    companion object {
        const val ARG_AID = "aweme_id"
        const val ARG_AWEME_TYPE = "aweme_type"
        const val ARG_USERS = "users"
        const val ARG_INSERT_USERS = "insert_users"
        const val ARG_POSITION = "position"
        const val ARG_EVENT_TYPE = "event_type"
        const val ARG_ENTER_FROM = "enter_from"

        /** users: the likers the caller shows, as JSON; insertUsers: whether they go first in the list. */
        @JvmStatic
        fun newInstance(aid: String, awemeType: Int, users: String?, insertUsers: Boolean, position: Int, eventType: String?, enterFrom: String?) =
            LikeUsersBottomFragment().apply {
                // Null users, event type or enter-from are stored as null, and onViewCreated then
                // falls back to an empty list or empty strings.
                arguments = Bundle().apply {
                    putString(ARG_AID, aid)
                    putInt(ARG_AWEME_TYPE, awemeType)
                    putString(ARG_USERS, users)
                    putBoolean(ARG_INSERT_USERS, insertUsers)
                    putInt(ARG_POSITION, position)
                    putString(ARG_EVENT_TYPE, eventType)
                    putString(ARG_ENTER_FROM, enterFrom)
                }
            }
    }
}
