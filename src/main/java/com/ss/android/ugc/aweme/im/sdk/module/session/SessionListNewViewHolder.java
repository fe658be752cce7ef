/*
 * Session list row that adds live status to the base row. It can show a user's or group's
 * active-status text or dot, or a latest-video hint in place of the last message. refreshStatus is
 * the central step, run from bind and from either LiveData observer, which are registered in
 * onAttached and removed in onDetached. Online-status show events are logged once per session and
 * online state through the view model's shared reportedStatus map. Dismissals that happen before
 * the view model's first emission are parked in its pendingStatus map and replayed later in
 * onViewModelChanged.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ParticipantManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.IMMessage;
import com.bytedance.im.core.model.ImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.GreetEmojiAndInputStyleExperiment;
import com.ss.android.ugc.aweme.im.sdk.abtest.GroupActiveStatusEnableLevelExperiment;
import com.ss.android.ugc.aweme.im.sdk.abtest.IMUIOptimizeExperiment02;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImActiveStateEnhanceExperiment;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImReductionConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigSettings;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.ImShowLastUpdateVideoExperiment;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.LatestUpdateVideo;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.LatestUpdateVideoManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.BaseSessionAction;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.TileRoot;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ConversationStatus;
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.FollowStatusTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.IMMessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.LocalExtHelper;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public class SessionListNewViewHolder extends SessionListViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    private final View cardDivider;
    /**
     * Read once at construction, so a holder keeps the experiment value it was created with.
     */
    private boolean activeStateEnhanced = ImActiveStateEnhanceExperiment.isEnabled();
    /**
     * First element is the online flag, second is the status text shown or reported. It is reset
     * on every bind.
     */
    private Pair<Boolean, String> activeStatusPair;
    private final AppCompatTextView activeStatusText;
    /**
     * True between onAttached and onDetached; reportOnlineStatus does nothing while it is false.
     */
    private boolean attached;
    /**
     * These dp values are converted to pixels once, at construction, and used by adjustOnlineDot.
     */
    private int avatarMarginPx = UnitUtils.dp2px(1.0d);
    private int avatarPaddingPx = UnitUtils.dp2px(3.0d);
    private int avatarSizePx = UnitUtils.dp2px(18.0d);
    private Observer<Map<String, LatestUpdateVideo>> latestVideoObserver;
    private SessionListUserActiveViewModel activeViewModel;
    private final ImageView onlineDot;
    private final DmtTextView separatorText;
    private final DmtTextView lastMessageTimeText;
    private Observer<Integer> viewModelObserver;

    public SessionListNewViewHolder(View mView, GroupCreateClickHandler groupCreateClickHandler) {
        super(mView, groupCreateClickHandler);
        this.activeStatusText = (AppCompatTextView) mView.findViewById(2131174949);
        this.onlineDot = (ImageView) mView.findViewById(2131177451);
        this.separatorText = (DmtTextView) mView.findViewById(2131175164);
        this.lastMessageTimeText = (DmtTextView) mView.findViewById(2131173335);
        this.latestVideoObserver = new Observer<Map<String, LatestUpdateVideo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Map<String, LatestUpdateVideo> map) {
                    if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 122177).isSupported) {
                        return;
                    }
                    SessionListNewViewHolder.this.refreshStatus();
                }
            };
        // The view's context must be a FragmentActivity, because the activity-scoped view model is
        // looked up from it.
        this.activeViewModel = SessionListUserActiveViewModel.get((FragmentActivity) mView.getContext());
        this.viewModelObserver = new Observer<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged(Integer value) {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 122176).isSupported) {
                        return;
                    }
                    SessionListNewViewHolder.this.onViewModelChanged(value);
                }
            };
        this.cardDivider = mView.findViewById(2131166677);
    }

    private void showStatus(CharSequence charSequence, CharSequence charSequence2) {
        if (PatchProxy.proxy(new Object[]{charSequence, charSequence2}, this, patchRedirect, false, 122188).isSupported) {
            return;
        }
        // Passing false marks this as a plain status, so updateStatusText may store the first
        // argument as lastStatus.
        updateStatusText(charSequence, charSequence2, Boolean.valueOf(false));
    }

    /**
     * Takes a title, a secondary text and a "more" flag. In the compact layout, used when the
     * reduction config is 2 or the camera or emoji experiment is on, the status view is hidden.
     * The secondary text then moves into separatorText. It is prefixed with " · " only when a
     * title is also given, so "Active" and "2m" become title "Active" and separator " · 2m". In
     * any other layout the status view is shown and the separator hidden.
     */
    private void updateStatusText(CharSequence charSequence, CharSequence charSequence1, Boolean bool) {
        CharSequence sb;
        synchronized (this) {
            if (PatchProxy.proxy(new Object[]{charSequence, charSequence1, bool}, this, patchRedirect, false, 122178).isSupported) {
                return;
            }
            if (ImReductionConfig.INSTANCE.getDefaultValue() == 2 || GreetEmojiAndInputStyleExperiment.INSTANCE.isShowCameraInMessage() || GreetEmojiAndInputStyleExperiment.INSTANCE.isShowEmojiInMessage()) {
                this.statusView.setWidth(UnitUtils.dp2px(34.0d));
                this.statusView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(charSequence1)) {
                    if (TextUtils.isEmpty(charSequence)) {
                        sb = charSequence1;
                    } else {
                        StringBuilder sb2 = new StringBuilder(" · ");
                        sb2.append(charSequence1);
                        sb = sb2.toString();
                    }
                    this.separatorText.setText(sb);
                    this.separatorText.setVisibility(View.VISIBLE);
                } else {
                    this.separatorText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(charSequence)) {
                    this.titleView.setText(charSequence);
                    // Text shown with the "more" flag, such as the latest-video hint, is not
                    // stored, so later fallbacks restore the real last status.
                    if (!bool.booleanValue()) {
                        this.lastStatus = charSequence;
                    }
                }
                this.moreView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                // The content is narrowed to 160dp while the more view is visible, to leave room
                // for it, and is otherwise 230dp.
                this.contentView.setMaxWidth(bool.booleanValue() ? UnitUtils.dp2px(160.0d) : UnitUtils.dp2px(230.0d));
                return;
            }
            this.statusView.setVisibility(View.VISIBLE);
            this.separatorText.setVisibility(View.GONE);
        }
    }

    private void updateLatestVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122184).isSupported) {
            return;
        }
        // Cleared first so a recycled holder never keeps the previous session's video when any
        // early return below is taken.
        this.latestVideo = null;
        if (!ImShowLastUpdateVideoExperiment.INSTANCE.showActiveVideoInfo()) {
            ExceptionReporter.log(" updateLastVideoListViewModel fetch disabled");
            return;
        }
        // Only type 0 sessions, which are cast to BaseSessionAction to reach the user, can have a
        // latest video.
        if (this.sessionInfo.getType() != 0) {
            return;
        }
        BaseSessionAction session = (BaseSessionAction) this.sessionInfo;
        Map<String, LatestUpdateVideo> value = LatestUpdateVideoManager.INSTANCE.getLatestVideos().getValue();
        IMUser user = session.getUser();
        if (user == null) {
            return;
        }
        String secUid = user.getSecUid();
        // Videos are keyed by secUid. An empty secUid or a missing map leaves latestVideo null.
        if (value != null && !TextUtils.isEmpty(secUid)) {
            LatestUpdateVideo latestUpdateVideo = value.get(secUid);
            // a video whose create time is already stored for this user is not shown again
            if (latestUpdateVideo != null && latestUpdateVideo.getCreateTime() != IMSPUtils.getInstance().getLastVideoCreateTime(user.getUid())) {
                this.latestVideo = latestUpdateVideo;
            }
        }
    }

    private void showLatestVideoText() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122185).isSupported) {
            return;
        }
        // Without a latest video the row falls back to the stored last status and the current
        // status view text.
        if (this.latestVideo == null) {
            showStatus(this.lastStatus, this.statusView.getText());
            return;
        }
        long createTime = this.latestVideo.getCreateTime();
        // The video is marked as shown outside before formatting, so it is marked even if the
        // interval text turns out empty.
        LatestUpdateVideoManager.INSTANCE.markOutsideShow(this.latestVideo.getSecUid());
        String intervalText = LatestUpdateVideoManager.formatInterval(createTime, ImShowLastUpdateVideoExperiment.getEXP_VALUE().intervalType, false);
        if (TextUtils.isEmpty(intervalText)) {
            showStatus(this.lastStatus, this.statusView.getText());
            return;
        }
        // The interval fills a string resource. hasNoticeTag becomes the "more" flag, so this text
        // never overwrites lastStatus and controls the more view.
        updateStatusText(AppContextManager.INSTANCE.getApplicationContext().getString(2131563741, intervalText), null, Boolean.valueOf(ImShowLastUpdateVideoExperiment.INSTANCE.hasNoticeTag()));
    }

    private void adjustOnlineDot() {
        // Runs only when the active-state enhancement was enabled at construction.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122181).isSupported && this.activeStateEnhanced) {
            ViewGroup.LayoutParams layoutParams = this.onlineDot.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Sets the dot to 18dp square with 1dp end, right and bottom margins and 3dp
                // padding. setMarginEnd exists only from API 17, so rightMargin is also set for
                // older versions.
                marginLayoutParams.width = this.avatarSizePx;
                marginLayoutParams.height = this.avatarSizePx;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    marginLayoutParams.setMarginEnd(this.avatarMarginPx);
                }
                marginLayoutParams.rightMargin = this.avatarMarginPx;
                marginLayoutParams.bottomMargin = this.avatarMarginPx;
            }
            this.onlineDot.setPadding(this.avatarPaddingPx, this.avatarPaddingPx, this.avatarPaddingPx, this.avatarPaddingPx);
            // Needed so the changed layout params and padding take effect.
            this.onlineDot.requestLayout();
        }
    }

    private void reportOnlineStatus() {
        // Reports only while attached and after the status LiveData holds a value above 0. It also
        // needs a type 0 session with non-empty status text or a type 20 session; any other case
        // returns without logging.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122189).isSupported && this.attached && this.sessionInfo != null && this.activeStatusPair != null && this.activeViewModel.getActiveStatusLiveData() != null && this.activeViewModel.getActiveStatusLiveData().getValue() != null && this.activeViewModel.getActiveStatusLiveData().getValue().intValue() > 0 && ((this.sessionInfo.getType() == 0 && !TextUtils.isEmpty((CharSequence) this.activeStatusPair.getSecond())) || this.sessionInfo.getType() == 20)) {
            Pair pair = (Pair) this.activeViewModel.getReportedStatus().get(this.sessionInfo.getSessionId());
            // Logs when this session has nothing stored yet or its stored online flag differs from
            // the current one. Repeated binds with the same state therefore log once.
            if (pair == null || this.activeStatusPair.getFirst() != pair.getFirst()) {
                // Group sessions report their session id as-is. Single chats report the numeric id
                // derived from the session id.
                String reportedId = this.sessionInfo.getType() == 20 ? this.sessionInfo.getSessionId() : String.valueOf(ParticipantManager.toLongId(this.sessionInfo.getSessionId()));
                FollowStatusTracker.logOnlineStatus("online_status_cell_show", this.sessionInfo.getType() == 20, this.activeStatusPair.getFirst().booleanValue(), this.activeStatusPair.getSecond(), reportedId);
            }
            // Stored after every qualifying check, logged or not, so later comparisons use the
            // latest pair.
            this.activeViewModel.getReportedStatus().put(this.sessionInfo.getSessionId(), this.activeStatusPair);
        }
    }

    private void dismissActiveStatus() {
        // Applies only to type 0 sessions whose click listener has active status enabled.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122187).isSupported && this.clickListener != null && this.clickListener.isActiveStatusEnabled() && this.sessionInfo != null && this.sessionInfo.getType() == 0) {
            if (this.activeViewModel.initialLoaded) {
                this.clickListener.reportActiveStatus(this.activeStatusPair);
            } else if (!this.activeViewModel.pendingStatus.containsKey(this.sessionInfo.getSessionId())) {
                this.activeViewModel.pendingStatus.put(this.sessionInfo.getSessionId(), Boolean.valueOf(false));
            }
        }
    }

    /**
     * Does nothing when no user is logged in. Type 0 sessions use the user's last active time; a
     * missing time becomes 0 before being turned into an (online, text) pair. Type 20 sessions use
     * the group status. Any other type hides the dot and restores the last status.
     */
    public final void refreshStatus() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122183).isSupported) {
            int defaultValue = ImReductionConfig.INSTANCE.getDefaultValue();
            if (CurrentUserHolder.isLoggedIn()) {
                if (this.sessionInfo.getType() == 0) {
                    updateLatestVideo();
                    Long lastActiveTime = this.activeViewModel.getLastActiveTime(this.sessionInfo.getSessionId());
                    if (lastActiveTime == null) {
                        lastActiveTime = Long.valueOf(0);
                    }
                    Pair statusPair = TileRoot.getActiveStatus(lastActiveTime.longValue());
                    // In the compact layout the active status may replace the last message, but
                    // only for rows that are not ignored, pinned or unread. Status text is
                    // preferred; with no status text the latest-video hint is shown, and that
                    // method itself falls back to the last status.
                    if (defaultValue == 2 || GreetEmojiAndInputStyleExperiment.INSTANCE.isShowCameraInMessage() || GreetEmojiAndInputStyleExperiment.INSTANCE.isShowEmojiInMessage()) {
                        ImConversation conversationById = ConversationManager.getInstance().getConversation(this.sessionInfo.getSessionId());
                        IMMessage lastMessage = null;
                        if (conversationById != null && conversationById.getLastMessage() != null) {
                            lastMessage = conversationById.getLastMessage();
                        }
                        // the active status only replaces the last message after 30 minutes without messages
                        if (this.isIgnored || this.isPinned || this.sessionInfo.unreadCount > 0 || (lastMessage != null && System.currentTimeMillis() - IMMessageUtils.getMessageTime(lastMessage) < 1800000)) {
                            showStatus(this.lastStatus, this.statusView.getText());
                        } else if (!TextUtils.isEmpty((CharSequence) statusPair.getSecond())) {
                            showStatus((CharSequence) statusPair.getSecond(), null);
                        } else {
                            showLatestVideoText();
                        }
                    } else if (defaultValue == 3) {
                        if (!TextUtils.isEmpty((CharSequence) statusPair.getSecond())) {
                            this.activeStatusText.setText((CharSequence) statusPair.getSecond());
                            this.activeStatusText.setVisibility(View.VISIBLE);
                            showStatus(null, null);
                        } else {
                            showLatestVideoText();
                        }
                    }
                    // An online user shows the dot and hides the secondary view. When the
                    // reduction config is neither 2 nor 3 and both experiments are off, only this
                    // dot logic changes the row.
                    if (((Boolean) statusPair.getFirst()).booleanValue()) {
                        adjustOnlineDot();
                        this.onlineDot.setVisibility(View.VISIBLE);
                        this.secondaryView.setVisibility(View.GONE);
                    } else {
                        this.onlineDot.setVisibility(View.GONE);
                    }
                    // Stored before reportOnlineStatus, which reads this field. It is then handed
                    // to the click listener for its own reporting.
                    this.activeStatusPair = statusPair;
                    reportOnlineStatus();
                    if (this.clickListener != null) {
                        this.clickListener.setUserActiveStatus(this.activeStatusPair);
                        return;
                    }
                    return;
                }
                if (this.sessionInfo.getType() == 20) {
                    ConversationStatus conversationStatus = this.activeViewModel.getGroupStatus(this.sessionInfo.getSessionId());
                    boolean online = false;
                    String toastContent = null;
                    if (conversationStatus != null) {
                        online = conversationStatus.getOnline();
                        toastContent = conversationStatus.getToastContent();
                    }
                    // The group dot needs an online group, non-empty toast text and the showDot
                    // experiment, all three.
                    if (!online || TextUtils.isEmpty(toastContent) || !GroupActiveStatusEnableLevelExperiment.INSTANCE.getShowDot()) {
                        this.onlineDot.setVisibility(View.GONE);
                    } else {
                        adjustOnlineDot();
                        this.onlineDot.setVisibility(View.VISIBLE);
                    }
                    ImConversation conversationById2 = ConversationManager.getInstance().getConversation(this.sessionInfo.getSessionId());
                    IMMessage lastMessage2 = null;
                    if (conversationById2 != null && conversationById2.getLastMessage() != null) {
                        lastMessage2 = conversationById2.getLastMessage();
                    }
                    // The interval setting is in seconds; for example, 600 gives a 600000 ms
                    // window during which the last message stays shown. Empty toast text also
                    // keeps the last status.
                    if (this.isIgnored || this.isPinned || this.sessionInfo.unreadCount > 0 || TextUtils.isEmpty(toastContent) || (lastMessage2 != null && System.currentTimeMillis() - IMMessageUtils.getMessageTime(lastMessage2) < UserActiveStatusConfigSettings.INSTANCE.getValue().lastMessageIntervalSeconds * 1000)) {
                        showStatus(this.lastStatus, this.statusView.getText());
                    } else {
                        showStatus(toastContent, null);
                    }
                    if (GroupActiveStatusEnableLevelExperiment.INSTANCE.getShowOnline()) {
                        // For groups the online flag is taken from the dot's final visibility, so
                        // a group can report offline even when its status says online. The flag is
                        // set only under the showOnline experiment, so otherwise the pair stays
                        // null and nothing is reported.
                        this.activeStatusPair = new Pair<>(Boolean.valueOf(this.onlineDot.getVisibility() == View.VISIBLE), toastContent);
                        reportOnlineStatus();
                        return;
                    }
                    return;
                }
                this.onlineDot.setVisibility(View.GONE);
                showStatus(this.lastStatus, this.statusView.getText());
            }
        }
    }

    @Override
    public final void bind(SessionInfo sessionInfo, int i) {
        if (PatchProxy.proxy(new Object[]{sessionInfo, Integer.valueOf(i)}, this, patchRedirect, false, 122182).isSupported) {
            return;
        }
        super.bind(sessionInfo, i);
        // Holders are reused, so the previous session's pair and active-status text are cleared
        // before refreshing.
        this.activeStatusPair = null;
        this.activeStatusText.setVisibility(View.GONE);
        if (sessionInfo.getType() == 0) {
            ImConversation conversation = ConversationManager.getInstance().getConversation(sessionInfo.getSessionId());
            String label = LocalExtHelper.helper.getSessionLabel(conversation, true);
            if (!TextUtils.isEmpty(label)) {
                this.lastMessageTimeText.setText(label);
                this.lastMessageTimeText.setVisibility(View.VISIBLE);
            } else {
                this.lastMessageTimeText.setVisibility(View.GONE);
            }
        } else {
            this.lastMessageTimeText.setVisibility(View.GONE);
        }
        // Hidden before refreshStatus so the check below sees only what this refresh turned on.
        this.moreView.setVisibility(View.GONE);
        refreshStatus();
        if (GreetEmojiAndInputStyleExperiment.INSTANCE.isShowCameraInMessage() || GreetEmojiAndInputStyleExperiment.INSTANCE.isShowEmojiInMessage()) {
            // Re-applies the compact text with the last status and the current more state. The
            // more view's visibility is kept; for example, a video hint shown with the notice tag
            // keeps its more view.
            updateStatusText(this.lastStatus, this.statusView.getText(), Boolean.valueOf(this.moreView.getVisibility() == View.VISIBLE));
        }
        if (IMUIOptimizeExperiment02.INSTANCE.isExperimentGroup()) {
            this.cardDivider.setVisibility(View.VISIBLE);
        } else {
            this.cardDivider.setVisibility(View.GONE);
        }
    }

    final void onViewModelChanged(Integer num) {
        if (!PatchProxy.proxy(new Object[]{num}, this, patchRedirect, false, 122180).isSupported) {
            // The first emission marks the view model as loaded, which lets dismissActiveStatus
            // report directly from then on.
            if (!this.activeViewModel.initialLoaded) {
                this.activeViewModel.initialLoaded = true;
            }
            refreshStatus();
            // A false entry left by an early dismissActiveStatus is removed and replayed now that
            // loading is done. Because the entry is removed first, the dismissal is not queued
            // again.
            if (this.activeViewModel.pendingStatus.containsKey(this.sessionInfo.getSessionId()) && !this.activeViewModel.pendingStatus.get(this.sessionInfo.getSessionId()).booleanValue()) {
                this.activeViewModel.pendingStatus.remove(this.sessionInfo.getSessionId());
                dismissActiveStatus();
            }
        }
    }

    @Override
    public final void onAttached() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122191).isSupported) {
            super.onAttached();
            // Set before reportOnlineStatus, which requires it.
            this.attached = true;
            reportOnlineStatus();
            if (this.itemView.getContext() instanceof FragmentActivity) {
                // Observers are tied to the activity's lifecycle and registered only when the
                // context is a FragmentActivity. The cast through raw Observer bridges the field's
                // Map type and the LiveData's HashMap type.
                LatestUpdateVideoManager.INSTANCE.getLatestVideos().observe((FragmentActivity) this.itemView.getContext(), (Observer<HashMap<String, LatestUpdateVideo>>) (Observer) this.latestVideoObserver);
                this.activeViewModel.getActiveStatusLiveData().observe((FragmentActivity) this.itemView.getContext(), this.viewModelObserver);
            }
        }
    }

    @Override
    public final void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122190).isSupported) {
            super.onStop();
            // Dismisses the active status when the holder stops, queueing it if the view model has
            // not loaded yet.
            dismissActiveStatus();
        }
    }

    @Override
    public final void onDetached() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122179).isSupported) {
            super.onDetached();
            // Clears the flag and removes both observers registered in onAttached, so a detached
            // or recycled holder stops refreshing.
            this.attached = false;
            LatestUpdateVideoManager.INSTANCE.getLatestVideos().removeObserver((Observer<HashMap<String, LatestUpdateVideo>>) (Observer) this.latestVideoObserver);
            this.activeViewModel.getActiveStatusLiveData().removeObserver(this.viewModelObserver);
        }
    }

    public final void reportSessionInfo() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122186).isSupported) {
            // Logs a label-show event with the session id and the numeric id derived from it, only
            // when the conversation has a non-empty label.
            String label = LocalExtHelper.helper.getSessionLabel(ConversationManager.getInstance().getConversation(this.sessionInfo.getSessionId()), true);
            if (!TextUtils.isEmpty(label)) {
                FollowStatusTracker.logSessionLabelShow(this.sessionInfo.getSessionId(), String.valueOf(ParticipantManager.toLongId(this.sessionInfo.getSessionId())), label);
            }
        }
    }
}
