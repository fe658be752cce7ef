/*
 * One shared cache of MusicModel values, each keyed by a String music id.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.cachewrap.CacheDataSource
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object MusicModelCache : CacheDataSource<String, MusicModel>()
