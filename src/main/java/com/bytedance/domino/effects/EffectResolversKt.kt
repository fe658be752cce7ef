/*
 * Shortcuts to a proxy's tile state. Each property access calls getTile() again, and getOwner
 * throws ClassCastException unless the context is a TileContext.
 */
package com.bytedance.domino.effects

import androidx.lifecycle.LifecycleOwner
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.proxy.ViewProxy

internal fun DominoContext.getOwner(): LifecycleOwner = (this as TileContext).owner

internal val ViewProxy<*>.effectResolver: ViewAttachListener get() = getTile().getViewAttachListener()
internal val ViewProxy<*>.stashHolder: TileEffects get() = getTile().getTileEffects()
