/*
 * Makes a text view retry loading more on click by attaching an ErrorClickListener tied to owner.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import android.widget.TextView

internal class ErrorViewBinder(val owner: HeaderModel) : (TextView) -> Unit {
    override fun invoke(target: TextView) {
        target.setOnClickListener(ErrorClickListener(this))
    }
}
