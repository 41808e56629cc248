package jp.landara.livewall.zeg103140_trial2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.SensorEventListener;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

//壁紙サービス本体
public class LiveWallService extends WallpaperService
{
    /**
     * Wallpaper engine that also implements the shared-preference and sensor listener interfaces.
     * All drawing positions are kept in screen pixels, derived from a 480×854 base layout.
     */
    public class LiveEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
        private Bitmap back1, ul, batt, batt1, win1, batt_p, en_s, cpu_sd, bar1, bar2, bar1s, gurafu2, back_color, back_light;

        public int x_s1, y_s1, x_wa1, y_wa1;
        private int width, height;
        public float rsize_x = 1.0f, rsize_y = 1.0f;

        //基準となる背景画像のサイズ
        public float back1_haba = 480;
        public float back1_takasa = 854;

        //ステータスバー分のy方向オフセット
        private int ddy;

        public int s18, s22, s24, s50, s80, s100;

        public int x_batt, y_batt;
        public float x2_batt;
        public int y2_batt, x_batt_p, y_batt_p, x2_batt_p, y2_batt_p, x_en_s, y_en_s, x2_en_s, y2_en_s, x_gura, y_gura, x2_gura, y2_gura;
        public int x_bar12, y_bar1_memo, y_bar2_memo, y_bar1_sd, y_bar2_sd;

        /**
         * Each buffer must hold at least width×height of the bitmap read into it, or getPixels
         * throws. The recolour loops walk the whole array, but setPixels writes back only the
         * first uw×uh entries.
         */
        public int[] pixels = new int[480 * 854];
        public int[] pixels3 = new int[134 * 134];
        public int[] pixels4 = new int[14186];
        public int[] pixels5 = new int[148626];
        public int[] pixels6 = new int[19981];
        public int[] pixels7 = new int[60 * 51];
        public int[] pixels8 = new int[84 * 13];
        public int[] pixels9 = new int[84 * 18];
        public int[] pixels10 = new int[210 * 320];
        public int[] pixels11 = new int[180 * 160];

        public float en3_x, en3_y, en4_x, en4_y, en1_x, en1_y, en2_x, en2_y;
        public int x_ul, y_ul, x2_ul, y2_ul;

        public int screen_f;
        public int c_mode = 0;
        public boolean isChecked;
        public int font_r = 168;
        public int font_g = 213;
        public int font_b = 241;
        public int bg_color_r, bg_color_g, bg_color_b;
        public int font_color_r, font_color_g, font_color_b;
        public int red = 0;
        public int green = 0;
        public int blue = 0;
        public int p1r = 141;
        public int p1g = 187;
        public int p1b = 215;
        public int p2r = 8;
        public int p2g = 24;
        public int p2b = 33;
        public int p3r = 141;
        public int p3g = 187;
        public int p3b = 215;
        public int p4r = 240;
        public int p4g = 240;
        public int p4b = 255;
        public int p5r = 33;
        public int p5g = 77;
        public int p5b = 99;
        public int p6r = 205;
        public int p6g = 223;
        public int p6b = 232;
        public int p7r = 205;
        public int p7g = 223;
        public int p7b = 232;
        public int p8r = 220;
        public int p8g = 220;
        public int p8b = 220;

        int[][] loop_kihon1;

        public int[][] loop;
        int[] san_c_kihon;

        public float lv_dx, lv_dy;
        public float lv_x, lv_y;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            super.onSurfaceChanged(holder, format, w, h);

            getdisp();
            if (screen_f == 0) {
                //ステータスバーの高さを差し引く
                final float scale = getResources().getDisplayMetrics().density;
                // 25 dp converted to pixels with rounding, e.g. density 1.5 gives 25×1.5+0.5 = 38
                // and density 2.0 gives 50.5, truncated to 50.
                ddy = (int) (25 * scale + 0.5f);
                // This must happen before rsize_y is computed, so the layout is stretched over the
                // area below the bar only. Every y position then adds ddy back.
                height -= ddy;
            } else {
                ddy = 0;
            }

            int uw, uh;

            if (!isChecked) {
                if (back_color != null) {
                    back_color.recycle();
                    back_color = null;
                }
                if (back_light != null) {
                    back_light.recycle();
                    back_light = null;
                }
                // c_mode is expected to be 0 to 4. Any other value loads nothing, so the bitmaps
                // keep whatever they held before, and batt, back1 and the rest are used further
                // down.
                switch (c_mode) {
                    case 0:
                        back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back1);
                        batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt);
                        win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1);
                        batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p);
                        en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s);
                        bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2);
                        cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd);
                        bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1);
                        bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s);
                        gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2);
                        san_c_kihon[0] = 66;
                        san_c_kihon[1] = 121;
                        san_c_kihon[2] = 156;
                        break;
                    case 1:
                        back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_g);
                        batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_g);
                        win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1_g);
                        batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p_g);
                        en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s_g);
                        bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2_g);
                        cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd_g);
                        bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1_g);
                        bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s_g);
                        gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2);
                        san_c_kihon[0] = 29;
                        san_c_kihon[1] = 146;
                        san_c_kihon[2] = 145;
                        break;
                    case 2:
                        back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_o);
                        batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_o);
                        win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1_o);
                        batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p_o);
                        en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s_o);
                        bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2_o);
                        cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd_o);
                        bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1_o);
                        bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s_o);
                        gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2_o);
                        san_c_kihon[0] = 213;
                        san_c_kihon[1] = 48;
                        san_c_kihon[2] = 0;
                        break;
                    case 3:
                        back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_b);
                        batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_b);
                        win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1_b);
                        batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p_b);
                        en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s_b);
                        bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2_b);
                        cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd_b);
                        bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1_b);
                        bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s_b);
                        gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2_b);
                        san_c_kihon[0] = 117;
                        san_c_kihon[1] = 117;
                        san_c_kihon[2] = 117;
                        break;
                    // Same as case 3 except for the background image.
                    case 4:
                        back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_c_b);
                        batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_b);
                        win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1_b);
                        batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p_b);
                        en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s_b);
                        bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2_b);
                        cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd_b);
                        bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1_b);
                        bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s_b);
                        gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2_b);
                        san_c_kihon[0] = 117;
                        san_c_kihon[1] = 117;
                        san_c_kihon[2] = 117;
                        break;
                    default:
                        break;
                }
            }
            // Loaded in every mode and theme.
            batt1 = BitmapFactory.decodeResource(getResources(), R.drawable.batt1);
            ul = BitmapFactory.decodeResource(getResources(), R.drawable.ul);

            // Example: a 720-wide screen gives 720/480 = 1.5. A 480×854 screen with ddy 0 gives
            // 1.0 for both axes.
            rsize_x = (float) width / back1_haba;
            rsize_y = (float) height / back1_takasa;
            Matrix matrix = new Matrix();
            matrix.postScale(rsize_x, rsize_y);// 理想イメージに合わせてリサイズ

            //単色
            if (isChecked) {
                if (back1 != null) {
                    back1.recycle();
                    back1 = null;
                }
                back_color = BitmapFactory.decodeResource(getResources(), R.drawable.back_color);
                back_light = BitmapFactory.decodeResource(getResources(), R.drawable.back_light);
                uw = back_color.getWidth();
                uh = back_color.getHeight();
                // setPixels throws IllegalStateException on an immutable bitmap, so an ARGB_8888
                // mutable copy is made first.
                if (!back_color.isMutable())//mutableでないとエラー
                    back_color = back_color.copy(Bitmap.Config.ARGB_8888, true);
                // back_color is recoloured at its decoded size, before the scaling further down,
                // so its pixel count must fit in the 480×854 buffer.
                back_color.getPixels(pixels, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels.length; i++) {
                    // アルファ値だけ残して背景色で塗る
                    int a = (pixels[i] & 0xFF000000) >> 24;

                    pixels[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                back_color.setPixels(pixels, 0, uw, 0, 0, uw, uh);
                ////////////////////////////
                en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s);
                uw = en_s.getWidth();
                uh = en_s.getHeight();
                if (!en_s.isMutable())//mutableでないとエラー
                    en_s = en_s.copy(Bitmap.Config.ARGB_8888, true);
                en_s.getPixels(pixels3, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels3.length; i++) {
                    int a = (pixels3[i] & 0xFF000000) >> 24;
                    pixels3[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);

                }
                en_s.setPixels(pixels3, 0, uw, 0, 0, uw, uh);
                /////////////////////////////
                batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt);
                uw = batt.getWidth();
                uh = batt.getHeight();
                if (!batt.isMutable())//mutableでないとエラー
                    batt = batt.copy(Bitmap.Config.ARGB_8888, true);
                batt.getPixels(pixels4, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels4.length; i++) {
                    int a = (pixels4[i] & 0xFF000000) >> 24;
                    // a == -1 means a fully opaque pixel. Those are painted white, and partly
                    // transparent pixels take the background colour with their alpha kept.
                    if (a == -1) pixels4[i] = Color.argb(255, 255, 255, 255);
                    else
                        pixels4[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                batt.setPixels(pixels4, 0, uw, 0, 0, uw, uh);
                //////////////
                win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1);
                uw = win1.getWidth();
                uh = win1.getHeight();
                if (!win1.isMutable())//mutableでないとエラー
                    win1 = win1.copy(Bitmap.Config.ARGB_8888, true);
                win1.getPixels(pixels5, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels5.length; i++) {
                    int a = (pixels5[i] & 0xFF000000) >> 24;
                    if (a == -1) pixels5[i] = Color.argb(255, 255, 255, 255);
                    else
                        pixels5[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                win1.setPixels(pixels5, 0, uw, 0, 0, uw, uh);
                ////////////////////////
                batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p);
                uw = batt_p.getWidth();
                uh = batt_p.getHeight();
                if (!batt_p.isMutable())//mutableでないとエラー
                    batt_p = batt_p.copy(Bitmap.Config.ARGB_8888, true);
                batt_p.getPixels(pixels6, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels6.length; i++) {
                    int a = (pixels6[i] & 0xFF000000) >> 24;
                    pixels6[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                batt_p.setPixels(pixels6, 0, uw, 0, 0, uw, uh);
                ////////////////////////

                bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2);
                uw = bar2.getWidth();
                uh = bar2.getHeight();
                if (!bar2.isMutable())//mutableでないとエラー
                    bar2 = bar2.copy(Bitmap.Config.ARGB_8888, true);
                bar2.getPixels(pixels7, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels7.length; i++) {
                    int a = (pixels7[i] & 0xFF000000) >> 24;
                    if (a == -1) pixels7[i] = Color.argb(255, 255, 255, 255);
                    else
                        pixels7[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                bar2.setPixels(pixels7, 0, uw, 0, 0, uw, uh);
                ////////////////////////
                bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1);
                uw = bar1.getWidth();
                uh = bar1.getHeight();
                if (!bar1.isMutable())//mutableでないとエラー
                    bar1 = bar1.copy(Bitmap.Config.ARGB_8888, true);
                bar1.getPixels(pixels8, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels8.length; i++) {
                    int a = (pixels8[i] & 0xFF000000) >> 24;
                    // Here fully opaque pixels take red, green and blue instead of white. gurafu2
                    // below does the same.
                    if (a == -1) pixels8[i] = Color.argb(255, red, green, blue);
                    else
                        pixels8[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                bar1.setPixels(pixels8, 0, uw, 0, 0, uw, uh);
                ////////////////////////
                bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s);
                uw = bar1s.getWidth();
                uh = bar1s.getHeight();
                if (!bar1s.isMutable())//mutableでないとエラー
                    bar1s = bar1s.copy(Bitmap.Config.ARGB_8888, true);
                bar1s.getPixels(pixels9, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels9.length; i++) {
                    int a = (pixels9[i] & 0xFF000000) >> 24;
                    pixels9[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                bar1s.setPixels(pixels9, 0, uw, 0, 0, uw, uh);
                ////////////////////////
                cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd);
                uw = cpu_sd.getWidth();
                uh = cpu_sd.getHeight();
                if (!cpu_sd.isMutable())//mutableでないとエラー
                    cpu_sd = cpu_sd.copy(Bitmap.Config.ARGB_8888, true);
                cpu_sd.getPixels(pixels10, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels10.length; i++) {
                    int a = (pixels10[i] & 0xFF000000) >> 24;
                    pixels10[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                cpu_sd.setPixels(pixels10, 0, uw, 0, 0, uw, uh);
                ////////////////////////
                gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2);
                uw = gurafu2.getWidth();
                uh = gurafu2.getHeight();
                if (!gurafu2.isMutable())//mutableでないとエラー
                    gurafu2 = gurafu2.copy(Bitmap.Config.ARGB_8888, true);
                gurafu2.getPixels(pixels11, 0, uw, 0, 0, uw, uh);
                for (int i = 0; i < pixels11.length; i++) {
                    int a = (pixels11[i] & 0xFF000000) >> 24;
                    if (a == -1) pixels11[i] = Color.argb(255, red, green, blue);
                    else
                        pixels11[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
                }
                gurafu2.setPixels(pixels11, 0, uw, 0, 0, uw, uh);
                ////////////////////////
                back_color = Bitmap.createBitmap(back_color, 0, 0,
                        back_color.getWidth(), back_color.getHeight(), matrix, true);
                // Scaling comes after recolouring. The filtered result is a new bitmap that
                // replaces the reference.
                back_light = Bitmap.createBitmap(back_light, 0, 0,
                        back_light.getWidth(), back_light.getHeight(), matrix, true);

                // In single-colour mode the palette is overwritten with fixed light values. The
                // font and p3 colours follow the chosen font colour, and p2 and p5 follow red,
                // green and blue.
                p1r = 255;
                p1g = 255;
                p1b = 255;
                p4r = 250;
                p4g = 250;
                p4b = 250;
                p6r = 255;
                p6g = 255;
                p6b = 255;
                p7r = 255;
                p7g = 255;
                p7b = 255;
                p8r = 220;
                p8g = 220;
                p8b = 220;

                font_r = font_color_r;
                font_g = font_color_g;
                font_b = font_color_b;
                p3r = font_color_r;
                p3g = font_color_g;
                p3b = font_color_b;
                p2r = red;
                p2g = green;
                p2b = blue;
                p5r = red;
                p5g = green;
                p5b = blue;
                // san_c_kihon takes the background colour here instead of the theme values set in
                // the switch.
                san_c_kihon[0] = bg_color_r;
                san_c_kihon[1] = bg_color_g;
                san_c_kihon[2] = bg_color_b;
            }

            if (!isChecked) {
                if (back_color != null) {
                    back_color.recycle();
                    back_color = null;
                }
                if (back_light != null) {
                    back_light.recycle();
                    back_light = null;
                }
                // back1 must be non-null here. It is set only by the theme switch, so this relies
                // on c_mode being 0 to 4.
                back1 = Bitmap.createBitmap(back1, 0, 0,//リサイズもと画像,出力画像出発点(x,y)
                        back1.getWidth(), back1.getHeight(),//出力size
                        matrix,//変換マトリクス（回転、サイズ変更）
                        true);
            }

            ////////////////////////
            //////////////////////////
            x_batt = (int) (72 * rsize_x);
            y_batt = (int) (88 * rsize_y) + ddy;
            // Unlike the other *2 values, x2_batt is the scaled width, not a right edge, and is
            // kept as a float.
            x2_batt = batt.getWidth() * rsize_x;
            // batt, batt_p, en_s and gurafu2 are set in both branches above, so they are non-null
            // here when c_mode is valid.
            y2_batt = (int) ((y_batt) + (batt.getHeight() * rsize_y));
            x_batt_p = (int) (54 * rsize_x);
            y_batt_p = (int) (58 * rsize_y) + ddy;
            x2_batt_p = (int) (x_batt_p + (batt_p.getWidth() * rsize_x));
            y2_batt_p = (int) (y_batt_p + (batt_p.getHeight() * rsize_y));
            x_en_s = (int) (306 * rsize_x);
            y_en_s = (int) (420 * rsize_y) + ddy;
            x2_en_s = (int) (x_en_s + (en_s.getWidth() * rsize_x));
            y2_en_s = (int) (y_en_s + (en_s.getHeight() * rsize_y));

            x_gura = (int) (72 * rsize_x);
            y_gura = (int) (430 * rsize_y) + ddy;
            x2_gura = (int) (x_gura + (gurafu2.getWidth() * rsize_x));
            y2_gura = (int) (y_gura + (gurafu2.getHeight() * rsize_y));
            //////////////////////////

            x_s1 = 0;
            y_s1 = (int) (590 * rsize_y) + ddy;
            x_wa1 = (int) (116 * rsize_x);
            y_wa1 = (int) (719 * rsize_y) + ddy;

            x_bar12 = (int) (72 * rsize_x);
            y_bar1_memo = (int) (324 * rsize_y) + ddy;
            y_bar2_memo = (int) (318 * rsize_y) + ddy;
            y_bar1_sd = (int) (380 * rsize_y) + ddy;
            y_bar2_sd = (int) (374 * rsize_y) + ddy;

            en3_x = 318 * rsize_x;
            en3_y = 692 * rsize_y + ddy;
            // In base units en3 to en4 spans 324×324 and en1 to en2 spans 476×478. After scaling
            // they stay in that proportion only if rsize_x equals rsize_y.
            en4_x = 642 * rsize_x;
            en4_y = 1016 * rsize_y + ddy;
            en1_x = 242 * rsize_x;
            en1_y = 616 * rsize_y + ddy;
            en2_x = 718 * rsize_x;
            en2_y = 1094 * rsize_y + ddy;
            lv_dx = 2 * rsize_x;
            lv_dy = 2 * rsize_y;
            // Starts at the same point as x_wa1 and y_wa1. The value is truncated to an int
            // although the field is a float.
            lv_x = (int) (116 * rsize_x);
            lv_y = (int) (719 * rsize_y) + ddy;
            ////////////////////////
            x_ul = 0;
            y_ul = ddy;
            // With x_ul at 0, this width is also the right edge.
            x2_ul = (int) (ul.getWidth() * rsize_x);
            y2_ul = (int) (y_ul + (ul.getHeight() * rsize_y));
            ////////////////////////

            s18 = (int) (20 * rsize_y);
            s22 = (int) (24 * rsize_y);
            s24 = (int) (26 * rsize_y);
            s50 = (int) (53 * rsize_y);
            s80 = (int) (85 * rsize_y);
            s100 = (int) (107 * rsize_y);
            //loopのリサイズ（偶数番目はx、奇数番目はy）
            for (int i = 0; i < loop_kihon1.length; i++)
            {
                // loop must have the same shape as loop_kihon1, or this throws
                // ArrayIndexOutOfBoundsException. Example: base pair (100, 200) with rsize 1.5 and
                // 1.2 and ddy 38 becomes (150, 278).
                for (int j = 0; j < loop_kihon1[i].length; j++)
                {
                    if (j % 2 == 0)
                        loop[i][j] = (int) (loop_kihon1[i][j] * rsize_x);
                    else
                        loop[i][j] = (int) (loop_kihon1[i][j] * rsize_y) + ddy;

                }
            }

            // Drawing reads the positions computed above, so it must stay after all of them.
            drawFrame();
            ////////////////////////
        }

    }
}
