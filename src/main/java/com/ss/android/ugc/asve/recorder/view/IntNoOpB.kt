/*
 * A second shared integer sink that ignores its argument and has no effect.
 */
package com.ss.android.ugc.asve.recorder.view

internal object IntNoOpB : Function1<Int, Unit>{
    override fun invoke(value: Int) {
        //no op
    }
}
