/*
 * Defines a background startup task for the lego task framework; when run, it asks the data
 * source's Gson for the Aweme type adapter. Gson caches adapters it builds, so later Aweme parsing
 * through the same instance can reuse it. The remaining methods report the task's key, process,
 * trigger type and scheduling options, mostly through the framework's defaults.
 */
package com.ss.android.ugc.aweme.commercialize.splash.livesplash;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.lego.LegoTask;
import com.ss.android.ugc.aweme.lego.TaskKeys;
import com.ss.android.ugc.aweme.lego.LegoTaskHelper;
import com.ss.android.ugc.aweme.lego.LegoProcess;
import com.ss.android.ugc.aweme.lego.TriggerType;
import com.ss.android.ugc.aweme.lego.TaskType;

public class LiveAwesomeSplashDataManager$2 implements LegoTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Data source supplied by the enclosing manager; run reads its gson field, so that field must
     * be set before the task runs.
     */
    final SplashDataSource dataSource;

    public String key() {
        // When the patch proxy reports the call as handled, its result replaces the default key;
        // the other proxied methods follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75181);
        if (result.isSupported) {
            return (String) result.result;
        }
        return TaskKeys.defaultKey(this);
    }

    public LegoProcess process() {
        return LegoTaskHelper.defaultProcess(this);
    }

    LiveAwesomeSplashDataManager$2(SplashDataSource splashDataSource) {
        this.dataSource = splashDataSource;
    }

    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 75182).isSupported) {
            return;
        }
        // Warms up the Aweme adapter in the background.
        this.dataSource.gson.getAdapter(Aweme.class);
    }

    public int targetProcess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75183);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return 1048567;
    }

    /**
     * Returning false means the task does not ask for serial execution.
     */
    public boolean serialExecute() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75184);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    public TriggerType triggerType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75185);
        if (result.isSupported) {
            return (TriggerType) result.result;
        }
        return LegoTaskHelper.defaultTriggerType(this);
    }

    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
