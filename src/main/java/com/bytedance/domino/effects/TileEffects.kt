package com.bytedance.domino.effects

/**
 * Per-tile store of remembered values: each render takes keys in call order ([nextKey]), and the
 * values live in maps kept on the tile's view.
 */
@Suppress("UNCHECKED_CAST")
interface TileEffects {
    fun nextKey(key: String): String
    fun resetCounters()
    fun clear()
    fun getValueMap(target: String): MutableMap<String, Any>
    fun getPairMap(target: String): MutableMap<String, Pair<Any, Any>>

    fun valueStash(target: String): MutableMap<String, Any?> = getValueMap(target) as MutableMap<String, Any?>

    fun pairStash(target: String): MutableMap<String, Pair<Any?, Any?>> =
        getPairMap(target) as MutableMap<String, Pair<Any?, Any?>>

    /** The next key of a slot group, for values kept per call site. */
    fun getString(key: String): String = nextKey(key)

    fun getMap(target: String): MutableMap<String, Any?> = valueStash(target)

    /** A new render pass over the same view takes the same keys again. */
    fun onAttach() = resetCounters()

    fun reset() = clear()
}
