package com.bytedance.domino.tile

import android.content.Context
import android.view.View

/** The tile of an inflated xml layout, which finds its child views by id: the container tile. */
typealias XmlTile = ContainerTile

/** The layout resource of an xml tile; kept in the container's index. */
var ContainerTile.layoutId: Int
    get() = index
    set(value) {
        index = value
    }

val ContainerTile.idResolver: (View) -> Boolean get() = predicate
val ContainerTile.onCreated: (Context, Boolean) -> View get() = onCreate
val ContainerTile.onBound: (View, Tile<View>) -> Unit get() = onBind
