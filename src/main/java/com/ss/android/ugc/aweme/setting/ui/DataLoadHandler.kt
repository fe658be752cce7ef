/*
 * Runs when the list delivers results: a non-empty batch clears the status view and shows the
 * hint, then the view model's stored state decides whether the empty view should show instead.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.view.View
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.withState
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.setting.model.AuthInfoModel
import com.ss.android.ugc.aweme.setting.viewmodel.AuthInfoState

class DataLoadHandler(
    private val fragment: AuthAppListFragment
) : Function2<IdentitySubscriber, List<AuthInfoModel>, Unit> {

    override fun invoke(subscriber: IdentitySubscriber, list: List<AuthInfoModel>) {
        // An empty batch skips this branch, so whether the empty view appears then depends only on
        // the stored state checked below.
        if(!CollectionUtils.isEmpty(list)){
            fragment.getView()!!.findViewById<DmtStatusView>(R.id.status_view).reset()
            fragment.getView()!!.findViewById<DmtTextView>(R.id.tv_authapp_hint).apply { visibility = View.VISIBLE }
        }
        // When the stored list is empty, hide the hint and show the empty view
        class StateHandler : Function1<AuthInfoState, Unit> {

            override fun invoke(state: AuthInfoState){
                if(CollectionUtils.isEmpty(state.listState.list)){
                    fragment.getView()!!.findViewById<DmtTextView>(R.id.tv_authapp_hint).apply { visibility = View.GONE }
                    fragment.getView()!!.findViewById<DmtStatusView>(R.id.status_view).showEmpty()
                }
            }
        }
        // withState hands the view model's current state to StateHandler, so the check uses the
        // stored list rather than the list passed in.
        subscriber.withState(fragment.getViewModel(), StateHandler())
    }
}
