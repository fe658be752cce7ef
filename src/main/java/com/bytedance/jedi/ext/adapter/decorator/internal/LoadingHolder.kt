package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View

/**
 * Loading view holder for loading view.
 */
internal class LoadingHolder(view: View) : InternalHolder(view)
