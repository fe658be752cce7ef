package com.ss.android.ugc.aweme.discover.ui;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The notice bar hands a tap on it to the callback's confirm actions, one on its close button to the dismiss ones. */
@RunWith(RobolectricTestRunner.class)
public class NoticeViewTest {
    @Test
    public void barAndCloseButtonReachTheirCallbacks() {
        List<String> calls = new ArrayList<>();
        NoticeView notice = new NoticeView(RuntimeEnvironment.getApplication());
        notice.setOnInternalClickListener(new NoticeView.NoticeActionCallback() {
            @Override
            public void onNoticeShow() {
                calls.add("show");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }

            @Override
            public void onNoticeClose() {
                calls.add("close");
            }
        });

        notice.show();
        notice.performClick();
        notice.findViewById(R.id.discover_notice_close).performClick();

        assertEquals(List.of("show", "confirm", "dismiss", "close"), calls);
    }
}
