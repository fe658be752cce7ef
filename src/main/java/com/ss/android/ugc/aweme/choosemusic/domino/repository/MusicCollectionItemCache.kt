/*
 * Holds one cached list of music collection items under a single key.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.cachewrap.SingletonDataSource
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem

class MusicCollectionItemCache : SingletonDataSource<MusicCollectionItem>()
