/*
 * Wraps a code-and-path callback as a function object and forwards both arguments unchanged.
 */
package com.ss.android.ugc.asve.recorder.view

internal class ASCameraViewPathCallback(private val callback: (Int, String) -> Unit) :
        (Int, String) -> Unit {
    override operator fun invoke(code: Int, path: String) {
        callback.invoke(code, path)
    }
}
