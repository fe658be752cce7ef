/*
 * Builds a JEDI view model for a fragment. It fetches the view model through ViewModelProviders
 * with the fragment's own factory under a string key. It then runs any binder registered for
 * ProfileVideoCoverListViewModel. Finally it initializes the state by passing it, together with
 * the fragment's arguments, through the arguments acceptor.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListViewModel
import kotlin.reflect.KClass

/**
 * S is the state type, and the acceptor takes and returns S. The fragment is also used as the
 * FactoryProvider.
 */
class ViewModelCreator<S : JediState, VM : JediViewModel<S>>(private val thisViewModel: Fragment,
                       private val keyFactory: () -> String,
                       private val viewModelClass: KClass<VM>,
                       private val argumentsAcceptor: (S, Bundle?) -> S) : () -> VM {
    companion object{
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke(): VM {
        val patchRedirect = changeQuickRedirect
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 155753)
        if (patchRedirectResult.isSupported) {
            // The patched result is cast to VM without any check.
            return patchRedirectResult.result as VM
        }
        // The fragment must implement FactoryProvider, or this cast throws ClassCastException. A
        // repeated key returns the view model already stored for that fragment.
        val vm = ViewModelProviders.of(thisViewModel,
                (thisViewModel as FactoryProvider).viewModelFactory()
                ).get(keyFactory(), viewModelClass.java)
        // The binder is looked up by the ProfileVideoCoverListViewModel class whatever VM is. If
        // none is registered, binding is skipped.
        val vb = vm.binderRegistry.binderFor(ProfileVideoCoverListViewModel::class.java)
        if (vb != null) {
            vb.binding(vm)
        }
        // Initial state is passed through the arguments acceptor together with the fragment arguments
        vm.initialize { argumentsAcceptor(this, thisViewModel.arguments) }
        // The view model is returned only after initialize has been called with the acceptor.
        return vm
    }

}
