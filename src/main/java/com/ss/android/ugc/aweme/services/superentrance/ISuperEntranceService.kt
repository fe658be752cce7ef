/*
 * Declares super-entrance queries and actions: whether to show its record or tab, marking them
 * shown or clicked, pre-downloading resources, checking readiness and listing effects.
 */
package com.ss.android.ugc.aweme.services.superentrance

import android.content.Context

interface ISuperEntranceService {
    fun shouldShowSuperEntranceRecord(context: Context): Boolean

    fun isNeedShowSuperEntranceTabDirect(): Boolean

    fun setShowedSuperEntranceTab()

    fun preDownloadSuperEntranceRes(context: Context)

    fun isSuperEntranceResReady(): Boolean

    fun setSuperEntranceRecordClicked(context: Context, showRed: Boolean)

    fun getSuperEntranceEffectList(): MutableList<String>

    fun shouldStartSuperEntrance(context: Context): Boolean
}
