/*
 * Creates one VcdApiImpl lazily on the first getApi call and returns that same instance afterward.
 */
package com.ss.android.ugc.vcd

import kotlin.jvm.JvmStatic

object VcdApiHolder {
    val DEBUG = false

    private val apiLazy = lazy { VcdApiImpl() }

    @JvmStatic
    fun getApi(): IVcdApi {
        return getApiImpl()
    }

    private fun getApiImpl(): IVcdApi {
        return apiLazy.value
    }
}
