package com.ss.android.ugc.aweme.im.sdk.relations.select

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R

/**
 * A screen that hosts the select fragment of its select type (the extra key_member_list_type; the
 * fragment, SelectFragmentFactory's one of the type, gets the screen's extras as its arguments) and
 * hands the fragment's result back to the screen that started it.
 */
abstract class SelectHostActivity : FragmentActivity() {
    /** The select fragment of [type] (args: the screen's extras). */
    protected open fun fragmentOf(type: Int, args: Bundle?): Fragment? = SelectFragmentFactory().createFragment(type, args)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_select_activity)
        if (savedInstanceState != null) return
        val fragment = fragmentOf(intent.getIntExtra(KEY_TYPE, 0), intent.extras)
        if (fragment == null) {
            finish()
            return
        }
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.im_select_container, fragment).commitNow()
    }

    companion object {
        const val KEY_TYPE = "key_member_list_type"
    }
}
