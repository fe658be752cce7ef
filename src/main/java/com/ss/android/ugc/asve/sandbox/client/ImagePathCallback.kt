/*
 * Adapts a code-only callback to a code-and-path one by pairing each code with the path fixed at
 * construction.
 */
package com.ss.android.ugc.asve.sandbox.client

internal class ImagePathCallback(private val callback: (Int, String) -> Unit, private val imgPath: String) :
        (Int) -> Unit {

    override operator fun invoke(code: Int) {
        callback.invoke(code, imgPath)
    }
}
