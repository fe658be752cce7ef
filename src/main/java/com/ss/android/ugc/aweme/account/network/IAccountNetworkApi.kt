package com.ss.android.ugc.aweme.account.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.MaxLength
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Url

/**
 * 网络接口
 */
interface IAccountNetworkApi {

    /**
     * 发起 GET 请求
     * @param url GET 请求地址
     * @param maxLength 响应数据最大长度
     * @param headers 请求 Header
     * @return Call
     */
    @GET
    fun getResponse(
        @Url url: String,
        @MaxLength maxLength: Int,
        @HeaderList headers: List<Header>
    ):
            Call<String>

    /**
     * 使用 post 请求
     * @param url 请求 URL
     * @param formBody 请求参数
     * @param maxLength 响应数据最大长度
     * @param headers 请求 Header
     * @return Call
     */
    @FormUrlEncoded
    @POST
    fun getResponse(
        @Url url: String,
        @FieldMap formBody: Map<String, String>,
        @MaxLength maxLength: Int,
        @HeaderList headers: List<Header>
    ): Call<String>
}
