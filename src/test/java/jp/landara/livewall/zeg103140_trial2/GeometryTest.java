/*
 * Checks how the engine derives its layout from the screen size, the status bar and the navigation
 * bar setting. Positions come from a 480x854 design scaled by rsize_x and rsize_y, and each
 * setting() call shows the layout being redone at once.
 */
package jp.landara.livewall.zeg103140_trial2;

import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.frames;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.setting;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

/** A 480x854 screen at density 2, where the status bar is 25 dp = 50 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h427dp-xhdpi")
public class GeometryTest {

    @Test
    public void statusBarMovesTheLayoutDownAndEverythingScalesFromTheDesign() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // The design's 854 px height is fitted into what is left under the 50 px status bar: 804 /
        // 854, about 0.9415.
        float scaleY = (854 - 50) / 854f;
        assertEquals(50, engine.y_ul);
        assertEquals(1f, engine.rsize_x, 1e-6);
        assertEquals(scaleY, engine.rsize_y, 1e-6);
        // 88 * 0.9415 is 82.85, truncated to 82, then moved down by the 50 px bar to 132.
        assertEquals((int) (88 * scaleY) + 50, engine.y_batt);
        assertEquals(306, engine.x_en_s);
        assertEquals((int) (24 * scaleY), engine.s22);
        frames(1);
        // The row just above the bar stays black, and the background starts on row 50.
        assertEquals(0, BitmapSurface.bitmap.getPixel(2, 49) & 0xFFFFFF);
        assertEquals(0x081830, BitmapSurface.bitmap.getPixel(2, 50) & 0xFFFFFF);

        // With the status bar setting off, the layout goes back to the top, unscaled.
        setting("checkbox_sute", false);
        assertEquals(0, engine.y_ul);
        assertEquals(1f, engine.rsize_y, 1e-6);
        assertEquals(88, engine.y_batt);
    }

    @Test
    public void navigationBarSettingChoosesTheUsableOrTheRealSize() {
        // The real height adds 80 px beyond the 854 px the app may use.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRealHeight(934);
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        assertEquals((854 - 50) / 854f, engine.rsize_y, 1e-6);
        setting("checkbox_navi", false);
        // With the navigation bar setting off, the real 934 px height is used: 884 / 854, above 1.
        assertEquals((934 - 50) / 854f, engine.rsize_y, 1e-6);
        setting("checkbox_navi", true);
        assertEquals((854 - 50) / 854f, engine.rsize_y, 1e-6);
    }
}
