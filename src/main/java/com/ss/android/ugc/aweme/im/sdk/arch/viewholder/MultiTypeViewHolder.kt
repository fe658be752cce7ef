/*
 * Abstract RecyclerView view holder typed by ITEM, adding no members of its own.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeViewHolder<ITEM>(itemView: View) :
    RecyclerView.ViewHolder(itemView)
