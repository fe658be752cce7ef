/*
 * Binder for AppCompatRatingBar, built only through the shared factory, which fixes T to
 * AppCompatRatingBar.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatRatingBar
import com.bytedance.domino.viewprops.RatingBarTile

class RatingBarBinder<T:AppCompatRatingBar> : RatingBarTile<T> {
    protected constructor(key: String) : super(key)

    companion object {
        // @JvmField makes factory a static field for Java callers.
        @JvmField
        val factory = RatingBarBinderFactory()
    }

    class RatingBarBinderFactory {
        fun create(key: String): RatingBarBinder<AppCompatRatingBar> {
            return RatingBarBinder(key)
        }
    }
}
