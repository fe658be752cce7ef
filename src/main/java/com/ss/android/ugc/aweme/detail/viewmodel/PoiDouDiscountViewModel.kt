/*
 * Keeps PoiDouDiscountState in a Jedi view model and changes it only by copying it inside
 * reduceState. Each method first calls PatchProxy with changeQuickRedirect and returns early if a
 * patch supports the call. Otherwise it copies the state with a single field replaced and leaves
 * every other field as it was.
 */
package com.ss.android.ugc.aweme.detail.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PoiDouDiscountViewModel : JediViewModel<PoiDouDiscountState>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createInitialState(): PoiDouDiscountState {
        // When a patch supports this call, the state comes from its result; otherwise it is a
        // default-constructed PoiDouDiscountState.
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 82570)
        return if (proxy.isSupported) {
            proxy.result as PoiDouDiscountState
        } else {
            PoiDouDiscountState()
        }
    }

    fun updateAwemeCountAndIndex(douAwemeCount: Int, currentItem: Int) {
        if (PatchProxy.proxy(
                arrayOf(Integer.valueOf(douAwemeCount), Integer.valueOf(currentItem)),
                this,
                changeQuickRedirect,
                false,
                82571
            ).isSupported
        ) {
            return
        }
        withState {
            reduceState {
                // A new AwemeCountAndCurIndex is built because its fields are read-only. For
                // example, calling updateAwemeCountAndIndex(5, 2) stores count 5 and item 2.
                copy(
                    awemeCountAndCurIndex = AwemeCountAndCurIndex(
                        douAwemeCount = douAwemeCount,
                        currentItem = currentItem
                    )
                )
            }
        }
    }

    /**
     * Stores cityName unchanged, including an empty string, and does no checking.
     */
    fun updateCityName(cityName: String) {
        if (PatchProxy.proxy(arrayOf(cityName), this, changeQuickRedirect, false, 82572).isSupported) {
            return
        }
        withState {
            reduceState {
                copy(cityName = cityName)
            }
        }
    }

    fun toggleShowPoiDouWeb() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 82573).isSupported) {
            return
        }
        withState { state ->
            reduceState {
                // Toggles the value read from the outer state snapshot
                val newIsShowPoiDouWeb: Boolean = state.isShowPoiDouWeb.not()
                copy(isShowPoiDouWeb = newIsShowPoiDouWeb)
            }
        }
    }
}
