package com.ss.android.ugc.vcd

/** A text that VcdHelper.hasNoEmptyItems checks for emptiness. */
class IsEmptyProperty(val value: String?)
