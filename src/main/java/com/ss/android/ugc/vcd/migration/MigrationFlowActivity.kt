/*
 * Drives a three-step migration screen in which numbered indicators, dashed connector lines and
 * step labels track the step whose fragment fills the container. Step changes arrive as bundles
 * through handleTransition, which redraws the header with showStep and pushes the fragment from
 * MigrationStepFactory onto the back stack; onBackPressed walks both back together. currentStep
 * and firstTransition are shared by these paths, and currentStep is saved and restored when the
 * activity is recreated. When the result view model emits, the observer in onCreate fills
 * authSteps and sends one authorization request. authCallback then reads authSteps to log events
 * and either opens the success screen and finishes, or shows an error toast.
 */
package com.ss.android.ugc.vcd.migration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.util.strings.StringChecks
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.AmeActivity
import com.ss.android.ugc.aweme.account.base.SafeHandler
import com.ss.android.ugc.aweme.base.ui.CircleTextView
import com.ss.android.ugc.aweme.base.ui.DashedLineView
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.common.EventTracker
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper
import com.ss.android.ugc.aweme.util.DebugLogger
import com.ss.android.ugc.aweme.utils.DialogUtils
import com.bytedance.ies.dmt.ui.util.TextStyleUtils
import com.ss.android.ugc.vcd.AuthCallbackRegistry
import com.ss.android.ugc.aweme.account.view.LoadingDialog
import com.ss.android.ugc.vcd.ServiceProvider
import com.ss.android.ugc.vcd.VcdGuideResponse
import com.ss.android.ugc.vcd.VcdPopupSettings

class MigrationFlowActivity : AmeActivity() {

    /**
     * Observed in onCreate; each emitted bundle that holds "next_step" drives one handleTransition
     * call.
     */
    private val enterFromViewModel by lazy {
        MigrationViewModel.getStepBundle(this)
    }

    private val handler by lazy {
        SafeHandler(this)
    }

    /**
     * Created once and reused by every showStep call, so the same view moves between indicator
     * containers, which is why replaceView detaches it first. The texts "1" to "3" match indexes 0
     * to 2.
     */
    private val stepIndicators by lazy {
        arrayOf(
            CircleTextView(this, startingText = "1"),
            CircleTextView(this, startingText = "2"),
            CircleTextView(this, startingText = "3")
        )
    }

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Lazy so that findViewById runs only after setContentView in onCreate; index i is the label
     * of step i.
     */
    private val stepTextViews by lazy {
        arrayOf<DmtTextView>(
            findViewById(R.id.migrationStepText1),
            findViewById(R.id.migrationStepText2),
            findViewById(R.id.migrationStepText3)
        )
    }

    /**
     * Each emission starts an authorization request; see its observer in onCreate.
     */
    private val relationViewModel by lazy {
        MigrationViewModel.getResultBundle(this)
    }

    private val enterFromLiveData by lazy {
        MigrationViewModel.getEnterFrom(this)
    }

    /**
     * Stays true until the first fragment is shown, so the opening step appears without slide
     * animations.
     */
    private var firstTransition = true
    /**
     * -1 means no step has been shown yet; otherwise it is the index of the step whose fragment is
     * on top, kept in line with the back stack by handleTransition and onBackPressed.
     */
    private var currentStep = -1

    /**
     * A View that has a parent cannot be added to another ViewGroup, so the reused view is first
     * taken out of wherever it sits. This clears every child of that old parent, not just newView.
     */
    private fun replaceView(container: ViewGroup, newView: View) {
        if (newView.parent != null) {
            (newView.parent as? ViewGroup)?.removeAllViews()
        }
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        container.addView(newView)
    }

    private fun showStep(step: Int) {
        // A step outside MigrationSteps.getSteps() or past the three indicators is thrown on in
        // debug builds and otherwise ignored, since DEBUG is false.
        if (step !in MigrationSteps.getSteps() || step >= stepIndicators.size) {
            if (DEBUG) {
                throw IllegalArgumentException(
                    "Unknown step [$step] in Migration Flow"
                )
            }
            return
        }

        // Indicators before the current step become done-dot images, the current one is drawn
        // active and later ones inactive, and the two lines are colored for the segments reached
        // so far.
        when (step) {
            0 -> {
                val view = stepIndicators[0].apply {
                    setCircleColor(R.color.migration_step_active)
                    setTextColor(R.color.migration_step_active)
                }
                replaceView(findViewById(R.id.migrationStepIndicator1), view)
                replaceView(findViewById(R.id.migrationStepIndicator2), stepIndicators[1].apply {
                    setCircleColor(R.color.migration_step_inactive)
                    setTextColor(R.color.migration_step_inactive)
                })
                replaceView(findViewById(R.id.migrationStepIndicator3), stepIndicators[2].apply {
                    setCircleColor(R.color.migration_step_inactive)
                    setTextColor(R.color.migration_step_inactive)
                })

                findViewById<DashedLineView>(R.id.migrationStepLine1).setDashColor(true, R.color.migration_line_pending)
                findViewById<DashedLineView>(R.id.migrationStepLine2).setDashColor(true, R.color.migration_line_pending)
                updateStepText(step)
            }
            1 -> {
                // A fresh dot takes the first container; stepIndicators[0] is dropped from it and
                // is put back only if the flow returns to step 0.
                val view = createIndicatorDot()
                replaceView(findViewById(R.id.migrationStepIndicator1), view)
                replaceView(findViewById(R.id.migrationStepIndicator2), stepIndicators[1].apply {
                    setCircleColor(R.color.migration_step_active)
                    setTextColor(R.color.migration_step_active)
                })
                replaceView(findViewById(R.id.migrationStepIndicator3), stepIndicators[2].apply {
                    setCircleColor(R.color.migration_step_inactive)
                    setTextColor(R.color.migration_step_inactive)
                })
                updateStepText(step)

                findViewById<DashedLineView>(R.id.migrationStepLine1).setDashColor(true, R.color.migration_step_active)
                findViewById<DashedLineView>(R.id.migrationStepLine2).setDashColor(true, R.color.migration_line_pending)
            }
            2 -> {
                replaceView(findViewById(R.id.migrationStepIndicator1), createIndicatorDot())
                replaceView(findViewById(R.id.migrationStepIndicator2), createIndicatorDot())
                val indicator = stepIndicators[2].apply {
                    setCircleColor(R.color.migration_step_active)
                    setTextColor(R.color.migration_step_active)
                }
                replaceView(findViewById(R.id.migrationStepIndicator3), indicator)

                // By step 2 both earlier steps are done: the first line gets false as its first
                // argument with the passed color, and the second line gets the active color.
                findViewById<DashedLineView>(R.id.migrationStepLine1).setDashColor(false, R.color.migration_line_passed)
                findViewById<DashedLineView>(R.id.migrationStepLine2).setDashColor(true, R.color.migration_step_active)
                updateStepText(step)
            }
            else -> {
            }
        }
    }

    /**
     * Uses the same guard as showStep, so a bad step throws only when DEBUG is true.
     */
    private fun updateStepText(step: Int) {
        if (step !in MigrationSteps.getSteps() || step >= stepTextViews.size) {
            if (DEBUG) {
                throw IllegalArgumentException(
                    "Unknown step [$step] in Migration Flow"
                )
            }
            return
        }

        // The loop count comes from MigrationSteps.getSteps() and indexes stepTextViews by the
        // same i. For example, step 1 makes label 1 active and bold, and labels 0 and 2 inactive
        // and not bold.
        val count = MigrationSteps.getSteps().size
        for (i in 0 until count) {
            if (i == step) {
                stepTextViews[i].setTextColor(ContextCompat.getColor(this, R.color.migration_step_active))
                TextStyleUtils.setTextBold(stepTextViews[i], true)
            } else {
                stepTextViews[i].setTextColor(ContextCompat.getColor(this, R.color.migration_step_inactive))
                TextStyleUtils.setTextBold(stepTextViews[i], false)
            }
        }
    }

    /**
     * Builds a new ImageView on each call, sized to fill its container, so each done step gets its
     * own view instead of sharing one.
     */
    private fun createIndicatorDot(): View = ImageView(this).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setImageResource(R.drawable.migration_step_done)
    }

    /**
     * Rebuilt by the result observer before each request and read by authCallback.onSuccess to
     * decide which success events to log; after a rebuild it always starts with "account".
     */
    val authSteps = mutableListOf<String>()

    /**
     * Exposes the same lazy dialog that the activity shows and dismisses.
     */
    val loadingDialogRef: LoadingDialog
        get() = loadingDialog

    /**
     * Handed to each authorization request built in onCreate.
     */
    private val authCallback = object : IVcdService.AuthRequest.Callback {
        override fun onSuccess() {
            // The account event takes enter_from from the intent, while the fans and relation
            // events read it through MigrationViewModel.getEnterFrom.
            val enterFrom = intent.getStringExtra("enter_from")
            if (!StringChecks.isEmpty(enterFrom)) {
                // 账号授权成功
                EventTracker.logEvent(
                    "vcd_account_auth_success",
                    EventBuilder.newBuilder().appendParam("enter_from", enterFrom).appendParam("account_status", 3)
                        .params
                )
            }
            if (authSteps.contains("fans")) {
                // 粉丝页授权成功
                EventTracker.logEvent(
                    "vcd_fans_page_success",
                    EventBuilder.newBuilder().appendParam(
                        "enter_from",
                        MigrationViewModel.getEnterFrom(this@MigrationFlowActivity).value
                    ).params
                )
            }
            if (authSteps.contains("relation")) {
                // 关系页授权成功
                EventTracker.logEvent(
                    "vcd_relation_page_success",
                    EventBuilder.newBuilder().appendParam(
                        "enter_from",
                        MigrationViewModel.getEnterFrom(this@MigrationFlowActivity).value
                    ).params
                )
            }

            // The dialog is closed and listeners are notified before finish; the success screen is
            // then started through startWithIntent, with this activity as the context.
            DialogUtils.dismiss(loadingDialog)
            AuthCallbackRegistry.notifySuccess()
            finish()
            startWithIntent(MigrationSuccessActivity::class.java)
        }

        override fun onFailure(handled: Int, errMsg: String?) {
            DialogUtils.dismiss(loadingDialog)

            // The toast waits 250 ms on handler. It shows errMsg only when handled >= 0 and errMsg
            // is non-empty; for example, handled = -1 with errMsg "timeout" still shows
            // network_unavailable.
            handler.postDelayed({
                ToastBuilder.makeText(
                    this@MigrationFlowActivity, if (handled >= 0) {
                        if (errMsg.isNullOrEmpty()) {
                            AppContextManager.INSTANCE.applicationContext.getString(R.string.network_unavailable)
                        } else {
                            errMsg
                        }
                    } else {
                        AppContextManager.INSTANCE.applicationContext.getString(R.string.network_unavailable)
                    }
                ).show()
            }, 250)

            // Runs at once, before the delayed toast; a null errMsg is passed on as an empty
            // string.
            AuthCallbackRegistry.notifyFailure(handled, errMsg.orEmpty())
        }
    }

    /**
     * Declared on Context so that authCallback can call it with the activity as receiver;
     * SplashIntentHelper prepares the intent before it is started.
     */
    private fun Context.startWithIntent(cls: Class<out Activity>) {
        val intent = Intent(this, cls)
        SplashIntentHelper.prepareIntent(intent)
        startActivity(intent)
    }

    // Runs the base onStop, then forces a pre-draw pass on the decor view
    private fun AmeActivity.flushDraw() {
        stopActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
                // failures while dispatching pre-draw are ignored
            }
        }
    }

    /**
     * Reads "next_step" (0 when the bundle is null or the key is missing) and "curr_step", then
     * edits the bundle in place and hands it to the fragment as arguments. For example,
     * {next_step=2, curr_step=1} calls showStep(2), gives the step-2 fragment {curr_step=2} and
     * leaves currentStep at 2.
     */
    fun handleTransition(bundle: Bundle?) {
        val nextStep = bundle?.getInt("next_step") ?: 0
        val currStep = bundle?.getInt("curr_step") ?: -1
        currentStep = currStep
        bundle?.putInt("curr_step", nextStep)
        bundle?.remove("next_step")

        showStep(nextStep)

        val fragment = MigrationStepFactory.createFragment(nextStep).apply {
            arguments = bundle ?: Bundle()
        }

        val fm = supportFragmentManager
        fm.beginTransaction().apply {
            if (!firstTransition) {
                setCustomAnimations(
                    R.anim.migration_enter,
                    R.anim.migration_exit,
                    R.anim.migration_pop_enter,
                    R.anim.migration_pop_exit
                )
            }
            // Every step, the first one included, goes on the back stack, so the entry count
            // equals the steps pushed; onBackPressed relies on this. commitAllowingStateLoss lets
            // a transition run after state was saved, even though that change may not survive
            // restoration.
            replace(R.id.migrationFragmentContainer, fragment, "")
            addToBackStack(null)
            commitAllowingStateLoss()
        }

        currentStep = nextStep
        firstTransition = false
    }

    /**
     * Lets flushDraw, an AmeActivity extension, reach the base onStop.
     */
    override fun stopActivity() {
        super.onStop()
    }

    /**
     * For example, after steps 0, 1 and 2 the back stack holds 3 entries, and back pops to step 1
     * and redraws the header. At step 0 the count is 1, so the activity finishes. When isActive()
     * is false, back does nothing.
     */
    override fun onBackPressed() {

        val fm = supportFragmentManager
        if (fm.backStackEntryCount <= 1) {
            finish()
        } else if (isActive()) {
            --currentStep
            showStep(currentStep)
            fm.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks.onCreate(
            this,
            savedInstanceState
        )
        ActivityAgent.onTrace(
            "com.ss.android.ugc.vcd.migration.MigrationFlowActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration_flow)

        ActivityUtils.setStatusBarColor(this, Color.WHITE)
        ActivityUtils.setLightStatusBar(this)

        findViewById<TextTitleBar>(R.id.migrationTitleBar).backBtn.setImageResource(R.drawable.migration_back_icon)
        findViewById<TextTitleBar>(R.id.migrationTitleBar).apply {
            setOnTitleBarClickListener(object : OnTitleBarClickListener {
                override fun onBackClick(view: View?) {
                    onBackPressed()
                }

                override fun onEndClick(view: View?) = Unit
            })
        }

        // handleTransition takes "next_step" out of the bundle it shows; a recreated screen gets that
        // bundle again from the view model, and its step is already on the restored back stack.
        enterFromViewModel.observe(this, LiveDataObserver { if (it?.containsKey("next_step") == true) handleTransition(it) })
        // Each emission shows the loading dialog, rebuilds authSteps ("account", plus "fans" when
        // import_followers is true and "relation" when auth_relation is true) and sends one
        // request. A null bundle yields just ["account"] with stop_v1 set to false.
        relationViewModel.observe(this, LiveDataObserver {
            if (DEBUG) {
                DebugLogger.log("VcdProject $it")
            }
            DialogUtils.show(loadingDialog)
            val stopV1 = it?.getBoolean("stop_v1") ?: false
            authSteps.clear()
            authSteps.add("account")
            if (it?.getBoolean("import_followers") == true) {
                authSteps.add("fans")
            }
            if (it?.getBoolean("auth_relation") == true) {
                authSteps.add("relation")
            }
            // The auth param comes from VcdPopupSettings and falls back to the guide stored by
            // start().
            val authRequest = IVcdService.AuthRequest(
                authSteps,
                VcdPopupSettings.get()?.authInfo?.authParam ?: VcdSettingsHolder.settings?.authInfo?.authParam,
                stopV1,
                authCallback
            )
            ServiceProvider.getVcdService().authorizeVcd(authRequest)
        })

        // Set again on every creation, recreation included, from the launching intent.
        enterFromLiveData.value = intent.getStringExtra("enter_from")

        // On a fresh launch, start() puts only "enter_from" in the extras, so extras are non-null
        // but lack next_step, and handleTransition opens step 0. On recreation the fragment
        // manager restores the fragments and back stack itself, so only the header is redrawn from
        // the saved step, and later steps animate because firstTransition is false.
        if (savedInstanceState == null) {
            val bundle = intent.extras ?: Bundle().apply {
                putInt("next_step", 0)
            }
            handleTransition(bundle)
        } else {
            currentStep = savedInstanceState.getInt("migration_current_step", 0)
            firstTransition = false
            showStep(currentStep)
        }

        ActivityAgent.onTrace(
            "com.ss.android.ugc.vcd.migration.MigrationFlowActivity",
            "onCreate",
            false
        )
    }

    override fun onDestroy() {
        com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks.onResume(this)
        ActivityAgent.onTrace(
            "com.ss.android.ugc.vcd.migration.MigrationFlowActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.vcd.migration.MigrationFlowActivity",
            "onResume",
            false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks.onSaveInstanceState(
            this,
            outState
        )
        // Written before calling super, and read back in onCreate with a default of 0.
        outState.putInt("migration_current_step", currentStep)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks.onStart(this)
        super.onStart()
    }

    /**
     * super.onStop is not called here directly; the base onStop is reached through flushDraw and
     * stopActivity. That call must stay, because Android requires onStop to call through to super.
     */
    override fun onStop() {
        com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks.onStop(this)
        flushDraw()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.vcd.migration.MigrationFlowActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * A constant false, so the IllegalArgumentException branches in showStep and
         * updateStepText never run and bad steps are ignored.
         */
        @JvmField
        val DEBUG = false

        /**
         * A null context starts nothing and leaves the settings untouched. Otherwise the guide,
         * even when null, replaces whatever VcdSettingsHolder held, before the screen starts.
         */
        @JvmStatic
        fun start(context: Context?, enterFrom: String?, guide: VcdGuideResponse?) {
            if (context == null) {
                return
            }
            VcdSettingsHolder.settings = guide
            val intent = Intent(context, MigrationFlowActivity::class.java)
            intent.putExtra("enter_from", enterFrom)
            context.startActivity(intent)
        }
    }
}
