/*
 * A full-screen fragment offers a contact check. It sizes a status-bar placeholder, binds four
 * views and wires two listeners. The skip listener logs "skip" and finishes the host activity. The
 * check listener logs "click" and passes the activity to
 * ContactRecommendManager.checkAndRequestContacts with a CheckContactFragmentCallback. The "show"
 * event is logged when the UI is initialised.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.uikit.statusbar.StatusBarUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager

class RecommendContactFragment : AmeBaseFragment() {
  companion object {
    @JvmStatic var patchRedirect: ChangeQuickRedirect? = null
  }

  private lateinit var mIconIv: ImageView
  private lateinit var mSkipView: View
  private lateinit var mTitleHint: DmtTextView
  private lateinit var mCheckBtn: DmtTextView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // As in every method here, a Robust patch reported by PatchProxy replaces the body and
    // supplies the return value.
    val patch = PatchProxy.proxy(
      arrayOf(inflater, container, savedInstanceState), this,
      RecommendContactFragment.patchRedirect, false, 113215)
    if (patch.isSupported) {
      return patch.result as View?
    }
    val view = inflater.inflate(2131690761, container, false)
    // Below KITKAT, the placeholder keeps the height set in its layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Size the status bar placeholder to the real status bar height
      val statusBarStub = view.findViewById<View>(2131174544)
      val layoutParams = statusBarStub.layoutParams
      layoutParams.height = StatusBarUtils.getStatusBarHeight(
        activity!!)
      statusBarStub.layoutParams = layoutParams
    }
    return view
  }

  override fun onDestroyView() {
    val patch = PatchProxy.proxy(
      arrayOf(), this, RecommendContactFragment.patchRedirect, false,
      113214)
    if (patch.isSupported) {
      return
    }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val patch = PatchProxy.proxy(
      arrayOf(view, savedInstanceState), this,
      RecommendContactFragment.patchRedirect, false, 113213)
    if (patch.isSupported) {
      return
    }
    super.onViewCreated(view, savedInstanceState)
    mIconIv = view.findViewById(2131167533) // R.id.icon
    mSkipView = view.findViewById(2131174282) // R.id.skip
    mTitleHint = view.findViewById(2131175222) // R.id.title_hint
    mCheckBtn = view.findViewById(2131166596) // R.id.check_contact
    // uiInit must run after all four lateinit views are bound; reading any of them earlier throws.
    uiInit()
  }

  /**
   * ui初始化
   */
  private fun uiInit() {
    val patch = PatchProxy.proxy(
      arrayOf(), this, RecommendContactFragment.patchRedirect, false,
      113210)
    if (patch.isSupported) {
      return
    }
    mIconIv.setImageResource(2130840619)
    mSkipView.setOnClickListener(SkipClickListener(this))

    // A question mark is appended to the resource string, so a text "X" is shown as "X?".
    val title = getText(2131560906).toString() + "?"
    mTitleHint.text = title
    mCheckBtn.setOnClickListener(CheckContactFragmentClickListener(this))
    // The show event is logged each time the view is created, including when the view is
    // recreated.
    ContactRecommendManager.logLoginEvent("show")
  }

  /**
   * Skipping only logs and finishes the host activity. If the fragment is already detached, the
   * finish call is skipped.
   */
  class SkipClickListener(private val fragment: RecommendContactFragment) : View.OnClickListener {
    companion object {
      @JvmStatic var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
      val patch = PatchProxy.proxy(
        arrayOf(view), this, SkipClickListener.patchRedirect, false,
        113207)
      if (patch.isSupported) {
        return
      }
      ClickAgent.onClick(view)
      ContactRecommendManager.logLoginEvent("skip")
      fragment.activity?.finish()
    }
  }

  class CheckContactFragmentClickListener(private val fragment: RecommendContactFragment) : View.OnClickListener {
    companion object {
      @JvmStatic var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
      val patch = PatchProxy.proxy(
        arrayOf(view), this,
          CheckContactFragmentClickListener
          .patchRedirect, false, 113209)
      if (patch.isSupported) {
        return
      }
      ClickAgent.onClick(view)
      ContactRecommendManager.logLoginEvent("click")
      // A detached fragment has no activity, so the click is logged but no request is made. Unlike
      // the dialog's listener, this one passes no listener reference into its callback.
      val activity = fragment.activity ?: return
      ContactRecommendManager.checkAndRequestContacts(activity, CheckContactFragmentCallback(activity))
    }
  }
}
