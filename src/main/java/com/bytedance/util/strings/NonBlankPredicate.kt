/*
 * Accepts strings with at least one character; whitespace-only strings still pass.
 */
package com.bytedance.util.strings

internal object NonBlankPredicate : (String) -> Boolean {
    override fun invoke(string: String) = string.isNotEmpty()
}
