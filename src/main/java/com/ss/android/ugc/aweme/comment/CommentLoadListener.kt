/*
 * Receives a result string from CommentMessenger and either loads or shows an error. With a
 * network connection it asks headerModel to load data for that result. Without one it shows the
 * network error only when the list model holds no data, so items already shown stay visible.
 */
package com.ss.android.ugc.aweme.comment

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.comment.util.CommentMessenger

class CommentLoadListener(private val headerModel: HeaderModel) : CommentMessenger.ResultCallback {

    override fun onResult(result: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(result),
                this,
                changeQuickRedirect,
                false,
                63265
            ).isSupported
        ) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(AppContextManager.getApplicationContext())) {
            // isNullOrEmpty treats a null list like an empty one, so both cases show the error.
            val emptyData =
                headerModel.getListModel().data.isNullOrEmpty()
            // Offline with existing data, nothing at all happens.
            if (emptyData) {
                headerModel.getView().setNetworkError(true)
                headerModel.getView().showError()
            }
        } else {
            headerModel.loadData(result, 0, 10, 0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
