/*
 * A fragment whose view teardown only defers to the base Fragment.
 */
package com.ss.android.ugc.aweme.anole.ui

import androidx.fragment.app.Fragment

class AnoleDebugFragment : Fragment() {
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
