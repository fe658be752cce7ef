package com.bytedance.jedi.model.i.a

import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.repository.BaseRepository

/** A repository's binding of a source to a cache: each value the source gives is kept there, under its key. */
object a_2 {
    @JvmStatic
    fun <K, V> a(repository: BaseRepository, from: DataSource<K, V>, to: DataSource<K, V>) = repository.a(from, to)
}
