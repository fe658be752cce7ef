package com.bytedance.domino.effects

import com.bytedance.domino.proxy.ViewProxy

/**
 * Keyless stash creates the value once per slot and returns it on every later render.
 */
fun <R> ViewProxy<*>.stash(creator: () -> R): R {
  val holder = stashHolder
  val stash = holder.valueStash("domino:stash_key")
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

/**
 * Recreates the value whenever key differs from the stored one by equals; a null key matches a
 * stored null key.
 */
fun <R> ViewProxy<*>.stash(key: Any?, creator: () -> R): R {
  val holder = stashHolder
  val stash = holder.pairStash("domino:stash_key")
  val stashKey = holder.nextKey("domino:stash_key")
  val pair = stash[stashKey]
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
  // Only the first two inputs take part in the comparison; a shorter array is padded with null,
  // e.g. (a) becomes [a, null].
  val key: Array<Any?> = arrayOf(inputs.getOrNull(0), inputs.getOrNull(1))
  val stash = holder.pairStash("domino:stash_key")
  val stashKey = holder.nextKey("domino:stash_key")
  val pair = stash[stashKey]
  return if (pair == null) {
    val newObject = creator.invoke()
    stash[stashKey] = Pair(key, newObject)
    newObject
  } else {
    // Element-wise equality, so equal arrays from different calls count as the same key.
    if ((pair.first as Array<Any?>).contentEquals(key)) {
      pair.second as R
    } else {
      val newObject = creator.invoke()
      stash[stashKey] = Pair(key, newObject)
      newObject
    }
  }
}
