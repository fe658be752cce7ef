package com.ss.android.ugc.aweme.tools.mvtemplate.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** An MV clip's algorithm info crosses a parcel whole: its items, then its mask paths, a missing one included. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmClipInfoTest {
    @Test
    public void itemsAndMaskPathsComeBackInOrder() {
        AlgorithmClipInfo info = new AlgorithmClipInfo(new ArrayList<>(Arrays.asList(new ApiItem(), new ApiItem())),
                new ArrayList<>(Arrays.asList("/masks/a.png", null, "/masks/c.png")));
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.writeString("next");
        parcel.setDataPosition(0);

        AlgorithmClipInfo back = AlgorithmClipInfo.CREATOR.createFromParcel(parcel);

        assertEquals(2, back.apiItems.size());
        assertEquals(Arrays.asList("/masks/a.png", null, "/masks/c.png"), back.maskFilesPath);
        assertNull(back.maskFilesPath.get(1));
        assertEquals("next", parcel.readString());
        parcel.recycle();
    }
}
