package com.ss.android.ugc.aweme.im.service.model;

import android.content.Context;

/** Builds what a chat room opens with: whom, the kind of chat, and where it was entered from. */
public final class ChatRoomBuilderFactory {
    private ChatRoomBuilderFactory() {
    }

    public static Builder newBuilder(Context context, IMUser user) {
        return new Builder(new Params(context, user));
    }

    /** The same as newBuilder(context, user). */
    public static Builder createBuilder(Context context, IMUser user) {
        return newBuilder(context, user);
    }

    /** For a chat of the given type that is known by its conversation id (a group's). */
    public static Builder newBuilder(Context context, int chatType, String conversationId) {
        Params params = new Params(context, null);
        params.chatType = chatType;
        params.conversationId = conversationId;
        return new Builder(params);
    }

    public static final class Params {
        public final Context context;
        public final IMUser user;
        /** The chat's conversation id when it is not a single chat with [user] (null then). */
        public String conversationId;
        public int chatType;
        public String enterFrom;
        public String enterMethod;
        public String previousPage;
        public boolean stranger;
        /** Whether the chat is with oneself. */
        public boolean selfChat;
        /** Where the chat was started: the source's kind, value and name (for the chat's events). */
        public int sourceType;
        public String sourceValue;
        public String sourceName;
        /** What the chat opens with besides (a new group's check by the server, GroupCheckMsg; null for none). */
        public Object extra;

        Params(Context context, IMUser user) {
            this.context = context;
            this.user = user;
        }
    }

    public static final class Builder {
        public final Params params;

        Builder(Params params) {
            this.params = params;
        }

        public Builder setChatType(int chatType) {
            params.chatType = chatType;
            return this;
        }

        public Builder setEnterFrom(String enterFrom) {
            params.enterFrom = enterFrom;
            return this;
        }

        /** Where the chat was entered from, as the entry's number. */
        public Builder setEnterFrom(int enterFrom) {
            params.enterFrom = String.valueOf(enterFrom);
            return this;
        }

        public Builder setPreviousPage(String previousPage) {
            params.previousPage = previousPage;
            return this;
        }

        public Builder addSourceType(int sourceType) {
            params.sourceType = sourceType;
            return this;
        }

        public Builder addSourceValue(String sourceValue) {
            params.sourceValue = sourceValue;
            return this;
        }

        public Builder addSourceName(String sourceName) {
            params.sourceName = sourceName;
            return this;
        }

        public Builder setExtra(Object extra) {
            params.extra = extra;
            return this;
        }

        public Builder setEnterMethod(String enterMethod) {
            params.enterMethod = enterMethod;
            return this;
        }

        public Builder previousPage(String previousPage) {
            params.previousPage = previousPage;
            return this;
        }

        public Builder setStranger(boolean stranger) {
            params.stranger = stranger;
            return this;
        }

        public Builder setSelfChat(boolean selfChat) {
            params.selfChat = selfChat;
            return this;
        }
    }
}
