/*
 * Declares an abstract ViewProperty base, keyed by a string, for proxies of DmtStatusView and its
 * subtypes.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.viewprops.ViewProperty
import com.bytedance.ies.dmt.ui.widget.DmtStatusView

abstract class BaseStatusViewProxy<T : DmtStatusView>(key: String) : ViewProperty<T>(key)
