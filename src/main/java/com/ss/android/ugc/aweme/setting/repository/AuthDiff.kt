package com.ss.android.ugc.aweme.setting.repository

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.setting.model.AuthInfoModel

class AuthDiff: DiffUtil.ItemCallback<AuthInfoModel>() {

    override fun areItemsTheSame(oldItem: AuthInfoModel, newItem: AuthInfoModel): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 166444)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Two rows count as the same item when their clientKey strings match, and two null keys
        // also match.
        return TextUtils.equals(oldItem.clientKey, newItem.clientKey)
    }

    override fun areContentsTheSame(oldItem: AuthInfoModel, newItem: AuthInfoModel): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 166445)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Contents compare the whole model, so a row whose other fields change is redrawn.
        return oldItem == newItem
    }

    companion object {
        // Robust hot-patch hook; set when a patch replaces methods of this class.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
