/*
 * Checks how taps and the frame clock move the engine between its dashboard modes. tap() turns a
 * point of the 480x854 design into screen pixels with the engine's own scale factors and sends it
 * as the host's wallpaper tap command. The tests set engine.mode directly, tap or run frames, and
 * read the mode back; next() runs frames until the mode changes.
 */
package jp.landara.livewall.zeg103140_trial2;

import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.drawn;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.frames;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    /** Taps at a point of the 480x854 design, scaled to the screen. */
    static void tap(LiveWallService.LiveEngine engine, int x, int y) {
        // The scaling matters on screens of another size or with a status bar, where rsize_x and
        // rsize_y differ from 1.
        engine.onCommand("android.wallpaper.tap", (int) (x * engine.rsize_x), (int) (y * engine.rsize_y), 0, null, false);
    }

    @Test
    public void tapsOpenTheBatteryNetworkAndCpuPanels() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // 20 frames are enough for the start sequence to reach 32.
        frames(20);
        assertEquals(32, engine.mode);
        tap(engine, 250, 100);
        // 40 frames, 0.8 s, let the old panel animate out and the new one in.
        frames(40);
        assertEquals(12, engine.mode);
        assertTrue(drawn("BATTERY Information"));
        tap(engine, 100, 700);
        frames(40);
        assertEquals(22, engine.mode);
        assertTrue(drawn("Network Information"));
        tap(engine, 350, 700);
        frames(40);
        assertEquals(32, engine.mode);
        assertTrue(drawn("usage"));

        // The upper-left point at (20,100) reacts only with checkbox_ul on, and the mode changes
        // at the tap itself, before any frame.
        setting("checkbox_ul", true);
        tap(engine, 20, 100);
        assertEquals(33, engine.mode);
        assertEquals(255, engine.ul_timer);
        setting("checkbox_auto_ch", true);
        setting("auto_speed", "speed0");
        frames(20);
        assertEquals(0, engine.mode);
        frames(15);
        assertEquals(11, engine.mode);
    }

    @Test
    public void eachButtonChangesTheModeOnlyInItsRegion() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // The last row taps three points outside every region, including (20,100) while
        // checkbox_ul is still off, and expects 31 to stay.
        int[][] cases = {
            // mode before, tap x, tap y, mode after
            {0, 250, 100, 11}, {11, 250, 100, 13}, {21, 250, 100, 1123}, {32, 250, 100, 1133}, {42, 250, 100, 11}, {1123, 250, 100, 13},
            {0, 100, 700, 21}, {12, 100, 700, 2113}, {22, 100, 700, 23}, {23, 100, 700, 21}, {31, 100, 700, 2133}, {2113, 100, 700, 23},
            {0, 350, 700, 31}, {13, 350, 700, 3113}, {21, 350, 700, 3123}, {32, 350, 700, 33}, {33, 350, 700, 31}, {42, 350, 700, 31},
            {31, 20, 100, 31}, {31, 230, 700, 31}, {31, 250, 400, 31},
        };
        // Each row sets the mode first, so rows do not depend on one another; taps change the mode
        // inside onCommand, so no frames are needed.
        for (int[] c : cases) {
            engine.mode = c[0];
            tap(engine, c[1], c[2]);
            assertEquals(c[0] + " tapped at " + c[1] + "," + c[2], c[3], engine.mode);
        }
        setting("checkbox_ul", true);
        // Pairs of mode before and mode after a tap at (20,100) once checkbox_ul is on.
        int[][] upperLeft = {{0, 11}, {12, 2113}, {13, 21}, {22, 3123}, {31, 32}, {33, 0}, {42, 0}};
        for (int[] c : upperLeft) {
            engine.mode = c[0];
            tap(engine, 20, 100);
            assertEquals(c[1], engine.mode);
        }
    }

    /** Runs frames until the mode changes and returns the new one. */
    static int next(LiveWallService.LiveEngine engine) {
        int mode = engine.mode;
        // Runs at most 100 frames, 2 s; if nothing changes, the old mode is returned and the
        // caller's assert fails.
        for (int i = 0; i < 100 && engine.mode == mode; i++) frames(1);
        return engine.mode;
    }

    @Test
    public void panelsAnimateInThenStayAndAnimateOutToTheNextMode() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // Pairs of start mode and the mode it moves on to; each four-digit mode here runs out to
        // its first two digits, as 2113 does to 21.
        int[][] cases = {{11, 12}, {2113, 21}, {21, 22}, {3123, 31}, {31, 32}, {1133, 11}, {33, 0}};
        for (int[] c : cases) {
            engine.mode = c[0];
            assertEquals(c[1], next(engine));
        }
        // 12, 22 and 32 stay until a tap or auto switching, which fires after auto_timer_lm frames.
        engine.mode = 32;
        // 300 frames, 6 s, with auto switching off.
        frames(300);
        assertEquals(32, engine.mode);
        setting("checkbox_auto_ch", true);
        setting("auto_speed", "speed3");
        // 195 frames after speed3 is set, the switch has not fired yet; next() then sees it within
        // 100 more frames.
        frames(195);
        assertEquals(32, engine.mode);
        assertEquals(1133, next(engine));
    }
}
