/*
 * Binds through AsyncBaseVideoItemView's onBind. It hides the view when the item has no music.
 * When the music's cover thumbnail has a URL, it posts a task that loads it at the cover view's
 * layout size; otherwise it posts the placeholder. Both loads run as posted tasks on coverView,
 * not inside onBind.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView;
import com.ss.android.ugc.aweme.music.model.Music;

/** The cover of the item's music at the page's corner; the placeholder when it has none. */
public class VideoMusicCoverView extends AsyncBaseVideoItemView {
    private final RemoteImageView coverView;

    public VideoMusicCoverView(View view) {
        super(view);
        coverView = view.findViewById(R.id.feed_music_cover);
    }

    @Override
    protected void onBind() {
        Music music = aweme == null ? null : aweme.getMusic();
        itemView.setVisibility(music == null ? View.GONE : View.VISIBLE);
        // The picture loads after the current frame.
        if (music != null && music.getCoverThumb() != null && music.getCoverThumb().getUrlList() != null
                && !music.getCoverThumb().getUrlList().isEmpty()) {
            // The layout params give the requested size, so a 48 by 48 layout asks for 48 by 48.
            ViewGroup.LayoutParams size = coverView.getLayoutParams();
            coverView.post(new VideoMusicCoverUrlLoadTask(this, music.getCoverThumb(), size.width, size.height, coverView));
        } else {
            // Also reached when the item has no music, so the hidden view still gets the
            // placeholder.
            coverView.post(new VideoMusicCoverLoadTask(this, R.drawable.feed_music_cover_placeholder, coverView));
        }
    }
}
