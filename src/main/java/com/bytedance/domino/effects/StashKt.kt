/*
 * Memoizes values per call position in the tile's stash. Having no key, one key or several inputs
 * decides when the value is recreated.
 */
package com.bytedance.domino.effects

import com.bytedance.domino.proxy.ViewProxy

fun <R> ViewProxy<*>.stash(creator: () -> R): R {
  val holder = stashHolder
  val stash = holder.valueStash("domino:stash_key")
  // All three overloads draw from the same "domino:stash_key" counter, so every stash call takes
  // the next slot and calls must keep their order between passes.
  val stashKey = holder.nextKey("domino:stash_key")
  val pair = stash[stashKey]
  if (pair == null) {
    val newObject = creator.invoke()
    stash[stashKey] = newObject
    return newObject
  } else {
    return pair as R
  }
}

fun <R> ViewProxy<*>.stash(key: Any?, creator: () -> R): R {
  val holder = stashHolder
  val stash = holder.pairStash("domino:stash_key")
  val stashKey = holder.nextKey("domino:stash_key")
  val pair = stash[stashKey]
  // A key that differs by equals from the stored one reruns creator and overwrites the slot. An
  // equal key returns the cached object.
  return if (pair == null) {
    val newObject = creator.invoke()
    stash[stashKey] = Pair(key, newObject)
    newObject
  } else {
    if (pair.first == key) {
      pair.second as R
    } else {
      val newObject = creator.invoke()
      stash[stashKey] = Pair(
          key,
          newObject
      )
      newObject
    }
  }
}

fun <R> ViewProxy<*>.stash(vararg inputs: Any?, creator: () -> R): R {
  val holder = stashHolder
  // Every input takes part in the comparison; the inputs are copied into a new array.
  val key: Array<Any?> = arrayOf(*inputs)
  val stash = holder.pairStash("domino:stash_key")
  val stashKey = holder.nextKey("domino:stash_key")
  val pair = stash[stashKey]
  return if (pair == null) {
    val newObject = creator.invoke()
    stash[stashKey] = Pair(key, newObject)
    newObject
  } else {
    // Compares element by element, so stash(1, "a") matches an earlier stash(1, "a") even though
    // each call builds a new array.
    if ((pair.first as Array<Any?>).contentEquals(key)) {
      pair.second as R
    } else {
      val newObject = creator.invoke()
      stash[stashKey] = Pair(key, newObject)
      newObject
    }
  }
}
