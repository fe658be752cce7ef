/*
 * Adds an element only when no element with its key is found.
 */
package com.bytedance.domino.context

fun DominoContext.putIfAbsent(context: DominoContext.Element) {
    if (this[context.key] == null) {
        plus(context)
    }
}
