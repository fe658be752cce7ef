/*
 * Holds a divider adapter that wraps another RecyclerView adapter and supplies divider rows
 * inflated from layout hi, with nothing to bind per item.
 */
package com.ss.android.ugc.aweme.filter.view.internal.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.tools.view.widget.adapter.DividerRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.adapter.SimpleViewHolder

internal class FilterListView {
    inner class FilterDividerAdapter(delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>) : DividerRecyclerViewAdapter<Unit>(delegate) {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // Inflates with attachToRoot false so that RecyclerView, not the parent, attaches the
            // view later.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.hi, parent, false)
            return SimpleViewHolder(view)
        }

        /**
         * Left empty because divider items are Unit and carry no data.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Unit) {

        }
    }
}
