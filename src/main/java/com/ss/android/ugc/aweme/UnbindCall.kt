/*
 * Runs a GET to the unbind endpoint as a Callable, appending the builder's contents as they stand
 * at call time.
 */
package com.ss.android.ugc.aweme

import java.util.concurrent.Callable

internal class UnbindCall(private val suffix: StringBuilder) : Callable<String> {
    override fun call() = UserModuleStore.getNetworkProxy().executeGet(Int.MAX_VALUE, "https://api.example/app/v1/multiple/login/unbind/$suffix")
}
