/*
 * Binds contact rows for an indexed relation list: each row shows a contact's avatar, name, follow
 * mark and verify badge, plus a group header or a section letter depending on contact type and
 * whether a search keyword is set. onCreateViewHolder inflates one of two row layouts into a
 * NewRelationViewHolder, or defers to the superclass for view type 1 when a header view exists. In
 * the holder, findViews caches child views and bind fills them, so findViews must run before bind.
 * The holder reads keyword, mode, onItemClickListener and getSectionInfo from inherited or
 * enclosing state. At each PatchProxy.proxy call, a result that reports isSupported skips the
 * local body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter;
import com.ss.android.ugc.aweme.im.sdk.utils.AvatarBadgeUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.utils.EnterpriseVerifyUtils;

public class RelationIndexerListAdapter extends IndexerListAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Row holder whose view fields stay null until findViews runs; bind uses every one of them.
     */
    public class NewRelationViewHolder extends AbsRelationListAdapter.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        public RemoteImageView coverImage;
        public AvatarImageView avatarView;
        private TextView nameView;
        private TextView aliasView;
        private TextView followerTagView;
        private TextView enterpriseTagView;
        private ImageView levelBadge;
        private View dividerView;
        private LinearLayout headerLayout;
        private TextView statusView;
        private ImageView checkIcon;
        private ImageView followedIcon;

        public NewRelationViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both layouts inflated by onCreateViewHolder must contain each id looked up here, because
         * bind uses these fields without null checks.
         */
        @Override
        public final void findViews() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 124171).isSupported) {
                return;
            }
            dividerView = itemView.findViewById(2131168549);
            headerLayout = (LinearLayout) itemView.findViewById(2131175225);
            statusView = (TextView) itemView.findViewById(2131175240);
            checkIcon = (ImageView) itemView.findViewById(2131169292);
            aliasView = (TextView) itemView.findViewById(2131169294);
            avatarView = (AvatarImageView) itemView.findViewById(2131165856);
            levelBadge = (ImageView) itemView.findViewById(2131177269);
            nameView = (TextView) itemView.findViewById(2131171874);
            enterpriseTagView = (TextView) itemView.findViewById(2131174949);
            followerTagView = (TextView) itemView.findViewById(2131167378);
            coverImage = (RemoteImageView) itemView.findViewById(2131166584);
            followedIcon = (ImageView) itemView.findViewById(2131168458);
        }

        @Override
        public final void bind(final IMContact contact, final int position) {
            // Type -1 contacts return before anything is bound, so no views, listeners or tags are
            // updated for them.
            if (PatchProxy.proxy(new Object[]{contact, Integer.valueOf(position)}, this, patchRedirect, false, 124174).isSupported || contact.getType() == -1) {
                return;
            }
            // Listeners are attached only when an item listener exists. Each one passes the
            // specific view clicked (row, avatar or cover) and reads getAdapterPosition at click
            // time rather than using the bound position, so the position stays current after items
            // move.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 124173).isSupported && onItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 124167).isSupported) {
                            return;
                        }
                        ClickAgent.onClick(view);
                        onItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                });
                avatarView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 124168).isSupported) {
                            return;
                        }
                        ClickAgent.onClick(view);
                        onItemClickListener.onItemClick(avatarView, getAdapterPosition());
                    }
                });
                coverImage.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 124169).isSupported) {
                            return;
                        }
                        ClickAgent.onClick(view);
                        onItemClickListener.onItemClick(coverImage, getAdapterPosition());
                    }
                });
            }
            if (!PatchProxy.proxy(new Object[]{contact, Integer.valueOf(position)}, this, patchRedirect, false, 124172).isSupported) {
                // The check icon starts hidden on every bind, so only the type-5 header branch
                // below shows it.
                checkIcon.setVisibility(View.GONE);
                // Types 5 and 6 never show the section alias. Type 5 shows its header, status text
                // and check icon only while no search keyword is set; otherwise the header is
                // hidden. Types outside 0, 3, 5 and 6 leave header, divider and alias visibility
                // as they were.
                if (contact.getType() == 6 || contact.getType() == 5) {
                    if (contact.getType() == 5 && TextUtils.isEmpty(keyword)) {
                        headerLayout.setVisibility(View.VISIBLE);
                        statusView.setText(2131564050);
                        checkIcon.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.GONE);
                    } else {
                        headerLayout.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                    }
                    aliasView.setVisibility(View.GONE);
                } else if (contact.getType() == 0 || contact.getType() == 3) {
                    if (contact.getType() == 3 && TextUtils.isEmpty(keyword)) {
                        headerLayout.setVisibility(View.VISIBLE);
                        statusView.setText(2131564049);
                        checkIcon.setVisibility(View.GONE);
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        headerLayout.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                    }
                    // Outside mode 1, the alias view shows the title of the section containing
                    // this position; for example, a row in section "B" shows "B". An empty title
                    // hides the alias, and a null section info leaves it as it was.
                    if (mode != 1) {
                        IndexerListAdapter.SectionInfo sectionInfo = getSectionInfo(position);
                        if (sectionInfo != null) {
                            if (!TextUtils.isEmpty(sectionInfo.sectionTitle)) {
                                aliasView.setText(sectionInfo.sectionTitle);
                                aliasView.setVisibility(View.VISIBLE);
                            } else {
                                aliasView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        aliasView.setVisibility(View.GONE);
                    }
                }
                // The first row always has an empty status text, no check icon and a hidden header,
                // overriding the type-based header setup above.
                if (position == 0) {
                    statusView.setText("");
                    checkIcon.setVisibility(View.GONE);
                    headerLayout.setVisibility(View.GONE);
                }
                // The avatar falls back to a fixed resource when the contact has no avatar or its
                // URL list is null or empty.
                UrlModel displayAvatar = contact.getDisplayAvatar();
                if (displayAvatar == null || displayAvatar.getUrlList() == null || displayAvatar.getUrlList().size() == 0) {
                    RemoteImageLoader.load(avatarView, 2130840167);
                } else {
                    RemoteImageLoader.load(avatarView, displayAvatar);
                }
                // The cover image is hidden for every bound contact, though it still receives a
                // click listener and tags below.
                coverImage.setVisibility(View.GONE);
                if (!PatchProxy.proxy(new Object[]{contact}, this, patchRedirect, false, 124170).isSupported) {
                    // When the contact converts to a user, name and follower tag come from that
                    // user with keyword highlighting, the followed icon shows only for follow
                    // status 2, and a contact event is tracked by uid. Without a user, the
                    // contact's display name is shown, highlighted from offset 0 while a keyword
                    // is set.
                    IMUser user = ContactUserConverter.convert(contact);
                    VerifyBadgeUtils.setVerifyIcon(levelBadge, user);
                    String customVerify = null;
                    String enterpriseVerifyReason = null;
                    if (user != null) {
                        bindNameText(nameView, user, keyword);
                        bindAliasText(followerTagView, user, keyword);
                        if (user.getFollowStatus() == 2) {
                            followedIcon.setVisibility(View.VISIBLE);
                        } else {
                            followedIcon.setVisibility(View.GONE);
                        }
                        enterpriseTagView.setVisibility(View.GONE);
                        AvatarBadgeUtils.setAvatarBadge(avatarView, user);
                        ImEventTracker.getInstance().trackContactEvent(user.getUid(), "contact");
                        customVerify = user.getCustomVerify();
                        enterpriseVerifyReason = user.getEnterpriseVerifyReason();
                    } else {
                        enterpriseTagView.setVisibility(View.GONE);
                        followerTagView.setVisibility(View.GONE);
                        followedIcon.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(keyword)) {
                            nameView.setText(contact.getDisplayName());
                        } else {
                            highlightText(nameView, contact.getDisplayName(), keyword, 0);
                        }
                    }
                    // Runs in both branches; when there is no user, both verify strings are null.
                    EnterpriseVerifyUtils.setEnterpriseVerify(itemView.getContext(), customVerify, enterpriseVerifyReason, nameView);
                }
            }
            // One tag key holds the bound contact on all three clickable views, while the second
            // key gets a different value on each view (row, cover, avatar), so a reader of the
            // tags can tell the three views apart.
            coverImage.setTag(83886080, contact);
            itemView.setTag(83886080, contact);
            avatarView.setTag(83886080, contact);
            itemView.setTag(50331648, 50331648);
            coverImage.setTag(50331648, 100663296);
            avatarView.setTag(50331648, 50331649);
        }
    }

    /**
     * View type 1 goes to the superclass only when a header view is set. Type 0 gets one layout,
     * and every other type, including 1 without a header, gets the second.
     */
    @Override
    public final AbsRelationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 124175);
        if (result.isSupported) {
            return (AbsRelationListAdapter.ViewHolder) result.result;
        }
        if (viewType != 1 || headerView == null) {
            return new NewRelationViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(viewType == 0 ? 2131691042 : 2131691044, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
