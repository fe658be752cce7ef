/*
 * A fragment that shows a paged list of users with filter tabs and a live count of chosen users.
 * onViewCreated builds the list and both status views. onActivityCreated then gets a
 * fragment-scoped list view model and an activity-scoped shared view model, observes them, and
 * starts the first load. Results come back through two sets of start, success and error handlers:
 * the first set for a full load and the second for load-more. The small handler classes each hold
 * this fragment and work through its public adapter, filterType, view models and status-view
 * helpers.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.ss.android.ugc.aweme.profile.model.User
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeListViewModel
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeViewModel
import com.ss.android.ugc.aweme.shortvideo.exclude.createCallback

class ExcludeListFragment : Fragment() {

    /**
     * Built by ExcludeAdapterProvider on first access; every helper that touches fragment.adapter
     * shares this one instance.
     */
    private val adapterLazy = lazy(ExcludeAdapterProvider(this))
    val adapter: ExcludeAdapter by adapterLazy

    /**
     * Read from the arguments on first access; it is null when newInstance got null or when no
     * arguments were set.
     */
    private val awemeIdLazy = lazy { arguments?.getString(EXTRA_AWEME_ID) }
    val awemeId: String? by awemeIdLazy

    /**
     * Stays null if there is no activity when initViewModel runs, so every use goes through a safe
     * call.
     */
    var excludeViewModel: ExcludeViewModel? = null
    /**
     * Set only in initViewModel; reading it earlier, directly or through getExcludeListViewModel,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mExcludeListViewModel: ExcludeListViewModel
    val excludeListViewModel: ExcludeListViewModel
        get() = mExcludeListViewModel

    /**
     * The selected tab, written by FilterSelectedListener; values 0 to 3 map to the pagers read
     * there, and the value is sent to both fetchUsers and loadTab.
     */
    var filterType = 0

    companion object {
        private const val EXTRA_AWEME_ID = "extra_aweme_id"

        fun newInstance(awemeId: String?): ExcludeListFragment {
            return ExcludeListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_AWEME_ID, awemeId)
                }
            }
        }

        @JvmStatic
        fun getExcludeListViewModel(fragment: ExcludeListFragment): ExcludeListViewModel {
            return fragment.mExcludeListViewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_exclude_list, container, false)
    }

    /**
     * This runs after onViewCreated, so the list and status views are set up before the first load
     * can show any of them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        loadData()
    }

    private fun observeExcludeViewModel() {
        // The focused user is tied to the view lifecycle, while the two observers below use the
        // fragment's own lifecycle.
        excludeViewModel?.focusedUserLiveData?.observe(
            viewLifecycleOwner,
            UserSelectionObserver(this)
        )
        excludeViewModel?.excludedUsersLiveData?.observe(
            this,
            SelectedCountObserver(this)
        )
        excludeViewModel?.addedUserLiveData?.observe(
            this,
            UserUpdateObserver(this)
        )
    }

    private fun initViewModel() {
        // The list model is scoped to this fragment, while the shared model is scoped to the
        // activity, so other fragments of that activity get the same instance.
        mExcludeListViewModel = ViewModelProviders.of(this).get(ExcludeListViewModel::class.java)
        activity?.let {
            excludeViewModel = ViewModelProviders.of(it).get(ExcludeViewModel::class.java)
        }
        observeExcludeViewModel()
        // The first callback set handles a full load and the second handles load-more, matching
        // the handler classes each one is built from.
        mExcludeListViewModel.observe(
            this,
            createCallback(EmptyStatusAction(this), ListDataCallback(this), LoadErrorHandler(this)),
            createCallback(LoadMoreLoadingAction(this), LoadMoreCallback(this), ErrorHandler(this))
        )
    }

    fun loadData() {
        // When offline, the full-screen network error is shown and no fetch is made; loadData has
        // to be called again to load.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showFullStatusView()
            return
        }
        // The excluded users are passed as null when the shared model is missing.
        mExcludeListViewModel.fetchUsers(filterType, awemeId, excludeViewModel?.excludedUsers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initEvent(view)
    }

    private fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.rv_exclude_list).apply {
            layoutManager = LinearLayoutManager(this@ExcludeListFragment.context)
            adapter = this@ExcludeListFragment.adapter
            // With no item animator, row changes are redrawn in place without change animations.
            itemAnimator = null
            isNestedScrollingEnabled = true
            addOnScrollListener(RecyclerScrollListener(this@ExcludeListFragment, requireContext()))
        }
        this@ExcludeListFragment.view!!.findViewById<DmtStatusView>(R.id.full_status_view)
            .setBuilder(
                DmtStatusView
                    .a
                    .a(context)
                    .setDefaultLoadingView()
                    .setErrorView(
                        R.drawable.ic_network_unavailable,
                        R.string.network_unavailable,
                        R.string.network_unavailable_desc,
                        R.string.retry,
                        CompleteClickListener(this)
                    )
            )

        // The centre status view offers a loading state and an empty state titled with the
        // no-matched-records string.
        this@ExcludeListFragment.view!!.findViewById<DmtStatusView>(R.id.center_status_view)
            .setBuilder(
                DmtStatusView
                    .a
                    .a(context)
                    .setDefaultLoadingView()
                    .setEmptyView(DmtDefaultStatus.Builder(context).title(R.string.no_matched_records).status)
            )
    }

    private fun initEvent(view: View) {
        view.findViewById<DmtTextView>(R.id.clear).setOnClickListener(ClearClickListener(this))
        view.findViewById<ExcludeFilterView>(R.id.filter_view)
            .onFilterSelectedListener = FilterSelectedListener(this)
        // Each load-more request from the adapter goes to loadTab for the current filterType.
        adapter.setLoadMoreListener(LoadMoreListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used both when offline and by LoadErrorHandler when a failed load leaves no selected users.
     */
    fun showFullStatusView() {
        this@ExcludeListFragment.view!!.findViewById<DmtStatusView>(R.id.full_status_view)
            .visibility = View.VISIBLE
        this@ExcludeListFragment.view!!.findViewById<DmtStatusView>(R.id.full_status_view)
            .showError(false)
    }

    /** The retry of the full status view: loads the list again. */
    fun onConfirmClick() {
        // The error view is hidden before reloading, so a second offline check can show it again.
        requireView().findViewById<DmtStatusView>(R.id.full_status_view).visibility = View.GONE
        loadData()
    }

    /** The done button tells how many users are chosen. */
    fun updateCompleteBtnStatus(count: Int) {
        val done = requireView().findViewById<DmtTextView>(R.id.clear)
        // For example, a count of 3 gives exclude_done_count formatted with 3, while a count of 0
        // or less falls back to the confirm text.
        done.text = if (count > 0) getString(R.string.exclude_done_count, count) else getString(R.string.confirm)
    }

    /** The rows of the list that show [user]. */
    fun getChangedUserIndices(user: User): List<Int> =
        adapter.data.withIndex().filter { (it.value as? User)?.uid == user.uid }.map { it.index }

    /** A next page of the list: shown once the list view is free to change. */
    class LoadMoreCallback(@JvmField val fragment: ExcludeListFragment) : (List<Any?>, Boolean) -> Unit {
        override fun invoke(items: List<Any?>, hasMore: Boolean) {
            // The new rows are posted to the view's queue, while the footer state on the next line
            // is set at once, before they are added.
            fragment.requireView().post(LoadMoreRunnable(this, items))
            // When hasMore is true the footer is reset so the next scroll can request another
            // page; when false it shows the end-of-list state.
            if (hasMore) fragment.adapter.resetLoadMoreState() else fragment.adapter.showLoadMoreEmpty()
        }
    }

    fun hideCenterStatusView() {
        val statusView =
            this@ExcludeListFragment.view!!.findViewById<DmtStatusView>(R.id.center_status_view)
        statusView.visibility = View.GONE
    }
}
