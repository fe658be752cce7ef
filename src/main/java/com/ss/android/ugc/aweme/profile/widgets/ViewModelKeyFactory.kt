/*
 * Builds a view model key from the widget's runtime class name and the view model class name
 * joined by an underscore: a.Widget and b.Vm give "a.Widget_b.Vm". Two widgets of the same class
 * asking for the same model class get the same key.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class ViewModelKeyFactory(
    private val widget: Widget,
    private val viewModelClass: KClass<*>
) : () -> String {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 160882)
        if (result.isSupported) {
            return result.result as String
        }
        val sb = StringBuilder()
        sb.append(widget.javaClass.name)
        sb.append('_')
        sb.append(viewModelClass.java.name)
        return sb.toString()
    }
}
