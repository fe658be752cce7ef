/*
 * Shows the item's comment count from its statistics on bind and registers countListener with
 * CommentService under the item's aid, so later counts update the label. A tap opens the comment
 * list with the same listener. It uses the fragment's activity when a fragment is set and the
 * context otherwise. A zero count shows the experiment's text instead of a formatted number.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.feed.experiment.CommentZeroExperiment;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.i18n.CountFormatter;

/** A video item's comment button: the comment icon over the item's comment count (none: the word CommentZeroExperiment picks); a tap opens the comment list. */
public class VideoCommentCountView extends BaseVideoItemView {
    public View commentContainer;
    private TextView commentCount;
    /** Hears the video's new comment count from its comment list; kept here, as CommentService holds it weakly. */
    private final kotlin.jvm.functions.Function1<Long, kotlin.Unit> countListener = count -> {
        showCount(count);
        return kotlin.Unit.INSTANCE;
    };

    public VideoCommentCountView(View view) {
        super(view);
    }

    @Override
    public void initTimeView(View view) {
        commentContainer = view.findViewById(R.id.feed_comment_container);
        commentCount = view.findViewById(R.id.feed_comment_count);
        commentContainer.setOnClickListener(v -> {
            // No list opens without a bound item or when tryShowBlockedToast returns true.
            if (aweme == null || tryShowBlockedToast()) {
                return;
            }
            // Without a fragment, the context itself must be a FragmentActivity, since it is cast
            // to one.
            FragmentActivity activity = fragment != null ? fragment.requireActivity() : (FragmentActivity) context;
            CommentService.getInstance().showCommentList(activity, aweme, eventType, countListener);
        });
    }

    private void showCount(long count) {
        // Only exactly zero takes the experiment's text; 1 or more goes through CountFormatter.
        if (count == 0) {
            commentCount.setText(CommentZeroExperiment.getZeroCommentStyle());
        } else {
            commentCount.setText(CountFormatter.formatCount(count));
        }
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        AwemeStatistics statistics = aweme == null ? null : aweme.getStatistics();
        // Missing statistics count as zero, so the zero-comment text shows.
        showCount(statistics == null ? 0 : statistics.getCommentCount());
        if (aweme != null) {
            // Registration is keyed by aid, so rebinding to another item registers the same
            // listener under the new aid.
            CommentService.getInstance().setCommentCountListener(aweme.getAid(), countListener);
        }
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}
