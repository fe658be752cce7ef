/*
 * A User subtype that adds a mutable recDialogType integer starting at 0.
 */
package com.ss.android.ugc.aweme.friends.model

import com.ss.android.ugc.aweme.profile.model.User

class RecommendUserHint : User() {
  var recDialogType = 0
}
