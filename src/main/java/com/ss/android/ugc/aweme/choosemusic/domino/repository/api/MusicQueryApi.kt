/*
 * Builds the music query Retrofit API once, on the first getApi call, from a Retrofit instance
 * pointed at the music API host, and returns that same instance to every later caller.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository.api

import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.music.constants.MusicApiConstants
import com.ss.android.ugc.aweme.services.RetrofitService

object MusicQueryApi {

  private val apiLazy = lazy { (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit(MusicApiConstants.API_HOST).create(API::class.java) }

  @JvmStatic
  fun getApi(): API {
    return apiLazy.value
  }
}
