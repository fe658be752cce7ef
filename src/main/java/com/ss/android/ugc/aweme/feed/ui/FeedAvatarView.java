/*
 * Binds a video item's author avatar. bindParams hides the whole item view when the item has no
 * author. It loads the avatar thumbnail when that has at least one URL and shows the placeholder
 * otherwise. initTimeView wires a tap that builds a profile route from the author's uid and
 * sec_user_id and the feed's event type. The tap reads the aweme field when it fires, so it
 * follows whichever item was bound last.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.lancet.ProfileSchemeHandler;
import com.ss.android.ugc.aweme.profile.model.User;

/** A video item's author avatar; a tap opens the author's profile by its route. */
public class FeedAvatarView extends BaseVideoItemView {
    private RemoteImageView avatar;

    public FeedAvatarView(View view) {
        super(view);
    }

    @Override
    public void initTimeView(View view) {
        avatar = view.findViewById(R.id.feed_avatar);
        avatar.setOnClickListener(v -> {
            User author = aweme == null ? null : aweme.getAuthor();
            if (author != null) {
                ProfileSchemeHandler.handleProfileUri(Uri.parse("aweme://user/profile/" + author.getUid()).buildUpon()
                        .appendQueryParameter("sec_user_id", author.getSecUid() == null ? "" : author.getSecUid())
                        .appendQueryParameter("enter_from", eventType).build().toString());
            }
        });
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        User author = aweme == null ? null : aweme.getAuthor();
        itemView.setVisibility(author == null ? View.GONE : View.VISIBLE);
        // avatar is only assigned in initTimeView, so that must run before the first bind.
        if (author != null && author.getAvatarThumb() != null && author.getAvatarThumb().getUrlList() != null
                && !author.getAvatarThumb().getUrlList().isEmpty()) {
            RemoteImageLoader.bindImage(avatar, author.getAvatarThumb());
        } else {
            // Without an author the view is already hidden, but the placeholder still replaces any
            // image left from the previous item.
            avatar.setImageResource(R.drawable.feed_avatar_placeholder);
        }
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}
