/*
 * Closes the success screen when tapped and then clears the guide response held in
 * VcdSettingsHolder.
 */
package com.ss.android.ugc.vcd.migration

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

internal class FinishClickListener(
        private val activity: MigrationSuccessActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        ClickAgent.onClick(view)
        activity.finish()
        // Cleared after finishing, so later reads of VcdSettingsHolder find null and use
        // VcdPopupSettings.
        VcdSettingsHolder.settings = null
    }
}
