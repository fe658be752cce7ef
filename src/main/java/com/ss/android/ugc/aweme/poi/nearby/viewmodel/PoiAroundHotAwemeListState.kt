/*
 * An immutable state for a paged list of awemes around a point of interest, holding the poi id,
 * the latest response and the list substate. It implements IListState, so list logic can swap in a
 * new substate through newSubstate while the other fields stay as they are. equals, hashCode and
 * toString each ask PatchProxy first and return its result when supported; otherwise they fall
 * back to field-by-field versions over all three properties.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse

/**
 * Defaults give an empty poi id, a response built with hasMore = 1, and a list state built from a
 * default PagePayload.
 */
data class PoiAroundHotAwemeListState(val poiId: String = "",
                                      val response: PoiAroundHotAwemeResponse = PoiAroundHotAwemeResponse(hasMore = 1),
                                      override val substate: ListState<Aweme, PagePayload> = ListState(PagePayload(
                                          ))
) : IListState<Aweme,
        PagePayload> {

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 151147)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is PoiAroundHotAwemeListState) return false
        // All three properties must match, and whether response and substate match depends on
        // their own equals.
        return poiId == other.poiId
                && response == other.response
                && substate == other.substate
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 151145)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // This uses the usual 31-multiplier fold. For example, hashes 5, 2 and 3 give
        // (5*31+2)*31+3 = 4870.
        var result = poiId?.hashCode() ?: 0
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (substate?.hashCode() ?: 0)
        return result
    }

    override fun newSubstate(substate: ListState<Aweme, PagePayload>): PoiAroundHotAwemeListState {
        val proxyResult = PatchProxy.proxy(arrayOf(substate), this, changeQuickRedirect, false, 151148)
        if (proxyResult.isSupported) {
            return proxyResult.result as PoiAroundHotAwemeListState
        }
        // copy keeps poiId and response, so only the list part changes.
        return copy(substate = substate)
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 151149)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "PoiAroundHotAwemeListState(poiId=$poiId, response=$response, substate=$substate)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
