/*
 * Shows a vertical list of AuthInfoModel entries fed by the view model's list middleware, with a
 * DmtStatusView that switches between loading, empty and error states. The view model is built
 * lazily and scoped to the host activity. onViewCreated wires the status view, back button and
 * adapter before subscribing, and each callback handler keeps this fragment and finds its views
 * through getView.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.setting.adapter.AuthAppListAdapter
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel

class AuthAppListFragment : JediBaseFragment() {

    /**
     * Built on the first getViewModel call rather than at construction, so the fragment must be
     * attached to an activity by then.
     */
    private val viewModelLazy = lazy(ViewModelInitializer(this, AuthListViewModel::class, AuthListViewModel::class))
    /**
     * Assigned in onViewCreated before the subscription; EmptyStateHandler reads it, so touching
     * it earlier throws.
     */
    lateinit var mAdapter: AuthAppListAdapter
    fun getViewModel(): AuthListViewModel {
        // The cast narrows the JediViewModel<*> that ViewModelInitializer returns.
        return viewModelLazy.value as AuthListViewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.simple_recycler_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusBuilder = DmtStatusView.Builder.from(context).withDefaults().setEmptyView(emptyView()).setErrorView(
            R.drawable.add_auth_err,
            R.string.auth_list_page_empty_label,
            R.string.auth_list_page_error_label,
            R.string.auth_list_page_error_action,
            RetryClickListener(this)
        )
        getView()!!.findViewById<DmtStatusView>(R.id.status_view).setBuilder(statusBuilder)
        getView()!!.findViewById<ButtonTitleBar>(R.id.auth_list_title).apply {
            startBtn.setOnClickListener(BackClickListener(this@AuthAppListFragment))
        }
        // Must be set before subscribe, since the loading callback pushes an empty list into
        // mAdapter.
        mAdapter = AuthAppListAdapter(this)
        getView()!!.findViewById<RecyclerView>(R.id.list_auth_app).adapter = mAdapter
        mAdapter.setShowFooter(false)
        getView()!!.findViewById<RecyclerView>(R.id.list_auth_app).layoutManager = LinearLayoutManager(activity)
        // The adapter receives the items, loading goes to EmptyStateHandler, errors to
        // ErrorStateHandler and results to DataLoadHandler.
        getViewModel().listMiddleware.subscribe(
            this,
            mAdapter,
            false,
            false,
            ListCallbacks(EmptyStateHandler(this), ErrorStateHandler(this), DataLoadHandler(this))
        )
    }

    private fun emptyView(): View {
        val viewEmpty = LayoutInflater.from(context).inflate(R.layout.layout_auth_app_empty, null)
        val emptyTextView = viewEmpty.findViewById<DmtTextView>(R.id.empty_text)
        // Top margin is two fifths of the screen height left after taking off 68dp and 52dp
        val marginUnit = (UIUtils.getScreenHeight(context) - UIUtils.dip2Px(context, 68f)
                - UIUtils.dip2Px(context, 52f)) / 5f
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, (marginUnit * 2f).toInt(), 0, 0)
        emptyTextView.layoutParams = params
        return viewEmpty
    }

    companion object

}
