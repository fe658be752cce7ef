/*
 * Function object that fills a title and subtitle text view with two fixed string resources;
 * EmptyViewFactory passes it to createEmptyView.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import android.widget.TextView
import com.ss.android.ugc.aweme.R

internal object EmptyViewBinder : (TextView, TextView) -> Unit {
    override fun invoke(title: TextView, subtitle: TextView) {
        title.setText(R.string.av_gallery_ve_earn_net_no_data_jihw)
        subtitle.setText(R.string.av_gallery_ve_title_choose_video_gqvu)
    }
}
