/*
 * Holds the helpers the other tests share, plus the tests of the engine's life cycle, trial
 * handling, and clock, date and temperature formats. start() keeps the service in a static field,
 * so battery() and the telephony lookups act on the service of the latest start(). frames()
 * advances the main looper's clock 20 ms per frame so the engine's posted draws run, while
 * battery() and setting() deliver a change at once. Drawn output is read back from BitmapSurface's
 * texts, colours and bitmap of the last frame.
 */
package jp.landara.livewall.zeg103140_trial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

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
        // setupService runs the service's onCreate before the engine is created.
        service = Robolectric.setupService(LiveWallService.class);
        LiveWallService.LiveEngine engine = (LiveWallService.LiveEngine) service.onCreateEngine();
        BitmapSurface.show(engine);
        return engine;
    }

    /** Lets the main looper run this many 20 ms frames. */
    static void frames(int count) {
        // Only tasks due within count * 20 ms run; for example, frames(150) covers 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * count));
    }

    static void battery(Intent extras) {
        // A sticky broadcast also stays for receivers registered later; idling the looper delivers
        // it to the engine's receiver before the caller checks.
        service.sendStickyBroadcast(extras.setAction(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a setting as the settings screen does. */
    static void setting(String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Only booleans, ints and strings are written; any other type fails at the String cast.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        // commit() writes synchronously, and called from the main thread it notifies the
        // registered listeners before it returns.
        editor.commit();
    }

    /** A pixel of the last frame near the lower left corner, where only the background shows. */
    static int backgroundPixel() {
        // Two pixels in from the left and bottom edges; the mask drops the alpha byte.
        return BitmapSurface.bitmap.getPixel(2, BitmapSurface.bitmap.getHeight() - 2) & 0xFFFFFF;
    }

    /** Sets the default time zone so that the local hour of day is now this hour. */
    static void atLocalHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is the wanted hour minus the current UTC hour: at 14 UTC, hour 9 gives
        // GMT-05:00, with %+03d padding to a sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hour - utc)));
    }

    static boolean drawn(String regex) {
        for (String text : BitmapSurface.texts) {
            // matches() needs the whole text to match, not just a part of it.
            if (text.matches(regex)) return true;
        }
        return false;
    }

    /** The colour of the first text of the last frame that matches. */
    static int colorOf(String regex) {
        for (int i = 0; i < BitmapSurface.texts.size(); i++) {
            // Each drawText fills texts and colors together, so the same index gives that text's
            // colour.
            if (BitmapSurface.texts.get(i).matches(regex)) return BitmapSurface.colors.get(i);
        }
        throw new AssertionError(regex);
    }

    static int altImage2Started() {
        int started = 0;
        Intent intent;
        // Drains every intent started from the service, so each call counts only the starts since
        // the previous call.
        while ((intent = shadowOf(service).getNextStartedActivity()) != null) {
            if (altImage2.class.getName().equals(intent.getComponent().getClassName())) started++;
        }
        return started;
    }

    @Test
    public void startsDrawsTheDashboardAndStopsWhenHiddenOrDestroyed() {
        LiveWallService.LiveEngine engine = start();
        // 7 of 9 is 77.8 percent, shown as 77; plugged 2 is USB and status 2 is charging.
        battery(new Intent().putExtra("level", 7).putExtra("scale", 9).putExtra("plugged", 2).putExtra("status", 2));

        List<String> texts = BitmapSurface.texts;
        assertTrue(texts.contains("BATTERY: 77%  USB CHARGING"));
        assertTrue(drawn("[0-2][0-9]:[0-5][0-9]"));
        assertTrue(drawn("20[0-9][0-9]/[01][0-9]/[0-3][0-9]  [A-Z]+DAY"));
        // No signal event has come yet, so the signal shows 0dBm.
        assertTrue(texts.contains("signal") && texts.contains("0dBm"));
        assertTrue(drawn("MOBILE O(N|FF)") && drawn("WiFi O(N|FF)"));
        assertTrue(drawn("USB storage Total:.*"));

        frames(10);
        assertTrue(BitmapSurface.frames >= 10);
        // Once hidden, the engine must stop drawing: 50 frame times later the count is unchanged.
        engine.onVisibilityChanged(false);
        int frames = BitmapSurface.frames;
        frames(50);
        assertEquals(frames, BitmapSurface.frames);

        // After onDestroy the battery receiver, the phone listener and the preference listener
        // must all be gone, which the next steps check.
        engine.onDestroy();
        battery(new Intent().putExtra("level", 5));
        assertEquals(frames, BitmapSurface.frames);
        TelephonyManager phone = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
        setting("color", "color_g");
        // c_mode is still 0, so the colour setting no longer reaches the engine.
        assertEquals(0, engine.c_mode);
    }

    @Test
    public void anEndedTrialOpensTheNoticeOnceAndFallsBackToThankYou() {
        // 2000010100 follows the year * 1000000 + month * 10000 + day * 100 layout used for today
        // in the fresh-install test, for a start day long past, so the trial has ended.
        RuntimeEnvironment.getApplication().getSharedPreferences("date", Context.MODE_PRIVATE)
                .edit().putInt("trial_st_day243", 2000010100).commit();
        LiveWallService.LiveEngine engine = start();
        // 150 frames are 3 s of looper time.
        frames(150);
        assertEquals(1, altImage2Started());
        assertEquals(42, engine.mode);
        assertTrue(drawn("Thank you") && drawn("for Trial"));

        // A tap on the top region, which opens a panel on a running dashboard, must leave the
        // ended trial at 42 and must not start the notice again.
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
        // The last two digits are left out, so only the date part is compared.
        assertEquals(today, stored - stored % 100);
        assertEquals(0, altImage2Started());
        // With the trial running, the start sequence ends at 32 instead of 42.
        assertEquals(32, engine.mode);
        assertFalse(drawn("Thank you"));
    }

    @Test
    public void clockDigitsDateOrdersAndTemperatureUnitsFollowTheSettings() {
        LiveWallService.LiveEngine engine = start();
        // Each row holds the local hour, the expected 12-hour digits and the expected 24-hour
        // digits.
        String[][] hours = {{"9", "09", "09"}, {"15", "03", "15"}, {"22", "10", "22"}};
        for (String[] hour : hours) {
            atLocalHour(Integer.parseInt(hour[0]));
            setting("checkbox_d1224", false);
            frames(1);
            assertTrue(hour[0], drawn(hour[1] + ":[0-5][0-9]"));
            setting("checkbox_d1224", true);
            frames(1);
            assertTrue(hour[0], drawn(hour[2] + ":[0-5][0-9]"));
        }

        // %4$S prints the weekday in upper case, and %1$d prints the year unpadded.
        String[][] orders = {{"yymmdd", "%1$d/%2$02d/%3$02d  %4$S"}, {"ddmmyy", "%3$02d/%2$02d/%1$d  %4$S"}, {"mmddyy", "%2$02d/%3$02d/%1$d  %4$S"}};
        for (String[] order : orders) {
            setting("ymd", order[0]);
            frames(1);
            Calendar now = Calendar.getInstance();
            String weekday = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, java.util.Locale.ENGLISH);
            assertTrue(order[0], BitmapSurface.texts.contains(String.format(order[1], now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), weekday)));
        }

        // 253 tenths of a degree is 25.3 °C; that is 298.45 K, shown as 298.4, and 77.54 °F, shown
        // as 77.5.
        battery(new Intent().putExtra("temperature", 253));
        // Set directly to the battery panel's mode so its temperature line is drawn.
        engine.mode = 12;
        String[][] units = {{"temp0", "25.3 °C"}, {"temp1", "298.4K"}, {"temp2", "77.5 °F"}};
        for (String[] unit : units) {
            setting("temp_c", unit[0]);
            // 15 frames let the panel draw its text after the unit changes.
            frames(15);
            assertTrue(unit[0], BitmapSurface.texts.contains("BATTERY-temperature: " + unit[1]));
        }
    }
}
