/*
 * Declares one shared DraftItem converter object, used by DraftListRepository for both of its
 * fetchers.
 */
package com.ss.android.ugc.aweme.profile.jedi.draft

import com.bytedance.jedi.model.cachewrap.e
import com.ss.android.ugc.aweme.draft.model.DraftItem

object DraftListConverter : e<DraftItem>()
