package com.bytedance.ies.abmock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.comment.experiment.CommentTimeDisplayFixSetting;
import com.ss.android.ugc.aweme.feed.experiment.HotBootFeedRefreshEnableExperiment;
import com.ss.android.ugc.aweme.property.RearCamera;
import com.ss.android.ugc.vcd.VcdPopupSettings;

import org.junit.After;
import org.junit.Test;

/** Experiment and settings classes of the app read their values as the app reads them. */
public class ExperimentLookupTest {
  @After
  public void clear() {
    ABTestManager.getInstance().setValue("rear_camera", null);
    ABTestManager.getInstance().setValue("hot_boot_feed_refresh_enbale", null);
    SettingsManager.getInstance().setValue("aweme_comment_time_display_fix_setting", null);
    SettingsManager.getInstance().setValue("vcd_v2_popup", null);
  }

  @Test
  public void experimentGivesTheValueSetElseItsDefaultGroup() {
    assertFalse(RearCamera.getValue());
    ABTestManager.getInstance().setValue("rear_camera", true);
    assertTrue(RearCamera.getValue());

    assertFalse(HotBootFeedRefreshEnableExperiment.initEnable());
    ABTestManager.getInstance().setValue("hot_boot_feed_refresh_enbale", "1");
    assertTrue(HotBootFeedRefreshEnableExperiment.initEnable());
    ABTestManager.getInstance().setValue("hot_boot_feed_refresh_enbale", "not a number");
    assertFalse(HotBootFeedRefreshEnableExperiment.initEnable());
  }

  @Test
  public void settingGivesTheValueSetElseItsDefaultGroup() {
    assertTrue(CommentTimeDisplayFixSetting.isEnable());
    SettingsManager.getInstance().setValue("aweme_comment_time_display_fix_setting", 0);
    assertFalse(CommentTimeDisplayFixSetting.isEnable());
    SettingsManager.getInstance().setValue("aweme_comment_time_display_fix_setting", 1.0);
    assertTrue(CommentTimeDisplayFixSetting.isEnable());
  }

  @Test
  public void settingObjectIsReadFromItsJson() {
    assertNull(VcdPopupSettings.get());
    SettingsManager.getInstance().setValue("vcd_v2_popup", "{\"popup_type\":2,\"app_version\":7}");
    assertEquals(2, VcdPopupSettings.get().getPopupType());
    assertEquals(7, VcdPopupSettings.get().getMinSupportedAppVersion());
    SettingsManager.getInstance().setValue("vcd_v2_popup", "{broken");
    assertNull(VcdPopupSettings.get());
  }
}
