package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel

/** The kind of a product chosen on the sku panel: the id of each chosen spec's value, by spec. */
data class ECSkuState(val selected: Map<String, String> = emptyMap()) : JediState

/**
 * The sku panel's view model, which its fragment makes (sku.ViewModelCreator) and every sku widget
 * (ECSkuBaseWidget) shares.
 */
class ECSkuViewModel : JediViewModel<ECSkuState>() {
    override fun defaultState() = ECSkuState()
}
