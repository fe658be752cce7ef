package com.ss.android.ugc.aweme.choosemusic.domino.repository.api

import com.ss.android.ugc.aweme.music.model.MusicCollection
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The music library's api, as [MusicQueryApi] builds it. */
interface API {

    /** A page of music categories, count of them from cursor on. */
    @GET("/aweme/v1/music/collection/")
    fun getMusicCollection(@Query("cursor") cursor: Int, @Query("count") count: Int): Observable<MusicCollection>
}
