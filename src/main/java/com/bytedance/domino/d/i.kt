package com.bytedance.domino.d

/** [com.bytedance.domino.data.PropertyTuple1] under the package and short name some view setters use. */
typealias i<P1> = com.bytedance.domino.data.PropertyTuple1<P1>
