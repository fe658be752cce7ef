/*
 * Supplies the body of an RxJava Single that updates one push setting. On subscription it sends
 * the key and value to PushSettingsApiManager.updateSetting and emits the response.
 */
package com.ss.android.ugc.aweme.profile.service

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.notification.api.PushSettingsApiManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PushSettingsSubscriber(
    private val key: String,
    private val value: Int
) : SingleOnSubscribe<BaseResponse> {
    
    companion object {
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }
    
    override fun subscribe(emitter: SingleEmitter<BaseResponse>) {
        val result = PatchProxy.proxy(arrayOf<Any>(emitter), this, patchRedirect, false, 157133)
        if (result.isSupported) {
            return
        }
        // The update runs on whichever thread subscribes. When a patch handled the call, this line
        // is skipped and nothing is emitted from here.
        emitter.onSuccess(PushSettingsApiManager.updateSetting(key, value))
    }
}
