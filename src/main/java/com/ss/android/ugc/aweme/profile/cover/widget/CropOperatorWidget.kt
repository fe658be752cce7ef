/*
 * Wires three text buttons in the cropper operator layout to a crop view model shared with the
 * host, turning taps into numeric state updates. onInit sets this widget as each button's click
 * listener and subscribes to coverType to show or hide the right button. onClick routes taps by
 * view id: the left and right buttons set fixed states, while the middle button reads the current
 * state and coverType to choose the next state. Most methods first call PatchProxy.proxy and, when
 * it reports isSupported, return or use its result instead of running their own body.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.ext.widget.hostViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropViewModel

class CropOperatorWidget : JediBaseWidget(), View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Resolved from the host on first access, so this widget works on the host's
     * ProfileCoverCropViewModel; it is read through getViewModel.
     */
    private val viewModel: Lazy<ProfileCoverCropViewModel> = hostViewModel<ProfileCoverCropViewModel>()

    /**
     * These lookups run on first access, so they must not be touched before contentView is
     * inflated from layout_cropper_op.
     */
    private val leftButton: Lazy<DmtTextView> = lazy {
        contentView.findViewById<DmtTextView>(R.id.dtv_left)
    }

    private val rightButton: Lazy<DmtTextView> = lazy {
        contentView.findViewById<DmtTextView>(R.id.dtv_right)
    }

    private val thirdButton: Lazy<DmtTextView> = lazy {
        contentView.findViewById<DmtTextView>(R.id.dtv_middle)
    }

    override fun getLayoutId(): Int = R.layout.layout_cropper_op

    override fun onInit() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 156031).isSupported) {
            return
        }
        super.onInit()

        // Listeners are attached only when containerView is not null. The left and middle buttons
        // may come from a patch result instead of the lazy lookup.
        if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 156026).isSupported
                && this@CropOperatorWidget.containerView != null) {
            val leftResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 156033)
            val left = if (leftResult.isSupported) leftResult.result as DmtTextView else leftButton.value
            left.setOnClickListener(this@CropOperatorWidget)
            getRightButton().setOnClickListener(this@CropOperatorWidget)
            val thirdResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 156029)
            val third = if (thirdResult.isSupported) thirdResult.result as DmtTextView else thirdButton.value
            third.setOnClickListener(this@CropOperatorWidget)
        }

        if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 156032).isSupported) {
            // The callback runs on each coverType change. A value of 0 sets the right button to
            // GONE so it takes no space, and any other value makes it visible.
            getViewModel().selectSubscribe(ProfileCoverCropState::coverType) { _, it ->
                if (it == 0) {
                    getRightButton().setVisibility(View.GONE)
                } else {
                    getRightButton().setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 156030).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        when (view?.id) {
            R.id.dtv_left -> {
                getViewModel().updateCurrentState(1)
            }
            R.id.dtv_right -> {
                getViewModel().updateCurrentState(2)
            }
            R.id.dtv_middle -> {
                // Example: with coverType 1 and currentState 4 the state becomes 3, but with
                // coverType 0 and state 4 no branch matches and nothing changes. State 6 becomes 5
                // for both cover types, and any other coverType leaves the state unchanged.
                select(getViewModel(), {
                    if (it.coverType == 0) {
                        when (it.currentState) {
                            0, 1, 2 -> {
                                getViewModel().updateCurrentState(5)
                            }
                            6 -> {
                                getViewModel().updateCurrentState(5)
                            }
                        }
                    }
                    if (it.coverType == 1) {
                        when (it.currentState) {
                            0, 1, 2, 4 -> {
                                getViewModel().updateCurrentState(3)
                            }
                            6 -> {
                                getViewModel().updateCurrentState(5)
                            }
                        }
                    }
                })
            }
        }
    }

    fun getViewModel(): ProfileCoverCropViewModel {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 156027)
        if (result.isSupported) {
            return result.result as ProfileCoverCropViewModel
        }
        return viewModel.value
    }

    /**
     * Both the click wiring and the coverType visibility toggle get the right button through this
     * method.
     */
    fun getRightButton(): DmtTextView {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 156028)
        if (result.isSupported) {
            return result.result as DmtTextView
        }
        return rightButton.value
    }

}
