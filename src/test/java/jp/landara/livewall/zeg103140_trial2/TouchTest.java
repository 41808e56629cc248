/*
 * Drives the engine's touch and sensor handling with taps and built sensor events under
 * Robolectric. A tap fills a ring slot in tg and advances the write index tg_wr. Two close, quick
 * taps switch the compass on, which registers the magnetic and accelerometer listeners until the
 * frame limit sensor_lmt passes. Readings feed orientDegree, which also follows the default
 * display's rotation.
 */
package jp.landara.livewall.zeg103140_trial2;

import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.drawn;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.frames;
import static jp.landara.livewall.zeg103140_trial2.LiveWallServiceTest.setting;
import static jp.landara.livewall.zeg103140_trial2.PanelTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {

    static final Sensor MAGNETIC = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    static final Sensor ACCELEROMETER = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    static void reading(LiveWallService.LiveEngine engine, Sensor sensor, float... values) {
        engine.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void aTapSpawnsARingAndADoubleTapShowsTheCompassForItsTime() {
        // Both sensors are added before the engine starts, and the listener checks below look for
        // each of them.
        shadowOf(sensors()).addSensor(MAGNETIC);
        shadowOf(sensors()).addSensor(ACCELEROMETER);
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        tap(engine, 230, 700);
        // tg[0][0] flags the slot in use, and tg[0][2] holds the tap's x scaled by rsize_x.
        assertEquals(1, engine.tg[0][0]);
        assertEquals((int) (230 * engine.rsize_x), engine.tg[0][2]);
        frames(40);
        assertEquals(0, engine.tg[0][0]);

        tap(engine, 240, 400);
        tap(engine, 245, 405);
        assertTrue(engine.sensor_on);
        // A setting of 5 gives 5 * 12 + 30 = 90 frames of compass time.
        assertEquals(5 * 12 + 30, engine.sensor_lmt);
        frames(12);
        assertTrue(shadowOf(sensors()).hasListener(engine, MAGNETIC));
        assertTrue(shadowOf(sensors()).hasListener(engine, ACCELEROMETER));
        assertTrue(drawn("sensor ON"));
        reading(engine, ACCELEROMETER, 0f, 0f, 9.81f);
        reading(engine, MAGNETIC, 22f, 0f, -40f);
        // After 12 + 30 frames the count is still under 90, so the compass is still drawing its
        // reading.
        frames(30);
        assertTrue(drawn("0.0"));
        // Another 60 frames bring the count to 102, past 90, so the compass turns off and both
        // listeners are removed.
        frames(60);
        assertFalse(engine.sensor_on);
        assertFalse(shadowOf(sensors()).hasListener(engine));
    }

    @Test
    public void ringsWrapAndOnlyADoubleTapOnTheSameSpotSoonTogglesTheCompass() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // After seven taps the seventh has landed in slot 0 with y 706 and left tg_wr at 1, so the
        // slots wrap after six.
        for (int i = 0; i < 7; i++) tap(engine, 230, 700 + i);
        assertEquals(1, engine.tg_wr);
        assertEquals((int) (706 * engine.rsize_y), engine.tg[0][3]);
        // With checkbox_tg off, a tap adds no ring and tg_wr stays at 1.
        setting("checkbox_tg", false);
        tap(engine, 230, 700);
        assertEquals(1, engine.tg_wr);

        tap(engine, 240, 400);
        tap(engine, 300, 400);
        assertFalse(engine.sensor_on);
        // After 30 frames, the earlier tap at (300, 400) is too old to pair with the next one.
        frames(30);
        tap(engine, 300, 400);
        assertFalse(engine.sensor_on);
        // No frames pass while the setting changes, so the next tap pairs with the previous one at
        // the same spot. The limit then becomes 10 * 12 + 30 = 150.
        setting("tg_long2", "tg_long10");
        tap(engine, 300, 400);
        assertTrue(engine.sensor_on);
        assertEquals(10 * 12 + 30, engine.sensor_lmt);
        tap(engine, 300, 400);
        assertFalse(engine.sensor_on);
    }

    @Test
    public void orientationFollowsEachMagneticReadingAndTheDisplayRotation() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        // With no accelerometer reading yet, and after one alone, nothing turns.
        reading(engine, MAGNETIC, 22f, 0f, -40f);
        reading(engine, ACCELEROMETER, 0f, 0f, 9.81f);
        assertEquals(0f, engine.orientDegree[0], 0.01f);
        reading(engine, MAGNETIC, 22f, 0f, -40f);
        // With the device flat, a field along +X reads as a heading of -90 degrees.
        assertEquals(-90f, engine.orientDegree[0], 0.01f);

        // Device lying flat; for each rotation the field points north along the screen's top.
        // ROTATION_90 turns the device's +X axis to the screen's top, ROTATION_270 its -X axis.
        float[][] north = {{0f, 22f, -40f}, {22f, 0f, -40f}, {0f, -22f, -40f}, {-22f, 0f, -40f}};
        int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270};
        for (int r = 0; r < 4; r++) {
            // The rotation is set on the default display before each pair of readings. All three
            // angles of orientDegree must then come out near zero.
            shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotations[r]);
            reading(engine, ACCELEROMETER, 0f, 0f, 9.81f);
            reading(engine, MAGNETIC, north[r]);
            for (float degrees : engine.orientDegree) {
                assertEquals("rotation " + r, 0f, degrees, 0.01f);
            }
        }
    }
}
