package com.bytedance.domino.effects

import com.bytedance.domino.proxy.ViewProxy

/** Keeps the value made by [creator] across the renders of this proxy's tile. */
fun <R> ViewProxy<*>.remember(creator: () -> R): R = stash(creator)

/** Like [remember], but made again when [key] changes. */
fun <R> ViewProxy<*>.rememberWithKey(key: Any?, creator: () -> R): R = stash(key, creator)

/** The keyed stash, under the name the list screens use. */
fun <R> ViewProxy<*>.stashWithKey(key: Any?, creator: () -> R): R = stash(key, creator)

/** Runs [callback] after the frame in which [key] took a new value (see [onUpdate]). */
fun ViewProxy<*>.stashCommitEffect(key: Any?, callback: EffectDsl.() -> Unit) = onUpdate(key, callback)

/**
 * A value kept by this tile (made again when [key] changes); setting it to a different value
 * renders the tile again.
 */
fun <V> ViewProxy<*>.state(key: Any?, creator: () -> V): ObservableProperty<V> =
    stash(key) { ObservableProperty(creator()) }.also { it.dependent = getTile() }

/** Like [rememberWithKey], made again when any of the first two [inputs] changes. */
fun <R> ViewProxy<*>.effect(inputs: Array<Any?>, creator: () -> R): R = stash(*inputs, creator = creator)

/** Runs [callback] after the frame in which [key] took a new value, as [stashCommitEffect]. */
fun ViewProxy<*>.watch(key: Any?, callback: EffectDsl.() -> Unit) = onUpdate(key, callback)

/** Runs [callback] each time the lifecycle owner resumes, while this slot lives. */
fun ViewProxy<*>.onResume(callback: EffectDsl.() -> Unit) {
    val holder = stashHolder
    val stash = holder.valueStash("domino:onResume")
    val key = holder.nextKey("domino:onResume")
    val effect = stash[key] as ActivateEffect?
    if (effect == null) {
        val created = ActivateEffect(callback)
        stash[key] = created
        effectResolver.lifecycleOwner.value.pauseListeners.value.add(created)
    }
}

/** The per-tile store of remembered values. */
internal fun ViewProxy<*>.getStashHolder(): TileEffects = stashHolder
