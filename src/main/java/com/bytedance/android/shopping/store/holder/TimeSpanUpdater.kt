/*
 * Run as a no-argument function, it writes the holder's formatted video duration into the
 * time-span label and sets the gradient background behind it.
 */
package com.bytedance.android.shopping.store.holder

import android.view.View
import android.widget.TextView

import com.bytedance.android.ec.core.utils.TimeFormatUtils
import com.ss.android.ugc.aweme.R

class TimeSpanUpdater(private val holder: StoreResultHolder) : Function0<Unit> {

        override fun invoke()  {
            // A null duration leaves both views untouched.
            holder.videoDuration?.let {
                holder.itemView.findViewById<TextView>(R.id.store_time_span).text =
                        TimeFormatUtils.formatDuration(it)
                holder.itemView.findViewById<View>(R.id.duration_gradient)
                        .setBackgroundResource(R.drawable.bg_time_span)
            }
        }

}
