package com.bytedance.jedi.model.cachewrap

import com.bytedance.jedi.model.guava.cache.Cache

/**
 * 用于将[Cache]包裹
 */
class CacheWrapper<K, V>(val mRealCache: Cache<K, V>)
