package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;

/**
 * A part of a live item's page: its view is the image it shows the live on ({@link #setImageView}).
 * When the page is selected it shows and plays the live; when it leaves, it hides.
 */
public abstract class VideoLiveBaseView extends BaseVideoItemView implements Observer<DataCenterEvent> {
    public VideoLiveBaseView(View contentView) {
        super(contentView);
    }

    public abstract void setImageView(View view);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onDestroyView();

    public abstract void playLive();

    @Override
    public void initTimeView(View view) {
        setImageView(view);
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
        dataCenter.observe("on_page_selected", this).observe("on_page_unselected", this);
    }

    @Override
    public void onChanged(DataCenterEvent event) {
        if ("on_page_selected".equals(event.getKey())) {
            onShow();
            playLive();
        } else if ("on_page_unselected".equals(event.getKey())) {
            onHide();
        }
    }

    @Override
    public void onUnbind() {
        onDestroyView();
    }
}
