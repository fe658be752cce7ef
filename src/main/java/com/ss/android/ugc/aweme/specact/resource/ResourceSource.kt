/*
 * Describes a named resource that is prepared with a context and a callback, reports whether it is
 * ready, and opens as a main or a fallback stream.
 */
package com.ss.android.ugc.aweme.specact.resource

import android.content.Context
import java.io.InputStream

interface ResourceSource {

    val name: String

    fun prepare(context: Context, callback: ResourceCallback)

    fun isReady(): Boolean

    fun open(): InputStream

    fun openFallback(): InputStream
}
