package com.ss.android.ugc.aweme.notification.arch

/** The notification pages' jedi view model base: the app's own. */
typealias JediBaseViewModel<S> = com.ss.android.ugc.aweme.base.arch.JediBaseViewModel<S>
