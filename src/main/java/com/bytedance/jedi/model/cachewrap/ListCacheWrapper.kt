package com.bytedance.jedi.model.cachewrap

import com.bytedance.jedi.model.guava.cache.Cache

/**
 * 用于将[Cache]包裹, 存储的value为[List]
 */
class ListCacheWrapper<K, V>(val mRealCache: Cache<K, List<V>>)
