package com.ss.android.ugc.aweme.following.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactoryProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

internal class ActivityViewModelFactory<VM : JediViewModel>(private val fragment: Fragment,
                                    private val viewModelClass: KClass<out JediViewModel>,
                                    private val viewModelClassInlined: KClass<VM>) : () -> VM {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): VM {
        // When a patch handles this call, its result is returned as VM without any check;
        // otherwise the view model comes from the activity's store.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 110185)
        if (result.isSupported) return result.result as VM
        // The view model is scoped to the host activity and keyed by the class name of VM, so
        // fragments of that activity asking for the same type get one shared instance.
        return ViewModelProviders.of(fragment.requireActivity(),
                ViewModelFactoryProvider.get()).get(this.viewModelClassInlined.java.name, this.viewModelClass.java) as VM

    }
}
