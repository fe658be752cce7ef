/*
 * A RecyclerView view holder that only wraps the given view and adds no binding logic.
 */
package com.ss.android.ugc.aweme.lab.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DouLabNoMoreHolder(view: View):RecyclerView.ViewHolder(view) {

}
