/*
 * A bottom sheet asks the user to check their contacts and keeps the host activity tied to the
 * sheet's lifetime. Skipping or dismissing the sheet finishes that activity. The check button logs
 * a click and hands the activity to ContactRecommendManager.checkAndRequestContacts with a
 * ResumeActivityCallback. That callback holds the listener, which holds this dialog, so
 * FinishActivityConsumer can later dispose the dialog's subscription. Pausing and resuming the
 * sheet toggle a need_pause_play extra on the host activity's intent.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import io.reactivex.disposables.Disposable

class RecommendContactBottomSheetDialog : BottomSheetDialogFragment() {
  companion object {
    @JvmStatic var patchRedirect: ChangeQuickRedirect? = null
  }

  private lateinit var mSkipView: View
  private lateinit var mCheckBtn: DmtTextView
  /**
   * This subscription is ended either by onDismiss or by FinishActivityConsumer going through
   * callback.listener.dialog. A null value is simply skipped in both places.
   */
  var disposable: Disposable? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Every override first asks PatchProxy whether a Robust patch replaces it. When isSupported is
    // true, the patch's result is returned and the body below is skipped.
    val patch = PatchProxy.proxy(
      arrayOf(savedInstanceState), this, RecommendContactBottomSheetDialog.patchRedirect,
      false, 113197)
    if (patch.isSupported) {
      return patch.result as BottomSheetDialog
    }
    // context!! throws if the fragment is not attached. The second argument is passed as the
    // dialog theme.
    return BottomSheetDialog(context!!, 2131493943)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val patch = PatchProxy.proxy(
      arrayOf(inflater, container, savedInstanceState), this,
      RecommendContactBottomSheetDialog.patchRedirect, false, 113205)
    if (patch.isSupported) {
      return patch.result as View?
    }
    // attachToRoot is false, so the fragment machinery adds the view to the container itself.
    return inflater.inflate(2131690762, container, false)!!
  }

  override fun onDestroyView() {
    val patch = PatchProxy.proxy(
      arrayOf(), this, RecommendContactBottomSheetDialog.patchRedirect,
      false, 113204)
    if (patch.isSupported) {
      return
    }
    super.onDestroyView()
  }

  override fun onDismiss(dialogInterface: DialogInterface) {
    val patch = PatchProxy.proxy(
      arrayOf(dialogInterface), this, RecommendContactBottomSheetDialog.patchRedirect,
      false, 113202)
    if (patch.isSupported) {
      return
    }
    super.onDismiss(dialogInterface)
    // Dismissing the sheet also ends the host activity, so closing the sheet by any route closes
    // the screen.
    activity?.finish()
    disposable?.dispose()
  }

  override fun onPause() {
    val patch = PatchProxy.proxy(
      arrayOf(), this, RecommendContactBottomSheetDialog.patchRedirect, false,
      113201)
    if (patch.isSupported) {
      return
    }
    super.onPause()
    // While the sheet is paused, the host intent carries need_pause_play as true. onResume sets it
    // back to false.
    activity?.intent?.putExtra("need_pause_play", true)
  }

  override fun onResume() {
    val patch = PatchProxy.proxy(
      arrayOf(), this, RecommendContactBottomSheetDialog.patchRedirect, false,
      113199)
    if (patch.isSupported) {
      return
    }
    super.onResume()
    activity?.intent?.putExtra("need_pause_play", false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val patch = PatchProxy.proxy(
      arrayOf(view, savedInstanceState), this,
      RecommendContactBottomSheetDialog.patchRedirect, false, 113203)
    if (patch.isSupported) {
      return
    }
    super.onViewCreated(view, savedInstanceState)
    mSkipView = view.findViewById(2131174285) // R.id.skip_white
    mCheckBtn = view.findViewById(2131166597) // R.id.check_contact_white
    mSkipView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        val patch = PatchProxy.proxy(
          arrayOf(view), this,
          RecommendContactBottomSheetDialog.patchRedirect, false, 113192)
        if (patch.isSupported) {
          return
        }
        com.bytedance.apm.agent.v2.instrumentation.ClickAgent.onClick(view)
        ContactRecommendManager.logLoginEvent("skip")
        activity?.finish()
      }
    })
    mCheckBtn.setOnClickListener(CheckContactClickListener(this))
    // The show event takes enter_from and enter_method from the fragment arguments. Each falls
    // back to an empty string when the arguments are null or the key is missing.
    EventLogger.logEvent("address_list_login", EventBuilder.newBuilder().appendParam("action_type", "show")
        .appendParam("enter_from", arguments?.getString("enter_from") ?: "")
        .appendParam("enter_method", arguments?.getString("enter_method") ?: "")
        .params)
  }

  /**
   * This listener keeps the dialog so that the ResumeActivityCallback it builds can later reach
   * dialog.disposable.
   */
  class CheckContactClickListener(val dialog: RecommendContactBottomSheetDialog) : View.OnClickListener {
    companion object {
      @JvmStatic var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
      val patch = PatchProxy.proxy(
        arrayOf(view), this,
          CheckContactClickListener
          .patchRedirect, false, 113196)
      if (patch.isSupported) {
        return
      }
      com.bytedance.apm.agent.v2.instrumentation.ClickAgent.onClick(view)
      EventLogger.logEvent("address_list_login", EventBuilder.newBuilder().appendParam("action_type", "click")
          .appendParam("enter_from", dialog.arguments?.getString("enter_from") ?: "")
          .appendParam("enter_method", dialog.arguments?.getString("enter_method") ?: "")
          .params)
      // The click is logged before this check. A tap while the fragment is detached still records
      // the event but requests nothing.
      val activity = dialog.activity ?: return
      // Passing this listener lets ResumeActivityCallback expose it as listener, which is the path
      // FinishActivityConsumer uses to reach the dialog's disposable.
      ContactRecommendManager.checkAndRequestContacts(activity, ResumeActivityCallback(activity, this))
    }
  }
}
