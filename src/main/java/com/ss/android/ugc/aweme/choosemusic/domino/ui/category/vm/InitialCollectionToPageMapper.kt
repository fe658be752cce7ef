/*
 * RxJava mapper applied by initialLoader in MusicCategoryListViewModel; like
 * CollectionToPageMapper, it pairs the collection's items with a Payload of hasMore and the cursor
 * as an Int.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm

import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.music.model.MusicCollection
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import io.reactivex.functions.Function

object InitialCollectionToPageMapper : Function<MusicCollection, Pair<List<MusicCollectionItem>, Payload>> {
    override fun apply(collection: MusicCollection): Pair<List<MusicCollectionItem>, Payload> = run {
        collection.items to Payload(collection.hasMore,collection.cursor.toInt())
    }
}
