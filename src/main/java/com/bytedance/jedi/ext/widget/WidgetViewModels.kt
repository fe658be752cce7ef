package com.bytedance.jedi.ext.widget

import androidx.lifecycle.ViewModel
import com.bytedance.jedi.ext.adapter.ViewModelHosts
import com.bytedance.widget.Widget

/**
 * The view model of [VM] from this widget's host (its fragment, a parent fragment, else the
 * activity), found on first use.
 */
inline fun <reified VM : ViewModel> Widget.hostViewModel(): Lazy<VM> =
        lazy { ViewModelHosts.viewModelOf(n(), VM::class.java) }
