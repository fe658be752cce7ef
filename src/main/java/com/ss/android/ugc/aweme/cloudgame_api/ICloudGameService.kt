/*
 * Cloud game contract: preload from a CloudGameParam, follow feed page selection, stop play.
 */
package com.ss.android.ugc.aweme.cloudgame_api

import com.ss.android.ugc.aweme.feed.model.Aweme

interface ICloudGameService {
    fun preload(param:CloudGameParam)
    fun onPageSelected(aweme: Aweme)
    fun onPageUnSelected( aweme:Aweme )
    fun stopGame()

}
