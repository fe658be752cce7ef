package com.ss.android.ugc.aweme.choosemusic.domino.repository.api

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.model.MusicCollection
import com.ss.android.ugc.aweme.music.model.MusicList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The music library's api, as [MusicQueryApi] builds it. */
interface API {

    /** A page of music categories, count of them from cursor on. */
    @GET("/aweme/v1/music/collection/")
    fun getMusicCollection(@Query("cursor") cursor: Int, @Query("count") count: Int): Observable<MusicCollection>

    /** A page of the music of category mcId, count of them from cursor on. */
    @GET("/aweme/v1/music/list/")
    fun getMusicList(@Query("mc_id") mcId: String, @Query("cursor") cursor: Int, @Query("count") count: Int): Observable<MusicList>

    /** Collects (option 1) or uncollects (0) the music mid. */
    @GET("/aweme/v1/music/collect/")
    fun collectMusic(@Query("music_id") mid: String, @Query("action") option: Int): Observable<BaseResponse>
}
