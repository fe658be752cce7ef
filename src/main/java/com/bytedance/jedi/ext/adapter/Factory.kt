/*
 * Supplies a view-model factory that ignores the requested class and always builds the placeholder
 * ViewModel. That ViewModel's state is a data class whose only field is Unit, so every state
 * equals every other.
 */
package com.bytedance.jedi.ext.adapter

import androidx.lifecycle.ViewModelProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel

internal class Factory: ViewModelProvider.Factory {
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        return ViewModel() as T
    }

    data class SimpleViewHolderState(private val trigger: Unit = Unit): JediState

    internal class ViewModel : JediViewModel<SimpleViewHolderState>() {
        override fun defaultState(): SimpleViewHolderState {
            return SimpleViewHolderState()
        }
    }
}
