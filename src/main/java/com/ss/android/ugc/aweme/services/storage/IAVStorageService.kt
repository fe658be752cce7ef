/*
 * Declares storage cleanup, a local monitoring switch with its query, and a prefix whitelist.
 */
package com.ss.android.ugc.aweme.services.storage

interface IAVStorageService {
    fun checkStorageClean()
    fun setMonitorLocalSwitch(on: Boolean)
    fun isMonitorEnabled(): Boolean
    fun getPrefixWhiteList(): Set<String>?
}
