package com.bytedance.ies.dmt.ui.widget

/** [ButtonStyle] under the name the status pages' builders use for a page's button. */
typealias EmptySpec = ButtonStyle
