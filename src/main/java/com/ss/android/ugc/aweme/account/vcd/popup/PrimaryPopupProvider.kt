package com.ss.android.ugc.aweme.account.vcd.popup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.vcd.VcdPopupSettings
import com.ss.android.ugc.vcd.VcdPopupStruct

/**
 * Supplies accountPopup from VcdPopupSettings as a no-argument function object that callers
 * invoke. It yields null when VcdPopupSettings.get() returns null.
 */
object PrimaryPopupProvider : () -> VcdPopupStruct? {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): VcdPopupStruct? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 49990)
        if(result.isSupported){
            // A patch that reports it handles the call returns its own result instead.
            return  result.result as VcdPopupStruct?
        }
         return  VcdPopupSettings.get()?.accountPopup
    }



}
