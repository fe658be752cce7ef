package com.ss.android.ugc.aweme.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.widget.FrameLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarImageViewTest {
  @Test
  public void avatarLoadsItsUrl() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    File file = File.createTempFile("avatar", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    AvatarImageView avatar = new AvatarImageView(activity);
    root.addView(avatar, 40, 40);
    UrlModel model = new UrlModel();
    // The first url does not load, so the avatar falls back to the next one.
    model.setUrlList(Arrays.asList(Uri.fromFile(new File(file.getParent(), "missing.png")).toString(),
        Uri.fromFile(file).toString()));
    ImageInfo[] shown = new ImageInfo[1];
    RemoteImageLoader.load(avatar, model, new BaseControllerListener<ImageInfo>() {
      @Override
      public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
        shown[0] = info;
      }
    });
    for (int i = 0; i < 100 && shown[0] == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertNotNull(shown[0]);
    assertEquals(6, shown[0].getWidth());
  }
}
