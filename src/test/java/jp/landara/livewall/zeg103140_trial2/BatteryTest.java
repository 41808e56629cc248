/*
 * Checks how battery broadcasts and signal changes reach a running engine's fields and drawn
 * texts. Each case sends an ACTION_BATTERY_CHANGED intent through LiveWallServiceTest.battery,
 * which also runs the main looper so the engine's receiver has handled it before the asserts.
 * ShadowSystemClock moves time forward to test the charging and discharging times.
 */
package jp.landara.livewall.zeg103140_trial2;

import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.battery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    /**
     * Builds the extras of a battery broadcast; a scale of 100 makes the level equal to the
     * percent.
     */
    static Intent charge(int status, int level) {
        return new Intent().putExtra("status", status).putExtra("level", level).putExtra("scale", 100);
    }

    @Test
    public void tracksChargingTimeLeftDischargingTimeAndSignal() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        battery(charge(2, 50));
        // Only one charging level has arrived so far, so there is no rate to estimate from and
        // dots are shown.
        assertEquals("......", engine.msg_battery_time);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        battery(charge(2, 51));
        // 60 s for one percent, 49 percent to go.
        assertEquals("00:49:00", engine.msg_battery_time);

        // Status 3 is discharging; the test expects the shown time to be the 75 s since this
        // broadcast, brought up to date by idling the looper rather than by a new broadcast.
        battery(charge(3, 51));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(75));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01:15", engine.msg_battery_time);

        TelephonyManager phone = (TelephonyManager) LiveWallServiceTest.service.getSystemService(Context.TELEPHONY_SERVICE);
        // The value is the signal in ASU; -113 + 2 * 10 gives the expected -93 dBm, which shows up
        // in the next frame.
        shadowOf(phone).getListener().onSignalStrengthChanged(10);
        LiveWallServiceTest.frames(1);
        assertEquals(-93, engine.signal_strength);
        assertEquals(23, engine.lv_h);
        assertTrue(BitmapSurface.texts.contains("-93dBm"));
    }

    @Test
    public void statusHealthPlugAndPercentFollowBatteryManagerCodes() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        String[] statuses = {"UNKNOWN", "CHARGING", "DISCHARGING", "NOT_CHARGING", "FULL"};
        // BatteryManager status codes 1 to 5 map in order to these names.
        for (int status = 1; status <= 5; status++) {
            battery(charge(status, 40));
            assertEquals(statuses[status - 1], engine.b_status);
        }
        // The last status sent was 5, full, for which no time is shown.
        assertEquals("", engine.msg_battery_time);
        // The unknown code 9 leaves the previous status in place.
        battery(charge(9, 40));
        assertEquals("FULL", engine.b_status);

        // Health codes 0 to 7, where 0 and 7 are expected to show nothing.
        String[] healths = {"", "unknown", "good", "overheat", "dead", "voltage", "unspecified failure", ""};
        for (int health = 0; health < healths.length; health++) {
            battery(new Intent().putExtra("health", health));
            assertEquals(healths[health], engine.b_health);
        }

        // Only plug codes 1 and 2 have a name here; 0, 3 and 4 show nothing.
        String[] plugs = {"", "AC", "USB", "", ""};
        for (int plugged = 0; plugged < plugs.length; plugged++) {
            battery(new Intent().putExtra("plugged", plugged));
            assertEquals(plugs[plugged], engine.b_plugged);
        }

        // 2 of 3 is 66.7 percent, truncated to 66.
        battery(new Intent().putExtra("level", 2).putExtra("scale", 3));
        assertEquals(66, engine.battery);
        // With no extras the level falls back to 0 and the scale to 100, so the percent is 0.
        battery(new Intent());
        assertEquals(0, engine.b_level);
        assertEquals(100, engine.b_scale);
        assertEquals(0, engine.battery);
    }
}
