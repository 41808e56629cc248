package jp.landara.livewall.zeg103140_trial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveWallServiceTest {

    static boolean drawn(String regex) {
        for (String text : BitmapSurface.texts) {
            if (text.matches(regex)) return true;
        }
        return false;
    }

    @Test
    public void startsDrawsTheDashboardAndStopsWhenHiddenOrDestroyed() {
        LiveWallService service = Robolectric.setupService(LiveWallService.class);
        LiveWallService.LiveEngine engine = (LiveWallService.LiveEngine) service.onCreateEngine();
        BitmapSurface.show(engine);
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 7).putExtra("scale", 9).putExtra("plugged", 2).putExtra("status", 2));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = BitmapSurface.texts;
        assertTrue(texts.contains("BATTERY: 77%  USB CHARGING"));
        assertTrue(drawn("[0-2][0-9]:[0-5][0-9]"));
        assertTrue(drawn("20[0-9][0-9]/[01][0-9]/[0-3][0-9]  [A-Z]+DAY"));
        assertTrue(texts.contains("signal") && texts.contains("0dBm"));
        assertTrue(drawn("MOBILE O(N|FF)") && drawn("WiFi O(N|FF)"));
        assertTrue(drawn("USB storage Total:.*"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(BitmapSurface.frames >= 10);
        engine.onVisibilityChanged(false);
        int frames = BitmapSurface.frames;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(frames, BitmapSurface.frames);

        engine.onDestroy();
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(frames, BitmapSurface.frames);
    }
}
