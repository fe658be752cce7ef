/*
 * Gives Jedi fragments a shared base: it exposes a ReflectViewModelFactory as the final factory
 * and empties a view cache each time the fragment's view is destroyed.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.base

import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment

import java.util.HashMap

/**
 * Fragment base for Jedi views that creates its view models through [ReflectViewModelFactory].
 */
abstract class BaseMusicJediFragment : AmeBaseFragment(), JediView,
    FactoryProvider<ReflectViewModelFactory> {
    final override val factory = ReflectViewModelFactory()
    private var cachedViews: HashMap<Any, Any>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        // Does nothing while the cache is still null.
        cachedViews?.clear()
    }
}
