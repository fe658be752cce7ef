/*
 * Binds rows of a flat relation list; getIndexKey returns no index key for any contact.
 * onCreateViewHolder inflates one of two layouts into a ViewHolderWithTag, and onBindViewHolder
 * hands the contact at the same position to its bind. bind sets a tag text and divider by contact
 * type, loads the avatar, and fills the name from the converted user or the contact's display
 * name. It then attaches click listeners and view tags. At each PatchProxy.proxy guard, a result
 * that reports isSupported skips the local body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter;
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class RelationListNewAdapter extends AbsRelationListAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Row holder; findViews runs the superclass lookup before caching its own views, which bind
     * uses without null checks.
     */
    public class ViewHolderWithTag extends ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private TextView nameView;
        private TextView subtitleView;
        private ImageView followedIcon;
        private ImageView levelBadge;
        public AvatarImageView avatarView;
        private TextView tagView;
        private View dividerView;

        public ViewHolderWithTag(View itemView) {
            super(itemView);
        }

        @Override
        public final void findViews() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 124179).isSupported) {
                return;
            }
            super.findViews();
            dividerView = itemView.findViewById(2131168549);
            avatarView = (AvatarImageView) itemView.findViewById(2131165856);
            nameView = (TextView) itemView.findViewById(2131171874);
            subtitleView = (TextView) itemView.findViewById(2131174949);
            followedIcon = (ImageView) itemView.findViewById(2131168458);
            tagView = (TextView) itemView.findViewById(2131175240);
            levelBadge = (ImageView) itemView.findViewById(2131177269);
        }

        @Override
        public final void bind(final IMContact contact, final int position) {
            // Type -1 contacts return before any view, listener or tag is touched.
            if (PatchProxy.proxy(new Object[]{contact, Integer.valueOf(position)}, this, patchRedirect, false, 124183).isSupported || contact.getType() == -1) {
                return;
            }
            if (!PatchProxy.proxy(new Object[]{contact}, this, patchRedirect, false, 124180).isSupported) {
                // Types 2 and 3 each show their own tag text, and only type 3 adds a divider;
                // every other type hides both.
                if (contact.getType() == 2) {
                    tagView.setText(2131564125);
                    tagView.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.GONE);
                } else if (contact.getType() == 3) {
                    tagView.setText(2131564041);
                    tagView.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                }
                // A missing avatar, or a null or empty URL list, falls back to a fixed resource.
                UrlModel displayAvatar = contact.getDisplayAvatar();
                if (displayAvatar == null || displayAvatar.getUrlList() == null || displayAvatar.getUrlList().size() == 0) {
                    RemoteImageLoader.load(avatarView, 2130840167);
                } else {
                    RemoteImageLoader.load(avatarView, displayAvatar);
                }
                if (!PatchProxy.proxy(new Object[]{contact}, this, patchRedirect, false, 124178).isSupported) {
                    // With a user, the subtitle is always hidden, and the followed icon shows only
                    // for follow status 2 when the user is not the current user; a contact event
                    // is tracked by uid. Without a user, the display name is shown, highlighted
                    // from offset 0 while a keyword is set.
                    IMUser user = ContactUserConverter.convert(contact);
                    VerifyBadgeUtils.setVerifyIcon(levelBadge, user);
                    if (user != null) {
                        bindNameText(nameView, user, keyword);
                        subtitleView.setVisibility(View.GONE);
                        if (!CurrentUserHolder.isSelf(user) && user.getFollowStatus() == 2) {
                            followedIcon.setVisibility(View.VISIBLE);
                        } else {
                            followedIcon.setVisibility(View.GONE);
                        }
                        ImEventTracker.getInstance().trackContactEvent(user.getUid(), "contact");
                    } else {
                        subtitleView.setVisibility(View.GONE);
                        followedIcon.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(keyword)) {
                            nameView.setText(contact.getDisplayName());
                        } else {
                            RelationListNewAdapter.this.highlightText(nameView, contact.getDisplayName(), keyword, 0);
                        }
                    }
                }
            }
            // Listeners are attached only if an item listener exists. Each reports the clicked
            // view and the position read at click time, so row and avatar clicks can be told
            // apart.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 124182).isSupported && onItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 124176).isSupported) {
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
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 124177).isSupported) {
                            return;
                        }
                        ClickAgent.onClick(view);
                        onItemClickListener.onItemClick(avatarView, getAdapterPosition());
                    }
                });
            }
            // Both views carry the contact under one key and a distinct marker under the other,
            // the same values the indexer list adapter uses for its row and avatar.
            itemView.setTag(83886080, contact);
            avatarView.setTag(83886080, contact);
            itemView.setTag(50331648, 50331648);
            avatarView.setTag(50331648, 50331649);
        }

        /**
         * Adds nothing to the superclass recycle beyond the guard.
         */
        @Override
        public final void recycle() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 124181).isSupported) {
                return;
            }
            super.recycle();
        }
    }

    @Override
    public final String getIndexKey(IMContact contact) {
        return null;
    }

    /**
     * View type 0 gets one layout, and any other type gets the second, which is the same layout
     * the indexer list adapter uses for its non-zero types.
     */
    @Override
    public final AbsRelationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 124185);
        if (result.isSupported) {
            return (AbsRelationListAdapter.ViewHolder) result.result;
        }
        return new ViewHolderWithTag(
                LayoutInflater.from(parent.getContext())
                        .inflate(viewType == 0 ? 2131691055 : 2131691044, parent, false));
    }

    /**
     * Binds the contact at the same position, so contacts must hold an entry for every adapter
     * position.
     */
    @Override
    public final void onBindViewHolder(AbsRelationListAdapter.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 124184).isSupported) {
            return;
        }
        holder.bind(contacts.get(position), position);
    }
}
