package com.bytedance.jedi.model.cache

import com.bytedance.jedi.model.point.Record
import io.reactivex.Observable

/**
 * 数据源
 */
interface DataSource<K, V> {

    /**
     * 观察所有的数据
     */
    fun observeAll(): Observable<List<Pair<K, V>>>

    /**
     * 观察指定的数据
     *
     * @param key 索引的Key
     */
    fun observeKey(key: K): Observable<FeedUtils<V>>

    /**
     * 同时观察多个数据源的数据
     *
     * @param key 索引key
     * @param dataSources 其他依赖的数据源
     */
    fun observeKeyWith(key: K, vararg dataSources: DataSource<*, *>): Observable<FeedUtils<V>>

    /**
     * 同时观察多个数据源，并批量返回
     *
     * @param batch 批量返回
     * @param dataSources 依赖数据源
     */
    fun observeBatch(batch: Boolean, vararg dataSources: DataSource<*, *>): Observable<List<Pair<K, V>>>

    /**
     * 当前源对应的点
     */
    fun getPoint(): Record<Pair<K, V>>?

    fun a(batch: Boolean, vararg dataSources: DataSource<*, *>): Observable<List<Pair<K, V>>> = observeBatch(batch, *dataSources)

    fun a(key: K, vararg dataSources: DataSource<*, *>): Observable<FeedUtils<V>> = observeKeyWith(key, *dataSources)
}
