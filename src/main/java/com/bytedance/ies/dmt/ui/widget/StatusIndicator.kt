package com.bytedance.ies.dmt.ui.widget

/** [DmtDefaultStatus] under the name status view builders use: what a standard page of a status shows. */
typealias StatusIndicator = DmtDefaultStatus
