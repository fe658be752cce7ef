package com.bytedance.domino

import android.view.View

/** The root view of a rendered domino tree; throws before the first render. */
val DominoBase.view: View get() = getView()
