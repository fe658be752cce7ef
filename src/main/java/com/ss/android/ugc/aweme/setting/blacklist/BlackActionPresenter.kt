/*
 * Sends a block action for a single user id and passes the outcome to a BlackActionView. An
 * anonymous model accepts exactly one parameter, hands it to BlackApiManager together with
 * mHandler, and the presenter's onSuccess and onFailed turn the result into a view callback.
 */
package com.ss.android.ugc.aweme.setting.blacklist

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.common.BaseModel
import com.ss.android.ugc.aweme.common.BasePresenter
import com.ss.android.ugc.aweme.setting.api.BlackApiManager

class BlackActionPresenter : BasePresenter<BaseModel<BaseResponse>, BlackActionView>() {

    init {
        bindModel(object : BaseModel<BaseResponse>() {
            override fun checkParams(vararg params: Any?): Boolean {
                // Exactly one parameter is accepted, and it must be the user id as an Int because
                // sendRequest casts params[0].
                if (params.size == 1) {
                    return true
                }
                return false
            }

            override fun sendRequest(vararg params: Any?): Boolean {
                // If the base sendRequest returns false, nothing is sent and false is passed back
                // to the caller.
                if (!super.sendRequest(*params)) {
                    return false
                }
                val userId = params[0] as Int
                BlackApiManager.sendBlackAction(mHandler, userId)
                return true
            }
        })
    }

    override fun onSuccess() {
        // The callback is dropped when no view is attached or no model is bound.
        if (mView == null || mModel == null) {
            return
        }
        mView.onActionSuccess()
    }

    override fun onFailed(e: Exception) {
        if (mView == null || mModel == null) {
            return
        }
        mView.onActionFailed()
    }
}
