/*
 * Builds the JediViewModel for a fragment on demand. invoke asks ViewModelProviders for the model
 * under the key from keyFactory. It then binds the model when the lookup on j_3 returns something,
 * and after that seeds the model's state through ArgumentsInitializer. That initializer passes the
 * state and the fragment's arguments to argumentsAcceptor, so the acceptor decides what the Bundle
 * contributes.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

/**
 * Create JediViewModel
 */
class JediViewModelCreator(
    val fragment: Fragment,
    val keyFactory: Function0<String>,
    val viewModelClass: KClass<JediViewModel<*>>,
    val argumentsAcceptor: (ab, Bundle?) -> ab
) : Function0<JediViewModel<*>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 用 [fragment].arguments 初始化 state
     */
    class ArgumentsInitializer(val creator: JediViewModelCreator) : (ab) -> ab {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(state: ab): ab {
            val patch = PatchProxy.proxy(
                arrayOf<Any>(state),
                this,
                changeQuickRedirect, false, 69976
            )
            if (patch.isSupported) {
                return patch.result as ab
            }
            // fragment.arguments is read when the state is initialized, not when the creator is
            // built.
            return creator.argumentsAcceptor(state, creator.fragment.arguments)
        }
    }

    override fun invoke(): JediViewModel<*> {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect, false, 69977
        )
        val instance = if(patch.isSupported) patch.result
        else {
            // The same key in the same fragment returns the existing model instead of a new one.
            // The fragment must be an an<*>, or this cast throws ClassCastException.
            val model = ViewModelProviders.of(
                fragment,
                (fragment as an<*>).a()
            ).get(keyFactory(), viewModelClass.java)
            model.j_3.a(StoreModel::class.java)?.binding(model)
            /**
             * 把 [fragment].arguments 内的参数交给 argumentsAcceptor 写入 state
             */
            (model as JediViewModel<ab>).initializeState(ArgumentsInitializer(this))
            model
        }
        return instance as JediViewModel<*>
    }
}
