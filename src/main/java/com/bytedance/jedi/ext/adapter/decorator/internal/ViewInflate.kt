/*
 * Inflates a layout with this ViewGroup's context and layout params, without attaching it unless
 * asked.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

internal fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
