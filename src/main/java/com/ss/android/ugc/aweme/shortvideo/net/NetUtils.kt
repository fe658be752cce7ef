package com.ss.android.ugc.aweme.shortvideo.net

import android.content.Context
import com.ss.android.common.util.NetworkUtils

object NetUtils {
    /** True when some network is connected. */
    @JvmStatic
    fun checkNetwork(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
}
