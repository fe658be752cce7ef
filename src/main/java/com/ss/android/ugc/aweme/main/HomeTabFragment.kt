/*
 * Shows one bottom tab's page: the title view gets the string stored under ARG_TITLE, which args
 * builds and MainTabHost also reads for the tab's indicator.
 */
package com.ss.android.ugc.aweme.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R

/** The page of one bottom tab, under the title given in its arguments. */
class HomeTabFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.main_home_tab_fragment, container, false)
        // With no arguments or no title the text becomes null; the !! throws if the layout lacks
        // main_tab_title.
        view.findViewById<TextView>(R.id.main_tab_title)!!.text = arguments?.getString(ARG_TITLE)
        return view
    }

    companion object {
        const val ARG_TITLE = "tab_title"

        @JvmStatic
        fun args(title: String) = Bundle().apply { putString(ARG_TITLE, title) }
    }
}
