/*
 * Declares the POST that stores the data saver setting on the server. The value is passed as a
 * query parameter, and the call returns a bolts Task rather than an Observable.
 */
package com.ss.android.ugc.aweme.setting.api

import bolts.Task
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import retrofit2.http.POST
import retrofit2.http.Query

interface DataSaverApi {

    companion object {

        private val instance: DataSaverApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit(Api.BASE_URL).create(DataSaverApi::class.java)
    }


    /**
     * settingValue is sent in the URL query as data_saver_setting, with no request body.
     */
    @POST("/aweme/v1/set/data-saver-setting/")
    fun setDataSaverSetting(@Query("data_saver_setting") settingValue: Int): Task<BaseResponse>
}
