package com.bytedance.domino.data

/** [PropertyTuple1] under the short name the app's view binders use. */
typealias i<P1> = PropertyTuple1<P1>
