/*
 * Shows the relation-authorization step and reports the user's choice. Each button tap passes a
 * debounce check, then puts an auth_relation boolean into the fragment's arguments and hands them
 * to postNextStepBundle from BaseMigrationFragment. Confirm also logs an event tagged with the
 * enter_from value shared through MigrationViewModel. Page entry is logged once the view is
 * created.
 */
package com.ss.android.ugc.vcd.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.util.ViewUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventTracker
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils

class RelationAuthFragment : BaseMigrationFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        private val DEBUG = false
    }

    private fun sendAuthResult(authRelation: Boolean) {
        // Reuses the fragment's own arguments when present, so any keys already in them travel on
        // with auth_relation; a fresh Bundle is made only when there are none.
        val arguments = this.arguments ?: Bundle()
        arguments.putBoolean("auth_relation", authRelation)
        postNextStepBundle(arguments)
    }

    override fun onClick(view: View?) {
        ClickAgent.onClick(view)
        when (view?.id) {
            R.id.btn_confirm -> {
                if (!DEBUG && ClickDebounceUtils.isRepeatedClick(view)) {
                    return
                }
                // activity!! throws if the fragment is detached; the enter_from value can still be
                // null if nothing has posted to enterFrom.
                EventTracker.onEvent("vcd_relation_page_confirm",
                        EventBuilder.newBuilder().appendParam("enter_from", MigrationViewModel.getEnterFrom(activity!!).value).params)
                sendAuthResult(true)
            }
            R.id.btn_cancel -> {
                if (!DEBUG && ClickDebounceUtils.isRepeatedClick(view)) {
                    return
                }
                sendAuthResult(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_migration_relation_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<DmtTextView>(R.id.btn_confirm).setOnClickListener(this)
        requireView().findViewById<DmtTextView>(R.id.btn_cancel).setOnClickListener(this)

        ViewUtils.applyTouchEffect(requireView().findViewById<DmtTextView>(R.id.btn_confirm))
        // Logged on every view creation, so a recreated view logs page entry again.
        EventTracker.onEvent("vcd_relation_page_enter",
                EventBuilder.newBuilder().appendParam("enter_from", MigrationViewModel.getEnterFrom(activity!!).value).params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
