/*
 * Connects a Jedi list scope to its ListViewModel: the model handles load-more requests, and the
 * list footer is a status view whose state follows the list's loading status. When that status is
 * the error value, the footer also shows an error toast. The file also holds a listener adapter
 * that passes only the animation end event on to a callback.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.status

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.bytedance.domino.dsl.resolveContext
import com.bytedance.domino.effects.stash
import com.bytedance.domino.effects.stashCommitEffect
import com.bytedance.domino.ext.jedi.recyclerview.JediListItemScope
import com.bytedance.domino.b.DominoResources
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.DmtStatusView
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.StatusViewBuilder

object ListViewSetup {
  @JvmStatic
  fun <T: Any> applyBaseSetting(scope: JediListItemScope<*, *, T>,
                                model: ListViewModel<T, *, *>) {

    scope.setViewModel(model)
    scope.setOnLoadMore { model.loadMore() }
    // Uses the same value that the footer below treats as the error status.
    scope.setLoadMoreStrategy(244)
    // The footer is created with width -1, which Android layout params read as match parent. Its
    // height comes from the status_proxies_list_footer_height dimension.
    scope.setLoadingCreator { loadingStatus ->
      DmtStatusView {
        // maps the list's loading status (242 loading, 243 empty, 244 error) to the status view's state
        setStatus(when (loadingStatus) {
          242 -> 0
          243 -> 1
          244 -> 2
          else -> -1
        })
        // The effect is keyed on loadingStatus, and its body shows the toast only when that status
        // is 244.
        stashCommitEffect(loadingStatus) {
          if (loadingStatus == 244) {
            ToastBuilder.makeErrorToast(this@DmtStatusView.resolveContext(), "loading error").show()
          }
        }
        // Both views are inflated from layouts, centered and given the same text color. Only the
        // error view gets a fixed text; the loading view keeps whatever its layout holds.
        setBuilder(stash {
          StatusViewBuilder(origin.context).run {
            loadingView = (LayoutInflater.from(context).inflate(2131689472, null) as TextView).apply {
              setTextColor(DominoResources.color(2131624709))
              gravity = Gravity.CENTER
            }
            errorView = (LayoutInflater.from(context).inflate(2131693944, null) as TextView).apply {
              setTextColor(DominoResources.color(2131624709))
              gravity = Gravity.CENTER
              setText(2131567163)
            }
            build()
          }
        })
      }.applyLayout(-1, DominoResources.resources().getDimensionPixelSize(R.dimen.status_proxies_list_footer_height)) {}
    }
  }

  /**
   * Reduces Animator.AnimatorListener to one end callback and ignores the other events. Because
   * onAnimationEnd casts its argument, the listener must only be attached to a ValueAnimator, or a
   * ClassCastException is thrown.
   */
  class AnimationEndListener(private val callback: (ValueAnimator) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?) = callback(animation as ValueAnimator)
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationStart(animation: Animator?) {}
  }
}
