package com.bytedance.android.livesdk.gift.platform.core.model

/** The gift panel's privilege entrance, from /webcast/grade/nabob_privilege/entrance/. */
class PrivilegeEntranceInfo
