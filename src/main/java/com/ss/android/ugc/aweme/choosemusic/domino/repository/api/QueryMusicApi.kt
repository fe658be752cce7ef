package com.ss.android.ugc.aweme.choosemusic.domino.repository.api

/** [MusicQueryApi] under the name the repositories call it by. */
typealias QueryMusicApi = MusicQueryApi
