/*
 * Declares a bare ViewHolder that only passes its item view to RecyclerView.ViewHolder and adds no
 * binding.
 */
package com.ss.android.ugc.aweme.discover.alading

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchAwemeCardForChallenge(itemView: View) : RecyclerView.ViewHolder(itemView)
