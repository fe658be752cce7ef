/*
 * An empty ViewHolder typed to CheckableImageView that adds no members.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.proxy.ViewHolder
import com.ss.android.ugc.aweme.music.ui.CheckableImageView

class CheckableImageProxy : ViewHolder<CheckableImageView>()
