/*
 * Takes a state and a list and does nothing with either.
 */
package com.ss.android.ugc.aweme.profile.cover

object ListChangeNoOp : Function2<Any?, List<*>, Unit> {

    override fun invoke(state: Any?, list: List<*>) {

    }

}
