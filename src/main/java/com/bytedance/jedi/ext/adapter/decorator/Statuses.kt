package com.bytedance.jedi.ext.adapter.decorator

import androidx.annotation.IntDef

/** States of the empty view: 241 nothing shown, 242 the empty text, 243 the retry text. */
@IntDef(241, 242, 243)
@Retention(AnnotationRetention.SOURCE)
annotation class EmptyStatus

/**
 * States of the load-more footer: 241 idle, 242 loading, 243 the error text, 244 the retry text
 * (a failed page).
 */
@IntDef(241, 242, 243, 244)
@Retention(AnnotationRetention.SOURCE)
annotation class LoadingStatus

/**
 * When the load-more row loads: 241 never (no row), 242 and 244 when the row before it is bound,
 * 243 when the user pulls up past the end.
 */
@IntDef(241, 242, 243, 244)
@Retention(AnnotationRetention.SOURCE)
annotation class LoadMoreStrategy
