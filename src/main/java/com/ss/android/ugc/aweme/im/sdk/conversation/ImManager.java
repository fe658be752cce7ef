/*
 * Holds process-wide IM state in a lazily created singleton and drives account changes.
 * initInSubThread starts the IM core and client. refreshAccountState matches the active-status
 * heartbeat and the stored user id to the current login. switchAccount clears account data before
 * refreshing. Each method first asks PatchProxy whether a Robust patch takes the call, and if so
 * returns the patch's result instead. Network events refresh messages only for a logged-in user,
 * and only once five seconds have passed since the singleton was built.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation;

import com.bytedance.ies.im.core.api.IesImClient;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.chat.JediAdapterKt;
import com.ss.android.ugc.aweme.im.sdk.iescore.init.IesCoreInitializer;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.StrangerManager;
import com.ss.android.ugc.aweme.im.sdk.payload.PayloadRegistry;
import com.ss.android.ugc.aweme.im.sdk.providedservices.DefaultMainProxy;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IImplService;
import com.ss.android.ugc.aweme.im.sdk.providedservices.ImplService;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.TileRoot;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.HeartbeatType;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.ActiveStatusController;
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.ConversationFetcher;
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.FetchScene;
import com.ss.android.ugc.aweme.im.sdk.utils.ActiveStatusApi;
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.IMMessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.ImService;
import com.ss.android.ugc.aweme.im.service.MainProxy;
import com.ss.android.ugc.aweme.im.service.SameLogicProxy;
import com.ss.android.ugc.aweme.im.service.log.ImLogger;
import com.ss.android.ugc.aweme.common.net.NetworkEvent;

import org.greenrobot.eventbus.Subscribe;

public class ImManager {
    public static ChangeQuickRedirect redirectPatch;
    private static volatile ImManager instance;
    public MainProxy mainProxy;
    public ImService imService;
    /**
     * Set when the singleton is constructed; onEvent measures its five-second quiet period from
     * this value.
     */
    public long startTime = System.currentTimeMillis();
    public volatile boolean initialized = false;

    private ImManager() {
    }

    public static ImManager getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, redirectPatch, true, 119611);
        if (patchProxyResult.isSupported) {
            return (ImManager) patchProxyResult.result;
        }
        // Double-checked lazy creation; the field is volatile, so other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    public static IImplService createImService() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, redirectPatch, true, 119612);
        // This method keeps no reference to the service it returns.
        return patchProxyResult.isSupported ? (IImplService) patchProxyResult.result : ImplService.createIImplServicebyMonsterPlugin(false);
    }

    boolean initInSubThread() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 119613);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            // The steps run in sequence, and start is reached only if both init calls return
            // without throwing.
            IesCoreInitializer.INSTANCE.init(PayloadRegistry.INSTANCE);
            IesImClient.getInstance().init(JediAdapterKt.getAdapter());
            IesImClient.getInstance().start();
            return true;
        } catch (Exception e) {
            ImLogger.error("AwemeImManager", "initInSubThread error", e);
            return false;
        }
    }

    public final void refreshAccountState() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 119615).isSupported) {
            return;
        }
        // When a patch takes over TileRoot's controller handling, this heartbeat block is skipped.
        // Otherwise a logged-in user starts the LOGIN heartbeat and a logged-out one stops it.
        if (!PatchProxy.proxy(new Object[0], null, TileRoot.redirectPatch, true, 124363).isSupported) {
            ActiveStatusController controller = TileRoot.INSTANCE.getStatusController();
            if (!PatchProxy.proxy(new Object[0], controller, ActiveStatusController.redirectPatch, false, 124393).isSupported) {
                if (CurrentUserHolder.isLogin()) {
                    controller.start(HeartbeatType.LOGIN);
                } else {
                    controller.stop();
                }
            }
        }
        if (CurrentUserHolder.isLogin()) {
            long uid = CurrentUserHolder.getCurrentUid();
            IMSPUtils spUtils = IMSPUtils.getInstance();
            PatchProxyResult storedResult = PatchProxy.proxy(new Object[0], spUtils, IMSPUtils.redirectPatch, false, 125359);
            long storedUid;
            if (storedResult.isSupported) {
                storedUid = (Long) storedResult.result;
            } else {
                // Falls back to -1 when nothing is stored, as after a logout erased the key.
                // Example: stored -1 and current uid 42 give userChanged true, so a full fetch
                // follows.
                storedUid = spUtils.store.getLong("userid", -1L);
            }
            boolean userChanged = uid != storedUid;
            IMSPUtils spUtilsForStore = IMSPUtils.getInstance();
            // The current uid is written back before the fetch check below. A second call for the
            // same user then finds a match and skips the full fetch.
            if (!PatchProxy.proxy(new Object[]{Long.valueOf(uid)}, spUtilsForStore, IMSPUtils.redirectPatch, false, 125433).isSupported) {
                spUtilsForStore.store.storeLong("userid", uid);
            }
            // A different user logged in: fetch the whole conversation list again.
            if (userChanged) {
                if (!PatchProxy.proxy(new Object[0], null, ConversationFetcher.redirectPatch, true, 124542).isSupported) {
                    ConversationFetcher.fetch(ConversationFetcher.fetchTarget, FetchScene.COLDUP_FULL, true, null, 4, null);
                }
            }
            // The active state is reported on every logged-in refresh, whether or not the user
            // changed.
            ActiveStatusApi.updateState(ImUserUtils.getState(AppContextManager.INSTANCE.getApplicationContext()));
            return;
        }
        // Logged-out path: erases the stored user id and token, then clears account data. The
        // erased id makes the next login count as a user change.
        IMSPUtils spUtils = IMSPUtils.getInstance();
        if (!PatchProxy.proxy(new Object[0], spUtils, IMSPUtils.redirectPatch, false, 125408).isSupported) {
            spUtils.store.erase("userid");
            spUtils.store.erase("token");
        }
        AccountCleaner.clear();
    }

    public final void switchAccount() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 119614).isSupported) {
            return;
        }
        ImLogger.info("AwemeImManager", "switchAccount");
        // Account data is cleared on both paths: here when logged in, and inside
        // refreshAccountState when logged out.
        if (CurrentUserHolder.isLogin()) {
            AccountCleaner.clear();
        }
        refreshAccountState();
    }

    public final MainProxy getMainProxy() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 119617);
        if (patchProxyResult.isSupported) {
            return (MainProxy) patchProxyResult.result;
        }
        MainProxy mainProxy2 = this.mainProxy;
        // No proxy assigned yet: a new DefaultMainProxy is returned without being stored, so each
        // such call builds another instance.
        if (mainProxy2 == null) {
            mainProxy2 = new DefaultMainProxy();
        }
        return mainProxy2;
    }

    /** Keeps the sessions of the strangers' box. */
    public final StrangerManager getStrangerHelper() {
        return StrangerManager.getInstance();
    }

    public final SameLogicProxy getSameLogicProxy() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 119610);
        // Goes through getMainProxy, so it returns a result even before mainProxy is assigned.
        return patchProxyResult.isSupported ? (SameLogicProxy) patchProxyResult.result : getMainProxy().getDmtSameLogicProxy();
    }

    public final void reconnect() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 119609).isSupported) {
            return;
        }
        // Repeats only the final start call of initInSubThread, without the init steps.
        IesImClient.getInstance().start();
    }

    @Subscribe
    public void onEvent(NetworkEvent networkEvent) {
        // Skips a zero event code, a logged-out user, and any event within 5000 ms of startTime.
        // Example: an event at startTime plus 3000 ms is dropped, while one at plus 6000 ms
        // refreshes messages.
        if (PatchProxy.proxy(new Object[]{networkEvent}, this, redirectPatch, false, 119616).isSupported || networkEvent.code == 0 || !CurrentUserHolder.isLogin() || System.currentTimeMillis() - this.startTime < 5000) {
            return;
        }
        IMMessageUtils.refresh();
    }
}
