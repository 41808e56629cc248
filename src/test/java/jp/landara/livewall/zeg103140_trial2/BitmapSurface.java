package jp.landara.livewall.zeg103140_trial2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for tests and the start example: Robolectric attaches no window to a wallpaper
 * engine, so every engine's getSurfaceHolder() is shadowed to give a holder that draws into a
 * Bitmap of the screen's size and records the texts of the last frame.
 */
@Implements(className = "android.service.wallpaper.WallpaperService$Engine")
public class BitmapSurface {

    static Bitmap bitmap;
    static final List<String> texts = new ArrayList<>();
    static final List<Integer> colors = new ArrayList<>();
    static int frames;

    /** Does what the host does when it shows the wallpaper on a surface of the screen's size. */
    static void show(WallpaperService.Engine engine) {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        int w = screen.widthPixels;
        int h = screen.heightPixels;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        texts.clear();
        frames = 0;
        engine.onCreate(HOLDER);
        engine.onSurfaceCreated(HOLDER);
        engine.onSurfaceChanged(HOLDER, PixelFormat.RGBA_8888, w, h);
        engine.onVisibilityChanged(true);
    }

    @Implementation
    protected SurfaceHolder getSurfaceHolder() {
        return HOLDER;
    }

    static final SurfaceHolder HOLDER = new SurfaceHolder() {
        @Override public Canvas lockCanvas() {
            if (bitmap == null) return null;
            texts.clear();
            colors.clear();
            frames++;
            return new Canvas(bitmap) {
                @Override public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                    colors.add(paint.getColor());
                    super.drawText(text, x, y, paint);
                }
            };
        }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return null; }
    };
}
