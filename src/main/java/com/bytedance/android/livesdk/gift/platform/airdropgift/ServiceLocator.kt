package com.bytedance.android.livesdk.gift.platform.airdropgift

import android.content.Context

/** The gift panel's way to a system service of the context. */
object ServiceLocator {
    @JvmStatic
    fun getService(context: Context, name: String): Any? = context.getSystemService(name)
}
