/*
 * Shows the final screen of the migration, with a title and text taken from the import-followers
 * final popup settings. The settings are read from VcdSettingsHolder first and from
 * VcdPopupSettings only if that gives nothing. The complete button uses FinishClickListener, which
 * closes the activity and clears the holder. Every lifecycle callback reports to
 * ActivityLifecycleDetector before calling super, and onCreate and onResume are bracketed by
 * ActivityAgent start and end traces.
 */
package com.ss.android.ugc.vcd.migration

import android.os.Build
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.dmt.ui.util.ViewUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.ActivityLifecycleDetector
import com.ss.android.ugc.aweme.base.AmeActivity
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.vcd.VcdPopupSettings

class MigrationSuccessActivity : AmeActivity() {

    override fun onCreate(data: Bundle?) {
        ActivityLifecycleDetector.onActivityCreated(this, data)
        // The true/false pair of onTrace calls marks the start and end of onCreate, so the end
        // call must stay the last line.
        ActivityAgent.onTrace("com.ss.android.ugc.vcd.migration.MigrationSuccessActivity", "onCreate", true)
        super.onCreate(data)
        setContentView(R.layout.activity_migration_success)
        // A color of -1 is the ARGB int 0xFFFFFFFF, opaque white, which suits the light status bar
        // set next.
        ActivityUtils.setStatusBarColor(this, -1)
        ActivityUtils.setLightStatusBar(this)

        // The holder's response wins over VcdPopupSettings, so a fresh guide response overrides
        // the stored popup settings for this screen.
        var settings = VcdSettingsHolder.settings?.importFollowersFinalPopup
        if (settings == null) {
            settings = VcdPopupSettings.get()?.importFollowersFinalPopup
        }
        // An empty or null dialogTitle switches to the bar pair; for example, dialogTitle "" shows
        // barTitle here and barText below, and null settings leave both texts null.
        findViewById<DmtTextView>(R.id.vcd_migration_success_title).text =
                if (settings?.dialogTitle.isNullOrEmpty()) settings?.barTitle else settings?.dialogTitle
        // This choice also tests dialogTitle, not dialogText, so the title and text always come
        // from the same pair.
        findViewById<DmtTextView>(R.id.vcd_migration_success_text).text =
                if (settings?.dialogTitle.isNullOrEmpty()) settings?.barText else settings?.dialogText

        ViewUtils.applyTouchEffect(findViewById<DmtTextView>(R.id.vcd_complete))
        findViewById<DmtTextView>(R.id.vcd_complete).setOnClickListener(FinishClickListener(this))
        ActivityAgent.onTrace("com.ss.android.ugc.vcd.migration.MigrationSuccessActivity", "onCreate", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ActivityLifecycleDetector.onActivitySaveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        ActivityLifecycleDetector.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleDetector.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDetector.onActivityResumed(this)
        ActivityAgent.onTrace("com.ss.android.ugc.vcd.migration.MigrationSuccessActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.vcd.migration.MigrationSuccessActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDetector.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        ActivityLifecycleDetector.onActivityStopped(this)
        super.onStop()
        // Force a pre-draw pass once stopped; any failure is ignored
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                this.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.vcd.migration.MigrationSuccessActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
