/*
 * Adds a tile DSL builder that shows a status view for an async list result. Loading, an empty
 * success and a failure each map to their own status, while a non-empty success or any other state
 * gives -1. The view's builder supplies an empty view and a retry view, and the retry view's
 * bordered button calls the refresh lambda the caller passed in.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.status

import android.view.View
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.effects.stash
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.bytedance.ies.dmt.ui.widget.EmptySpec
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.DmtStatusView
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.StatusViewBuilder

object StatusViewDsl {
  /**
   * tile version of statusView
   */
  @JvmStatic
  @DominoViewDslMarker
  fun <T : Any> XmlTileProxy.statusView(id: Int, sts: Async<List<T>>, refresh: () -> Unit) =
      DmtStatusView(id) {
        // For example, a Success holding an empty list gives 1, and a Success holding three items
        // gives -1.
        val status = when (sts) {
          is Loading -> 0
          is Success -> if (sts.value.isEmpty()) 1 else -1
          is Fail -> 2
          else -> -1
        }
        // The retry behavior comes entirely from the caller, because the retry view only invokes
        // refresh when clicked.
        setBuilder(stash {
          StatusViewBuilder(origin.context).run {
            emptyView = DmtDefaultStatus.Builder(context).apply {
              setTitle(2131565952)
            }.build()
            retryView = DmtDefaultStatus.Builder(context).apply {
              setButtonBackground(2130841586)
              setTitle(2131572709)
              setDescription(2131572706)
              additionalSpec(EmptySpec.BORDER, 2131572715, View.OnClickListener {
                refresh()
              })
            }.build()
            build()
          }
        })
        onColorModeChange = 0
        setStatus(status)
      }
}
