/*
 * Base activity for Jedi views that supplies a ReflectViewModelFactory as its final factory.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.base

import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity

abstract class JediBaseActivity : AmeSSActivity(), JediView,
  FactoryProvider<ReflectViewModelFactory> {

  final override val factory = ReflectViewModelFactory()

  override fun onStop() {
    super.onStop()
    // Runs after super.onStop; any error thrown inside is swallowed.
    PreDrawFix.dispatchAfterStop(this)
  }
}
