package com.ss.android.ugc.vcd

/** A text that VcdHelper.hasNoEmptyItems checks for emptiness. */
interface IsEmptyProperty {
    val value: String?
}
