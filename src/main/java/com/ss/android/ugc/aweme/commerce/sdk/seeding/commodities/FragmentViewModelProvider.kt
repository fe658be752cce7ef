package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities.model.AnchorCommodityModel
import kotlin.reflect.KClass

/**
 * Fragment-scoped provider; the fragment must implement FactoryProvider or the cast throws
 * ClassCastException.
 */
internal class FragmentViewModelProvider(
  private val fragment: Fragment,
  private val keyFactory: () -> String,
  private val viewModelClass: KClass<out JediViewModel<*>>,
  private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) : () -> JediViewModel<*> {
  override fun invoke(): JediViewModel<*> {
    // The same key and fragment return the cached instance, so binding and initialize run on every
    // call, not only on creation.
    return ViewModelProviders.of(fragment, (fragment as FactoryProvider<*>).viewModelFactory()).get(keyFactory(), viewModelClass.java).apply {
      // Bind the new view model through the registered binding, if there is one
      bindingRegistry.lookup(AnchorCommodityModel::class.java)?.binding(this)
      // The fragment arguments are read when the initial state is built
      initialize { argumentsAcceptor(this, fragment.arguments) }
    }
  }
}
