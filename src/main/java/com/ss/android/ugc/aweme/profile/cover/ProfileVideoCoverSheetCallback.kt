/*
 * Drives the video cover preview screen from its bottom sheet's motion. Sliding fades the
 * fragment's info layout and then its black mask. Hiding the sheet finishes the host activity.
 * Dragging may collapse the same BottomSheetBehavior, depending on the preview state's play
 * config.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState

class ProfileVideoCoverSheetCallback(
  private val fragment: ProfileVideoCoverPreviewFragment,
  private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {
  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(bottomSheet, slideOffset), this,
        changeQuickRedirect, false, 155796
      ).isSupported) {
      return
    }

    // A NaN offset restores both views to full opacity and skips the fade math entirely.
    if (java.lang.Float.isNaN(slideOffset)) {
      fragment.findCachedViewById(R.id.preview_black_mask)?.alpha = 1F
      (fragment.findCachedViewById(R.id.video_info_layout) as RelativeLayout?)?.alpha = 1F
      return
    }
    // Taking the absolute value makes sliding in either direction fade alike. For example, offset
    // 0.075 gives preRate 0.5 and info alpha 0.5, and offset 0.575 gives mask alpha 1 - 0.425 /
    // 0.85 = 0.5, reaching 0 at offset 1.
    val offset = Math.abs(slideOffset)
    val breakOffset = 0.15f
    val preRate = if (offset <= breakOffset) {
      offset / breakOffset
    } else {
      0f
    }

    // Up to the break offset only the info layout fades, past it the black mask fades.
    if (offset > 0f && offset < breakOffset) {
      (fragment.findCachedViewById(R.id.video_info_layout) as RelativeLayout?)?.alpha =
        1F - preRate
    }
    // At exactly 0 or exactly 0.15, no branch writes an alpha, so the views keep whatever values
    // they last had.
    if (offset > breakOffset) {
      fragment.findCachedViewById(R.id.preview_black_mask)?.alpha = 1F - (offset - breakOffset) / (1F - breakOffset)
    }
  }

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(bottomSheet, newState), this,
        changeQuickRedirect, false, 155797
      ).isSupported) {
      return
    }

    // HIDDEN finishes the activity only while the fragment still has one, DRAGGING passes the
    // preview state to CollapseOnDragAction, and all other states do nothing.
    when (newState) {
      BottomSheetBehavior.STATE_HIDDEN -> {
        fragment.activity?.finish()
      }
      BottomSheetBehavior.STATE_DRAGGING -> {
        fragment.select(fragment.viewModel, CollapseOnDragAction(behavior))
      }
      else -> {
      }
    }
  }

  private class CollapseOnDragAction(
    private val behavior: BottomSheetBehavior<*>
  ) : (ProfileCoverPreviewState) -> Unit {
    override fun invoke(state: ProfileCoverPreviewState) {
      if (PatchProxy.proxy(
          arrayOf<Any?>(state), this,
          changeQuickRedirect, false, 155795
        ).isSupported) {
        return
      }

      // Collapses only when the state's play config enables collapseOnDrag.
      if (state.videoPlayConfig.collapseOnDrag) {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
      }
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
