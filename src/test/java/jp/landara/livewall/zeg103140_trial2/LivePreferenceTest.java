/*
 * Checks that changes on the settings screen reach a running wallpaper, and which settings the
 * engine ignores or redraws on. tap, choose and type work the real LivePreference screen through
 * its list view and dialogs, then let the engine draw frames so the change shows in BitmapSurface.
 * The second test writes SharedPreferences directly through LiveWallServiceTest.setting and counts
 * frames to see which keys rebuild the background. Both rely on the engine from start() being
 * registered as a listener on the default SharedPreferences.
 */
package jp.landara.livewall.zeg103140_trial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LivePreferenceTest {

    /** Taps the preference with this key on the settings screen, as the user does. */
    static Preference tap(LivePreference screen, String key) {
        // Searches the rows of the screen's list by key; clicking a row's position does what a
        // user's tap does, opening a dialog or toggling a checkbox.
        ListAdapter items = screen.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            Preference preference = (Preference) items.getItem(i);
            if (key.equals(preference.getKey())) {
                screen.getListView().performItemClick(null, i, i);
                LiveWallServiceTest.frames(1);
                return preference;
            }
        }
        // Fails with the missing key when no row has it.
        throw new AssertionError(key);
    }

    /** Taps a list preference and picks the entry with this value in its dialog. */
    static void choose(LivePreference screen, String key, String value) {
        ListPreference list = (ListPreference) tap(screen, key);
        // The dialog lists the entries in the order of their values, so the value's index is the
        // row to click.
        int index = Arrays.asList(list.getEntryValues()).indexOf(value);
        ((AlertDialog) list.getDialog()).getListView().performItemClick(null, index, index);
        LiveWallServiceTest.frames(1);
    }

    /** Taps a colour preference, types the colour and presses OK. */
    static void type(LivePreference screen, String key, String colour) {
        EditTextPreference preference = (EditTextPreference) tap(screen, key);
        preference.getEditText().setText(colour);
        ((AlertDialog) preference.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Five 20 ms frames, 100 ms in all, pass before the caller checks the drawing.
        LiveWallServiceTest.frames(5);
    }

    @Test
    public void changesReachTheRunningWallpaperAtOnce() {
        LiveWallServiceTest.start();
        LiveWallServiceTest.frames(5);
        assertEquals(0x081830, LiveWallServiceTest.backgroundPixel());

        LivePreference screen = Robolectric.buildActivity(LivePreference.class).setup().get();
        choose(screen, "color", "color_g");
        assertEquals(0x062818, LiveWallServiceTest.backgroundPixel());

        LiveWallServiceTest.atLocalHour(15);
        LiveWallServiceTest.frames(1);
        // At 15:xx the 12-hour clock shows 03, so toggling the 24-hour checkbox must turn it into
        // 15.
        assertTrue(LiveWallServiceTest.drawn("03:[0-5][0-9]"));
        tap(screen, "checkbox_d1224");
        assertTrue(LiveWallServiceTest.drawn("15:[0-5][0-9]"));

        // The typed colours take effect only after this checkbox is turned on.
        tap(screen, "key_test_color_enabled");
        type(screen, "key_test_color", "#204080");
        type(screen, "key_font_color", "#FFFF00");
        assertEquals(0x204080, LiveWallServiceTest.backgroundPixel());
        // Paint colours keep their alpha, so the typed #FFFF00 comes back as opaque 0xFFFFFF00,
        // while backgroundPixel drops the alpha.
        assertEquals(0xFFFFFF00, LiveWallServiceTest.colorOf("BATTERY: .*"));
    }

    @Test
    public void unknownValuesLeaveTheSettingsAndOnlyBackgroundSettingsRebuildTheBackground() {
        LiveWallService.LiveEngine engine = LiveWallServiceTest.start();
        String[][] known = {{"ymd", "ddmmyy"}, {"temp_c", "temp2"}, {"auto_speed", "speed4"}, {"color", "color_o"},
            {"tg_ini2", "tg_ini90"}, {"tg_long2", "tg_long20"}, {"tg_size2", "tg_size50"}};
        // First every key gets a known value, then an unknown one, which must leave the known
        // value in place.
        for (String[] setting : known) LiveWallServiceTest.setting(setting[0], setting[1]);
        for (String[] setting : known) LiveWallServiceTest.setting(setting[0], "unknown");
        assertEquals(1, engine.yymmdd);
        assertEquals(2, engine.temp);
        // speed4 is expected to give an auto_timer_lm of 300 frames.
        assertEquals(300, engine.auto_timer_lm);
        assertEquals(2, engine.c_mode);
        assertEquals(90, engine.tg_ini);
        assertEquals(20, engine.tg_long);
        assertEquals(50, engine.tg_size);
        // Set by hand so that the next write shows a single tg_ini2 value setting both tg_ini and
        // tg_size to 40.
        engine.tg_ini = 0;
        engine.tg_size = 10;
        LiveWallServiceTest.setting("tg_ini2", "tg_ini30");
        assertEquals(40, engine.tg_ini);
        assertEquals(40, engine.tg_size);

        // backscreen_set ends with a frame of its own.
        int frames = BitmapSurface.frames;
        // These two keys change what is drawn later but draw nothing at once.
        LiveWallServiceTest.setting("checkbox_d1224", true);
        LiveWallServiceTest.setting("checkbox_auto_ch", true);
        assertEquals(frames, BitmapSurface.frames);
        Object[][] background = {{"color", "color_g"}, {"key_test_color_enabled", true}, {"key_test_color", 0xFF102030},
            {"key_font_color", 0xFF405060}, {"checkbox_sute", false}, {"checkbox_navi", false}};
        for (Object[] setting : background) {
            LiveWallServiceTest.setting((String) setting[0], setting[1]);
            // Each background key draws one frame inside the commit itself, with no looper run, so
            // the count rises by exactly one per key.
            assertEquals((String) setting[0], ++frames, BitmapSurface.frames);
        }
    }
}
