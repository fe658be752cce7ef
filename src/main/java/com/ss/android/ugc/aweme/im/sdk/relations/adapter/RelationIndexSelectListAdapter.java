/*
 * Renders selectable contact rows: avatar, name, alias, verify badge, follow icon, select icon,
 * hint banner, divider and section letter, on top of IndexerListAdapter's header and section
 * logic. createRelationViewHolder chooses the header holder or one of two row layouts by view
 * type. RelationSelectViewHolder caches its views in findViews, and bind then fills them in four
 * steps, each guarded by its own patch check: select state and margin, avatar plus hint and
 * section by contact type, user text, and click listeners. Binding reads adapter state such as
 * multiSelectMode, selectedContacts, keyword, mode and hasSectionHeader, so rows show changes to
 * these only after they are rebound. refreshSameContacts re-notifies every row that holds a
 * contact equal to the one at a given position.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter;
import com.ss.android.ugc.aweme.im.sdk.utils.AvatarHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class RelationIndexSelectListAdapter extends IndexerListAdapter {

    public static ChangeQuickRedirect redirect2;

    public class RelationSelectViewHolder extends ViewHolder {

        public static ChangeQuickRedirect redirect;
        public AvatarImageView avatarView;
        private ImageView verifiedIcon;
        private TextView nameView;
        private TextView aliasView;
        private ImageView followIcon;
        private LinearLayout hintLayout;
        private TextView hintTextView;
        private ImageView hintIcon;
        private TextView sectionView;
        private View divider;

        public RelationSelectViewHolder(View view) {
            super(view);
        }

        @Override
        public final void findViews() {
            if (PatchProxy.proxy(new Object[]{}, this, redirect, false, 124160).isSupported)
                return;

            // The base lookups run first; selectIcon is an inherited field that is assigned here
            // as well.
            super.findViews();
            divider = itemView.findViewById(2131168549);
            hintLayout = (LinearLayout) itemView.findViewById(2131175225);
            hintTextView = (TextView) itemView.findViewById(2131175240);
            hintIcon = (ImageView) itemView.findViewById(2131169292);
            sectionView = (TextView) itemView.findViewById(2131169294);
            selectIcon = (ImageView) itemView.findViewById(2131166601);
            avatarView = (AvatarImageView) itemView.findViewById(2131165856);
            verifiedIcon = (ImageView) itemView.findViewById(2131177269);
            nameView = (TextView) itemView.findViewById(2131171874);
            aliasView = (TextView) itemView.findViewById(2131167378);
            followIcon = (ImageView) itemView.findViewById(2131168458);
        }

        @Override
        public final void bind(IMContact contact, int position) {

            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contact,
                    position}, this, redirect, false, 124164);

            if (proxyResult.isSupported) {
                return;
            }

            // Contacts of type -1 skip every step below, including tags and click listeners.
            if (contact.getType() == -1) {
                return;
            }
            // Each bind step has its own patch check, so a redirect can replace one step while the
            // others still run.
            if (!PatchProxy.proxy(new Object[]{contact}, this, redirect, false, 124162).isSupported) {
                ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) selectIcon.getLayoutParams();
                // In multi-select mode the icon's selected state follows membership in
                // selectedContacts, and the icon uses selectedMarginStart; otherwise it is
                // deselected and uses unselectedMarginStart.
                if (multiSelectMode) {
                    if (selectedContacts.contains(contact))
                        selectIcon.setSelected(true);
                    else
                        selectIcon.setSelected(false);

                    // Above API 16 the start margin is set, which follows layout direction; older
                    // versions only have the left margin. Layout params are reassigned only when
                    // the value differs, which avoids a new layout request on every bind.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        if (iconParams.getMarginStart() != selectedMarginStart) {
                            iconParams.setMarginStart(selectedMarginStart);
                            iconParams.setMargins(selectedMarginStart, iconParams.topMargin, iconParams.rightMargin, iconParams.bottomMargin);
                            selectIcon.setLayoutParams(iconParams);
                        }
                    } else {
                        if (iconParams.leftMargin != selectedMarginStart) {
                            iconParams.setMargins(selectedMarginStart, iconParams.topMargin, iconParams.rightMargin, iconParams.bottomMargin);
                            selectIcon.setLayoutParams(iconParams);
                        }
                    }

                } else {
                    selectIcon.setSelected(false);

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        if (iconParams.getMarginStart() != unselectedMarginStart) {
                            iconParams.setMarginStart(unselectedMarginStart);
                            iconParams.setMargins(unselectedMarginStart, iconParams.topMargin, iconParams.rightMargin, iconParams.bottomMargin);
                            selectIcon.setLayoutParams(iconParams);
                        }
                    } else {
                        if (iconParams.leftMargin != unselectedMarginStart) {
                            iconParams.setMargins(unselectedMarginStart, iconParams.topMargin, iconParams.rightMargin, iconParams.bottomMargin);
                            selectIcon.setLayoutParams(iconParams);
                        }
                    }
                }
            }
            if (!PatchProxy.proxy(new Object[]{contact, position}, this, redirect, false, 124161).isSupported) {
                // Falls back to a placeholder drawable when the contact has no avatar URL model or
                // its URL list is empty.
                UrlModel urlModel = contact.getDisplayAvatar();
                if (urlModel != null && urlModel.getUrlList() != null
                        && urlModel.getUrlList().size() != 0) {
                    RemoteImageLoader.bindImage(avatarView, urlModel);
                } else {
                    RemoteImageLoader.load(avatarView, 2130840167);
                }

                // Hidden up front; only type 5 with an empty keyword turns it back on below.
                hintIcon.setVisibility(View.GONE);

                // Types 1 and 2 never show a divider or section letter. Types 5 and 6 show letters
                // only when hasSectionHeader is set. Types 0 and 3 show letters unless mode is 1.
                // Any other type leaves the hint, divider and section views as they are.
                if (contact.getType() != 1 && contact.getType() != 2) {
                    if (contact.getType() == 6 || contact.getType() == 5) {
                        if (contact.getType() == 5 && TextUtils.isEmpty(keyword)) {
                            hintLayout.setVisibility(View.VISIBLE);
                            hintTextView.setText(2131564050);
                            hintIcon.setVisibility(View.VISIBLE);
                            // The first row never shows a divider above its hint.
                            if (position == 0) {
                                divider.setVisibility(View.GONE);
                            } else {
                                divider.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hintLayout.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                        }

                        String sectionTitle;
                        // getSectionInfo gives a title only on a section's first row, so the
                        // letter appears once per section.
                        if (hasSectionHeader && !TextUtils.isEmpty(sectionTitle = getSectionInfo(position).sectionTitle)) {
                            sectionView.setVisibility(View.VISIBLE);
                            sectionView.setText(sectionTitle);
                        } else {
                            sectionView.setVisibility(View.GONE);
                        }

                    } else if (contact.getType() == 0 || contact.getType() == 3) {
                        if (contact.getType() == 3 && TextUtils.isEmpty(keyword)) {
                            hintLayout.setVisibility(View.VISIBLE);
                            hintTextView.setText(2131564049);
                            if (position == 0) {
                                divider.setVisibility(View.GONE);
                            } else {
                                divider.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hintLayout.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                        }

                        // Mode 1 hides section letters for types 0 and 3.
                        if (mode != 1) {
                            IndexerListAdapter.SectionInfo sectionInfo = getSectionInfo(position);
                            if (TextUtils.isEmpty(sectionInfo.sectionTitle)) {
                                sectionView.setVisibility(View.GONE);
                            } else {
                                sectionView.setVisibility(View.VISIBLE);
                                sectionView.setText(sectionInfo.sectionTitle);
                            }
                        } else {
                            sectionView.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // The type 2 hint gets no icon, because the icon was hidden above.
                    if (contact.getType() == 2 && TextUtils.isEmpty(keyword)) {
                        hintTextView.setText(2131564125);
                        hintLayout.setVisibility(View.VISIBLE);
                    } else {
                        hintLayout.setVisibility(View.GONE);
                    }

                    divider.setVisibility(View.GONE);
                    sectionView.setVisibility(View.GONE);
                }
                // Row 0 always ends up with empty hint text, no hint icon and a hidden hint layout,
                // whatever the type branches above did.
                if (position == 0) {
                    hintTextView.setText("");
                    hintIcon.setVisibility(View.GONE);
                    hintLayout.setVisibility(View.GONE);
                }
            }
            if (!PatchProxy.proxy(new Object[]{contact}, this, redirect, false, 124159).isSupported) {

                // The converter returns null for contacts that are not users; in that case the
                // alias and follow icon are hidden, and the name comes from the display name,
                // highlighted from index 0 when a keyword is present.
                IMUser imUser = ContactUserConverter.toUser(contact);
                // This runs before the null check, so non-user contacts pass null here.
                VerifyBadgeUtils.setVerifyIcon(verifiedIcon, imUser);
                if (null != imUser) {
                    AvatarHelper.bindUser(avatarView, imUser);
                    bindNameText(nameView, imUser, keyword);
                    bindAliasText(aliasView, imUser, keyword);
                    // Only follow status 2 shows the follow icon.
                    if (imUser.getFollowStatus() == 2)
                        followIcon.setVisibility(View.VISIBLE);
                    else
                        followIcon.setVisibility(View.GONE);

                    // The event is recorded on every bind of a user row, so scrolling a row back
                    // into view records it again.
                    ImEventTracker.getInstance().trackContactEvent(imUser.getUid(), "contact");
                } else {
                    aliasView.setVisibility(View.GONE);
                    followIcon.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(keyword))
                        nameView.setText(contact.getDisplayName());
                    else
                        highlightText(nameView, contact.getDisplayName(), keyword, 0);
                }
            }
            // Listeners are attached only when an item click listener exists, and new listener
            // objects are created on every bind.
            if (!PatchProxy.proxy(new Object[0], this, redirect, false, 124163).isSupported && onItemClickListener != null) {
                this.itemView.setOnClickListener(new ContactClickListener(this));
                this.avatarView.setOnClickListener(new AvatarClickListener(this));
            }

            // Tag views with their click target kind and the bound contact
            itemView.setTag(50331648, 50331648);
            // Both views carry the same contact under this key, while the first key's value
            // differs between row and avatar.
            itemView.setTag(83886080, contact);
            avatarView.setTag(50331648, 50331649);
            avatarView.setTag(83886080, contact);
        }
    }

    @Override
    public final ViewHolder createRelationViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirect2, false, 124166);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // Type 1 gets a header holder only when headerView exists; otherwise it falls through to
        // the second row layout.
        if (viewType == 1 && headerView != null) {
            return super.createRelationViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId;
        // View type 0 uses the first row layout, and every other type uses the second.
        if (viewType == 0) {
            layoutId = 2131691043;
        } else {
            layoutId = 2131691044;
        }
        return new RelationSelectViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public final void refreshSameContacts(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, redirect2, false, 124165).isSupported)
            return;

        // Converts the adapter position to an index into contacts; header positions become
        // negative and, like out-of-range values, are ignored.
        position -= headerCount();

        // Refresh every row showing the same contact as the given position
        if (position >= 0 && position < contacts.size()) {
            IMContact contact = contacts.get(position);
            for (int i = 0; i < contacts.size(); i++) {
                // Matching uses equals, so repeated entries of one contact all refresh. Example
                // with one header: position 4 becomes index 3, and if indexes 3 and 7 hold equal
                // contacts, items 4 and 8 are notified.
                if (contact.equals(contacts.get(i))) {
                    notifyItemChanged(i + headerCount());
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRelationViewHolder(parent, viewType);
    }
}
