/*
 * A click listener that runs the given callback on each click, whatever the view.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View

class EmptyRetryClickListener(val function: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke()
    }
}
