package com.ss.android.ugc.aweme.im.sdk.utils

import android.content.Context
import com.bytedance.keva.Keva

object ImUserUtils {
    /** Whether the account shows its active state to its contacts (0: shown, 1: hidden), as set on this device. */
    @JvmStatic
    fun getState(context: Context): Int = Keva.getRepo("im_sp").getInt("active_state_hidden", 0)
}
