/*
 * Builds a session id from the first six characters of a random UUID followed by the current epoch
 * milliseconds.
 */
package com.bytedance.bdp.appbase.core

import java.util.UUID

internal object SessionIdFactory : () -> String {

    override fun invoke(): String {
        val uuid = UUID.randomUUID().toString()
        return StringBuilder()
            .append(uuid.substring(0, 6))
            .append(System.currentTimeMillis())
            .toString()
    }
}
