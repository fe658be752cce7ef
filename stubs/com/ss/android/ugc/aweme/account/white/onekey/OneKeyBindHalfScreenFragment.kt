package com.ss.android.ugc.aweme.account.white.onekey

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Stand-in for the sign-in flow's one-key phone binding screen, which binds the number that the
 * carrier's SDK reads from the SIM (that SDK and the sign-in service can't be had here). Made, it
 * puts up its sheet ([BindDialog]), whose dismissal leaves the screen; the carrier gives no number,
 * so the sheet offers none and nothing is bound.
 */
class OneKeyBindHalfScreenFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            BindDialog(this).show(childFragmentManager, "one_key_bind")
        }
    }

    /** The sheet's view is made: it would show the carrier's number, and there is none to show. */
    fun onBindDialogViewCreated() {
    }
}
