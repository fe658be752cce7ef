/*
 * Passes a signature string unchanged to RatingBarBinder.factory and returns the RatingBarBinder
 * created for AppCompatRatingBar.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatRatingBar
import com.bytedance.domino.support.v7.recyclerview.RatingBarBinder

internal object RatingBarBinderSelector : (String) -> RatingBarBinder<AppCompatRatingBar> {

    override fun invoke(sig: String): RatingBarBinder<AppCompatRatingBar> {
        return (RatingBarBinder.factory).create(sig)
    }

}
