package com.bytedance.jedi.arch.ext.list

/** [BoolState] by the short name its callers use, e.g. b(list.isEmpty()) for a list's isEmpty. */
typealias b = BoolState
