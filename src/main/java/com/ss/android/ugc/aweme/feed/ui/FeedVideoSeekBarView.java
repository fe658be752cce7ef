/*
 * Shows a progress seek bar over a feed video item. initTimeView creates the bar and attaches it
 * to a FrameLayout host, and bindParams either shows it with the video's total time or hides it
 * when no duration is known. onBindDataCenter subscribes to "video_progress" so that onChanged
 * moves the bar. Dragging sets isTracking, which blocks those updates until release, when
 * onStopTrackingTouch seeks the player.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.ui.seekbar.ProgressSeekBar;
import com.ss.android.ugc.aweme.longvideo.util.DurationUtils;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

public class FeedVideoSeekBarView extends BaseVideoItemView implements OnSeekBarChangeListener, Observer<DataCenterEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True between the start and the end of a user drag; while it is set, progress events are
     * ignored so the thumb under the user's finger does not jump.
     */
    private boolean isTracking;
    private ProgressSeekBar seekBar;

    /**
     * Left empty because seeking happens once on release, not on every step of a drag.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public FeedVideoSeekBarView(View view) {
        super(view);
        // seekBar must already exist here, and in this code only initTimeView creates it.
        this.seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final void initTimeView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 104611).isSupported) {
            return;
        }
        this.seekBar = new ProgressSeekBar(view.getContext());
        // A host that is not a FrameLayout gets a bar that is never attached. The values -1 and -2
        // are MATCH_PARENT width and WRAP_CONTENT height, and turning off clipping lets the bar
        // draw beyond the host's bounds.
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            frameLayout.addView(this.seekBar, -1, -2);
            frameLayout.setClipChildren(false);
        }
    }

    @Override
    public final void onBindDataCenter(DataCenter dataCenter) {
        if (PatchProxy.proxy(new Object[]{dataCenter}, this, changeQuickRedirect, false, 104610).isSupported) {
            return;
        }
        this.seekBar.setDataCenter(dataCenter);
        dataCenter.observe("video_progress", this);
    }

    @Override
    public final void bindParams(VideoItemParams videoItemParams) {
        if (PatchProxy.proxy(new Object[]{videoItemParams}, this, changeQuickRedirect, false, 104607).isSupported) {
            return;
        }
        super.bindParams(videoItemParams);
        // A missing aweme, a missing video or a zero duration hides the bar and reports it, since
        // no total time can be shown.
        if (this.aweme == null || this.aweme.getVideo() == null || this.aweme.getVideo().getDuration() == 0) {
            ExceptionReporter.report(5, "FeedVideoSeekBarView", "hide seek bar because no duration in aweme");
            this.seekBar.setVisibility(View.GONE);
            return;
        }
        int duration = this.aweme.getVideo().getDuration();
        ExceptionReporter.log(3, "FeedVideoSeekBarView", "aid is " + this.aweme.getAid() + ", video length is " + duration);
        this.seekBar.setVisibility(View.VISIBLE);
        this.seekBar.setTotalTime(DurationUtils.Companion.toTotalTime(duration));
    }

    public void onStartTrackingTouch(SeekBar seekBar2) {
        this.isTracking = true;
    }

    @Override
    public void onChanged(DataCenterEvent dataCenterEvent) {
        if (PatchProxy.proxy(new Object[]{dataCenterEvent}, this, changeQuickRedirect, false, 104608).isSupported) {
            return;
        }
        // Only "video_progress" events are handled, and not during a drag; their data must be a
        // Float.
        if (dataCenterEvent != null && dataCenterEvent.key.hashCode() == 1697233265 && dataCenterEvent.key.equals("video_progress")) {
            if (!this.isTracking) {
                dataCenterEvent.getData();
                this.seekBar.setProgress((Float) dataCenterEvent.getData());
            }
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar2) {
        if (PatchProxy.proxy(new Object[]{seekBar2}, this, changeQuickRedirect, false, 104609).isSupported) {
            return;
        }
        // Progress is turned into a fraction before seeking, so progress 45 seeks to 0.45;
        // isTracking is cleared afterwards so that progress events resume.
        VideoPlayerManager.getInstance().seekTo(((float) seekBar2.getProgress()) / 100.0f);
        this.isTracking = false;
    }
}
