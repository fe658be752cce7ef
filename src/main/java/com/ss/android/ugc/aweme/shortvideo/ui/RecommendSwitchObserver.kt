/*
 * On a true confirmation, stores the opposite of the allow-recommend switch's shown state as the
 * recommend setting, so a checked switch saves false.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.R
import androidx.lifecycle.Observer
import com.bytedance.ies.dmt.ui.widget.setting.checkable.DmtSettingSwitch
import com.ss.android.ugc.aweme.port.`in`.ServiceLocator

class RecommendSwitchObserver(private val dialog: PublishPermissionDialog) : Observer<Boolean?> {
    override fun onChanged(confirmed: Boolean?) {
        if (confirmed == true) {
            val recommendService = ServiceLocator.get().recommendSettingService()
            val recommendSwitch = dialog.findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
            recommendService.setRecommendAllowed(!recommendSwitch.isCheck())
        }
        // Runs for false and null too, so every result closes the dialog.
        dialog.dismiss()
    }
}
