/*
 * Produces a JediViewModel on demand by looking it up in the activity behind a Scene. Each call
 * asks ViewModelProviders for that activity, using RecordMVSceneViewModelFactory, which never
 * creates a model. The model must therefore already be stored under the key, or the factory
 * throws. The key comes from viewModelClassInlined, and the type that is checked comes from
 * viewModelClass.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class ActivityViewModelLazy : () -> JediViewModel<*> {
    private val scene: Scene
    /**
     * The class the stored model must be an instance of; if the model under the key is not one,
     * the provider falls back to the factory and so throws.
     */
    private val viewModelClass: KClass<JediViewModel<*>>
    /**
     * Only its Java class name is used, as the key the model is stored under.
     */
    private val viewModelClassInlined: KClass<JediViewModel<*>>

    constructor(
            scene: Scene,
            viewModelClass: KClass<JediViewModel<*>>,
            viewModelClassInlined: KClass<JediViewModel<*>>) {
        this.scene = scene
        this.viewModelClass = viewModelClass
        this.viewModelClassInlined = viewModelClassInlined
    }


    /**
     * The scene result is cast to FragmentActivity, so any other kind of host fails here with a
     * ClassCastException.
     */
    override fun invoke(): JediViewModel<*> {
        // When the redirect reports the method as supported, its result is returned and the lookup
        // is skipped.
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 195942)
        if (proxyResult.isSupported) {
            return proxyResult.result as JediViewModel<*>
        }
        // Fetches the view model stored in the scene's activity under the class name as key.
        return ViewModelProviders.of(scene.y() as FragmentActivity, RecordMVSceneViewModelFactory()).get(viewModelClassInlined.java.name, viewModelClass.java)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
