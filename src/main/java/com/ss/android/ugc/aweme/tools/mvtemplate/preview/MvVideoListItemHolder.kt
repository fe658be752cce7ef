/*
 * Holds one row of the MV preview video list. The row view is inflated from
 * item_mvmp_mvpreview_videolist in the parent's context. attachToRoot is false, so RecyclerView
 * attaches the view itself while the parent still supplies its layout params.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R

class MvVideoListItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mvmp_mvpreview_videolist, parent, false))
