/*
 * RxJava mapper that turns a fetched MusicCollection into one page: its items paired with a
 * Payload built from hasMore and the cursor converted to Int.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm

import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.music.model.MusicCollection
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import io.reactivex.functions.Function

object CollectionToPageMapper : Function<MusicCollection, Pair<List<MusicCollectionItem>, Payload>> {
    override fun apply(collection: MusicCollection): Pair<List<MusicCollectionItem>, Payload> {
        return Pair(collection.items, Payload(collection.hasMore,collection.cursor.toInt()))
    }
}
