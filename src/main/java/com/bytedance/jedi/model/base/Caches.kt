package com.bytedance.jedi.model.base

import com.bytedance.jedi.model.cache.BaseDataSource
import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cache.FeedUtils
import com.bytedance.jedi.model.cache.record
import com.bytedance.jedi.model.point.Record
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A store of values by key whose changes can be observed. */
interface Cache<K, V> {
    fun get(key: K): V?

    /** Stores [value] for [key], or removes the key when it is null, and tells the observers. */
    fun put(key: K, value: V?)

    /** The key's value now and after each change of it. */
    fun observe(key: K): Observable<FeedUtils<V>>
}

interface ListCache<K, V> : Cache<K, List<V>>

/**
 * A cache over [load]/[store]/[entries]/[clear] of its subclass. Changes made through [put] reach
 * the observers of [dataSource] and pass its record point.
 */
abstract class AbstractCache<K, V> : Cache<K, V> {
    private val point = Record<Pair<K, V>>()
    private val changedKeys = PublishSubject.create<Pair<K, Unit>>().toSerialized()

    abstract fun load(key: K): V?

    abstract fun store(key: K, value: V?)

    abstract fun entries(): List<Pair<K, V>>

    abstract fun clear()

    override fun get(key: K): V? = load(key)

    override fun put(key: K, value: V?) {
        store(key, value)
        if (value != null) point.emit(key to value)
        changedKeys.onNext(key to Unit)
    }

    override fun observe(key: K): Observable<FeedUtils<V>> = dataSource().observeKey(key)

    private val source: DataSource<K, V> by lazy {
        object : BaseDataSource<K, V>(point), CacheSource<K, V> {
            override fun cache(): Cache<K, V> = this@AbstractCache

            private fun current(key: K) = Observable.fromCallable { FeedUtils<V>(load(key)) }

            override fun observeAll(): Observable<List<Pair<K, V>>> =
                    changedKeys.map { entries() }.startWith(Observable.fromCallable { entries() })

            override fun observeKey(key: K): Observable<FeedUtils<V>> = observeKeyWith(key)

            override fun observeKeyWith(key: K, vararg dataSources: DataSource<*, *>): Observable<FeedUtils<V>> =
                    Observable.merge(dataSources.map { it.observeAll().skip(1) } + changedKeys.filter { it.first == key })
                            .flatMap { current(key) }.startWith(current(key))

            override fun observeBatch(batch: Boolean, vararg dataSources: DataSource<*, *>): Observable<List<Pair<K, V>>> =
                    Observable.merge(dataSources.map { ds -> ds.observeAll().skip(1).flatMapIterable { entries() } } +
                            point.observe()).batchEmit(batch)
        }.also { point.record(it) }
    }

    fun dataSource(): DataSource<K, V> = source

    /** Short names: this cache as a sync's target, the key's value now (once) and [put]. */
    fun a(): Cache<K, V> = this

    fun a(key: K): Observable<FeedUtils<V>> = observe(key).take(1)

    fun a(key: K, value: V?) = put(key, value)
}

/** A data source that reads one cache, which a repository's syncs can write into. */
interface CacheSource<K, V> {
    fun cache(): Cache<K, V>
}

/** A cache of lists; [getTransform] gives the key that list items are matched by, if any. */
abstract class AbstractListCache<K, V> : AbstractCache<K, List<V>>(), ListCache<K, V> {
    open fun getTransform(): ((V) -> Comparable<*>)? = null
}
