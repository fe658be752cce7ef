/*
 * Provides a RecyclerView adapter that always reports zero items. It fills an adapter slot without
 * ever showing content.
 */
package com.ss.android.ugc.aweme.detail.operators

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Adapter without items; its view holders only wrap an empty View.
class DetailPlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * With a count of 0, normal layout never reaches onCreateViewHolder or onBindViewHolder.
     */
    override fun getItemCount(): Int = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(View(viewGroup.context)) {

        }
    }
}
