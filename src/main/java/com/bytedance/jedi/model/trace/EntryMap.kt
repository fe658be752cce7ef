package com.bytedance.jedi.model.trace

import java.util.concurrent.ConcurrentHashMap

/** A map that several threads may read and write at once. */
class EntryMap<K : Any, V : Any> : ConcurrentHashMap<K, V>()
