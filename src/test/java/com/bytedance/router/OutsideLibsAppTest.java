/*
 * Runs under the Application from the app's manifest and checks that a flag stored in a Keva repo
 * is read once. Before the store the reader returns -1, then it returns the stored 1, and after
 * that it returns 0, so the read consumes the flag.
 */
package com.bytedance.router;

import static org.junit.Assert.assertEquals;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.profile.widgets.YtToastFlagReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outside libraries as the app (started through its manifest's Application) uses them. */
@RunWith(RobolectricTestRunner.class)
public class OutsideLibsAppTest {
  @Test
  public void settingWrittenIsReadBackOnce() throws Exception {
    assertEquals(-1, (int) YtToastFlagReader.INSTANCE.call());
    Keva.getRepo("keva_repo_profile_component").storeInt("show_yt_removed_toast", 1);
    assertEquals(1, (int) YtToastFlagReader.INSTANCE.call());
    assertEquals(0, (int) YtToastFlagReader.INSTANCE.call());
  }
}
