package com.ss.android.ugc.aweme.browserecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.browserecord.model.BrowseItem
import com.ss.android.ugc.aweme.browserecord.model.BrowseListResponse
import com.ss.android.ugc.aweme.browserecord.model.BrowseRecordCallback
import com.ss.android.ugc.aweme.browserecord.model.BrowseRecordViewModel
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The people who viewed one item (its browse records), newest first, in a bottom sheet. The list comes
 * from the activity's [BrowseRecordViewModel] (cached per item, else fetched); the next page loads when
 * the list's end shows. Clear empties the item's list (the app has no endpoint that deletes records on
 * the server, so they come back with the next fetch of a new session); close dismisses the sheet.
 */
class BrowseRecordListDialogFragment : BottomSheetDialogFragment(), BrowseRecordCallback {
    private lateinit var model: BrowseRecordViewModel
    private val adapter = ViewerAdapter()
    private lateinit var status: TextView
    private var cursor = 0L
    /** A page is on its way: the list's end showing again asks for no other. */
    private var loadingMore = false

    private val aid: String
        get() = requireArguments().getString(ARG_AID)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.browse_record_list_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.browse_record_list_close).setOnClickListener(CloseClickListener(this))
        view.findViewById<View>(R.id.browse_record_list_clear).setOnClickListener(ClearClickListener(this))
        status = view.findViewById(R.id.browse_record_list_status)
        // LoadMoreCallback names the function type by its JVM interface, which the action is.
        adapter.setLoadMoreListener(LoadMoreCallback(DoLoadMoreAction(this) as kotlin.jvm.functions.Function0<*>))
        view.findViewById<RecyclerView>(R.id.browse_record_list).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        model = BrowseRecordViewModel.getInstance(requireActivity(), this)
        model.dispatchBrowseList(aid)
    }

    override fun onDestroyView() {
        model.views.remove(this)
        super.onDestroyView()
    }

    fun onCloseClick() {
        dismiss()
    }

    fun doLoadMore() {
        // Asked while the list lays out its end, so the footer's state changes once the page is in.
        if (loadingMore) return
        loadingMore = true
        model.requestBrowseList(aid, PAGE_SIZE, cursor)
    }

    /** Shows [list] (the item's viewers so far); [hasMore] tells whether the end of the list loads another page. */
    fun updateList(list: List<*>?, hasMore: Boolean) {
        loadingMore = false
        adapter.items = list.orEmpty().filterIsInstance<BrowseItem>()
        adapter.notifyDataSetChanged()
        if (hasMore) adapter.showPullUpLoadMore() else adapter.showLoadMoreEmpty()
        status.setText(R.string.browse_record_list_empty)
        status.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Empties the item's list here and in the model's cache, so the sheet opens empty again for it. */
    fun onClearClick() {
        model.browseListCache[aid] = BrowseListResponse().apply { list = mutableListOf() }
        cursor = 0
        updateList(null, false)
    }

    private fun showFailure() {
        loadingMore = false
        adapter.showLoadMoreEmpty()
        status.setText(R.string.browse_record_list_error)
        status.visibility = View.VISIBLE
    }

    override fun onBrowseListUpdated(items: List<BrowseItem?>, cursor: Long, enableRecommend: Boolean, hasBrowseMore: Boolean, isRecommendRefresh: Boolean) {
        this.cursor = cursor
        view?.post(ListUpdateRunnable(this, items, hasBrowseMore))
    }

    override fun onEmpty() {
        updateList(null, false)
    }

    override fun onRefreshFailed(throwable: Throwable) {
        showFailure()
    }

    override fun onLoadFailed(error: Throwable) {
        showFailure()
    }

    override fun onLoadStarted() {}

    override fun onError(throwable: Throwable) {}

    override fun onRecommendUsersLoaded(list: List<User>, hasMore: Boolean) {}

    override fun onItemsLoaded(items: List<BrowseItem?>, hasMore: Boolean, isRefresh: Boolean) {}

    /** A row per viewer: the name, and where the viewer came from. */
    private class ViewerAdapter : LoadMoreRecyclerViewAdapter() {
        var items: List<BrowseItem> = emptyList()

        override fun getBasicItemCount(): Int = items.size

        override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.browse_record_list_item, parent, false)) {}

        override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.browse_record_item_name).text = item.user?.nickname
            holder.itemView.findViewById<TextView>(R.id.browse_record_item_label).text = item.sourceLabel
        }
    }

    companion object {
        private const val ARG_AID = "aweme_id"
        const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(aid: String) = BrowseRecordListDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_AID, aid) }
        }
    }
}

/**
 * The listener holds a strong reference to the fragment, so it must not outlive the dialog's
 * views.
 */
class CloseClickListener(private val fragment: BrowseRecordListDialogFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 57963).isSupported) return@onClick
    // The click is reported to APM before the fragment handles it.
    ClickAgent.onClick(v)
    fragment.onCloseClick()
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}

/**
 * Loads the next page of browse records. Patch ID 57965 lets a hot patch replace this call.
 */
class DoLoadMoreAction(private val fragment: BrowseRecordListDialogFragment) : () -> Unit {
  override fun invoke() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57965).isSupported) return@invoke
    fragment.doLoadMore()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}

/**
 * Hands list and flag to updateList when run, so the update can be posted to another thread. The
 * list may be null.
 */
class ListUpdateRunnable(private val fragment: BrowseRecordListDialogFragment, private val list: List<*>?, private val flag: Boolean) : Runnable {
  override fun run() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 57980).isSupported) return@run
    fragment.updateList(list, flag)
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}

/**
 * The click is reported before the fragment's clear handler runs.
 */
class ClearClickListener(private val fragment: BrowseRecordListDialogFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 57982).isSupported) return@onClick
    ClickAgent.onClick(v)
    fragment.onClearClick()
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}
