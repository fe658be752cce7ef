/*
 * A base fragment that memoizes view lookups by id in a lazily created map and posts bundles to
 * the activity's migration LiveData. The cache is cleared in onDestroyView, so views from a
 * destroyed hierarchy are not returned.
 */
package com.ss.android.ugc.vcd.migration

import android.os.Bundle
import android.view.View
import com.bytedance.ies.uikit.base.AbsFragment
import java.util.HashMap

open class BaseMigrationFragment: AbsFragment() {
  private var viewCache: HashMap<Int, View>? = null

  fun getCachedView(id: Int): View? {
    if (viewCache == null) viewCache = hashMapOf()
    var view = viewCache!![id]
    if (view == null) {
      // A miss is not cached and returns null, so it is retried on the next call.
      view = getView()?.findViewById<View>(id) ?: return null
      viewCache!![id] = view
    }
    return view
  }

  fun postImportBundle(bundle: Bundle) {
    // postValue delivers on the main thread. This does nothing when the fragment is detached.
    activity?.let { MigrationViewModel.getStepBundle(it).postValue(bundle) }
  }

  fun postNextStepBundle(bundle: Bundle) {
    activity?.let { MigrationViewModel.getResultBundle(it).postValue(bundle) }
  }

  open fun clearViewCache() {
    viewCache?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }
}
