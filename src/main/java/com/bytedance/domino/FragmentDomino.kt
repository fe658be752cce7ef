package com.bytedance.domino

import androidx.fragment.app.Fragment
import com.bytedance.domino.dsl.LayoutDsl

/**
 * Renders the fragment's view tree at once, its effects following the fragment's lifecycle; the
 * view is then in [DominoImpl.view].
 */
@DominoContextDSLMarker
fun fragmentDomino(fragment: Fragment, render: LayoutDsl<*>.() -> Unit): DominoImpl =
    fragment.Domino(render) as DominoImpl
