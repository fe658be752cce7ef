/*
 * A bolts continuation that takes a Void task and returns the emoji list held by the EmojiManager
 * singleton, so a task chain can yield that list after an earlier step.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

import java.util.List;

public final class EmojiListContinuation implements Continuation<Void, List<EmojiItem>> {
    public static ChangeQuickRedirect quickRedirect;

    EmojiListContinuation() {
    }

    @Override
    public final List<EmojiItem> then(Task<Void> task) throws Exception {
        // A supported patch replaces the list through an unchecked cast to List.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 125454);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The task argument is never inspected, so the list is read whatever that task produced.
        return EmojiManager.getInstance().getEmojiList();
    }
}
