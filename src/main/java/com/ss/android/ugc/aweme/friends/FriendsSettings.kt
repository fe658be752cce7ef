package com.ss.android.ugc.aweme.friends

/** The friends module's settings kept on the device (made by SharedPrefFactory). */
interface FriendsSettings
