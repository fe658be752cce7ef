package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey

/** "show_toast_first_encounter_feed_digg_from_friends": a toast the first time a friends'-likes label shows. Read by key. */
@ABKey("show_toast_first_encounter_feed_digg_from_friends")
object ShowToastFirstEncounterFeedDiggFromFriends
