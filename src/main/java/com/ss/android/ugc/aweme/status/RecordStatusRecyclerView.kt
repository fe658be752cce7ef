/*
 * A RecyclerView subclass that adds no behavior and offers only a context constructor.
 */
package com.ss.android.ugc.aweme.status

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class RecordStatusRecyclerView : RecyclerView {

    constructor(context: Context): super(context)
}
