/*
 * Shows the room-booking list for one point of interest in a RecyclerView, with a DmtStatusView
 * for the loading, empty and error states. Arguments from newInstance are read in onCreate into
 * poiId and poiParams. onViewCreated then sets up the views, subscribes to PoiRoomBookViewModel
 * and starts the first fetch. The view model's async state feeds the status handlers and its
 * poiSpuList feeds PoiSpuListUpdater, while the adapter and view model are built lazily on first
 * use. Every method first asks PatchProxy whether a replacement is registered and, if so, returns
 * that result instead of running its own body.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.dmt.ui.widget.ButtonStyle
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.ListProperty
import com.bytedance.ies.uikit.base.AbsFragment
import com.bytedance.jedi.arch.ActionContainer
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewStateHolder
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory
import com.ss.android.ugc.aweme.poi.PoiParams
import com.ss.android.ugc.aweme.poi.model.PoiBundle
import com.ss.android.ugc.aweme.poi.nearby.adapter.PoiRoomListAdapter
import com.ss.android.ugc.aweme.poi.presenter.PoiRoomBookState
import com.ss.android.ugc.aweme.poi.presenter.PoiRoomBookViewModel

class PoiRoomBookFragment : AbsFragment(), JediView, FactoryProvider<ReflectViewModelFactory> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun newInstance(poiBundle: PoiBundle?) = PoiRoomBookFragment().apply {
            // The bundle is stored under the same key onCreate reads back. A null bundle is
            // allowed and leads to an empty poiId.
            arguments = Bundle().apply { putSerializable("poi_bundle", poiBundle) }
        }
    }

    /**
     * Looks the view up again on every call and returns null when the fragment has no view. The
     * two getters below therefore work only while the view exists; otherwise their casts throw.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    private val status_view_pio_room_list: DmtStatusView
        get() = findCachedViewById(R.id.status_view) as DmtStatusView

    private val recycler_view: RecyclerView
        get() = findCachedViewById(R.id.recycler_view) as RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val patch = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState),
                this, changeQuickRedirect, false, 152585)
        if (patch.isSupported) {
            return patch.result as View
        }
        // The superclass result is ignored, and the inflated layout must contain status_view and
        // recycler_view for the getters above to succeed.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.f_poi_room_book_list, container, false)
    }

    /**
     * Hands the view model lookup the single ReflectViewModelFactory held by this fragment.
     */
    override fun provideFactory(): ViewModelProvider.Factory = viewModelFactory

    /**
     * Defers to JediView's default implementation unless a patch supplies the result.
     */
    override fun <VM : JediViewModel<S>, S : JediState, R> a(
            viewModel1: VM,
            block: (S) -> R
    ): R {
        val patch = PatchProxy.proxy(arrayOf<Any?>(viewModel1, block), this, changeQuickRedirect, false, 152599)
        return if (patch.isSupported) {
            patch.result as R
        } else super<JediView>.a(viewModel1, block)
    }

    @JvmField
    val viewModelFactory: ReflectViewModelFactory = ReflectViewModelFactory()

    val viewModel: PoiRoomBookViewModel
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152602)
            return if (patch.isSupported) {
                patch.result as PoiRoomBookViewModel
            } else viewModelLazy.value
        }

    val adapter: PoiRoomListAdapter
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152579)
            return if (patch.isSupported) {
                patch.result as PoiRoomListAdapter
            } else adapterLazy.value
        }

    // The view model is keyed by its class name and gets the fragment arguments applied to its state.
    private val viewModelLazy: lifecycleAwareLazy<PoiRoomBookViewModel> = PoiRoomBookViewModel::class.let { viewModelClass ->
        val viewModelName = ViewModelNameProvider(viewModelClass)
        // Uses this fragment's own ViewModelStore, so repeated reads within one fragment return
        // the same instance under the class-name key.
        lifecycleAwareLazy(this, viewModelName) {
            ViewModelProviders.of(this, provideFactory())
                    .get(viewModelName(), viewModelClass.java)
                    .apply { initializeState { ReceiverPassthrough(this, arguments) as PoiRoomBookState } }
        }
    }

    /**
     * Built in onCreate and passed to the adapter when the adapter is first created.
     */
    @JvmField
    internal var poiParams: PoiParams? = null
    private var poiBundle: PoiBundle? = null
    /**
     * The adapter captures poiParams at first access, so it must not be touched before onCreate
     * sets them. If it is, it is constructed with null.
     */
    private val adapterLazy: Lazy<PoiRoomListAdapter> = lazy {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152563)
        if (patch.isSupported) {
            patch.result as PoiRoomListAdapter
        } else PoiRoomListAdapter(poiParams)
    }

    /**
     * With no network it empties the list and shows the error view without requesting anything.
     * Otherwise it asks the view model to fetch room books for poiId, and the progress of that
     * fetch reaches the subscriptions set up in bindViewModel.
     */
    internal fun refreshData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152595).isSupported) return
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            adapter.clearData()
            status_view_pio_room_list.showError()
            return
        }
        viewModel.fetchRoomBooks(poiId)
    }

    /**
     * Stays empty when the arguments carry no bundle or the bundle has no poiId.
     */
    private var poiId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 152577).isSupported) return
        super.onCreate(savedInstanceState)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152604).isSupported) return
        // Arguments must be set before onCreate, as newInstance does. A missing key gives a null
        // bundle rather than an error.
        poiBundle = (arguments?.getSerializable("poi_bundle")) as PoiBundle?
        poiId = poiBundle?.poiId.orEmpty()

        // Fields the bundle lacks stay null, except query type and source, which become empty
        // strings.
        poiParams = PoiParams().apply {
            setPoiId(poiBundle?.poiId)
            setAwemeId(poiBundle?.awemeid)
            setQueryType(poiBundle?.queryType.orEmpty())
            setFrom(poiBundle?.from.orEmpty())
            setPoiCity(poiBundle?.cityCode)
            setBackendType(poiBundle?.backendType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 152596).isSupported) return
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView installs the adapter and the status view builder before
        // refreshData may call clearData or showError, and bindViewModel subscribes before the
        // fetch starts.
        initView()
        bindViewModel()
        refreshData()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152576).isSupported) return

        recycler_view.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PoiRoomBookFragment.adapter
        }

        // The empty state shows an apology title, a network description and a bordered feedback
        // button whose clicks go to ButtonClickListener.
        val listProperty = ListProperty.Builder(activity)
                .setTitle(R.string.sorry_to_you)
                .setDesc(R.string.of_current_network)
                .setBackgroundColor(R.color.poi_room_status_bg)
                .setButton(ButtonStyle.BORDER, R.string.feedback, ButtonClickListener(this))
                .property
        // The error state uses the no-network icon and a feedback action routed to
        // ActionClickListener. refreshData shows it directly when offline.
        val builder = DmtStatusView.Builder.createDefaultBuilder(activity)
                .setDefaultLoadingView()
                .setEmptyView(listProperty)
                .setErrorView(R.drawable.ic_no_network, R.string.feedback_title, R.string.network_off,
                        R.string.feedback, ActionClickListener(this))
                .setColorMode(0)
        status_view_pio_room_list.setBuilder(builder)

    }


    private fun bindViewModel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152609).isSupported) return
        // Loading, error and success of the async fetch each go to their own handler, and each
        // handler is built around this fragment.
        viewModel.asyncSubscribe(PoiRoomBookState::async,
                onError = ErrorStateHandler(this),
                onLoading = LoadingStateHandler(this),
                onSuccess = EmptyStateSubscriber(this))
        // Subscribes PoiSpuListUpdater to the poiSpuList part of the state.
        viewModel.selectSubscribe(PoiRoomBookState::poiSpuList, subscriber = PoiSpuListUpdater(this))
    }

    /**
     * This and the following JediView overrides keep the interface defaults and only add the patch
     * check.
     */
    override fun getSubscriptionLifecycleOwner(): LifecycleOwner {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152587)
            return if (patch.isSupported) patch.result as LifecycleOwner else super.getSubscriptionLifecycleOwner()
        }

    override fun getViewStateHolder(): ViewStateHolder {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152583)
            return if (patch.isSupported) patch.result as ViewStateHolder else super.getViewStateHolder()
        }

    override fun getSubscriber(): IdentitySubscriber {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152581)
            return if (patch.isSupported) patch.result as IdentitySubscriber else super.getSubscriber()
        }

    override fun getActionContainer(): ActionContainer<IdentitySubscriber> {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152603)
            return if (patch.isSupported) {
                patch.result as ActionContainer<IdentitySubscriber>
            } else super.getActionContainer()
        }

    override fun isUniqueOnlyByDefault(): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152605)
        return if (patch.isSupported) patch.result as Boolean else super.isUniqueOnlyByDefault()
    }

}
