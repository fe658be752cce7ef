/*
 * Singleton that queues user requests on TaskExecutor, each built from a string that
 * BlockRequestBuilder.buildUrl makes from ids and options. There are two paths. enqueueCurrentUser
 * and enqueueFull reach enqueueUser, which records the string with BlockRecorder and submits an
 * UnblockUserCallable. enqueueUserWithFlag goes through enqueueWithIds to enqueueUserStatus, which
 * records the string and submits a BlockUserCallable. Both paths submit with message id 0 and
 * leave the callable's result to be delivered to the given Handler.
 */
package com.ss.android.ugc.aweme.profile.api;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.base.TaskExecutor;

public final class BlockManager {
    public static ChangeQuickRedirect patchRedirect;
    private static BlockManager instance;

    private void enqueueWithIds(Handler handler, String str, String str2, int i) {
        if (PatchProxy.proxy(new Object[]{handler, str, null, Integer.valueOf(i)}, this, patchRedirect, false, 155520).isSupported) {
            return;
        }
        // Only str and i reach buildUrl here; the other two string slots get null, and the last
        // argument is -1.
        enqueueUserStatus(handler, BlockRequestBuilder.buildUrl(null, str, null, i, -1));
    }

    public static BlockManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 155522);
        if (result.isSupported) {
            return (BlockManager) result.result;
        }
        // The instance is created on the first call and returned again on every later call.
        if (instance == null) {
            instance = new BlockManager();
        }
        return instance;
    }

    private void enqueueUserStatus(Handler handler, String str) {
        if (PatchProxy.proxy(new Object[]{handler, str}, this, patchRedirect, false, 155524).isSupported) {
            return;
        }
        // The string is recorded synchronously, before the task is submitted, so the record exists
        // even if the request later fails.
        BlockRecorder.record(str);
        TaskExecutor.getInstance().submit(handler, new BlockUserCallable(str), 0);
    }

    public final void enqueueCurrentUser(Handler handler) {
        if (PatchProxy.proxy(new Object[]{handler}, this, patchRedirect, false, 155518).isSupported) {
            return;
        }
        // Passes the current user's id as str and sec id as str2. enqueueFull then calls
        // buildUrl(secUserId, userId, null, 0, -1), because it puts str2 ahead of str.
        enqueueFull(handler, AccountProxyService.getUserService().getCurUserId(), AccountProxyService.getUserService().getCurSecUserId(), null, 0, -1);
    }

    /**
     * Expects an already-built string, such as the one enqueueFull passes, and leads to an
     * UnblockUserCallable.
     */
    public void enqueueUser(Handler handler, final String str) {
        if (PatchProxy.proxy(new Object[]{handler, str}, this, patchRedirect, false, 155526).isSupported) {
            return;
        }
        BlockRecorder.record(str);
        TaskExecutor.getInstance().submit(handler, new UnblockUserCallable(str), 0);
    }

    /**
     * Leads to a BlockUserCallable by way of enqueueWithIds and enqueueUserStatus, unlike
     * enqueueFull.
     */
    public final void enqueueUserWithFlag(Handler handler, String str, int i) {
        if (PatchProxy.proxy(new Object[]{handler, str, 0}, this, patchRedirect, false, 155516).isSupported) {
            return;
        }
        enqueueWithIds(handler, str, null, 0);
    }

    public final void enqueueFull(Handler handler, String str, String str2, String str3, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{handler, str, str2, str3, Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 155521).isSupported) {
            return;
        }
        // Argument order matters: str2 fills buildUrl's first slot and str its second.
        enqueueUser(handler, BlockRequestBuilder.buildUrl(str2, str, str3, i, i2));
    }
}
