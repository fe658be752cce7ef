package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.cachewrap.SingletonDataSource
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * Holds a single list of music models per instance.
 */
class MusicModelListCache : SingletonDataSource<MusicModel>()
