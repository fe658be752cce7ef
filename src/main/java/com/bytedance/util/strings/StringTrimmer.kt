/*
 * A function object that strips leading and trailing whitespace through Kotlin's trim.
 */
package com.bytedance.util.strings

internal object StringTrimmer : (String) -> String {
    override fun invoke(string: String) = string.trim()
}
