/*
 * Holds a group chat so it can sit in contact lists beside users. The IMContact views map onto its
 * own fields: displayAvatar is conversationAvatar, while displayName, nickName and userName all
 * return conversationName. toUidString gives the conversation id, so a share or send addresses the
 * group by that id. The type, short id and member count are plain fields stored with it.
 */
package com.ss.android.ugc.aweme.im.service.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A group chat as a contact: addressed by its conversation id, shown with its name and avatar. */
public class IMConversation extends IMContact {
    private String conversationId;
    private UrlModel conversationAvatar;
    private String conversationName;
    /**
     * Separate from IMContact.type, which lists read to pick the row kind; setting one leaves the
     * other unchanged.
     */
    private int conversationType;
    private long conversationShortId;
    /**
     * Stays 0 until set; nothing here keeps it in step with the chat's real members.
     */
    private int conversationMemberCount;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public UrlModel getConversationAvatar() {
        return conversationAvatar;
    }

    public void setConversationAvatar(UrlModel conversationAvatar) {
        this.conversationAvatar = conversationAvatar;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    @Override
    public UrlModel getDisplayAvatar() {
        return conversationAvatar;
    }

    @Override
    public String getDisplayName() {
        return conversationName;
    }

    @Override
    public String getNickName() {
        return conversationName;
    }

    @Override
    public String getUserName() {
        return conversationName;
    }

    @Override
    public String toUidString() {
        // A null id gives an empty string rather than null, as IMUser.toUidString does for a null
        // uid, so callers always get text.
        return conversationId == null ? "" : conversationId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public long getConversationShortId() {
        return conversationShortId;
    }

    public void setConversationShortId(long conversationShortId) {
        this.conversationShortId = conversationShortId;
    }

    public int getConversationMemberCount() {
        return conversationMemberCount;
    }

    public void setConversationMemberCount(int conversationMemberCount) {
        this.conversationMemberCount = conversationMemberCount;
    }
}
