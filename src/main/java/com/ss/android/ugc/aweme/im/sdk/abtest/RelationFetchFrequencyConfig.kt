/*
 * Maps each relation-fetch scene to a configured interval parsed by Gson, and falls back to 600
 * for scenes that have no field. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and JSON missing a key keeps that key's default: 259200 for full
 * updates and 0 for the rest. Equality and hashing cover all four intervals, so two configs
 * holding the same values compare equal.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.FetchScene

/**
 * 全量、冷启动增量、在线推送增量等场景的拉取间隔
 */
class RelationFetchFrequencyConfig(
        @SerializedName("update")
        val fullUpdateFreq: Long = 259200,
        @SerializedName("coldup_update")
        val coldUpdateFreq: Long = 0,
        @SerializedName("frontier_update")
        val frontierUpdateFreq: Long = 0,
        @SerializedName("font_update")
        val fontUpdateFreq: Long = 0) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun getFrequency(fetchScene: FetchScene): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(fetchScene), this, changeQuickRedirect, false, 116563)
        if (result.isSupported) {
            return (result.result as Long
                    )
        }
        val DEFAULT_RELATION_FREQ: Long = 600
        // Example with the defaults: COLDUP_FULL gives 259200, WS_DIFF gives 0, and any other
        // scene gives 600, unless PatchProxy supplied a value first.
        return when (fetchScene) {
            FetchScene.COLDUP_FULL -> fullUpdateFreq
            FetchScene.COLDUP_DIFF -> coldUpdateFreq
            FetchScene.WS_DIFF -> frontierUpdateFreq
            FetchScene.FONT_DIFF -> fontUpdateFreq
            else -> DEFAULT_RELATION_FREQ
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is RelationFetchFrequencyConfig && other.fullUpdateFreq == fullUpdateFreq && other.coldUpdateFreq == coldUpdateFreq && other.frontierUpdateFreq == frontierUpdateFreq && other.fontUpdateFreq == fontUpdateFreq
    }

    override fun hashCode(): Int {
        // Folds each Long into an Int by XORing its high and low 32 bits, then combines the four
        // with the usual multiply-by-31 chain, over the same fields equals compares.
        var result = (fullUpdateFreq xor fullUpdateFreq.ushr(32)).toInt()
        result = 31 * result + (coldUpdateFreq xor coldUpdateFreq.ushr(32)).toInt()
        result = 31 * result + (frontierUpdateFreq xor frontierUpdateFreq.ushr(32)).toInt()
        result = 31 * result + (fontUpdateFreq xor fontUpdateFreq.ushr(32)).toInt()
        return result
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116566)
        return if (result.isSupported) {
            result.result as String
        } else "RelationFetchFrequencyConfig(fullUpdateFreq=$fullUpdateFreq, coldUpDiffUpdateFreq=$coldUpdateFreq, wsDiffUpdateFreq=$frontierUpdateFreq, fontDiffFreq=$fontUpdateFreq)"
    }
}
