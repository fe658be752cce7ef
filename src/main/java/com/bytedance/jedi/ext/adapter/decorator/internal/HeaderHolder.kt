package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View

/**
 * Header view holder for header view.
 */
internal class HeaderHolder(view: View) : InternalHolder(view)
