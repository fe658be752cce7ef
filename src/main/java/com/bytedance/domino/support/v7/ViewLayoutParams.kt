/*
 * Applies the spec's width and height by overwriting them on given params, or by building new
 * RecyclerView.LayoutParams when none are given.
 */
package com.bytedance.domino.support.v7

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.layout.LayoutSpec

class ViewLayoutParams(key: String): LayoutSpec(key) {
    override fun createLayoutParams(params: android.view.ViewGroup.LayoutParams?): android.view.ViewGroup.LayoutParams = params?.let {
        params.width = width
        params.height = height
        params
    } ?: RecyclerView.LayoutParams(width, height)
}
