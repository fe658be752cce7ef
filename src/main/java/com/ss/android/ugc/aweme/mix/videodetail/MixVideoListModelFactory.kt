/*
 * Creates ViewModels by reflection. modelClass needs an accessible no-argument constructor, or
 * newInstance throws.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MixVideoListModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.newInstance()
}
