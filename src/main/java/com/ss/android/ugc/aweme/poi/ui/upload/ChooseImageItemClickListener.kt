/*
 * Callback with one method that receives the clicked item's position.
 */
package com.ss.android.ugc.aweme.poi.ui.upload

interface ChooseImageItemClickListener {
    fun onItemClick(position: Int)
}
