/*
 * Shows a selectable, paged list of groups inside a bottom sheet dialog that the fragment builds
 * itself, while the fragment's own view is only an empty frame. The layout inflated by the base
 * class is kept in contentView and moved into a BottomSheetDialog in onViewCreated. Dismissing
 * that dialog finishes the host activity. Values read from the arguments reach GroupListViewModel
 * through createViewModel and initData. initData wires one callback set for the first page, which
 * drives the status view, and another for later pages, which drives the adapter's load-more
 * footer; the adapter calls loadMore when it needs the next page.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DefaultViewStatus
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.im.sdk.common.createLoadCallback
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.aweme.im.service.model.IMContact

class GroupListBottomSheetFragment : BaseSelectFragment(), LoadMoreRecyclerViewAdapter.OnLoadMoreListener {

    @JvmField
    val logTag = "GroupListFragment"
    /**
     * Defaults to 10 and is replaced by key_number_limit; createViewModel copies it to the view
     * model's limit.
     */
    @JvmField
    var numberLimit = 10

    /**
     * -1 means no mode was supplied, and initData then leaves the view model's mode untouched.
     */
    private var selectMode = -1
    private var selectedContacts: LinkedHashSet<IMContact>? = null

    private var enterMethod: String = ""
    private var contentView: ViewGroup? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Created on first getAdapter call; the cast requires an attached activity at that moment.
     */
    private val adapterLazy = lazy {
        getRelationAdapterFactory()
                .createSelectListAdapter(activity as LifecycleOwner, selectType, arguments) as BaseSelectListAdapter<IMContact>
    }

    /**
     * The view model is keyed by its class name, so repeated calls for the same owner return the
     * same instance, and selectType and limit are reapplied to it each time.
     */
    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel {
        return with(getViewModelFactory()) {
            when (owner) {
                is Fragment -> ViewModelProviders.of(owner, this).get(GroupListViewModel::class.java.name, GroupListViewModel::class.java)
                is FragmentActivity ->
                    ViewModelProviders.of(owner, this).get(GroupListViewModel::class.java.name, GroupListViewModel::class.java)
                else -> throw IllegalAccessException("owner must be either FragmentActivity or Fragment")
            }
        }.apply {
            this.selectType = this@GroupListBottomSheetFragment.selectType
            limit = numberLimit
        }
    }

    override fun initData() {
        super.initData()
        if (this.selectMode != -1) {
            (getViewModel() as GroupListViewModel).setSelectMode(this.selectMode)
        }
        // Preselected contacts keep the insertion order of the LinkedHashSet when handed over as a
        // list.
        this.selectedContacts?.let { (getViewModel() as GroupListViewModel).setAllSelectedContact(it.toList()) }
        (getViewModel() as GroupListViewModel).bind(
                this,
                createLoadCallback(
                        {
                            showLoadingStatus()
                        },
                        this::loadSuccessHandler,
                        {
                            showErrorStatus()
                            // After a first-page failure the adapter's data and load-more state
                            // are cleared, so a retry starts from an empty list.
                            resetState()
                        }
                ),
                createLoadCallback(
                        {
                            adapter.showLoadMoreLoading()
                        },
                        this::loadMoreHandler,
                        {
                            // A failed later page only shows the empty load-more footer and keeps
                            // the rows already loaded.
                            adapter.showLoadMoreEmpty()
                        }
                )
        )
    }

    override fun parseArguments() {
        super.parseArguments()
        // Without arguments the host activity is finished and every field keeps its default.
        this.arguments?.let {
            selectMode = it.getInt("key_select_mode", -1)
            // Any other serialized type casts to null, which means no preselection.
            selectedContacts = it.getSerializable("key_selected_contact") as? LinkedHashSet<IMContact>
            numberLimit = it.getInt("key_number_limit", 10)
            enterMethod = it.getString("key_enter_method", "")
        } ?: activity?.finish()
    }

    override fun isSearchable(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return AppContextManager.getApplicationContext().resources.getString(R.string.im_select_group)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Lookups are cached per id until clearCache; a null result is searched again on the next
     * call, because getOrPut treats a stored null as missing.
     */
    override fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache.getOrPut(id, { view?.findViewById(id) })
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    /**
     * Searches contentView rather than the fragment's view, since the list lives in the dialog;
     * throws if contentView is null.
     */
    override fun getRecyclerView() = contentView?.findViewById<RecyclerView>(R.id.recycle_view)!!

    override fun getStatusView(): DmtStatusView? {
        return contentView?.findViewById(R.id.status_view)
    }

    override fun getAdapter(): BaseSelectListAdapter<IMContact> {
        return adapterLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_list_bottom_sheet
    }

    override fun getBackgroundRes(isSearch: Boolean): Int {
        return R.drawable.im_select_rect_white_top_round
    }

    override fun setupListeners() {
        super.setupListeners()
        adapter.setLoadMoreListener(this)
    }

    override fun loadMore() {
        (getViewModel() as GroupListViewModel).loadMore()
    }

    override fun resetState() {
        super.resetState()
        adapter.resetLoadMoreState()
        adapter.clearData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base layout is kept for the dialog instead of being returned.
        contentView = super.onCreateView(inflater, container, savedInstanceState) as? ViewGroup
        // The real content is shown inside the bottom sheet dialog; the fragment itself only hosts an empty frame.
        return FrameLayout(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed first so that tearing down the view dismisses the sheet without
        // finishing the activity.
        bottomSheetDialog?.setOnDismissListener(null)
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = this.context!!
        val bottomSheetDialog = BottomSheetDialog(context, R.style.TransBottomSheetDialogStyle)
        this.bottomSheetDialog = bottomSheetDialog
        bottomSheetDialog.setContentView(contentView!!)
        // For example, a 1920 px screen gives 1440 px, used both as the container height and as
        // the peek height, so the sheet opens at its full size.
        val height = UIUtils.getScreenHeight(context) * 3 / 4
        contentView?.findViewById<View>(R.id.container)?.layoutParams?.height = height
        // After setContentView the parent of contentView is the dialog's sheet container, which
        // carries the BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(contentView?.parent as? View)
        behavior.peekHeight = height
        bottomSheetDialog.show()
        // Any dismissal, including back press, swipe down or the title bar's back button, closes
        // the whole activity.
        bottomSheetDialog.setOnDismissListener {
            activity?.finish()
        }
        contentView?.findViewById<ImTextTitleBar?>(R.id.title_bar)?.apply {
            setOnTitlebarClickListener(object : ImTextTitleBar.TitleBarClickListener {
                override fun onMoreClick() {
                }

                override fun onMiddleClick() {
                }

                override fun onSearchClick() {
                }

                override fun onBackClick() {
                    bottomSheetDialog.dismiss()
                }
            })
        }
        // Called last, so the base setup runs once contentView is inside the showing dialog.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun isBottomSheet(): Boolean {
        return true
    }

    /**
     * Shown in place of the list when no groups are returned.
     */
    override fun createEmptyView(): View {
        return DmtDefaultView(context).apply {
            setStatus(DefaultViewStatus.Builder(context)
                    .setDescription(R.string.im_selector_no_result)
                    .status)
        }
    }

}
