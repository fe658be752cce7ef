/*
 * An IMUser subtype that also carries an immutable notice string.
 */
package com.ss.android.ugc.aweme.friends.model

import com.ss.android.ugc.aweme.im.service.model.IMUser

class HotSoonRelationNotice(val notice: String) : IMUser()
