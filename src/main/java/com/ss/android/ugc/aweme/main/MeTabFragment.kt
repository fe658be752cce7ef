package com.ss.android.ugc.aweme.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R

/** The Me tab's page: a list of entries, each starting one of the app's screens by its activity's name. */
class MeTabFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_me_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        for ((id, screen) in ENTRIES) {
            view.findViewById<View>(id)!!.setOnClickListener { startActivity(Intent().setClassName(it.context, screen)) }
        }
    }

    companion object {
        private val ENTRIES = mapOf(
            R.id.main_me_auth_apps to "com.ss.android.ugc.aweme.setting.ui.AuthManagementActivity"
        )
    }
}
