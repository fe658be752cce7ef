package com.bytedance.jedi.model.guava.cache

// The framework's in-memory caches are Guava's.
typealias Cache<K, V> = com.google.common.cache.Cache<K, V>
typealias CacheBuilder<K, V> = com.google.common.cache.CacheBuilder<K, V>
