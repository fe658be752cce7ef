/*
 * Jedi state with one nullable visible flag that defaults to null.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediState

data class CutVideoMultiBottomState @JvmOverloads constructor(
    val visible: Boolean? = null
) : JediState {

}
