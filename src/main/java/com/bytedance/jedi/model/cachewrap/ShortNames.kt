/*
 * Gives three cache-backed data sources short names for use in this package.
 */
package com.bytedance.jedi.model.cachewrap

typealias c<K, V> = CacheDataSource<K, V>
typealias d<K, V> = ListCacheDataSource<K, V>
typealias e<V> = SingletonDataSource<V>
