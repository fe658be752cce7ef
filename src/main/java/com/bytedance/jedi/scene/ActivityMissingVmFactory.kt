/*
 * A ViewModel factory that never builds anything: each create call throws IllegalStateException,
 * so a lookup through it succeeds only for view models already stored.
 */
package com.bytedance.jedi.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.jedi.arch.JediViewModel

class ActivityMissingVmFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalStateException("${JediViewModel::class.java.simpleName} should be created in the activity before being used.")
    }
}
