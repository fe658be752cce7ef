package com.ss.android.ugc.aweme.im.sdk.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The events of the sessions and chats. */
public final class ImEventTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ImEventTracker INSTANCE = new ImEventTracker();

    public static ImEventTracker getInstance() {
        return INSTANCE;
    }

    public void sendEnterChatEvent(String conversationId, String toUserId, String chatType, String enterMethod,
                                   String enterFrom, String sessionKey, boolean fromSession, String previousPage,
                                   Map<String, String> extra) {
        Map<String, String> params = new HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        params.put("conversation_id", conversationId);
        params.put("to_user_id", toUserId);
        params.put("chat_type", chatType);
        params.put("enter_method", enterMethod);
        params.put("enter_from", enterFrom);
        params.put("session_key", sessionKey);
        params.put("from_session", fromSession ? "1" : "0");
        params.put("enter_method", enterMethod);
        EventLogger.onEventV3("enter_chat", params);
    }

    /** An event with its params as given. */
    public static void logEvent(String event, Map<String, String> params) {
        EventLogger.onEventV3(event, params);
    }

    /** The account asked to create a group (from the entry enterMethod). */
    public static void logCreateGroupClick(String enterMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("enter_method", enterMethod);
        EventLogger.onEventV3("create_group_click", params);
    }

    /** How a group creation ended: result "success" (with the group) or "failure". */
    public static void logCreateGroupResult(String conversationId, String result, String enterMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        params.put("result", result);
        params.put("enter_method", enterMethod);
        EventLogger.onEventV3("create_group_result", params);
    }

    public void sendClickSessionEvent(String conversationId, String sessionType) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        params.put("session_type", sessionType);
        EventLogger.onEventV3("click_session", params);
    }

    public void sendDeleteSessionEvent(String conversationId) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        EventLogger.onEventV3("delete_session", params);
    }

    public void onSessionDeleted(String conversationId) {
        sendDeleteSessionEvent(conversationId);
    }

    /** An event of a chat (chatType "group" or "private") with the conversation and, in a single chat, the other member. */
    public static void trackChatEvent(String event, String chatType, String conversationId, String toUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("chat_type", chatType);
        params.put("conversation_id", conversationId);
        params.put("to_user_id", toUserId);
        EventLogger.onEventV3(event, params);
    }

    /** A greeting event of a session row (eventType: its show, click or sent message). */
    public static void logGreetingEvent(String eventType, String chatType, String conversationId, String toUserId) {
        trackChatEvent(eventType, chatType, conversationId, toUserId);
    }

    /** A greeting event of a session row, with whether a greeting may still be sent ("1") or not ("0"). */
    public static void logGreetingEventWithStatus(String eventType, String chatType, String conversationId, String toUserId,
            String status) {
        Map<String, String> params = new HashMap<>();
        params.put("chat_type", chatType);
        params.put("conversation_id", conversationId);
        params.put("to_user_id", toUserId);
        params.put("status", status);
        EventLogger.onEventV3(eventType, params);
    }

    /** An event of a chat started from the contacts (enterFrom "to_myself" for one's own chat). */
    public void track(String toUserId, String enterFrom) {
        Map<String, String> params = new HashMap<>();
        params.put("to_user_id", toUserId);
        params.put("enter_from", enterFrom);
        EventLogger.onEventV3("enter_chat_from_contact", params);
    }

    /** A contact row shown in a list (enterFrom "contact"). */
    public void trackContactEvent(String uid, String enterFrom) {
        Map<String, String> params = new HashMap<>();
        params.put("to_user_id", uid);
        params.put("enter_from", enterFrom);
        EventLogger.onEventV3("contact_show", params);
    }

    /**
     * A group check's answer: event (e.g. "group_agree") at a step ("start"), with how many
     * members the check found invalid, and the choice ("confirm", "cancel").
     */
    public static void track(String step, String event, List<?> invalidMembers, String choice) {
        Map<String, String> params = new HashMap<>();
        params.put("step", step);
        params.put("invalid_count", String.valueOf(invalidMembers == null ? 0 : invalidMembers.size()));
        params.put("choice", choice);
        EventLogger.onEventV3(event, params);
    }

    /** The account, an owner or an admin (isAdmin) of a group, confirmed a change that the group's members are told of. */
    public void trackGroupPermission(String conversationId, boolean isAdmin) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        params.put("is_admin", isAdmin ? "1" : "0");
        EventLogger.onEventV3("group_permission_confirm", params);
    }

    /** The follow guide of group conversationId showed. */
    public static void logGroupFollowGuideShow(String conversationId) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        EventLogger.onEventV3("group_follow_guide_show", params);
    }

    /** The account followed user toUserId on page enterFrom, by enterMethod (groupId: the item it was on, if any). */
    public static void trackFollow(String groupId, String enterFrom, String enterMethod, String toUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("enter_from", enterFrom);
        params.put("enter_method", enterMethod);
        params.put("to_user_id", toUserId);
        EventLogger.onEventV3("follow", params);
    }
}
