package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View

/**
 * Footer view holder for footer view.
 */
internal class FooterHolder(view: View) : InternalHolder(view)
