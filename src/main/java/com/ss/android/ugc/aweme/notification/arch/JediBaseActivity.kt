package com.ss.android.ugc.aweme.notification.arch

import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory

/**
 * The notification pages' jedi activity: its view models are made by [factory] (through their
 * no-argument constructors), which view-model creators reach through [FactoryProvider].
 */
abstract class JediBaseActivity : AmeSSActivity(), JediView, FactoryProvider<ReflectViewModelFactory> {
    override val factory = ReflectViewModelFactory()
}
