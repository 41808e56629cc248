package jp.landara.livewall.zeg103140_trial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IconActivityTest {

    /** Opens the launcher dialog, presses one button and returns what the activity started. */
    static Intent press(int which) {
        IconActivity activity = Robolectric.buildActivity(IconActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.icon_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.icon_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsWhatItSaysAndCloses() throws InterruptedException {
        Intent chooser = press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The toast is posted to the main thread from a worker thread.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Choose this wallpaper in the list.", ShadowToast.getTextOfLatestToast());

        Intent settings = press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(LivePreference.class.getName(), settings.getComponent().getClassName());

        Intent market = press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=jp.landara.livewall.zeg103140", market.getDataString());
    }
}
