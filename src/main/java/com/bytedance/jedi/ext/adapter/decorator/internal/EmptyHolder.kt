package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View

/**
 * Empty view holder for empty view.
 */
internal class EmptyHolder(view: View) : InternalHolder(view)
