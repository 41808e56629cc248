/*
 * Drives the launcher dialog and the trial-ended notice as a user would, and checks which activity
 * each button starts. press() builds the activity through setup(), reads the dialog Robolectric
 * showed last, clicks one button and returns the next intent the activity started, or null if
 * there was none. Each call builds a fresh activity, so intents from earlier presses do not carry
 * over to later ones.
 */
package jp.landara.livewall.zeg103140_trial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The two dialog activities: the launcher dialog and the trial-ended notice altImage2. */
@RunWith(RobolectricTestRunner.class)
public class IconActivityTest {

    /**
     * The same store link that altImage2 opens.
     */
    static final String MARKET = "market://details?id=jp.landara.livewall.zeg103140";

    /** Starts the activity, checks its dialog's texts, presses one button and returns what it started. */
    static Intent press(Class<? extends Activity> type, int title, int message, int which) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Lets the dialog's posted show run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(which).performClick();
        // Runs the dismiss that follows the click; its listener calls finish().
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent pressOnLauncher(int which) {
        return press(IconActivity.class, R.string.icon_title, R.string.icon_message, which);
    }

    @Test
    public void eachButtonStartsWhatItSaysAndCloses() throws InterruptedException {
        Intent chooser = pressOnLauncher(DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", chooser.getAction());
        // The chooser is expected to open in a new task.
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The toast is posted to the main thread from a worker thread.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop above polls up to 100 times at 10 ms intervals, about one second, idling the
        // main looper each time so the posted toast can appear.
        assertEquals("Choose this wallpaper in the list.", ShadowToast.getTextOfLatestToast());

        Intent settings = pressOnLauncher(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(LivePreference.class.getName(), settings.getComponent().getClassName());

        Intent market = pressOnLauncher(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
    }

    @Test
    public void theTrialNoticeOffersTheFullVersionAndEitherChoiceClosesIt() {
        Intent market = press(altImage2.class, R.string.trial_msg, R.string.trial_msg2, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());

        // The negative button has no listener of its own, so it starts nothing; only the dismiss
        // listener runs and closes the notice.
        assertNull(press(altImage2.class, R.string.trial_msg, R.string.trial_msg2, DialogInterface.BUTTON_NEGATIVE));
    }
}
