package com.ss.android.ugc.aweme.property

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

/** A page listing items in a RecyclerView; ItemPageRecyclerObserver scrolls it to a found item. */
interface ItemPage {
    val activity: Activity
    val recyclerView: RecyclerView
}
