package com.ss.android.ugc.aweme.setting.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.base.arch.JediBaseActivity

/** Shows the authorized apps list; an item opens its detail over it, and back returns to the list. */
class AuthManagementActivity : JediBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replace(AuthAppListFragment(), true)
        }
    }

    override fun onStart() {
        super.onStart()
        // A restored unbind dialog comes back without its listener, so it gets the detail again.
        (supportFragmentManager.findFragmentByTag("unbindAuth") as? UnbindAuthDialogFragment)?.mDeleteAuthAppInterface =
                supportFragmentManager.findFragmentById(android.R.id.content) as AuthAppInfoFragment
    }

    /** Shows the fragment; a root one is not put on the back stack. */
    fun replace(fragment: Fragment, isRoot: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
        if (!isRoot) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }
}
