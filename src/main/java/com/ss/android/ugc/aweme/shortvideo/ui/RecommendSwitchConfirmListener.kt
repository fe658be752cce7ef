/*
 * On confirm, flips the dialog's allow-recommend switch and puts the dialog into submit mode.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.R
import android.content.DialogInterface
import com.bytedance.ies.dmt.ui.widget.setting.checkable.DmtSettingSwitch

class RecommendSwitchConfirmListener(private val dialog: PublishPermissionDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val recommendSwitch = dialog.findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
        // Both lookups use the same view id, so this reads and then inverts one switch's state:
        // checked becomes unchecked and the reverse.
        val currentSwitch = dialog.findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
        currentSwitch.setChecked(!recommendSwitch.isCheck())
        dialog.submitMode = true
    }
}
