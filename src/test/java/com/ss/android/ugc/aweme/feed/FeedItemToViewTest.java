package com.ss.android.ugc.aweme.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.widget.FrameLayout;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.awemeservice.AwemeService;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.i18n.CountFormatter;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedItemToViewTest {
    @Test
    public void parsedItemShowsItsAuthorAndCounts() throws Exception {
        File avatar = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String json = "{\"status_code\":0,\"has_more\":1,\"log_pb\":{\"impr_id\":\"r-1\"},\"aweme_list\":[{"
                + "\"aweme_id\":\"9001\",\"desc\":\"sunset\",\"author\":{\"uid\":\"42\",\"avatar_thumb\":{\"url_list\":[\"" + Uri.fromFile(avatar) + "\"]}},"
                + "\"statistics\":{\"digg_count\":12345},"
                + "\"video\":{\"width\":9,\"height\":16}}]}";
        FeedItemList page = new Gson().fromJson(json, FeedItemList.class);
        // List models hand each item to the shared store and keep the stored copy.
        Aweme aweme = AwemeService.getService(false).updateAweme(page.getItems().get(0));

        assertEquals("r-1", page.getRequestId());
        assertTrue(page.isHasMore());
        assertSame(aweme, AwemeService.getService(false).getAwemeById("9001"));
        assertEquals("42", aweme.getAuthorUid());
        assertEquals("1.2w", CountFormatter.formatCount(aweme.getStatistics().getDiggCount()));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RemoteImageView avatarView = new RemoteImageView(activity);
        root.addView(avatarView, 40, 40);
        final ImageInfo[] shown = new ImageInfo[1];
        RemoteImageLoader.load(avatarView, aweme.getAuthor().getAvatarThumb(), new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) { shown[0] = info; }
        });
        for (int i = 0; i < 100 && shown[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(16, shown[0].getHeight());
    }

    @Test
    public void storeMergesANewerCopyKeepingClientState() {
        Gson gson = new Gson();
        Aweme first = AwemeService.getService(false).updateAweme(gson.fromJson("{\"aweme_id\":\"77\",\"desc\":\"old\"}", Aweme.class));
        first.setCleanMode(true);
        Aweme stored = AwemeService.getService(false).updateAweme(gson.fromJson("{\"aweme_id\":\"77\",\"desc\":\"new\"}", Aweme.class));

        assertSame(first, stored);
        assertEquals("new", stored.getDesc());
        assertTrue(stored.isCleanMode());
    }
}
