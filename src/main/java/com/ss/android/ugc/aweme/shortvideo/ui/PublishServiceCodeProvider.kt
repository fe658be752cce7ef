/*
 * Returns the service code reported by the publish service on each call.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.port.`in`.AVEnv

object PublishServiceCodeProvider : () -> Int {
    override fun invoke(): Int = AVEnv.PUBLISH_SERVICE.serviceCode()
}
