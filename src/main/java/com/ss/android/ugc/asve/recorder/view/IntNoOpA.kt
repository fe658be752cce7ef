/*
 * A shared function object that accepts an integer and discards it.
 */
package com.ss.android.ugc.asve.recorder.view

internal object IntNoOpA : Function1<Int, Unit> {
    override fun invoke(nt: Int) {
        //no op
    }
}
