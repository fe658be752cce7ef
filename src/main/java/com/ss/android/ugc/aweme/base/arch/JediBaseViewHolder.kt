package com.ss.android.ugc.aweme.base.arch

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.jedi.arch.an
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder

/**
 * Each holder owns its own factory instance; a() returns whatever is assigned to viewModelFactory
 * at call time.
 */
abstract class JediBaseViewHolder<R : f, ITEM>(view: View): JediViewHolder<R, ITEM>(view), an<ReflectViewModelFactory> {
    @JvmField
    var viewModelFactory: ReflectViewModelFactory = ReflectViewModelFactory()
    final override fun a(): ViewModelProvider.Factory = viewModelFactory
}
