/*
 * Function object creating a loading-state view inside the given group via the createLoadingView
 * extension.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.tools.view.widget.state.createLoadingView

internal object LoadingViewFactory : (ViewGroup) -> View {
    override fun invoke(group: ViewGroup): View {
        return group.createLoadingView()
    }
}
