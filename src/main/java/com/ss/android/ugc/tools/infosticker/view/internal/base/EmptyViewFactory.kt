/*
 * Builds an empty-state view inside the given group by calling createEmptyView with
 * EmptyViewBinder as its text binder.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.tools.view.widget.state.createEmptyView

internal object EmptyViewFactory : (ViewGroup) -> View {
    override fun invoke(group: ViewGroup): View {
        return group.createEmptyView(EmptyViewBinder)
    }
}
