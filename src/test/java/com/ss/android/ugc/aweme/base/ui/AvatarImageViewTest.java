package com.ss.android.ugc.aweme.base.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AvatarImageViewTest {
  @Test
  public void avatarLoadsItsUrl() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    File file = File.createTempFile("avatar", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    AvatarImageView avatar = new AvatarImageView(activity);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(avatar, 40, 40);
    UrlModel model = new UrlModel();
    model.setUrlList(Collections.singletonList(Uri.fromFile(file).toString()));
    RemoteImageLoader.bindImage(avatar, model);
    for (int i = 0; i < 100 && !avatar.getHierarchy().hasImage(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(avatar.getHierarchy().hasImage());
  }
}
