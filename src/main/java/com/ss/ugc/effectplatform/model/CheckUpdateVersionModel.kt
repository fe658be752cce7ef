/*
 * Holds nullable version, cursor and sorting position strings, all defaulting to null.
 */
package com.ss.ugc.effectplatform.model

data class CheckUpdateVersionModel(
        var version: String? = null,
        var cursor: String? = null,
        var sorting_position: String? = null
)
