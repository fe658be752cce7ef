/*
 * Hands out sequential keys per name: nextKey("a") gives "a_0" and then "a_1". resetCounters
 * restarts every name at 0, while clear drops the counters entirely.
 */
package com.bytedance.domino.effects

import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

abstract class AutoKeyStash : TileEffects {

  private val autoKeyMap = HashMap<String, AtomicInteger>()

  final override fun nextKey(key: String): String {
    val counter = autoKeyMap.getOrPut(key) {
      AtomicInteger(0)
    }
    return "${key}_${counter.getAndIncrement()}"
  }

  final override fun resetCounters() {
    autoKeyMap.entries.forEach { it.value.set(0) }
  }

  final override fun clear() {
    autoKeyMap.clear()
  }
}
