/*
 * Builds a SwitchCompatProperty from a signature string by calling SwitchCompatProperty.create
 * directly, without the intermediate factory property that the binder selectors use.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.SwitchCompat
import com.bytedance.domino.support.v7.recyclerview.SwitchCompatProperty

internal object SwitchCompatPropertySelector : (String) -> SwitchCompatProperty<SwitchCompat> {

    override fun invoke(sig: String): SwitchCompatProperty<SwitchCompat> {
        return SwitchCompatProperty.create(sig)
    }

}
