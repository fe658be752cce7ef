/*
 * Process-wide guide response shared by the migration screens and cleared when the success screen
 * closes.
 */
package com.ss.android.ugc.vcd.migration

import com.ss.android.ugc.vcd.VcdGuideResponse

object VcdSettingsHolder {
    @JvmStatic
    var settings: VcdGuideResponse? = null
}
