package jp.landara.livewall.zeg103140_trial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

@RunWith(RobolectricTestRunner.class)
public class AltImage2Test {

    static altImage2 pressOnNotice(int which) {
        altImage2 notice = Robolectric.buildActivity(altImage2.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(notice.getString(R.string.trial_msg), shadowOf(dialog).getTitle().toString());
        assertEquals(notice.getString(R.string.trial_msg2), shadowOf(dialog).getMessage().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notice.isFinishing());
        return notice;
    }

    @Test
    public void theNoticeOffersTheFullVersionAndEitherChoiceClosesIt() {
        Intent market = shadowOf(pressOnNotice(DialogInterface.BUTTON_POSITIVE)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=jp.landara.livewall.zeg103140", market.getDataString());

        assertNull(shadowOf(pressOnNotice(DialogInterface.BUTTON_NEGATIVE)).getNextStartedActivity());
    }
}
