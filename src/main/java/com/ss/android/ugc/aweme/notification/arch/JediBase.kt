package com.ss.android.ugc.aweme.notification.arch

/** The notification pages' jedi view model base: the app's own. */
typealias JediBaseViewModel<S> = com.ss.android.ugc.aweme.base.arch.JediBaseViewModel<S>
typealias JediBaseSingleTypeAdapter<T> = com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter<T>
typealias JediBaseViewHolder<R, ITEM> = com.ss.android.ugc.aweme.base.arch.JediBaseViewHolder<R, ITEM>
