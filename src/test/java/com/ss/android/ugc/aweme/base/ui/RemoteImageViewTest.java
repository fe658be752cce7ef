/*
 * Renders a feed cell's author avatar end to end. It writes a red PNG to a temp file, publishes a
 * feed item whose avatar list begins with a missing file, and points the app at a local server.
 * MainActivity is launched under real tab-host shadows and native graphics, and the test waits for
 * the first feed row. It then redraws the avatar until its center pixel turns red, which shows
 * that the second url was loaded.
 */
package com.ss.android.ugc.aweme.base.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class RemoteImageViewTest {
  @Test
  public void feedCellShowsItsAuthorsAvatar() throws Exception {
    File file = File.createTempFile("avatar", ".png");
    Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    red.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(file)) {
      red.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The port actually used is read back through port() at 592.
    ApiServer server = new ApiServer(0);
    try {
      // The first url does not load, so the avatar falls back to the next one.
      String urls = "[\"" + Uri.fromFile(new File(file.getParent(), "missing.png")) + "\",\"" + Uri.fromFile(file) + "\"]";
      // The item's author has two avatar urls, and only the second one exists on disk.
      server.publish(0, JsonParser.parseString("{\"aweme_id\":\"78\",\"author\":{\"uid\":\"5\",\"avatar_thumb\":{\"url_list\":"
          + urls + "}}}").getAsJsonObject());
      // Set before the activity is built, so the app reaches this server when it loads the feed.
      System.setProperty("aweme.api.host", "localhost:" + server.port());
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      RecyclerView feed = activity.findViewById(R.id.main_feed_list);
      // Up to 1500 rounds of 20 ms, about 30 seconds, for the first feed row to appear.
      for (int i = 0; i < 1500 && feed.getChildCount() == 0; i++) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
      }
      CircleImageView avatar = feed.getChildAt(0).findViewById(R.id.avatar);
      int center = Color.TRANSPARENT;
      // Up to 1000 rounds, each advancing the main looper by 100 ms, for the image to load and
      // draw red.
      for (int i = 0; i < 1000 && center != Color.RED; i++) {
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        center = centerPixel(avatar);
      }
      assertEquals(Color.RED, center);
    } finally {
      server.stop();
      System.clearProperty("aweme.api.host");
    }
  }

  // Draws the view into a bitmap of its own size and reads the middle pixel, so the view must
  // already be laid out with a nonzero size, or createBitmap throws.
  private static int centerPixel(CircleImageView view) {
    Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(shot));
    return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
  }
}
