package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.keva.Keva;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The IM module's settings kept on the device. */
public final class IMSPUtils {
    public static ChangeQuickRedirect redirectPatch;
    /** The repo of the application running when this was made. */
    public final Keva store = Keva.getRepo("im_sp");

    /** The settings over the running application's repo (a new one each time: the application may be new). */
    public static IMSPUtils getInstance() {
        return new IMSPUtils();
    }

    public static IMSPUtils get() {
        return new IMSPUtils();
    }

    /** The create time of the latest video of user uid that the account already saw in the chat (0: none). */
    public long getLastVideoCreateTime(String uid) {
        return Long.parseLong(store.getString("last_video_create_time_" + uid, "0"));
    }

    /** Whether the input grid's one-time guide on the red packet channel is still to show. */
    public boolean shouldShowGuide() {
        return store.getBoolean("input_panel_guide", true);
    }

    public void setShouldShowGuide(boolean show) {
        store.storeBoolean("input_panel_guide", show);
    }

    /** Whether the account shows its active status (and so sees its contacts'): the state set on this device is 0, shown. */
    public boolean getPrivacyEnabled() {
        return store.getInt("active_state_hidden", 0) == 0;
    }

    /** Whether the account owns a group: 3 it does, 1 it does not (0: not known yet). */
    public void setGroupOwnerState(int state) {
        store.storeInt("group_owner_state", state);
    }

    /** The members of group conversationId that its follow guide showed when it was last closed (their uids). */
    public void setLastHideGroupFollowGuideMembers(String conversationId, List<? extends IMContact> members) {
        StringBuilder uids = new StringBuilder();
        if (members != null) {
            for (IMContact member : members) {
                uids.append(uids.length() == 0 ? "" : ",").append(member.toUidString());
            }
        }
        store.storeString("group_follow_guide_hidden_" + conversationId, uids.toString());
    }

    public Set<String> getLastHideGroupFollowGuideMembers(String conversationId) {
        String uids = store.getString("group_follow_guide_hidden_" + conversationId, "");
        return uids.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(uids.split(",")));
    }

    /** When a group's follow guide last showed (ms). */
    public void setLastShowGroupFollowGuideTime(long time) {
        store.storeString("group_follow_guide_show_time", String.valueOf(time));
    }

    /** Where the account last created a group from: 2 a select page, 3 the create-group cell. */
    public void setCreateGroupEntrance(int entrance) {
        store.storeInt("create_group_entrance", entrance);
    }
}
