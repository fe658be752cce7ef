/*
 * Success path for the excluded-users update started by ConfirmObserver: it shows one of two toast
 * strings and then finishes the activity.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.PrivateUrlModel
import io.reactivex.functions.Consumer

class PublishResultConsumer internal constructor(private val parent: ConfirmObserver) : Consumer<PrivateUrlModel> {
    override fun accept(privateUrlModel: PrivateUrlModel) {
        if (!PatchProxy.proxy(arrayOf(privateUrlModel), this, changeQuickRedirect, false, 176623).isSupported) {
            // status_code 0 selects R.string.dhq and any other code selects R.string.dhp, so a
            // non-zero status still ends with a toast and the activity closes either way.
            val res = if (privateUrlModel != null && privateUrlModel.status_code == 0) R.string.dhq else R.string.dhp
            ToastBuilder.makeToast(parent.activity.applicationContext, res).show()
            parent.activity.finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
