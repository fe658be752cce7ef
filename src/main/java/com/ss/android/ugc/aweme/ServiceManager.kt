package com.ss.android.ugc.aweme

import android.content.Context
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme

/** The app's shared view helpers, looked up by the list cells that use them. */
object ServiceManager {
    /** Shows a video's description in a text view. */
    interface DescriptionHelper {
        fun bindDescription(context: Context?, aweme: Aweme, view: TextView)
    }

    private val descriptionHelper = object : DescriptionHelper {
        override fun bindDescription(context: Context?, aweme: Aweme, view: TextView) {
            view.text = aweme.desc
        }
    }

    @JvmStatic
    fun getDescriptionHelper(): DescriptionHelper = descriptionHelper
}
