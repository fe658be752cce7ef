/*
 * Singleton factory that, on each call, creates an empty LiveData meant to carry an ApiResponse
 * wrapping a BanDetailModel; its value stays null until a response is set.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.broadcast.model.BanDetailModel
import com.bytedance.android.live.network.response.ApiResponse

import kotlin.jvm.functions.Function0

object StartLiveViewModelResponseLiveData : Function0<MutableLiveData<ApiResponse<BanDetailModel>>> {
    override fun invoke(): MutableLiveData<ApiResponse<BanDetailModel>> {
        return MutableLiveData()
    }
}
