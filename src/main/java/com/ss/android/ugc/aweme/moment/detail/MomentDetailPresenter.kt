/*
 * Loads the detail of one moment and hands it to a MomentDetailView. The constructor binds an
 * anonymous BaseModel whose sendRequest, once the base check passes, calls requestDetail with the
 * first argument as the moment id. requestDetail wraps a DetailRequest in a DetailCallable and
 * submits it to TaskExecutor with the model's mHandler. DetailRequest reads the effect SDK version
 * from the moments service and calls MomentDetailApi.getMomentDetail. onSuccess shows model.data
 * and onFailed shows the exception, and both do nothing when the view is not attached.
 */
package com.ss.android.ugc.aweme.moment.detail

import android.os.Handler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.common.BaseModel
import com.ss.android.ugc.aweme.common.BasePresenter
import com.ss.android.ugc.aweme.moment.api.MomentDetailApi
import com.ss.android.ugc.aweme.moment.list.MomentDetailResponse
import com.ss.android.ugc.aweme.moment.view.MomentDetailView
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.moments.IMomentsService

class MomentDetailPresenter : BasePresenter<BaseModel<MomentDetailResponse>, MomentDetailView>() {
    companion object MomentDetailPresenterCompanion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        this.bindModel(object : BaseModel<MomentDetailResponse>() {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            // Accepts any arguments unless the patch proxy decides otherwise.
            override fun checkParams(vararg objs: Any): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(objs), this, changeQuickRedirect, false, 140680)
                return if (result.isSupported) {
                    result.result as Boolean
                } else true
            }

            // Callers must pass the moment id as a String in the first position, or the cast on
            // objs[0] throws.
            override fun sendRequest(vararg objs: Any): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(objs), this, changeQuickRedirect, false, 140679)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // the whole array is passed on as a single argument
                if (!super.sendRequest(objs)) {
                    // When the base model refuses the request, nothing is submitted and the caller
                    // gets false.
                    return false
                }
                // Uses the bound model's own mHandler, so the executor's result is delivered to
                // this model.
                this@MomentDetailPresenter.requestDetail(mHandler, objs[0] as String)
                return true
            }
        })
    }

    private fun requestDetail(handler: Handler, momentId: String) {
        if (PatchProxy.proxy(arrayOf(handler, momentId), this, changeQuickRedirect, false, 140683).isSupported) {
            return
        }
        // DetailRequest implements the function type itself, so it can be handed to DetailCallable
        // without a lambda.
        val function: () -> MomentDetailResponse = DetailRequest(momentId)
        TaskExecutor.INSTANCE.submit(handler, DetailCallable(function), 0)
    }

    override fun onFailed(e: Exception) {
        if (PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 140686).isSupported) {
            return
        }
        // A null view means the presenter has no view attached, and the error is dropped.
        mView?.showError(e)
    }

    override fun onSuccess() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 140684).isSupported) {
            return
        }
        // Both properties are copied into locals so the null check holds for the call below, since
        // mutable properties cannot be smart-cast.
        val view = mView
        val model = mModel
        if (view != null && model != null) {
            view.showDetail(model.data)
        }
    }

    /**
     * Captures the moment id so the request can be built later on the executor thread.
     */
    private class DetailRequest(private val momentId: String) : () -> MomentDetailResponse {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(): MomentDetailResponse {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 140681)
            if (result.isSupported) {
                return result.result as MomentDetailResponse
            }
            // The effect SDK version is read on each request rather than stored, so a request
            // always sends the current value.
            val service: IMomentsService = (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService).momentsService()
            return MomentDetailApi.getMomentDetail(momentId, service.effectSdkVersion)
        }
    }
}
