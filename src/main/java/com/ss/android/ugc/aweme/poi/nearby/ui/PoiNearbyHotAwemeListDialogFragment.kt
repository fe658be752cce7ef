/*
 * Shows a bottom sheet dialog that lists hot videos near a point of interest in a staggered grid,
 * taking the point and its coordinates from the fragment arguments in onCreate. onViewCreated
 * builds the status view, title, adapter and list, then subscribes them to
 * PoiAroundHotAwemeListViewModel and asks it to refresh, so loading, error, data and paging states
 * flow from the view model into the view. onStart sizes the sheet from the count of nearby points
 * and sets a dismiss callback on its behavior. EventBus events received between onCreate and
 * onDestroy hand a video to ScrollToAwemeAction or remove disliked ones from the list. Most
 * methods first offer the call to PatchProxy and run their own body only when it is not reported
 * as supported.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.dmt.ui.widget.StatusConfig
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.listener.ItemShowListener
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.model.PoiStruct
import com.ss.android.ugc.aweme.poi.nearby.adapter.NearbyHotAwemeAdapter
import com.ss.android.ugc.aweme.poi.nearby.adapter.NearbyHotAwemeAdapter.NearbyHotAwemeViewHolder
import com.ss.android.ugc.aweme.poi.nearby.adapter.StaggeredGridItemDecoration
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeListState
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeListViewModel
import com.ss.android.ugc.aweme.profile.ui.WrapStaggeredGridLayoutManager
import com.ss.android.ugc.aweme.share.ShareServices
import com.ss.android.ugc.aweme.utils.EventBusUtils
import java.util.Arrays
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe

class PoiNearbyHotAwemeListDialogFragment : BottomSheetDialogFragment(), JediView, FactoryProvider<ReflectViewModelFactory>, ItemShowListener {
    @JvmField
    var viewModelFactory: ReflectViewModelFactory = ReflectViewModelFactory()
    @JvmField
    var poiStruct: PoiStruct? = null
    @JvmField
    var poiId: String? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var mAdapter: NearbyHotAwemeAdapter
    private val viewModelLazy: lifecycleAwareLazy<PoiAroundHotAwemeListViewModel>
    private var groupId: String? = null
    private var poiName: String? = null
    private var poiLatitude: String? = null
    private var poiLongitude: String? = null
    /**
     * Stays 0 when the argument is missing, which selects the fixed 460dp sheet height in onStart.
     */
    private var nearbyHtPoiCount: Int = 0
    /**
     * Cached on the first lookup in onStart, so later starts reuse the same behavior.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    init {
        // the initial list state carries the poi id taken from the arguments
        val stateFactory: PoiAroundHotAwemeListState.(Bundle) -> PoiAroundHotAwemeListState = {
            copy(this@PoiNearbyHotAwemeListDialogFragment.poiId ?: "")
        }
        // The lambda above reads poiId when it runs, not when the fragment is constructed, so the
        // state gets the id from the arguments only if the view model is created after onCreate
        // has read them.
        val viewModelClass = PoiAroundHotAwemeListViewModel::class
        val keyFactory = ViewModelKeyFactory(viewModelClass)
        this.viewModelLazy = lifecycleAwareLazy(this, keyFactory, ViewModelInitializer(this, keyFactory, viewModelClass, stateFactory))
    }

    /**
     * Looks the view up on every call and returns null before the view exists or after it is gone.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun provideFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    override fun onItemShow(holder: RecyclerView.ViewHolder?) {
        val viewHolder = holder as NearbyHotAwemeViewHolder?
        if (!PatchProxy.proxy(arrayOf<Any?>(viewHolder), this, changeQuickRedirect, false, 151071).isSupported) {
            // The show event is logged on EventLogger's executor, away from the calling thread; a
            // null holder or aweme becomes empty id strings rather than skipping the log.
            Task.call(ClientShowEventTask(this, viewHolder?.aweme?.aid ?: "", viewHolder?.aweme?.poiStruct?.poiId ?: ""), EventLogger.getExecutor())
        }
    }

    val viewModel: PoiAroundHotAwemeListViewModel
        get() {
            val proxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151055)
            // When the proxy does not handle the call, the lazy view model is created on first
            // access and reused afterwards.
            return (if (proxyResult.isSupported) proxyResult.result else this.viewModelLazy.value) as PoiAroundHotAwemeListViewModel
        }

    @Subscribe
    fun onAnchorEvent(event: FeedEvent) {
        if (!PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 151046).isSupported) {
            // Every FeedEvent reaches this method, so any type other than 21 is ignored here.
            if (event.type != 21) {
                return
            }
            val aweme = event.param as Aweme?
            if (!PatchProxy.proxy(arrayOf<Any?>(aweme), this, changeQuickRedirect, false, 151073).isSupported) {
                // The index starts at -1 and is passed to ScrollToAwemeAction, which runs against
                // the current list state.
                val position = Ref.IntRef()
                position.element = -1
                withState(this.viewModel, ScrollToAwemeAction(this, aweme, position))
            }
        }
    }

    /** A video said not interesting on the detail page leaves the sheet too. */
    @Subscribe
    fun onDislike(event: ShareServices.DislikeEvent) = viewModel.remove(event.aid)

    @Subscribe
    fun onLiveDislike(event: LiveDislikeEvent) = viewModel.remove(event.aweme?.aid)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 151040).isSupported) {
            super.onCreate(savedInstanceState)
            if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151076).isSupported) {
                // With no arguments every point field stays null and the count stays 0.
                val args = getArguments()
                if (args != null) {
                    // A missing or non-PoiStruct value gives null through the safe cast, leaving
                    // id, name and coordinates unset.
                    this.poiStruct = args.getSerializable("poi_struct") as? PoiStruct
                    if (this.poiStruct != null) {
                        this.poiId = (this.poiStruct as PoiStruct).poiId
                        this.poiName = (this.poiStruct as PoiStruct).poiName
                        this.poiLatitude = (this.poiStruct as PoiStruct).poiLatitude
                        this.poiLongitude = (this.poiStruct as PoiStruct).poiLongitude
                    }
                    this.nearbyHtPoiCount = args.getInt("nearby_ht_poi_count")
                    this.groupId = args.getString("group_id")
                }
            }
            // Registration here is matched by the unregister in onDestroy, so the subscribers fire
            // only between these two calls.
            EventBusUtils.register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 151050)
        if (proxyResult.isSupported) {
            return proxyResult.result as View?
        }
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching, because the dialog places the view into its own container.
        var view = inflater.inflate(2131691954, container, false)
        return view
    }

    override fun onDestroy() {
        if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151058).isSupported) {
            super.onDestroy()
            EventBusUtils.unregister(this)
        }
    }

    override fun onDestroyView() {
        if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151080).isSupported) {
            super.onDestroyView()
        }
    }

    override fun onStart() {
        if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151043).isSupported) {
            super.onStart()
            if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151052).isSupported) {
                // with more than two nearby POIs the sheet opens almost to full screen height
                val peekHeight: Int = if (this.nearbyHtPoiCount > 2) {
                    // For example, a 2000px screen at density 3 gives 2000 - 192 = 1808px; with a
                    // count of 2 or less the height is 460dp, that is 1380px at the same density.
                    UIUtils.getScreenHeight(context) - UIUtils.dip2Px(context, 64.0f).toInt()
                } else {
                    UIUtils.dip2Px(context, 460.0f).toInt()
                }
                // The sheet's content view sits in a parent whose CoordinatorLayout params carry
                // the BottomSheetBehavior.
                val layoutParams = (view?.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams
                (layoutParams?.behavior as? BottomSheetBehavior<*>)?.setPeekHeight(peekHeight)
                if (layoutParams != null) {
                    // The height is set as well as the peek height, so the sheet keeps that size
                    // instead of wrapping its content.
                    layoutParams.height = peekHeight
                }
            }
            if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151051).isSupported) {
                val proxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151063)
                val behavior: BottomSheetBehavior<*>?
                if (proxyResult.isSupported) {
                    behavior = proxyResult.result as BottomSheetBehavior<*>?
                } else {
                    // The behavior is looked up only while the cache is empty.
                    if (this.bottomSheetBehavior == null) {
                        val layoutParams = (view?.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams
                        @Suppress("UNCHECKED_CAST")
                        this.bottomSheetBehavior = layoutParams?.behavior as? BottomSheetBehavior<View>
                    }
                    behavior = this.bottomSheetBehavior
                }
                if (behavior != null) {
                    // The callback is set on the cached field, not on the proxy result.
                    this.bottomSheetBehavior?.setBottomSheetCallback(BottomSheetDismissCallback(this))
                }
            }
            (view?.parent as? View)?.setBackgroundColor(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 151067).isSupported) {
            super.onViewCreated(view, savedInstanceState)
            if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151039).isSupported) {
                val emptyStatus = StatusConfig.Builder(getContext()).setEmptyText(2131566558).setEmptyActionText(2131566581).config
                // The error view gets a retry listener, and the empty view uses the text
                // configured just above.
                requireView().findViewById<DmtStatusView>(2131174539).setBuilder(DmtStatusView.Builder.create(getContext()).setDefaultLoadingView().setColorMode(1).setEmptyView(emptyStatus).setErrorView(2131572709, 2131572706, 2131572715, RetryClickListener(this)))
                var context = getContext()
                if (context != null) {
                    val formatArgs = arrayOfNulls<Any>(1)
                    formatArgs[0] = this.poiName
                    // The title string is formatted with the point name as its only argument.
                    requireView().findViewById<DmtTextView>(2131171295).setText(String.format(context.resources.getString(2131566621), *Arrays.copyOf(formatArgs, 1)))
                }
                requireView().findViewById<ImageView>(2131166073).setOnClickListener(DismissClickListener(this))
                // The fragment is passed twice, once as the host and once as a listener, and the
                // same view model is shared with the adapter.
                val adapter = NearbyHotAwemeAdapter(this, this.poiLatitude, this.poiLongitude, this.poiId, this.groupId, getActivity(), this, this.viewModel)
                adapter.setLoadMoreListener(LoadMoreListener(this))
                adapter.setLoadEmptyTextResId(2131561705)
                val colorContext = getContext()
                if (colorContext != null) {
                    adapter.mTextColor = ContextCompat.getColor(colorContext, 2131624123)
                }
                this.mAdapter = adapter
                val manager = WrapStaggeredGridLayoutManager(2, 1)
                // Gap strategy 0 is GAP_HANDLING_NONE in StaggeredGridLayoutManager, so items are
                // not moved to fill gaps between columns.
                manager.setGapStrategy(0)
                requireView().findViewById<RecyclerView>(2131173283).setLayoutManager(manager)
                requireView().findViewById<RecyclerView>(2131173283).addItemDecoration(StaggeredGridItemDecoration(4))
                requireView().findViewById<RecyclerView>(2131173283).setAdapter(this.mAdapter)

                // fades from the background colour to the same colour fully transparent
                val color = ContextCompat.getColor(requireContext(), 2131623969)
                // Masking with 0xffffff keeps the RGB bits and clears the alpha byte, giving the
                // transparent end of the gradient.
                val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, color and 0xffffff))
                // Shape 0 is a rectangle and gradient type 0 is linear, in GradientDrawable's
                // constants.
                drawable.setShape(0)
                drawable.setGradientType(0)
                ViewCompat.setBackground(requireView().findViewById<View>(2131168707), drawable)
            }
            if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151047).isSupported) {
                // Subscribing before refresh puts the callbacks in place before the refresh
                // changes the list state; the second callback set ignores its third event through
                // NoopListConsumer.
                this.viewModel.subscribeList(this, this.mAdapter, StateCallbacks(ShowLoadingAction(this), OnErrorAction(this), OnDataAction(this)), StateCallbacksAlt(ShowLoadMoreAction(this), ShowPullUpAction(this), NoopListConsumer), OnPageAction(this))
                this.viewModel.refresh()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
