package com.ss.android.ugc.aweme.base.arch

/** The view-model factory that builds view models through their no-argument constructors. */
typealias ReflectViewModelFactory = com.ss.android.ugc.aweme.im.sdk.relations.select.ReflectViewModelFactory
