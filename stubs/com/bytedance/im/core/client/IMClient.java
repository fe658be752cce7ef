/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): the messaging client.
 * It keeps the account's conversations and messages in memory, as the IM server (its stand-in
 * stubs/server/ImRoutes, at the setting "aweme.api.host") gives them, and sends each change there.
 * Requests run on a background thread; callbacks come on the main thread.
 */
package com.bytedance.im.core.client;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.im.core.client.callback.RequestCallbackWithInfo;
import com.bytedance.im.core.client.callback.ResultCallback;
import com.bytedance.im.core.model.IMMessage;
import com.bytedance.im.core.model.ImConversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.ImMember;
import com.bytedance.im.core.model.RequestInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

public final class IMClient {
    private static final IMClient INSTANCE = new IMClient();
    private final Map<String, ImConversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<IMMessage>> messages = new LinkedHashMap<>();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /** What the app keeps on each conversation on this device only (its local ext), by conversation id; fetches keep it, a delete drops it. */
    private final Map<String, Map<String, String>> localExts = new HashMap<>();
    /** Told on the main thread of each message sent, once kept (null: nobody). */
    private Consumer<IMMessage> sentListener;

    public static IMClient inst() {
        return INSTANCE;
    }

    public synchronized List<ImConversation> getConversations() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized ImConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized List<IMMessage> getMessages(String conversationId) {
        return new ArrayList<>(messages.getOrDefault(conversationId, List.of()));
    }

    public synchronized Map<String, String> getLocalExt(String id) {
        Map<String, String> ext = localExts.get(id);
        return ext == null ? null : new HashMap<>(ext);
    }

    public void setSentListener(Consumer<IMMessage> listener) {
        sentListener = listener;
    }

    /** Clears the listener unless another one was set since listener. */
    public void clearSentListener(Consumer<IMMessage> listener) {
        if (sentListener == listener) {
            sentListener = null;
        }
    }

    /** Sets a conversation's local ext (null: none). */
    public synchronized void setLocalExt(String id, Map<String, String> ext) {
        if (ext == null) {
            localExts.remove(id);
        } else {
            localExts.put(id, new HashMap<>(ext));
        }
    }

    /** Fetches the account's conversations again; the local list becomes the server's. */
    public void fetchConversations(ResultCallback<List<ImConversation>> callback) {
        request("/im/conversation/list/", Map.of(), answer -> {
            synchronized (this) {
                conversations.clear();
                for (JsonElement item : answer.getAsJsonArray("conversations")) {
                    ImConversation conversation = parseConversation(item.getAsJsonObject());
                    conversations.put(conversation.getConversationId(), conversation);
                }
                return getConversations();
            }
        }, callback);
    }

    /** Sets a conversation's mute or stick_top setting (field) to on or off. */
    public void setConversationSetting(String id, String field, boolean on, ResultCallback<ImConversation> callback) {
        request("/im/conversation/set/", Map.of("conversation_id", id, field, on ? "1" : "0"),
                answer -> update(answer.getAsJsonObject("conversation")), callback);
    }

    public void deleteConversation(String id, ResultCallback<String> callback) {
        request("/im/conversation/delete/", Map.of("conversation_id", id), answer -> {
            synchronized (this) {
                conversations.remove(id);
                messages.remove(id);
                localExts.remove(id);
            }
            return id;
        }, callback);
    }

    /** Marks a conversation's messages read: its unread count becomes 0. */
    public void markRead(String id, ResultCallback<ImConversation> callback) {
        request("/im/conversation/read/", Map.of("conversation_id", id),
                answer -> update(answer.getAsJsonObject("conversation")), callback);
    }

    /** Fetches a conversation's messages, oldest first. */
    public void fetchMessages(String id, ResultCallback<List<IMMessage>> callback) {
        request("/im/message/list/", Map.of("conversation_id", id), answer -> {
            List<IMMessage> list = new ArrayList<>();
            for (JsonElement item : answer.getAsJsonArray("messages")) {
                list.add(parseMessage(item.getAsJsonObject()));
            }
            synchronized (this) {
                messages.put(id, list);
            }
            return new ArrayList<>(list);
        }, callback);
    }

    /** Sends a text message; the answer is the message as the server keeps it. */
    public void sendText(String id, String text, ResultCallback<IMMessage> callback) {
        sendMessage(id, IMMessage.TYPE_TEXT, text, callback);
    }

    /** Sends a message of a kind (IMMessage.TYPE_*); the answer is the message as the server keeps it. */
    public void sendMessage(String id, int type, String content, ResultCallback<IMMessage> callback) {
        sendMessage(id, type, content, true, callback);
    }

    /** As sendMessage; unless updateConversationTime, the conversation keeps its time (and its place in the list). */
    public void sendMessage(String id, int type, String content, boolean updateConversationTime, ResultCallback<IMMessage> callback) {
        request("/im/message/send/", Map.of("conversation_id", id, "type", String.valueOf(type), "content", content,
                "update_time", updateConversationTime ? "1" : "0"), answer -> {
            IMMessage message = parseMessage(answer.getAsJsonObject("message"));
            synchronized (this) {
                messages.computeIfAbsent(id, k -> new ArrayList<>()).add(message);
                update(answer.getAsJsonObject("conversation"));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (sentListener != null) {
                    sentListener.accept(message);
                }
            });
            return message;
        }, callback);
    }

    /** Creates a group named name of the account and the users uids; the account owns it. */
    public void createGroup(String name, List<String> uids, ResultCallback<ImConversation> callback) {
        request("/im/group/create/", Map.of("name", name, "member_ids", String.join(",", uids)),
                answer -> update(answer.getAsJsonObject("conversation")), callback);
    }

    /** Adds the users uids to group id (uids already in it stay as they are). */
    public void addMembers(String id, List<String> uids, ResultCallback<ImConversation> callback) {
        request("/im/group/member/add/", Map.of("conversation_id", id, "member_ids", String.join(",", uids)),
                answer -> update(answer.getAsJsonObject("conversation")), callback);
    }

    /** Takes the users uids out of group id; only its owner or an admin may. */
    public void removeMembers(String id, List<String> uids, ResultCallback<ImConversation> callback) {
        request("/im/group/member/remove/", Map.of("conversation_id", id, "member_ids", String.join(",", uids)),
                answer -> update(answer.getAsJsonObject("conversation")), callback);
    }

    /** Gives the members uids of group id the role (a GroupRole value); only its owner may. */
    public void updateMemberRole(String id, List<String> uids, int role, ResultCallback<ImConversation> callback) {
        request("/im/group/member/role/", Map.of("conversation_id", id, "member_ids", String.join(",", uids),
                "role", String.valueOf(role)), answer -> update(answer.getAsJsonObject("conversation")), callback);
    }

    /** Sets keys of a conversation's shared settings (ext); the other keys stay. */
    public void updateConversationExt(String id, Map<String, String> ext, ResultCallback<ImConversation> callback) {
        JsonObject json = new JsonObject();
        ext.forEach(json::addProperty);
        request("/im/conversation/ext/", Map.of("conversation_id", id, "ext", json.toString()),
                answer -> update(answer.getAsJsonObject("conversation")), callback);
    }

    /** Keeps a message's local changes: it replaces the held message of the same id. */
    public synchronized void updateMessage(IMMessage message) {
        List<IMMessage> list = messages.get(message.getConversationId());
        if (list != null) {
            list.replaceAll(held -> held.getMsgId() == message.getMsgId() ? message : held);
        }
    }

    private synchronized ImConversation update(JsonObject json) {
        ImConversation conversation = parseConversation(json);
        conversations.put(conversation.getConversationId(), conversation);
        return conversation;
    }

    private static ImConversation parseConversation(JsonObject json) {
        ImConversation conversation = new ImConversation(json.get("conversation_id").getAsString());
        conversation.setConversationType(json.get("conversation_type").getAsInt());
        conversation.setName(json.has("name") ? json.get("name").getAsString() : null);
        conversation.setIcon(json.has("icon") ? json.get("icon").getAsString() : null);
        List<String> members = new ArrayList<>();
        for (JsonElement uid : json.getAsJsonArray("members")) {
            members.add(uid.getAsString());
        }
        conversation.setMembers(members);
        conversation.setUnreadCount(json.get("unread_count").getAsInt());
        conversation.setMute(json.get("mute").getAsInt() == 1);
        conversation.setStickTop(json.get("stick_top").getAsInt() == 1);
        conversation.setUpdatedTime(json.get("updated_time").getAsLong());
        conversation.setStranger(json.get("stranger").getAsInt() == 1);
        if (!conversation.isSingleChat()) {
            conversation.setConversationShortId(json.get("short_id").getAsLong());
            conversation.setMember(json.get("is_member").getAsInt() == 1);
            conversation.setMember(new ImMember(conversation.getConversationId(), 0, json.get("role").getAsInt()));
            conversation.setStatus(json.get("status").getAsInt());
            Map<String, Integer> roles = new LinkedHashMap<>();
            if (json.has("roles")) {
                json.getAsJsonObject("roles").entrySet().forEach(e -> roles.put(e.getKey(), e.getValue().getAsInt()));
            }
            conversation.setMemberRoles(roles);
            Map<String, String> ext = new LinkedHashMap<>();
            if (json.has("ext")) {
                json.getAsJsonObject("ext").entrySet().forEach(e -> ext.put(e.getKey(), e.getValue().getAsString()));
            }
            ImConversation.CoreInfo coreInfo = new ImConversation.CoreInfo(ext);
            coreInfo.setName(conversation.getName());
            coreInfo.setNotice(ext.get("a:s_notice"));
            conversation.setCoreInfo(coreInfo);
        }
        if (json.has("last_message")) {
            conversation.setLastMessage(parseMessage(json.getAsJsonObject("last_message")));
        }
        return conversation;
    }

    private static IMMessage parseMessage(JsonObject json) {
        return new IMMessage(json.get("msg_id").getAsLong(), json.get("conversation_id").getAsString(),
                json.get("sender").getAsLong(), json.get("content").getAsString(), json.get("created_at").getAsLong(),
                json.has("type") ? json.get("type").getAsInt() : IMMessage.TYPE_TEXT);
    }

    private <T> void request(String path, Map<String, String> form, Function<JsonObject, T> read, ResultCallback<T> callback) {
        io.execute(() -> {
            T result;
            String checkMsg = null;
            ImError error = null;
            try {
                JsonObject answer = post(path, form);
                int code = answer.get("status_code").getAsInt();
                if (code != 0) {
                    throw new ImException(code, answer.has("status_msg") ? answer.get("status_msg").getAsString() : null);
                }
                result = read.apply(answer);
                checkMsg = answer.has("check_msg") ? answer.get("check_msg").getAsString() : null;
            } catch (ImException e) {
                result = null;
                error = new ImError(e.code, e.getMessage());
            } catch (Exception e) {
                result = null;
                error = new ImError(-1, String.valueOf(e));
            }
            T finalResult = result;
            ImError finalError = error;
            RequestInfo info = new RequestInfo(0, null);
            info.setCheckMsg(checkMsg);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (finalError == null && callback instanceof RequestCallbackWithInfo) {
                        ((RequestCallbackWithInfo<T>) callback).onSuccessWithInfo(finalResult, info);
                    } else if (finalError == null) {
                        callback.onSuccess(finalResult);
                    } else {
                        callback.onFailure(finalError);
                    }
                });
            }
        });
    }

    private static JsonObject post(String path, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        URL url = new URL("http://" + System.getProperty("aweme.api.host", "localhost:8080") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    private static final class ImException extends Exception {
        final int code;

        ImException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
