/*
 * Acts as an RxJava consumer of a permission-check response and reports through the callback
 * whether the permission with the given authKind is granted.
 */
package com.bytedance.android.livesdk.gift.platform.airdropgift

import com.bytedance.android.live.network.response.ApiResponse
import com.bytedance.android.livesdk.chatroom.wgamex.CheckPermissionResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class AirdropPermissionConsumer<T>(private val authKind: Int, private val callback: (Boolean) -> Unit) : Consumer<ApiResponse<CheckPermissionResponse>> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun accept(response: ApiResponse<CheckPermissionResponse>) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 29607).isSupported) {
            return
        }
        // Status 1 maps to true and any other status to false. Null data or no matching entry
        // means the callback is never called, and each duplicate match calls it again.
        response.data?.permissions?.forEach { if (it.authKind == authKind) {
            callback(it.status == 1)
        }
        }
    }
}
