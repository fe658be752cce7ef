package com.ss.android.ugc.aweme.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R

/**
 * The main activity's page: the bottom tab host, handed to the activity's [TabChangeManager] so that
 * the tabs queued there are added to it.
 */
class MainPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TabChangeManager.getInstance(requireActivity())
            .initTabHost(view.findViewById<MainTabHost>(android.R.id.tabhost)!!, childFragmentManager, R.id.main_tab_content)
    }

    override fun onDestroyView() {
        TabChangeManager.getInstance(requireActivity()).releaseTabHost()
        super.onDestroyView()
    }
}
