/*
 * Loads the user's black list in the background and shows its total count on a BlackListView. The
 * bound model accepts any parameters, ignores them, and always asks BlackApiManager for the list
 * with all four arguments set to zero.
 */
package com.ss.android.ugc.aweme.setting.blacklist

import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.common.BaseModel
import com.ss.android.ugc.aweme.common.BasePresenter
import com.ss.android.ugc.aweme.setting.api.BlackApiManager
import com.ss.android.ugc.aweme.setting.model.BlackList
import java.util.concurrent.Callable

class BlackListPresenter : BasePresenter<BaseModel<BlackList>, BlackListView>() {

    init {
        bindModel(object : BaseModel<BlackList>() {
            override fun checkParams(vararg params: Any?): Boolean {
                return true
            }

            override fun sendRequest(vararg params: Any?): Boolean {
                // Loads the black list in the background; the result is delivered to mHandler
                TaskExecutor.getInstance().submit(mHandler, Callable<Any> { BlackApiManager.fetchBlackList(0, 0, 0, 0) }, 0)
                return true
            }
        })
    }

    override fun onSuccess() {
        if (mView == null || mModel == null) {
            return
        }
        // The count is read from the data held by the model, so it assumes the fetched BlackList
        // has already been stored there.
        mView.showTotal(mModel.data.total)
    }

    override fun onFailed(e: Exception) {
    }
}
