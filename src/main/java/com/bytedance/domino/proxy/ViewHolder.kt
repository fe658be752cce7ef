/*
 * Holds a view assigned later; reading it unassigned throws UninitializedPropertyAccessException.
 */
package com.bytedance.domino.proxy

import android.view.View

abstract class ViewHolder<T : View> {
    lateinit var view: T
}
