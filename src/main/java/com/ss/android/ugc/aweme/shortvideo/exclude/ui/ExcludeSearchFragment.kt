/*
 * Hosts a searchable user list. A keyword published by the activity-scoped ExcludeViewModel waits
 * 300 ms in a WeakHandler and is then passed to the fragment-scoped ExcludeSearchViewModel, whose
 * search and load-more results drive an ExcludeAdapter in a RecyclerView and a DmtStatusView for
 * loading, error and empty states. onViewCreated wires the list, status view and load-more
 * listener. onActivityCreated then obtains both view models, observes the keyword and subscribes
 * the callbacks, so the search model can be used only after that step. Most methods and listeners
 * first offer their call to PatchProxy and, when it reports isSupported, skip their own body.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.ss.android.ugc.aweme.profile.model.User
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.common.utility.collection.WeakHandler.IHandler
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.framework.fresco.FrescoRecycleViewScrollListener
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeSearchViewModel
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeViewModel
import com.ss.android.ugc.aweme.shortvideo.exclude.createCallback

/**
 * Implements IHandler so the WeakHandler below can deliver the delayed search message to
 * handleMsg.
 */
class ExcludeSearchFragment : Fragment(), IHandler {

    companion object Factory {
        private var patchRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    val handler = WeakHandler(this)
    /**
     * Scoped to this fragment and assigned in onActivityCreated. Any path that uses it (handleMsg,
     * the retry button, loadMore) must run after that assignment.
     */
    private lateinit var mExcludeSearchViewModel: ExcludeSearchViewModel
    /**
     * Scoped to the activity, so it is the instance the activity's other fragments get. It stays
     * null when there is no activity at that point, and then the keyword observer and scroll
     * refresh events are skipped.
     */
    private var excludeViewModel: ExcludeViewModel? = null
    /**
     * Last keyword received from keywordLiveData. handleMsg searches with it once the debounce
     * delay ends.
     */
    private var keyword: String? = null
    /**
     * Built on first access, with the footer enabled so the load-more states have somewhere to
     * show.
     */
    private val adapterLazy = lazy {
        ExcludeAdapter(this@ExcludeSearchFragment, "search", AdapterItemFactory(this)).apply {
            setShowFooter(true)
        }
    }

    private val adapter: ExcludeAdapter
        get() {
            // Returns the adapter supplied by PatchProxy when it handles the call, and otherwise
            // the lazily built one.
            val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176740)
            if (result.isSupported) {
                return result.result as ExcludeAdapter
            }
            return adapterLazy.value
        }

    /** Shows the found users (all of them so far), with the footer telling whether more follow. */
    fun showUsers(users: List<User?>, hasMore: Boolean, loadMore: Boolean) {
        // Hands the adapter a fresh copy of the whole list each time. When hasMore is false the
        // footer shows its no-more state; otherwise load-more is re-armed.
        adapter.setData(ArrayList<Any?>(users))
        if (hasMore) adapter.resetLoadMoreState() else adapter.showLoadMoreEmpty()
    }

    override fun handleMsg(msg: Message?) {
        if (PatchProxy.proxy(arrayOf(msg), this, patchRedirect, false, 176739).isSupported) {
            return
        }
        // A null message or any other what value is ignored.
        if (msg?.what == 0) {
            mExcludeSearchViewModel.search(keyword)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false,
            176734)
        if (result.isSupported) {
            return result.result as View?
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_exclude_user_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, patchRedirect, false, 176732).isSupported) {
            return
        }

        super.onViewCreated(view, savedInstanceState)

        if (!PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176730).isSupported) {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.search_recycler_view)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ExcludeSearchFragment.adapter

                addOnScrollListener(object : FrescoRecycleViewScrollListener(context) {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (PatchProxy.proxy(arrayOf(recyclerView, newState), this, patchRedirect, false,
                                176718).isSupported) {
                            return
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                        // Each scroll state change, such as the start of a drag and the end of a
                        // settle, posts Unit to the shared refreshEvent.
                        excludeViewModel?.refreshEvent?.value = Unit
                    }
                })
            }

            requireView().findViewById<DmtStatusView>(R.id.search_status_view).apply {
                setBuilder(DmtStatusView.a.a(this@ExcludeSearchFragment.context)
                    .setDefaultLoadingView()
                    .setErrorView(R.drawable.img_error, R.string.error_cannot_load, R.string.error_cannot_load_desc, R.string.retry,
                        View.OnClickListener {
                            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 176719).isSupported) {
                                return@OnClickListener
                            }
                            ClickAgent.onClick(it)
                            if (!PatchProxy.proxy(arrayOf(), this@ExcludeSearchFragment, patchRedirect, false,
                                    176736).isSupported) {
                                // Retry searches with the keyword currently held by the
                                // activity-scoped model, not with the debounced keyword field.
                                mExcludeSearchViewModel.search(excludeViewModel?.keyword)
                            }
                        })
                    .setEmptyView(DmtDefaultStatus.Builder(this@ExcludeSearchFragment.context).placeholder(R.drawable.img_empty_search).title(R.string.search_empty_search_result).desc(R.string.search_empty_search_result_desc).status))
            }
        }

        if (!PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176731).isSupported) {
            // When the adapter reaches its footer, the search model fetches the next page. This
            // needs mExcludeSearchViewModel to have been set in onActivityCreated before the
            // footer can be reached.
            adapter.setLoadMoreListener(object : LoadMoreRecyclerViewAdapter.a {
                override fun loadMore() {
                    if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176716).isSupported) {
                        return
                    }
                    if (!PatchProxy.proxy(arrayOf(), this@ExcludeSearchFragment, patchRedirect, false,
                            176729).isSupported) {
                        mExcludeSearchViewModel.loadMore()
                    }
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 176738).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)

        if (!PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176733).isSupported) {
            // ViewModelProviders.of(this) ties the search model to this fragment, so it survives
            // configuration changes of the fragment.
            mExcludeSearchViewModel = ViewModelProviders.of(this).get(ExcludeSearchViewModel::class.java)

            activity?.run {
                excludeViewModel = ViewModelProviders.of(this).get(ExcludeViewModel::class.java)
            }
            excludeViewModel?.keywordLiveData?.observe(this, Observer<String> { t ->
                if (PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 176717).isSupported) {
                    return@Observer
                }
                keyword = t
                // A new keyword starts a fresh result set: load-more is reset and the list jumps
                // back to the top before the search is queued.
                adapter.resetLoadMoreState()
                requireView().findViewById<RecyclerView>(R.id.search_recycler_view).scrollToPosition(0)
                // Debounce search requests while the keyword keeps changing.
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0)
                }
                // Example: keywords arriving at 0 ms and at 200 ms leave only the second message
                // queued, so a single search runs at 500 ms with the later keyword.
                handler.sendEmptyMessageDelayed(0, 300)
            })
        }

        // The first callback set handles a fresh search. Its first lambda shows the loading view,
        // RefreshHandler takes the result, and the third lambda shows the error view with its
        // retry button.
        mExcludeSearchViewModel.subscribe(this,
            createCallback({
                if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176722).isSupported) {
                    return@createCallback
                }
                if (!PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176743).isSupported) {
                    requireView().findViewById<DmtStatusView>(R.id.search_status_view).run {
                        visibility = View.VISIBLE
                        showLoading()
                    }
                }
            }, RefreshHandler(this), {
                if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 176724).isSupported) {
                    return@createCallback
                }
                if (!PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176744).isSupported) {
                    requireView().findViewById<DmtStatusView>(R.id.search_status_view).run {
                        visibility = View.VISIBLE
                        showError(false)
                    }
                }
            }),
            createCallback({
                if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176725).isSupported) {
                    return@createCallback
                }
                adapter.showLoadMoreLoading()
            }, LoadMoreHandler(this), {
                if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 176727).isSupported) {
                    return@createCallback
                }
                adapter.showPullUpLoadMore()
            }))
    }
}
