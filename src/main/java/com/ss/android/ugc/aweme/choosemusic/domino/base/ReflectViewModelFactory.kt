package com.ss.android.ugc.aweme.choosemusic.domino.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] that creates each [ViewModel] through its no-argument constructor.
 */
class ReflectViewModelFactory : ViewModelProvider.Factory {
    /**
     * Each model class needs an accessible no-argument constructor, otherwise creation throws.
     */
    final override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.newInstance()
    }
}
