/*
 * Runs the app once on Robolectric and prints what a user would see. It opens the launcher dialog
 * and prints its title, message and three buttons. It then starts the wallpaper engine on
 * BitmapSurface's bitmap, sends a battery broadcast, lets 3 s of frames run, taps once and runs 3
 * s more. The last frame is saved as a PNG and its texts are printed.
 */
package jp.landara.livewall.zeg103140_trial2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: Robolectric plays Android, the host. It starts the launcher dialog
 * and the wallpaper as Android would. An example, not a test: it asserts nothing, and its name
 * keeps it out of the suite's run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(IconActivity.class).setup();
        // Lets the dialog's posted show run so getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("Launcher dialog: " + shadowOf(dialog).getTitle());
        System.out.println("  " + shadowOf(dialog).getMessage());
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            System.out.println("  [" + dialog.getButton(which).getText() + "]");
        }

        LiveWallService service = Robolectric.setupService(LiveWallService.class);
        LiveWallService.LiveEngine engine = (LiveWallService.LiveEngine) service.onCreateEngine();
        BitmapSurface.show(engine);
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60)
                .putExtra("scale", 100).putExtra("plugged", 1).putExtra("status", 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This is the same bitmap BitmapSurface draws into, so after the idling below it holds the
        // last frame.
        Bitmap frame = BitmapSurface.bitmap;
        // The tap point is given in screen pixels: the middle of the width and a tenth of the
        // height.
        engine.onCommand(WallpaperManager.COMMAND_TAP, frame.getWidth() / 2, frame.getHeight() / 10, 0, null, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The path is relative to the working directory; the target directory must already exist
        // for the stream to open.
        File png = new File("target/wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wallpaper, " + frame.getWidth() + "x" + frame.getHeight() + ", last frame: " + png.getAbsolutePath());
        System.out.println("  its texts: " + BitmapSurface.texts);
    }
}
