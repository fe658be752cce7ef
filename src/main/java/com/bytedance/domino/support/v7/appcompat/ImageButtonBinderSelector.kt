/*
 * Returns the ImageButtonBinder that ImageButtonBinder.factory creates for the given signature
 * string. The object is stateless and only forwards the call.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatImageButton
import com.bytedance.domino.support.v7.recyclerview.ImageButtonBinder

internal object ImageButtonBinderSelector : (String) -> ImageButtonBinder<AppCompatImageButton> {

    override fun invoke(sig: String): ImageButtonBinder<AppCompatImageButton> {
        return (ImageButtonBinder.factory).create(sig)
    }

}
