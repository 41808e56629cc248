package jp.landara.livewall.zeg103140_trial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LiveWallServiceTest {

    static LiveWallService service;

    /** Starts the service, takes its engine and shows it, as the host does. */
    static LiveWallService.LiveEngine start() {
        service = Robolectric.setupService(LiveWallService.class);
        LiveWallService.LiveEngine engine = (LiveWallService.LiveEngine) service.onCreateEngine();
        BitmapSurface.show(engine);
        return engine;
    }

    /** Lets the main looper run this many 20 ms frames. */
    static void frames(int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * count));
    }

    static void battery(Intent extras) {
        service.sendStickyBroadcast(extras.setAction(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the default time zone so that the local hour of day is now this hour. */
    static void atLocalHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hour - utc)));
    }

    static boolean drawn(String regex) {
        for (String text : BitmapSurface.texts) {
            if (text.matches(regex)) return true;
        }
        return false;
    }

    /** The colour of the first text of the last frame that matches. */
    static int colorOf(String regex) {
        for (int i = 0; i < BitmapSurface.texts.size(); i++) {
            if (BitmapSurface.texts.get(i).matches(regex)) return BitmapSurface.colors.get(i);
        }
        throw new AssertionError(regex);
    }

    static int altImage2Started() {
        int started = 0;
        Intent intent;
        while ((intent = shadowOf(service).getNextStartedActivity()) != null) {
            if (altImage2.class.getName().equals(intent.getComponent().getClassName())) started++;
        }
        return started;
    }

    @Test
    public void startsDrawsTheDashboardAndStopsWhenHiddenOrDestroyed() {
        LiveWallService.LiveEngine engine = start();
        battery(new Intent().putExtra("level", 7).putExtra("scale", 9).putExtra("plugged", 2).putExtra("status", 2));

        List<String> texts = BitmapSurface.texts;
        assertTrue(texts.contains("BATTERY: 77%  USB CHARGING"));
        assertTrue(drawn("[0-2][0-9]:[0-5][0-9]"));
        assertTrue(drawn("20[0-9][0-9]/[01][0-9]/[0-3][0-9]  [A-Z]+DAY"));
        assertTrue(texts.contains("signal") && texts.contains("0dBm"));
        assertTrue(drawn("MOBILE O(N|FF)") && drawn("WiFi O(N|FF)"));
        assertTrue(drawn("USB storage Total:.*"));

        frames(10);
        assertTrue(BitmapSurface.frames >= 10);
        engine.onVisibilityChanged(false);
        int frames = BitmapSurface.frames;
        frames(50);
        assertEquals(frames, BitmapSurface.frames);

        engine.onDestroy();
        battery(new Intent().putExtra("level", 5));
        assertEquals(frames, BitmapSurface.frames);
    }

    @Test
    public void anEndedTrialOpensTheNoticeOnceAndFallsBackToThankYou() {
        RuntimeEnvironment.getApplication().getSharedPreferences("date", Context.MODE_PRIVATE)
                .edit().putInt("trial_st_day243", 2000010100).commit();
        LiveWallService.LiveEngine engine = start();
        frames(150);
        assertEquals(1, altImage2Started());
        assertEquals(42, engine.mode);
        assertTrue(drawn("Thank you") && drawn("for Trial"));

        engine.onCommand("android.wallpaper.tap", (int) (250 * engine.rsize_x), (int) (100 * engine.rsize_y), 0, null, false);
        frames(150);
        assertEquals(42, engine.mode);
        assertEquals(0, altImage2Started());
    }

    @Test
    public void aFreshInstallStartsTheTrialDayAndRunsNormally() {
        LiveWallService.LiveEngine engine = start();
        frames(150);
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 1000000 + (now.get(Calendar.MONTH) + 1) * 10000
                + now.get(Calendar.DAY_OF_MONTH) * 100;
        int stored = RuntimeEnvironment.getApplication().getSharedPreferences("date", Context.MODE_PRIVATE)
                .getInt("trial_st_day243", -1);
        assertEquals(today, stored - stored % 100);
        assertEquals(0, altImage2Started());
        assertEquals(32, engine.mode);
        assertFalse(drawn("Thank you"));
    }
}
