/*
 * Builds a chat room from its intent extras and keeps its message list in step with the IM client.
 * The start overloads fill the extras and record the static session key. onCreate reads the
 * extras, wires the send box and picks the group or single panel. onResume installs the sent
 * listener, marks the session read and replaces the list from a fetch; onPause removes the
 * listener. Resumes and activity results go on to the panel that onCreate made.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.client.IMClient;
import com.bytedance.im.core.client.callback.ResultCallback;
import com.bytedance.im.core.model.IMMessage;
import com.bytedance.im.core.model.ImConversation;
import com.bytedance.im.core.model.ImError;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatUtils;
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The chat room of a session: its messages, oldest first (the account's own on the right), and a
 * box to send a text, with the chat panel's input channels under it (photos ...). A group's title
 * opens the group's detail page, and its panel is the group's (GroupChatPanel: the follow guide). Opening it reads the
 * session's messages; coming back to it (from the media chooser ...) reads them again.
 */
public class ChatRoomActivity extends FragmentActivity {
    static final String EXTRA_SESSION_ID = "session_id";
    static final String EXTRA_TITLE = "title";
    /** A new group's check by the server (GroupCheckMsg's JSON), shown by the group's panel. */
    static final String EXTRA_GROUP_CHECK = "group_check";
    /** The other member of a single chat, as the opener knows it (an IMUser). */
    static final String EXTRA_USER = "user";
    /**
     * Static, so it outlives each room: it keeps the id given to the latest start call, is set
     * before the activity starts, and is never cleared when a room closes.
     */
    private static String sessionKey;
    /**
     * Its list is replaced on each resume's fetch and appended to by onMessageSent; both run
     * through this one adapter.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    private RecyclerView list;
    private String sessionId;
    private BaseChatPanel panel;
    /**
     * Held in a field so that setSentListener and clearSentListener get the same object; a new
     * method reference on each call would be a different object.
     */
    private final Consumer<IMMessage> sentListener = this::onMessageSent;

    public static void start(Context context, String sessionId, String title) {
        start(context, sessionId, title, null, null);
    }

    /**
     * Every start path ends here; a null group check or user is put as a null extra, and onCreate
     * reads it back as null.
     */
    private static void start(Context context, String sessionId, String title, String groupCheck, IMUser user) {
        Intent intent = new Intent(context, ChatRoomActivity.class)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_GROUP_CHECK, groupCheck)
                .putExtra(EXTRA_USER, user);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        sessionKey = sessionId;
        context.startActivity(intent);
    }

    /** Opens the single chat with the params' user (a single chat's id is the other member's uid), or the params' conversation. */
    public static void start(ChatRoomBuilderFactory.Params params) {
        // With no user, the params' conversation id is the session, there is no title, and
        // params.extra, when present, goes on as JSON for the group check.
        if (params.user == null) {
            start(params.context, params.conversationId, null, params.extra == null ? null : new Gson().toJson(params.extra), null);
            return;
        }
        // With a user, the uid is the session id and the display name the title, e.g. uid "42"
        // opens session "42".
        start(params.context, params.user.getUid(), params.user.getDisplayName(), null, params.user);
    }

    /** What a message shows: a text its content, a medium or a shared video its kind ("[Photo]" ...). */
    public static String describe(Context context, IMMessage message) {
        // Kinds are tested in order; every other type, text included, falls back to the message's
        // content.
        if (message.getType() == IMMessage.TYPE_PHOTO) {
            return context.getString(R.string.im_message_photo);
        } else if (message.getType() == IMMessage.TYPE_VIDEO) {
            return context.getString(R.string.im_message_video);
        } else if (message.getType() == IMMessage.TYPE_EMOJI) {
            return context.getString(R.string.im_message_emoji);
        } else if (message.getType() == IMMessage.TYPE_SHARE_AWEME) {
            return context.getString(R.string.im_message_share_aweme);
        }
        return message.getContent();
    }

    /** The session of the chat room opened last. */
    public static String getSessionKey() {
        return sessionKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_room_activity);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        TextView title = findViewById(R.id.im_chat_title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // A conversation the client doesn't hold yet counts as a single chat: plain title, no
        // detail page, DouYinBaseChatPanel.
        ImConversation conversation = IMClient.inst().getConversation(sessionId);
        if (conversation != null && !conversation.isSingleChat()) {
            // A group opened by its id alone shows its name.
            if (getIntent().getStringExtra(EXTRA_TITLE) == null) {
                title.setText(conversation.getName());
            }
            title.setOnClickListener(v -> GroupChatDetailActivity.start(this, conversation));
        }
        list = findViewById(R.id.im_chat_messages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.im_chat_input);
        findViewById(R.id.im_chat_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Whitespace-only input trims to empty and sends nothing.
            if (text.isEmpty()) {
                return;
            }
            // The sent message is not added to the list here.
            IMClient.inst().sendText(sessionId, text, new ResultCallback<IMMessage>() {
                @Override
                public void onSuccess(IMMessage message) {
                    // The box is cleared only on success, so a text that failed stays in it for
                    // another try.
                    input.setText("");
                }

                @Override
                public void onFailure(ImError error) {
                    Toast.makeText(ChatRoomActivity.this, R.string.im_chat_send_failed, Toast.LENGTH_SHORT).show();
                }
            });
        });
        View root = findViewById(android.R.id.content);
        // The group check is read only on the first creation; after a recreation
        // savedInstanceState is non-null, so its dialog does not show again.
        panel = conversation != null && !conversation.isSingleChat()
                ? new GroupChatPanel(this, root, new ChatSessionInfo(sessionId),
                        savedInstanceState == null
                                ? GsonUtil.INSTANCE.fromJson(getIntent().getStringExtra(EXTRA_GROUP_CHECK), GroupCheckMsg.class) : null)
                : new DouYinBaseChatPanel(this, root, new ChatSessionInfo(sessionId, 0, null,
                        (IMUser) getIntent().getSerializableExtra(EXTRA_USER)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The panel's first resume clears its shouldShowInput, so this call must stay on every
        // resume.
        panel.onResume();
        IMClient.inst().setSentListener(sentListener);
        ChatUtils.INSTANCE.markSessionRead(sessionId);
        IMClient.inst().fetchMessages(sessionId, new ResultCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> messages) {
                // A copy, so that onMessageSent can append to it whatever list type the client
                // returned.
                adapter.messages = new ArrayList<>(messages);
                adapter.notifyDataSetChanged();
                // max keeps an empty result at position 0 instead of -1; 5 messages scroll to
                // position 4.
                list.scrollToPosition(Math.max(0, messages.size() - 1));
            }

            @Override
            public void onFailure(ImError error) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so messages sent while the room is in the background reach it only
        // through the next resume's fetch.
        IMClient.inst().clearSentListener(sentListener);
    }

    /** A message sent to this session, by the box or the panel's channels (a greeting ...), shows at once. */
    private void onMessageSent(IMMessage message) {
        // Skips messages of other sessions and any whose id the list already holds, e.g. one that
        // the resume's fetch loaded.
        if (message.getConversationId().equals(sessionId)
                && adapter.messages.stream().noneMatch(held -> held.getMsgId() == message.getMsgId())) {
            // Appending at the end keeps the oldest-first order.
            adapter.messages.add(message);
            adapter.notifyItemInserted(adapter.messages.size() - 1);
            list.scrollToPosition(adapter.messages.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The panel handles the results of the screens its channels opened.
        panel.onActivityResult(requestCode, resultCode, data);
    }

    private static final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<IMMessage> messages = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.im_chat_message_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IMMessage message = messages.get(position);
            TextView text = holder.itemView.findViewById(R.id.im_chat_message_text);
            text.setText(describe(text.getContext(), message));
            // Sender 0 is treated as the account's own message.
            boolean mine = message.getSender() == 0;
            ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = mine ? Gravity.END : Gravity.START;
            text.setBackgroundResource(mine ? R.drawable.im_message_mine_bg : R.drawable.im_message_other_bg);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
