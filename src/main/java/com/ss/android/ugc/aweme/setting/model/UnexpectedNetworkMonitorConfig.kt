/*
 * Holds the arrays of UnexpectedConfig for urls and responses, with equals and hashCode based on
 * array contents.
 */
package com.ss.android.ugc.aweme.setting.model

data class UnexpectedNetworkMonitorConfig(
        val urls: Array<UnexpectedConfig>,
        val responses: Array<UnexpectedConfig>) {

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnexpectedNetworkMonitorConfig

        if (!responses.contentEquals(other.responses)) return false
        if (!urls.contentEquals(other.urls)) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the responses hash plus the urls hash, so two configs holding equal
        // elements hash alike.
        var result = responses.contentHashCode()
        result = 31 * result + urls.contentHashCode()
        return result
    }
}
