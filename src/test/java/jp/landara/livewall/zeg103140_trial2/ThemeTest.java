/*
 * Checks that the colour setting switches the wallpaper engine's palette, and that a custom colour
 * overrides it. Each case changes preferences through the shared LiveWallServiceTest helpers and
 * draws a frame. It then reads the engine's fields and the drawn pixels and text colours.
 */
package jp.landara.livewall.zeg103140_trial2;

import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.backgroundPixel;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.colorOf;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.frames;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.setting;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @Test
    public void eachThemeLoadsItsImagesAndPalette() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // The font setting is set once before the loop, so only the colour setting changes between
        // rows.
        setting("font_c", "font2");
        // theme, background pixel, font colour, p1 red
        int[][] themes = {
            {0, 0x081830, 168, 213, 241, 141}, {1, 0x062818, 158, 223, 231, 136}, {2, 0x301404, 160, 50, 20, 255},
            {3, 0x202020, 150, 150, 150, 160}, {4, 0x101010, 150, 150, 150, 150},
        };
        String[] names = {"color_b", "color_g", "color_o", "color_bl", "color_c_bl"};
        // Each row's first value is both the expected c_mode and the index into names, so rows and
        // names must stay in the same order.
        for (int[] theme : themes) {
            setting("color", names[theme[0]]);
            frames(1);
            assertEquals(theme[0], engine.c_mode);
            assertEquals(names[theme[0]], theme[1], backgroundPixel());
            assertEquals(Color.rgb(theme[2], theme[3], theme[4]), colorOf("BATTERY: .*"));
            assertEquals(theme[5], engine.p1r);
        }
    }

    @Test
    public void customColourDarkensTheBackgroundColourThroughHsvForTheAccents() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // The stored value carries a full alpha byte, while backgroundPixel is compared with the
        // bare 0x4080C0.
        setting("key_test_color", 0xFF4080C0);
        setting("key_test_color_enabled", true);
        frames(1);
        assertEquals(0x4080C0, backgroundPixel());
        // (64, 128, 192) has S 0.67 and V 0.75; halved they give about (64, 80, 96).
        assertEquals(64, engine.red);
        assertEquals(80, engine.green);
        assertEquals(96, engine.blue);
        // The accent fields follow the darkened colour, not the chosen one.
        assertEquals(engine.red, engine.p2r);
        assertEquals(engine.blue, engine.p5b);
        assertEquals(255, engine.p1r);
        assertEquals(0xFFFFFFFF, colorOf("BATTERY: .*"));

        // Turning the custom colour off brings back the values of theme 0, the first row of the
        // test above.
        setting("key_test_color_enabled", false);
        frames(1);
        assertEquals(0x081830, backgroundPixel());
        assertEquals(141, engine.p1r);
    }
}
