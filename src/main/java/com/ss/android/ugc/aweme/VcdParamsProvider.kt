/*
 * Supplies one parameter, is_vcd, to JsParamProvider callers. Its value is "1" when the account
 * vcd service reports enabled and "0" otherwise, unless a patch in patchRedirect supplies the
 * whole map.
 */
package com.ss.android.ugc.aweme

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.web.jsbridge.JsParamProvider

class VcdParamsProvider : JsParamProvider {
    override fun getVcdParams(): Map<String, String> {
        if(patchRedirect!=null){
            val redirectParams = arrayOf<Any>()

            //dispatch
            val redirectTarget = patchRedirect
            val shouldRedirect = false
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 47905)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Map<String, String>
                }
            }
        }
        // The status is read on every call, and a new mutable map is built each time.
        return mutableMapOf("is_vcd" to if (AccountProxyService.get().vcdService().isEnabled()) "1" else "0")
    }

    companion object{
        /**
         * Shared by all instances, so one patch affects every provider.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
