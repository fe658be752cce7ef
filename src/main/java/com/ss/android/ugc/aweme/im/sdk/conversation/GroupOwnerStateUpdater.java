/*
 * Callback that runs once a conversation list arrives. It ends the owner's loading state and
 * records whether the current user owns a group. It scans the list for a conversation the user
 * belongs to with the OWNER role; with no list, it falls back to the groups GroupManager already
 * holds. The result is saved through IMSPUtils as state 3 or 1.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation;

import com.bytedance.im.core.model.ImConversation;
import com.bytedance.im.core.model.ImMember;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.im.core.model.ImConversationExtra;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class GroupOwnerStateUpdater implements Function4 {
    public static ChangeQuickRedirect redirectPatch;
    final SessionListManager owner;

    GroupOwnerStateUpdater(SessionListManager sessionListManager) {
        this.owner = sessionListManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean isOwner;
        List list = (List) obj;
        Boolean bool = (Boolean) obj3;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{list, (Long) obj2, bool, (ImConversationExtra) obj4}, this, redirectPatch, false, 119749);
        if (patchProxyResult.isSupported) {
            return (Unit) patchProxyResult.result;
        }
        // Cleared before any decision, so every non-patched call ends loading, even one with an
        // empty result.
        this.owner.loading = false;
        // Null or empty list: having at least one group in GroupManager counts as owning, so one
        // group stores 3 and none stores 1.
        if (list == null || list.isEmpty()) {
            isOwner = GroupManager.getInstance().getGroupList().size() > 0;
        } else {
            boolean foundOwner = false;
            for (int i = 0; i < list.size(); i++) {
                ImConversation imConversation = (ImConversation) list.get(i);
                ImMember member = imConversation.getMember();
                // A match needs membership, a non-null member and the owner role value, and the
                // loop stops at the first match.
                if (imConversation.isMember() && member != null && member.getRole() == GroupRole.OWNER.getValue()) {
                    foundOwner = true;
                    break;
                }
            }
            isOwner = foundOwner;
        }
        if (isOwner) {
            IMSPUtils.getInstance().setGroupOwnerState(3);
        } else {
            IMSPUtils.getInstance().setGroupOwnerState(1);
        }
        return null;
    }
}
