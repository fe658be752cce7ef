/*
 * Returns the fully qualified Java class name of the wrapped KClass on every call.
 */
package com.ss.android.ugc.aweme.profile.cover

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) :
    Function0<String> {

    override fun invoke(): String {
        return viewModelClass.java.name
    }

}
