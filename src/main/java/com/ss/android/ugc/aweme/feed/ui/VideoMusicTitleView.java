package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView;
import com.ss.android.ugc.aweme.music.model.Music;

/** The title of the item's music under the video; hidden when the item has no music. */
public class VideoMusicTitleView extends AsyncBaseVideoItemView {
    private final TextView titleView;

    public VideoMusicTitleView(View view) {
        super(view);
        titleView = view.findViewById(R.id.feed_music_title);
    }

    @Override
    protected void onBind() {
        Music music = aweme == null ? null : aweme.getMusic();
        titleView.setText(music == null ? null : music.getTitle());
        itemView.setVisibility(music == null ? View.GONE : View.VISIBLE);
    }
}
