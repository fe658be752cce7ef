/*
 * Callback for item clicks; it is contravariant in Model, so a listener for a supertype can serve
 * subtypes.
 */
package com.ss.android.ugc.aweme.im.service.listener

import android.view.View

interface ItemClickListener<in Model> {

    fun onItemClick(position: Int, item: Model, viewType: Int, view: View, itemClickType: String?)

    companion object
}
