/*
 * Runs an animated live wallpaper that paints a clock, battery bar, signal gauge, network, storage
 * and CPU panels, charging and touch effects, and a compass overlay onto the wallpaper surface.
 * LiveEngine holds all state. Its constructor and backscreen_set load or recolour the themed
 * bitmaps and scale every design coordinate from a 480 by 854 layout to the screen;
 * onSurfaceChanged repeats that for a new size. drawFrame paints one frame and reposts itself
 * every 20 ms while visible, and the battery receiver, signal listener, preference listener and
 * sensor listener only update fields that the next frame reads. onCommand turns taps into panel
 * changes through the mode field: its last two digits pick the panel, and any leading digits name
 * the panel to show after an exit animation.
 */
package jp.landara.livewall.zeg103140_trial2;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Scanner;

/**
 * Engine factory for the wallpaper host. Every engine it returns shares the one Handler below for
 * frame scheduling, while all drawing state lives in each engine instance.
 */
public class LiveWallService extends WallpaperService{
	/**
	 * Handler() binds to the looper of the thread that constructs the service, so draw runnables
	 * posted through it run on that thread. drawFrame, onVisibilityChanged, onSurfaceDestroyed and
	 * onDestroy all remove drawRunnable through this handler before reposting or stopping, which
	 * keeps at most one frame pending per engine.
	 */
	private final Handler mHandler = new Handler();

    /**
     * The host asks for an engine when the wallpaper is chosen or previewed.
     */
    @Override
    public Engine onCreateEngine() {
        // A new engine per request, so a preview and the wallpaper in use each keep their own
        // bitmaps, counters and listener registrations; only mHandler is shared between them.
        return new LiveEngine();
    }

    
    /**
     * Implements both listener interfaces so the constructor can register it for preference
     * changes and drawFrame can register it for the magnetic and acceleration sensors during a
     * compass session. All callbacks write fields that drawFrame reads on its next run.
     */
    public class LiveEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
        private boolean visible;
    	private int width;
        /**
         * Scratch buffers for recolouring. Each is filled by getPixels from one bitmap, rewritten
         * pixel by pixel, then written back with setPixels: pixels serves back_color, pixels3
         * en_s, pixels4 batt, pixels5 win1, pixels6 batt_p, pixels7 bar2, pixels8 bar1, pixels9
         * bar1s, pixels10 cpu_sd and pixels11 gurafu2. getPixels reads width times height values
         * with stride width, so each buffer must hold at least that many entries for its bitmap or
         * the call throws.
         */
        public int[] pixels = new int[409920];
        public int[] pixels3 = new int[134*134];
        public int[] pixels4 = new int[14186];
        public int[] pixels5 = new int[148626];
        public int[] pixels6 = new int[19981];
        public int[] pixels7 = new int[36*85];
        public int[] pixels8 = new int[42*26];
        public int[] pixels9 = new int[54*28];
        public int[] pixels10 = new int[320*210];
        public int[] pixels11 = new int[150*192];
        /**
         * Set at the end of the constructor to five eighths of the usable height in integer
         * arithmetic; a height of 854 gives 4270 / 8 = 533.
         */
        public int v_poji = 500;
        /**
         * Theme index 0 to 4 from the "color" preference. It picks which resource set the themed
         * branches decode and which fixed palette backscreen_set loads. A value outside 0 to 4
         * matches no case there, so the previously loaded bitmaps and palette stay.
         */
        public int c_mode = 0;
        /**
         * Text colour applied to paint11. The theme cases of backscreen_set and every
         * custom-colour path overwrite it, and drawFrame pushes it into paint11 whenever a font is
         * loaded and after panels that recolour paint11.
         */
        public int font_r = 168;
        public int font_g = 213;
        public int font_b = 241;
        public int red = 0;
        public int green = 0;
        public int blue = 0;
        /**
         * Palette slots p1 to p8 are RGB triples read by drawFrame: p1 for the signal arc and CPU
         * rings, p2 for the filled centre of the CPU ring, p3 for the CPU bars, p4 for the small
         * dial tick, p5 for the graph backdrop, p6 for the rotating arcs, p7 for the radar rings
         * and p8 for the falling segments. backscreen_set replaces all eight per theme or per
         * custom colour.
         */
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
        /**
         * Approximation of pi used to turn the random degree range into radians when triangle
         * angles are chosen, both at seeding and at respawn.
         */
        private double pai = 3.141592;
        /**
         * Battery fields mirror the latest ACTION_BATTERY_CHANGED extras as written by
         * mBroadcastReceiver and are printed by the battery panel. b_level starts at -1 so the
         * charging estimate in drawFrame does nothing until the first broadcast has arrived.
         */
        public String b_status = "";
        public String b_health = "";
        public int b_level = -1;
        public int b_scale;
        public String b_plugged = "";
        public int b_temperature;
        public String b_technology = "";
        public int b_icon_small;
        public int b_voltage;
        public boolean b_present;
        
    
        /**
         * Charge percent, computed by the receiver as b_level * 100 / b_scale in integer
         * arithmetic: level 37 of scale 50 gives 74. drawFrame uses it for the battery bar length,
         * the bar bitmap choice (above 30 batt, otherwise batt1), the triangle origin and the
         * header text.
         */
        public int battery;
        
        /**
         * Signal strength in dBm from the last onSignalStrengthChanged. It starts at 0, which
         * matches none of the radar thresholds in drawFrame, so lv_h keeps its initial 0 until a
         * reading below 0 arrives.
         */
        public int signal_strength;
        public float rsize_x = 1.0f;//リサイズに使う数値X画像に適用する
        public float rsize_y = 1.0f;//リサイズに使う数値Y画像に適用する
        public float back1_haba = 480.0f;//画像のXのデフォという意味です．
        public float back1_takasa = 854.0f;//同上．
        /**
         * Shared text paint for every panel and the clock. font_flag decides its typeface, and
         * several panels change its size and colour, so each drawing block sets the size it needs
         * before drawing rather than relying on what an earlier block left.
         */
        Paint paint11 = new Paint();
        /**
         * Record whether this engine holds a sensor registration, so each unregister path runs
         * only when a registration actually happened and then clears both flags.
         */
        private boolean mIsMagSensor = false;
        private boolean mIsAccSensor = false;
        
		private SensorManager mSensorManager;

        /**
         * Ring of six tap effects, one row each: [0] active flag, [1] frame counter that indexes
         * tg_m, [2] and [3] the tap point in screen pixels, [4] the signed step for the long arc,
         * [5] the step for the two short arcs and [6] the step for the triangle. onCommand fills
         * rows at tg_wr and drawFrame advances and retires them.
         */
        public int[][] tg;
        public int tg_rd;
        /**
         * Next row of tg to write. onCommand advances it and wraps from 5 to 0, so a seventh tap
         * overwrites the oldest row even if its effect is still running.
         */
        public int tg_wr;
        /**
         * Per-frame [alpha, scale percent] pairs for a tap effect, read by drawFrame at rows 0 to
         * 36 through tg[i][1]. Frame 0 is faint and large (alpha 20 at 340%), frames 4 to 31 hold
         * alpha 160 at 100%, and frames 32 to 36 fade back to alpha 20 while growing to 200%.
         */
        int[][] tg_m;
        /**
         * Vertices (x1, y1, x2, y2, x3, y3) of the small triangle inside each tap effect, in
         * design pixels before rotation and scaling by zoomb.
         */
        int[] tg_san;
        private int ddy;//ステータスバー分のずらし量
        /**
         * The one runnable drawFrame posts to mHandler for the next frame; keeping a single
         * instance lets removeCallbacks cancel the pending post before a new one is queued.
         */
        private final Runnable drawRunnable;
        private float mOffset;
        /**
         * Row of win1_op used by the battery window animation. Case 11 raises it one row per frame
         * to the last row, case 13 lowers it one row per frame back to 0, and case 12 pins it to
         * the last row.
         */
        public int win1_cn;
        /**
         * Index into batt_op for the blinking battery frame. It is used and incremented in the
         * opening and closing animations, wraps to 0 after the last entry, and is reset to 0 when
         * either animation ends.
         */
        public int batt_op_cn;
        /**
         * Indices into net_op or net_ed, one per network text line. They start staggered from 9
         * down to 1 and each advances one slot per frame, sticking at the last slot (11). net0
         * therefore draws at offset 200 first and reaches offset 0 on the third frame, while net8
         * starts at 500 and reaches 0 on the eleventh, so the lines arrive one after another.
         */
        public int net0;
        public int net1;
        public int net2;
        public int net3;
        public int net4;
        public int net5;
        public int net6;
        public int net7;
        public int net8;
        /**
         * 1 when the last scan of network infos found Wi-Fi (or, for msg_mobile_f, mobile data)
         * connected, 0 when found disconnected. Either being 1 makes drawFrame draw the small dial
         * tick; if a type is missing from the scan its flag keeps its previous value.
         */
        public int msg_wifi_f;
        public int msg_mobile_f;
        /**
         * Indices into cpu_op or cpu_ed for the CPU panel, staggered like net0 to net8. Case 31
         * advances cpu0 to cpu3 and ends when cpu3 passes the last slot; case 33 advances cpu0
         * alone, since every exiting line uses it.
         */
        public int cpu0;
        public int cpu1;
        public int cpu2;
        public int cpu3;
        public int cpu4;
        public int cpu5;
        public int cpu6;
        public int cpu7;
        public int cpu8;
        /**
         * Frame counter 0 to 10 in case 32. /proc/cpuinfo and /proc/stat are re-read only when it
         * is 0, i.e. on every eleventh CPU-panel frame, and the figures in between come from the
         * last successful read.
         */
        public int stat_tm;
        /**
         * Previous /proc/stat counters. Each sample subtracts these from the new totals to get the
         * ticks of that interval. They start at 0, so the first percentages describe the whole
         * time since boot rather than a recent interval.
         */
        public long stat_user_old;
        public long stat_nice_old;
        public long stat_sys_old;
        public long stat_idle_old;
        public long stat_all_old;
        public long stat_user_now;
        public long stat_nice_now;
        public long stat_sys_now;
        public long stat_idle_now;
        public long stat_all_now;
        public float stat_cpu_now;
        public int cpu_tm;
        public int cpu_tm2;
        public int net_tm;
        public int net_tm2;
        /**
         * History of the last 16 total-CPU percentages, newest at index 0. Case 32 shifts every
         * entry one place toward the end before storing a new sample and draws the array as a bar
         * graph, newest on the right.
         */
        int[] stat_cpu;
        public float stat_cpu_p;
        int[] stat_user;
        public float stat_user_p;
        /**
         * Eased copies of the system and user percentages (with stat_sys_p_old below). Each frame
         * they move one tenth of the way toward the sampled value, so the CPU ring arcs grow and
         * shrink smoothly between the samples taken every eleventh frame.
         */
        public float stat_user_p_old;
        int[] stat_nice;
        public float stat_nice_p;
        int[] stat_idle;
        public float stat_idle_p;
        int[] stat_sys;
        public float stat_sys_p;
        public float stat_sys_p_old;
        /**
         * 0 when the status bar setting is on: 25 dp are then removed from height and stored in
         * ddy, shifting every drawn item down. 1 uses the full height with ddy 0. The _old copies
         * let onSharedPreferenceChanged detect a change and rebuild the layout.
         */
        public int screen_f;
        public int screen_f_old;
        /**
         * Chooses between Display.getSize (0) and getRealSize (1) in getdisp on API 17 and later,
         * so 1 lays the wallpaper out over the whole physical display.
         */
        public int screen_navi;
        public int screen_navi_old;
        public int black_f;
        public int black_f_old;
        /**
         * Used fractions from 0 to 1 of the SD card and of the internal storage. Case 32 stretches
         * the bar2 fill bitmaps to these fractions of their width; sd is forced to 0 whenever no
         * SD card is shown.
         */
        float sd;
        float memo;
        /**
         * 1 or 2 from the preference asks drawFrame to load the Square7 or Digital7 asset; after
         * loading it becomes 10 or 20 so the asset is read once per preference pass. 20 also
         * selects the larger clock size s100 instead of s80.
         */
        public int font_flag;
        public int bright;
        public int color_r;
        public int color_g;
        public int color_b;
        /**
         * Text sizes in pixels, recomputed from design sizes times rsize_y by onSurfaceChanged and
         * backscreen_set; for example s22 = (int)(24 * rsize_y), so rsize_y 1.5 gives 36. The
         * constructor values hold until one of those runs.
         */
        public int s18;
        public int s22;
        public int s24;
        public int s50;
        public int s80;
        public int s100;
        /**
         * Wi-Fi level 0 to 4 from WifiManager.calculateSignalLevel with five levels; the signal
         * arc sweeps 90 degrees per level, up to a full circle at level 4.
         */
        public int level;
        /**
         * Eased value that chases level by one tenth of the gap per frame. Every 41 frames net_tm2
         * resets it to 0 so the arc sweeps up again from nothing.
         */
        public float level_old;
        /**
         * True only after a CHARGING status (and at start); every other known status sets it
         * false. It gates the charging triangles and the time-to-full estimate. Because it starts
         * true, the triangles can show before the first broadcast, while the estimate still waits
         * for b_level.
         */
        private boolean batt_charg;
        /**
         * True when the custom-colour preference is on. Drawing then uses the recoloured
         * back_color and back_light instead of the themed back1, and all part bitmaps come from
         * the base resources recoloured with the user's colours.
         */
        public boolean isChecked;
        public boolean isChecked_old;
        /**
         * Packed ARGB colours from the colour preferences. backscreen_set splits them into the _r,
         * _g and _b channels that the recolouring loops, the palette and the triangle base colour
         * use.
         */
        public int bg_color;
        public int bg_color_a;
        public int bg_color_r;
        public int bg_color_g;
        public int bg_color_b;
        /**
         * The _old copies start at 1, a value the preference defaults (Color.BLACK and
         * Color.WHITE) never equal, so the first onSharedPreferenceChanged call, made from the
         * constructor, always runs backscreen_set.
         */
        public int bg_color_old;
        public int font_color;
        public int font_color_old;
        public int font_color_r;
        public int font_color_g;
        public int font_color_b;
        /**
         * Screen edges of the battery bar recorded each frame; batt_right moves with the charge
         * percent while batt_left stays at x_batt.
         */
        public int batt_right;
        public int batt_width;
        /**
         * Opening keyframes for the battery window, one row per frame: [centre x, centre y, width,
         * height, alpha] in design pixels. The window first widens from 8 to 414 at height 6, then
         * grows in height to 359, all at full alpha.
         */
        int[][] win1_op;
        /**
         * Alpha sequence for the battery frame bitmap during the open and close animations: four
         * full-alpha frames, then a fade toward 20; the index wraps to 0 after the eleventh entry.
         */
        int[] batt_op;
        int[][] rgb_op;
        /**
         * Horizontal slide offsets in design pixels. cpu_op and net_op run from 500, beyond the
         * right edge of the 480-wide layout, down to 0 for entry; cpu_ed and net_ed run from 0 up
         * to 500 and are subtracted for exit, moving text off the left.
         */
        int[] cpu_op;
        int[] cpu_ed;
        int[] net_op;
        int[] net_ed;
        /**
         * Base triangle for the charging animation as (x1, y1, x2, y2, x3, y3): a thin spike along
         * +x whose tip is at 200 and whose base spans 240 with y from -5 to 5. Every live triangle
         * is this one rotated by a random angle and scaled.
         */
        int[] san_kihon;
        /**
         * Current vertices of ten charging triangles, relative to the end of the battery bar.
         * drawFrame shrinks them by one fourteenth per frame and respawns each one when its first
         * vertex comes within 5 of the origin.
         */
        public float[][] san;
        /**
         * Current colours of those triangles. Each starts between the base colour san_c_kihon and
         * white, closer to white for smaller triangles, and moves toward white each frame.
         */
        public int[][] san_c;
        int[] san_c_kihon;
        String msg_ABI;
        String msg_ABI2;
        String msg_Processor;
        String msg_BogoMIPS;
        String msg_CPUInfo;
        String msg_cur_freq;
        String msg_min_freq;
        String msg_max_freq;
        String msg1;
        String msg2;
        String msg3;
        String msg4;
        String msg5;
        String msg6;
        String msg7;
        String msg8;
        String msg_NetworkInfo;
        String msg_mobile;
        String msg_WiFi;
        String msg_ssid;
        public boolean sensor_on;
        /**
         * Registered at the end of the constructor for ACTION_BATTERY_CHANGED and unregistered in
         * onDestroy.
         */
        private BroadcastReceiver mBroadcastReceiver;

        /**
         * Layout bitmaps: back1 is the themed background, back_color and back_light are the two
         * custom-colour background layers, and the rest are panel parts. Only one background set
         * is kept: themed paths recycle back_color and back_light, and custom paths recycle back1.
         */
        private Bitmap back1, ul, batt, batt1, win1, batt_p, en_s, cpu_sd, bar1, bar2, bar1s, gurafu2, back_color, back_light;
        private int height;
        public int x_s1, y_s1, x_wa1, y_wa1;
        /**
         * Battery bar origin in screen pixels: design (72, 88) times the scale factors, with ddy
         * added to y.
         */
        public int x_batt, y_batt;
        /**
         * drawFrame reads this as a span, not an edge: the drawn bar ends at x_batt + x2_batt *
         * battery / 100.
         */
        public float x2_batt;
        public int y2_batt, x_batt_p, y_batt_p, x2_batt_p, y2_batt_p, x_en_s, y_en_s, x2_en_s, y2_en_s, x_gura, y_gura, x2_gura, y2_gura;
        public int x_bar12, y_bar1_memo, y_bar2_memo, y_bar1_sd, y_bar2_sd;
        public float en3_x, en3_y, en4_x, en4_y, en1_x, en1_y, en2_x, en2_y;
        public int x_ul, y_ul, x2_ul, y2_ul;

        /**
         * Ten eight-point shapes in design pixels, sixteen numbers per row as x, y pairs, laid
         * along a curve near the bottom of the layout. loop receives the scaled copies that
         * drawFrame fills as falling segments.
         */
        int[][] loop_kihon1;
        /**
         * Scaled screen copies of loop_kihon1: even indices are x times rsize_x, odd indices are y
         * times rsize_y plus ddy. Every layout pass recomputes them.
         */
        public int[][] loop;

        /**
         * Radar ring geometry: lv_x, lv_y below is the ring centre, and lv_dx, lv_dy are the
         * pixels of radius per step of lv_k along each axis (2 design pixels, scaled).
         */
        public float lv_dx, lv_dy;
        public float lv_x, lv_y;

        /**
         * Mount point chosen for the SD card by case 31. It is only assigned when a candidate is
         * found, and a null value makes the storage text report the card as removed.
         */
        String SdPath;
        /**
         * Current time packed as year * 1000000 + month * 10000 + day * 100 + hour, rebuilt every
         * frame and compared with trial_st_day.
         */
        public int day_now;
        public long keika_time;
        /**
         * Estimated seconds to full charge, computed whenever the level changes while charging;
         * nokori_time_sub records that moment so later frames can count the estimate down.
         */
        public long nokori_time;
        public long nokori_time_sub;
        /**
         * Packed start time read from the "date" preferences file; -1, the read default, means
         * nothing has been stored yet.
         */
        public int trial_st_day;
        public String week1;
        /**
         * Clock and date digits split into tens and units so each can be printed by string
         * concatenation without formatting; drawFrame fills them every frame.
         */
        public int hour10 = 0;
        public int hour1 = 0;
        public int minute10 = 0;
        public int minute1 = 0;
        public int second10 = 0;
        public int second1 = 0;
        public int month10 = 0;
        public int month1 = 0;
        public int day10 = 0;
        public int day1 = 0;
        public int yymmdd = 0;
        /**
         * Panel state. mode % 100 selects the drawFrame case: 0 idle, 11, 12, 13 battery open,
         * show and close, 21, 22, 23 network, 31, 32, 33 CPU, and 42 the trial message. A
         * four-digit value such as 2113 runs the exit state 13, and when it ends mode / 100 yields
         * 21 as the next panel. It starts at 31, so the CPU panel slides in first.
         */
        public int mode = 31;
        /**
         * Frames since the battery window finished opening. Case 12 reveals one more text line per
         * frame, from the title at 2 to the last line at 12, and caps the counter at 20; case 11
         * and case 13 reset it to 0.
         */
        public int batt_timer = 0;
        public int sig_timer = 0;
        private boolean disp1224 = false; // true: 24h false: 12h
        /**
         * From the "checkbox_batt_ani" preference; false hides the charging triangles even while
         * charging.
         */
        private boolean batt_ani_ck = true;
        /**
         * Alpha for the corner bitmap flash. onCommand sets 255, and drawFrame subtracts 18 per
         * frame while it is above 20, drawing 237, 219 and so on down to 3 over 14 frames.
         */
        public int ul_timer = 0;
        private boolean auto = false;
        /**
         * Frames since the last automatic or tapped panel change. auto_timer_lm, 30 to 300 from
         * the speed preference, is the number of frames before auto mode takes the next step.
         */
        public int auto_timer = 0, auto_timer_lm = 100;
        /**
         * Last level at which the charge estimate was recomputed. 1000 is outside any battery
         * scale, so the first level change of a session always recomputes.
         */
        public int b_level_old = 1000;
        /**
         * Temperature unit from the preference: 0 Celsius, 1 Kelvin, 2 Fahrenheit; any other value
         * prints Celsius.
         */
        public int temp = 0;
        /**
         * Start angle of the rotating arcs, advanced 10 degrees per frame and reset to 0 after
         * passing 359, so one turn takes 36 frames.
         */
        public int ht_rad = 0;
        public int batt_left = 0;
        String msg_bssid;
        String msg_ip;
        String msg_mac;
        String msg_link;
        String msg_rssi;
        /**
         * Result of Environment.isExternalStorageRemovable on API 9 and later; false removes the
         * primary external storage path from the SD card candidates in case 31.
         */
        public boolean f_Environment;
        String msg_sd_all;
        String msg_sd_free;
        String msg_memo_all;
        String msg_memo_free;
        String msg_sd;
        String msg_memo;
        String msg_code;
        Typeface typeface;

		/**
		 * Copy of the last applied theme index; onSharedPreferenceChanged compares it with the
		 * other _old copies and rebuilds bitmaps only on a difference.
		 */
		public int c_mode_old=0;

		private boolean statusBar=true;	 // ステータスバーの表示切替
		private boolean NavigationBar=true;	 // ナビゲーターバーの表示切替

		/**
		 * Enables the top-left tap zone in onCommand that steps through the panels and starts the
		 * corner bitmap flash.
		 */
		private boolean upper_left=false;	 // 上下左右反転

		/**
		 * When false, a single tap spawns no tap effect, though taps still change panels and a
		 * double tap still clears the effects and spawns a fresh one.
		 */
		public boolean disp_tg;
		/**
		 * Tap effect scale in percent, 40 to 100; it multiplies zoomb for every ring, arc and
		 * triangle, and the preference handler raises anything below 40 to 40.
		 */
		public int tg_ini;
		/**
		 * Compass duration setting. onCommand turns it into sensor_lmt = tg_long * 12 + 30 frames,
		 * so 5 gives 90 frames and 0 gives 30.
		 */
		public int tg_long;
		/**
		 * Compass size in percent, applied to the compass bitmap, the tilt ellipses and their
		 * labels; never below 40 after the preference handler runs.
		 */
		public int tg_size;

		/**
		 * Point of the double tap that turned the compass on; the overlay and its leader line are
		 * anchored here, and which side the labels go on depends on where it lies relative to the
		 * screen centre.
		 */
		public int tg_x,tg_y;


		/**
		 * Frames drawn since the last tap in the middle band. drawFrame increments it and
		 * onCommand resets it, so a second tap after fewer than 30 frames and within 40 design
		 * pixels counts as a double tap.
		 */
		public int w_tap_time;
		public int w_tap_x;
		public int w_tap_y;

		/**
		 * Frames since the compass was turned on; the overlay stages and the shutdown at
		 * sensor_lmt are all keyed to this counter.
		 */
		public int sensor_cnt;
		public int sensor_lmt;

        // Fields that the constructor sets and drawFrame, onCommand or the listeners read.
        public int year, month, day, hour, minute, second, week;
        /**
         * 1 while a charging session is being timed. At 0 the next charging frame records the
         * start time and level. The receiver clears it on every non-charging status, so replugging
         * starts a new estimate.
         */
        public int charg_flag;
        public long charg_st_time;
        public int charg_st_level;
        /**
         * Same role for discharging: at 0 the next discharging frame records the start time, and a
         * CHARGING broadcast clears it so the elapsed time restarts after the next unplug.
         */
        public int discharg_flag;
        public long discharg_st_time;
        public String msg_battery_time;
        public int nokori_test;
        /**
         * Compass bitmap. drawFrame decodes a fresh copy, rotates and scales it on every overlay
         * frame, then replaces this reference with the transformed copy.
         */
        private Bitmap comp;
        /**
         * Alpha for each falling-segment phase: the first eight of sixteen phases are opaque and
         * the last eight are zero, which drawFrame skips, so a band of adjacent segments shows at
         * once and walks along the curve.
         */
        int[] loop_c;
        int[] loop_d;
        /**
         * loop_cc_kihon is the phase counter 0 to 15; loop_cc is the phase of segment i,
         * loop_cc_kihon - i wrapped back into 0 to 15.
         */
        public int loop_cc, loop_cc_kihon;
        /**
         * Radar ring radius step 0 to 38; lv_h is the step beyond which the rings start to fade,
         * and lv_a1 to lv_a3 are the alpha amounts subtracted from the inner, middle and outer
         * ring.
         */
        public float lv_k;
        public int lv_h, lv_a1, lv_a2, lv_a3;
        int[][] north;
        public float orientDegree_old;
        private PhoneStateListener phoneStateListener;
        public boolean sd_bar;
        /**
         * True until sensors are registered for the current compass session; it stops drawFrame
         * from registering listeners again on every frame, and is set back to true once the
         * session ends.
         */
        public boolean sensor_on_one;
        public int sensor_st;
        public boolean disp_sensor;
        /**
         * Compass shrink factor: 1 normally and multiplied by 0.8 per frame during the final
         * frames of a session. zoomx is set in the tap-effect loop as the shorter screen side over
         * 480.
         */
        public float end_zoom, zoomx;
        public boolean w_tap_flag;
        public int dailog, dailog2;
        /**
         * Stays true until drawFrame finds that the stored start time plus trial has been reached.
         * After that the idle, battery, network and CPU states hand over to the message panel 42,
         * and altImage2 is started once, guarded by dailog2.
         */
        public boolean trial24_flg;
        /**
         * trial is added to the packed start time, so 100 advances the day field by one. trial_tm
         * counts frames against trial_tm_lm before each panel hands over to the message.
         */
        public int trial, trial_tm, trial_tm_lm, trial_ck, trial_ck_lm;
        public boolean demo_flg, demo_isChecked, demo_isChecked_old;
        public int demo_time, demo_c_mode, demo_mode, demo_bg_color, demo_font_color;

        /**
         * Order matters here: settings first, so c_mode, isChecked and the colours are known; then
         * screen size and ddy; then bitmaps; then scale factors, which depend on height; then
         * positions, which depend on bitmap sizes; and last the battery receiver and phone
         * listener. mSensorManager is not set here but in onCreate.
         */
        public LiveEngine() {
            super();
            // Six tap-effect slots of seven ints, all zero, so no effect is active at start.
            tg = new int[6][7];
            tg_rd = 0;
            tg_wr = 0;
            tg_m = new int[][]{{20, 340}, {70, 250}, {110, 180}, {140, 130}, {160, 100}, {160, 100}, {160, 100},
                    {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100},
                    {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100},
                    {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100}, {160, 100},
                    {160, 100}, {140, 100}, {110, 110}, {70, 130}, {20, 160}, {20, 200}, {160, 100}, {160, 100},
                    {160, 100}};
            tg_san = new int[]{-12, -12, -12, -22, -22, -12};
            ddy = 0;
            drawRunnable = new Runnable() {
                @Override
                public void run() {
                    drawFrame();
                }
            };
            mOffset = 0.0f;
            win1_cn = 0;
            batt_op_cn = 0;
            net0 = 9;
            net1 = 8;
            net2 = 7;
            net3 = 6;
            net4 = 5;
            net5 = 4;
            net6 = 3;
            net7 = 2;
            net8 = 1;
            msg_wifi_f = 0;
            msg_mobile_f = 0;
            cpu0 = 9;
            cpu1 = 8;
            cpu2 = 7;
            cpu3 = 6;
            cpu4 = 5;
            cpu5 = 4;
            cpu6 = 3;
            cpu7 = 2;
            cpu8 = 1;
            stat_tm = 0;
            stat_user_old = 0;
            stat_nice_old = 0;
            stat_sys_old = 0;
            stat_idle_old = 0;
            stat_all_old = 0;
            stat_user_now = 0;
            stat_nice_now = 0;
            stat_sys_now = 0;
            stat_idle_now = 0;
            stat_all_now = 0;
            stat_cpu_now = 0.0f;
            cpu_tm = 0;
            cpu_tm2 = 0;
            net_tm = 0;
            net_tm2 = 0;
            stat_cpu = new int[16];
            stat_cpu_p = 0.0f;
            stat_user = new int[16];
            stat_user_p = 0.0f;
            stat_user_p_old = 0.0f;
            stat_nice = new int[16];
            stat_nice_p = 0.0f;
            stat_idle = new int[16];
            stat_idle_p = 0.0f;
            stat_sys = new int[16];
            stat_sys_p = 0.0f;
            stat_sys_p_old = 0.0f;
            screen_f = 0;
            screen_f_old = 0;
            screen_navi = 0;
            screen_navi_old = 0;
            black_f = 0;
            black_f_old = 0;
            sd = 0.0f;
            memo = 0.0f;
            font_flag = 2;
            bright = 0;
            color_r = 0;
            color_g = 0;
            color_b = 0;
            s18 = 18;
            s22 = 22;
            s24 = 24;
            s50 = 50;
            s80 = 80;
            s100 = 100;
            level = 0;
            level_old = 0.0f;
            batt_charg = true;
            isChecked = false;
            isChecked_old = false;
            bg_color = 0;
            bg_color_a = 0;
            bg_color_r = 0;
            bg_color_g = 0;
            bg_color_b = 0;
            bg_color_old = 1;
            font_color = 0;
            font_color_old = 1;
            font_color_r = 0;
            font_color_g = 0;
            font_color_b = 0;
            batt_right = 1;
            batt_width = 1;
            win1_op = new int[][]{{243, 446, 8, 6, 255}, {243, 446, 100, 6, 255}, {243, 446, 200, 6, 255},
                    {243, 446, 300, 6, 255}, {243, 446, 414, 100, 255}, {243, 446, 414, 200, 255},
                    {243, 446, 414, 300, 255}, {243, 446, 414, 359, 255}};
            batt_op = new int[]{255, 255, 255, 255, 200, 180, 100, 60, 40, 30, 20};
            rgb_op = new int[][]{{22, 43, 53}, {43, 67, 80}, {73, 102, 119}, {107, 143, 163}, {136, 176, 200},
                    {156, 199, 226}, {168, 213, 241}};
            cpu_op = new int[]{500, 500, 500, 500, 500, 500, 500, 400, 300, 200, 100, 0};
            cpu_ed = new int[]{0, 0, 0, 0, 0, 0, 0, 100, 200, 300, 400, 500};
            net_op = new int[]{500, 500, 500, 500, 500, 500, 500, 400, 300, 200, 100, 0};
            net_ed = new int[]{0, 0, 0, 0, 0, 0, 0, 100, 200, 300, 400, 500};
            san_kihon = new int[]{200, 0, 240, 5, 240, -5};
            san = new float[10][6];
            san_c = new int[10][3];
            san_c_kihon = new int[]{115, 200, 255};
            msg_ABI = "";
            msg_ABI2 = "";
            msg_Processor = "";
            msg_BogoMIPS = "";
            msg_CPUInfo = "CPU Information";
            msg_cur_freq = "";
            msg_min_freq = "";
            msg_max_freq = "";
            msg1 = "";
            msg2 = "";
            msg3 = "";
            msg4 = "";
            msg5 = "";
            msg6 = "";
            msg7 = "";
            msg8 = "";
            msg_NetworkInfo = "Network Information";
            msg_mobile = "MOBILE";
            msg_WiFi = "WiFi";
            msg_ssid = "";
            msg_bssid = "";
            msg_ip = "";
            msg_mac = "";
            msg_link = "";
            msg_rssi = "";
            f_Environment = true;
            msg_sd_all = "";
            msg_sd_free = "";
            msg_memo_all = "";
            msg_memo_free = "";
            msg_sd = "";
            msg_memo = "";
            msg_code = "";
            typeface = null;
            x_batt = 0;
            y_batt = 0;
            x2_batt = 0.0f;
            y2_batt = 0;
            x_batt_p = 0;
            y_batt_p = 0;
            x2_batt_p = 0;
            y2_batt_p = 0;
            x_en_s = 0;
            y_en_s = 0;
            x2_en_s = 0;
            y2_en_s = 0;
            x_gura = 0;
            y_gura = 0;
            x2_gura = 0;
            y2_gura = 0;
            x_s1 = 0;
            y_s1 = 0;
            x_wa1 = 0;
            y_wa1 = 0;
            x_bar12 = 0;
            y_bar1_memo = 0;
            y_bar2_memo = 0;
            y_bar1_sd = 0;
            y_bar2_sd = 0;
            en3_x = 0.0f;
            en3_y = 0.0f;
            en4_x = 0.0f;
            en4_y = 0.0f;
            en1_x = 0.0f;
            en1_y = 0.0f;
            en2_x = 0.0f;
            en2_y = 0.0f;
            lv_dx = 2.0f;
            lv_dy = 2.0f;
            lv_x = 0.0f;
            lv_y = 0.0f;
            lv_k = 0.0f;
            lv_a1 = 0;
            lv_a2 = 0;
            lv_a3 = 0;
            lv_h = 0;
            x_ul = 0;
            y_ul = 0;
            x2_ul = 0;
            y2_ul = 0;
            inR = new float[16];
            outR = new float[16];
            I = new float[16];
            actual_orientation = new float[3];
            accelerometerValues = new float[3];
            geomagneticMatrix = new float[3];
            orientDegree = new float[]{0.0f, 0.0f, 0.0f};
            sensor_on = false;
            sensor_on_one = true;
            north = new int[][]{{0, -100}, {-20, -70}, {0, -80}, {20, -70}};
            orientDegree_old = 0.0f;
            tg_x = 240;
            tg_y = 400;
            sensor_st = 8;
            sensor_cnt = 0;
            sensor_lmt = 100;
            end_zoom = 1.0f;
            zoomx = 1.0f;
            tg_ini = 60;
            tg_long = 5;
            tg_size = 80;
            disp_tg = true;
            loop_kihon1 = new int[][]{{300, 867, 300, 844, 302, 842, 316, 843, 317, 844, 317, 867, 316, 868, 302, 869},
                    {301, 835, 305, 813, 307, 811, 321, 815, 321, 816, 317, 838, 316, 839, 302, 838},
                    {307, 804, 315, 783, 317, 782, 330, 787, 331, 789, 323, 810, 322, 811, 308, 807},
                    {318, 775, 330, 755, 332, 754, 344, 762, 344, 763, 333, 783, 332, 784, 319, 778},
                    {335, 748, 349, 730, 352, 730, 362, 740, 362, 741, 348, 759, 346, 759, 335, 751},
                    {355, 724, 373, 709, 376, 710, 384, 721, 384, 722, 366, 737, 365, 737, 355, 727},
                    {380, 704, 400, 693, 403, 693, 409, 706, 409, 707, 389, 719, 387, 719, 379, 707},
                    {408, 689, 429, 681, 432, 682, 436, 696, 435, 697, 414, 705, 412, 704, 407, 692},
                    {438, 679, 460, 675, 463, 676, 464, 690, 463, 692, 441, 696, 440, 695, 436, 681},
                    {469, 674, 492, 674, 494, 676, 493, 690, 492, 691, 469, 691, 468, 690, 467, 676}};
            loop = new int[10][16];
            loop_c = new int[]{255, 255, 255, 255, 255, 255, 255, 255, 0, 0, 0, 0, 0, 0, 0, 0};
            loop_d = new int[]{100, 100, 100, 100, 100, 100, 100, 100, 40, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            charg_flag = 0;
            charg_st_time = 0L;
            charg_st_level = 0;
            year = 0;
            month = 0;
            day = 0;
            hour = 0;
            minute = 0;
            second = 0;
            week = 0;
            msg_battery_time = "";
            nokori_test = 0;
            discharg_flag = 0;
            discharg_st_time = 0L;
            loop_cc_kihon = 0;
            loop_cc = 0;
            sd_bar = true;
            w_tap_time = 0;
            w_tap_flag = false;
            w_tap_x = 0;
            w_tap_y = 0;
            disp_sensor = true;
            trial24_flg = true;
            trial_tm = 0;
            trial_tm_lm = 1;
            trial = 100;
            trial_ck = 0;
            trial_ck_lm = 30;
            dailog = 0;
            dailog2 = 0;
            demo_flg = true;
            demo_time = 0;
            demo_isChecked = false;
            demo_isChecked_old = true;
            demo_c_mode = 0;
            demo_mode = 0;
            demo_bg_color = 0;
            demo_font_color = 16777215;
            //バッテリー情報の受信
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Fields refresh only for ACTION_BATTERY_CHANGED, the one action the
                    // constructor's filter registers. The percent and the immediate drawFrame run
                    // after this block, and that drawFrame also replaces the pending 20 ms post
                    // when the wallpaper is visible.
                    if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                        b_level = intent.getIntExtra("level", 0);
                        // A missing scale extra defaults to 100, so the percent division below
                        // still has a divisor, and with that default level is already a percent.
                        b_scale = intent.getIntExtra("scale", 100);
                        b_plugged = "";
                        int plugged = intent.getIntExtra("plugged", 0);
                        // Any other value, including 0 for unplugged, leaves b_plugged empty.
                        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                            b_plugged = "AC";
                        } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                            b_plugged = "USB";
                        }
                        b_temperature = intent.getIntExtra("temperature", 0);
                        // getStringExtra returns null when the extra is absent, and string
                        // concatenation in the battery panel then prints "technology: null".
                        b_technology = intent.getStringExtra("technology");
                        b_icon_small = intent.getIntExtra("icon-small", 0);
                        b_voltage = intent.getIntExtra("voltage", 0);
                        b_present = intent.getBooleanExtra("present", false);
                        int status = intent.getIntExtra("status", 0);
                        // Entering charging clears discharg_flag and every other state clears
                        // charg_flag, so each timer starts fresh after a switch. Only charging and
                        // discharging keep msg_battery_time. Any other code leaves status and
                        // flags as they were.
                        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                            b_status = "CHARGING";
                            batt_charg = true;
                            discharg_flag = 0;
                        } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                            b_status = "DISCHARGING";
                            batt_charg = false;
                            charg_flag = 0;
                        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                            b_status = "FULL";
                            batt_charg = false;
                            charg_flag = 0;
                            msg_battery_time = "";
                        } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                            b_status = "NOT_CHARGING";
                            batt_charg = false;
                            charg_flag = 0;
                            msg_battery_time = "";
                        } else if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                            b_status = "UNKNOWN";
                            batt_charg = false;
                            charg_flag = 0;
                            msg_battery_time = "";
                        }
                        int health = intent.getIntExtra("health", 0);
                        b_health = "";
                        // Any other value leaves b_health empty.
                        switch (health) {
                            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                                b_health = "unknown";
                                break;
                            case BatteryManager.BATTERY_HEALTH_GOOD:
                                b_health = "good";
                                break;
                            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                                b_health = "overheat";
                                break;
                            case BatteryManager.BATTERY_HEALTH_DEAD:
                                b_health = "dead";
                                break;
                            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                                b_health = "voltage";
                                break;
                            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                                b_health = "unspecified failure";
                                break;
                            default:
                                break;
                        }
                    }
                    battery = b_level * 100 / b_scale;
                    drawFrame();
                }
            };
            // The ASU callback drives the radar. 2 * asu - 113 converts ASU to dBm: ASU 10 gives
            // -93 dBm, which the thresholds in drawFrame place at lv_h 23.
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onSignalStrengthChanged(int asu) {
                    //ASUをdBmに換算
                    signal_strength = asu * 2 - 113;
                }
            };
            
            // Registers for setting changes and runs the handler once by hand, so display, theme,
            // colour and tap settings are loaded before the screen is measured and the bitmaps are
            // picked. That first call also runs backscreen_set, because bg_color_old starts at 1.
            SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            setting.registerOnSharedPreferenceChangeListener(this);
            onSharedPreferenceChanged(setting,"checkbox_preference");
    		
    		// getdisp sets width and height. With the status bar setting on, 25 dp rounded to
    		// pixels (density 2.0 gives 50) is removed from height and becomes ddy, the vertical
    		// offset added to every drawn item.
    		getdisp();
    		if(screen_f == 0){
    			float scale = getResources().getDisplayMetrics().density;
    			int barHeight = (int)(25.0f * scale + 0.5f);
    			height = height - barHeight;
    			ddy = barHeight;
    		}
    		else{
            	ddy = 0;
            }
            
            // Fills the large buffer with opaque black before any recolouring reads it.
            for(int i = 0; i < pixels.length; i++){
            	pixels[i] = Color.argb(255, 0, 0, 0);
            }
            
            // comp, batt1 and ul are loaded here for every theme.
            comp = BitmapFactory.decodeResource(getResources(), R.drawable.comp);
            batt1 = BitmapFactory.decodeResource(getResources(), R.drawable.batt1);
            ul = BitmapFactory.decodeResource(getResources(), R.drawable.ul); //左上画像
            
            // Themed mode: the custom layers are recycled first so only one background set stays
            // in memory, then the c_mode resource set is decoded and the triangle base colour for
            // that theme is taken. c_mode 4 reuses the monochrome parts with its own background
            // and grey text.
            if(this.isChecked == false){
              	if(back_color != null){
            	  	back_color.recycle();
            	  	back_color = null;
            	}
            	if(back_light != null){
            		back_light.recycle();
            		back_light = null;
            	}
            if(this.c_mode == 0){
            back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back1); //背景画像
            batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt); //バッテリー画像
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
            }else if(this.c_mode == 1){
            	back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_g); //背景画像
                batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_g); //バッテリー画像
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
            }else if(this.c_mode == 2){
            	back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_o); //背景画像
                batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_o); //バッテリー画像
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
            }else if(this.c_mode == 3){
            	back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_b); //背景画像
                batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_b); //バッテリー画像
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
            }else if(this.c_mode == 4){
            	back1 = BitmapFactory.decodeResource(getResources(), R.drawable.back_c_b); //背景画像
                batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt_b); //バッテリー画像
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
            	font_r = 150;
            	font_g = 150;
            	font_b = 150;
            }
           }
            
            // Scale factors from the 480 by 854 design layout to the usable screen: a 1080 by 1920
            // display with a 75 px status bar gives 1080 / 480 = 2.25 and 1845 / 854, about 2.16.
            // Every design coordinate below is multiplied by these.
            rsize_x = this.width / this.back1_haba;//リサイズ用倍率設定
            rsize_y = this.height / this.back1_takasa;//リサイズ用倍率設定
            Matrix matrix = new Matrix();
            matrix.postScale(rsize_x, rsize_y);
            
            //カスタムカラー時は画像を指定色で塗り直す
            if(this.isChecked == true){
            	if(back1 != null){
            		back1.recycle();
            		back1 = null;}
            back_color = BitmapFactory.decodeResource(getResources(), R.drawable.back_color);
            back_light = BitmapFactory.decodeResource(getResources(), R.drawable.back_light);
            int width_c = back_color.getWidth();
            int height_c = back_color.getHeight();
            if(! back_color.isMutable()){
             back_color = back_color.copy(Bitmap.Config.ARGB_8888, true);
            }
            back_color.getPixels(this.pixels, 0, width_c, 0, 0, width_c, height_c);
            for(int i = 0; i < this.pixels.length; i++){
               //アルファ値は残して背景色で塗り直す
               int a = (this.pixels[i] & 0xff000000) >> 24;
               this.pixels[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
             	 }
            back_color.setPixels(this.pixels, 0, width_c, 0, 0, width_c, height_c);
            
            en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s);
            int width3 = en_s.getWidth();
            int height3 = en_s.getHeight();
            if(! en_s.isMutable()){
            	en_s = en_s.copy(Bitmap.Config.ARGB_8888, true);
            }
            en_s.getPixels(this.pixels3, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels3.length; i++){
               int a = (this.pixels3[i] & 0xff000000) >> 24;
               this.pixels3[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
            }
            en_s.setPixels(this.pixels3, 0, width3, 0, 0, width3, height3);
            
            batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt);
            width3 = batt.getWidth();
            height3 = batt.getHeight();
            if(! batt.isMutable()){
            	batt = batt.copy(Bitmap.Config.ARGB_8888, true);
            }
            batt.getPixels(this.pixels4, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels4.length; i++){
              // Because of that sign extension, -1 here means alpha 255: only fully opaque pixels
              // turn white, while translucent ones take the background colour at their own alpha.
              int a = (this.pixels4[i] & 0xff000000) >> 24;
              //完全に不透明な部分は白にする
              if(a == -1){
            	  this.pixels4[i] = Color.argb(255, 255, 255, 255);
              }else{
              this.pixels4[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
              }
            	 
            }
            batt.setPixels(this.pixels4, 0, width3, 0, 0, width3, height3);
            
            win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1);
            width3 = win1.getWidth();
            height3 = win1.getHeight();
            if(! win1.isMutable()){
            	win1 = win1.copy(Bitmap.Config.ARGB_8888, true);
            }
            win1.getPixels(this.pixels5, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels5.length; i++){
              int a = (this.pixels5[i] & 0xff000000) >> 24;
              if(a == -1){
            	  this.pixels5[i] = Color.argb(255, 255, 255, 255);
              }else{
            	  this.pixels5[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
              }
              
            }
            win1.setPixels(this.pixels5, 0, width3, 0, 0, width3, height3);
            batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p);
            width3 = batt_p.getWidth();
            height3 = batt_p.getHeight();
            if(! batt_p.isMutable()){
            	batt_p = batt_p.copy(Bitmap.Config.ARGB_8888, true);
            }
            batt_p.getPixels(this.pixels6, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels6.length; i++){
               int a = (this.pixels6[i] & 0xff000000) >> 24;
               this.pixels6[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
            }
            batt_p.setPixels(this.pixels6, 0, width3, 0, 0, width3, height3);

            bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2);
            width3 = bar2.getWidth();
            height3 = bar2.getHeight();
            if(! bar2.isMutable()){
            	bar2 = bar2.copy(Bitmap.Config.ARGB_8888, true);
            }
            bar2.getPixels(this.pixels7, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels7.length; i++){
               int a = (this.pixels7[i] & 0xff000000) >> 24;
               if(a == -1){
            	   this.pixels7[i] = Color.argb(255, 255, 255, 255);
               }else{
               this.pixels7[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
               }
               
            }
            bar2.setPixels(this.pixels7, 0, width3, 0, 0, width3, height3);
            
            bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1);
            width3 = bar1.getWidth();
            height3 = bar1.getHeight();
            if(! bar1.isMutable()){
            	bar1 = bar1.copy(Bitmap.Config.ARGB_8888, true);
            }
            bar1.getPixels(this.pixels8, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels8.length; i++){
               int a = (this.pixels8[i] & 0xff000000) >> 24;
            	// Opaque pixels of bar1 take the darker colour from backscreen_set rather than
            	// white, so the bar frame contrasts with the background-coloured fill.
            	if(a == -1){
                	this.pixels8[i] = Color.argb(255, this.red, this.green, this.blue);
                }else{  
               this.pixels8[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
             	 }
              }
            bar1.setPixels(this.pixels8, 0, width3, 0, 0, width3, height3);
            
            bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s);
            width3 = bar1s.getWidth();
            height3 = bar1s.getHeight();
            if(! bar1s.isMutable()){
            	bar1s = bar1s.copy(Bitmap.Config.ARGB_8888, true);
            }
            bar1s.getPixels(this.pixels9, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels9.length; i++){
               int a = (this.pixels9[i] & 0xff000000) >> 24;
               this.pixels9[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
            }
            bar1s.setPixels(this.pixels9, 0, width3, 0, 0, width3, height3);
            
            cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd);
            width3 = cpu_sd.getWidth();
            height3 = cpu_sd.getHeight();
            if(! cpu_sd.isMutable()){
            	cpu_sd = cpu_sd.copy(Bitmap.Config.ARGB_8888, true);
            }
            cpu_sd.getPixels(this.pixels10, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels10.length; i++){
               int a = (this.pixels10[i] & 0xff000000) >> 24;
               this.pixels10[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
            }
            cpu_sd.setPixels(this.pixels10, 0, width3, 0, 0, width3, height3);
            
            gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2);
            width3 = gurafu2.getWidth();
            height3 = gurafu2.getHeight();
            if(! gurafu2.isMutable()){
            	gurafu2 = gurafu2.copy(Bitmap.Config.ARGB_8888, true);
            }
            gurafu2.getPixels(this.pixels11, 0, width3, 0, 0, width3, height3);
            for(int i = 0; i < this.pixels11.length; i++){
               int a = (this.pixels11[i] & 0xff000000) >> 24;
               if(a == -1){
              	this.pixels11[i] = Color.argb(255, this.red, this.green, this.blue);
              }else{
               this.pixels11[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
              }
              }
            gurafu2.setPixels(pixels11, 0, width3, 0, 0, width3, height3);
            
           // Only the two background layers are scaled to screen size here; the smaller parts stay
           // at native size and are scaled when drawn, through their destination rectangles.
           back_color = Bitmap.createBitmap(back_color, 0, 0, back_color.getWidth(), back_color.getHeight(), matrix, true);
           back_light = Bitmap.createBitmap(back_light, 0, 0, back_light.getWidth(), back_light.getHeight(), matrix, true);
            
           // Custom mode palette: fixed light values for arcs, rings and the dial tick, the font
           // colour for text and CPU bars, and the darker colour for the graph backdrop and the
           // ring centre.
           this.p1r = 255;
           this.p1g = 255;
           this.p1b = 255;
           
           this.p4r = 250;
           this.p4g = 250;
           this.p4b = 250;
           
           this.p6r = 255;
           this.p6g = 255;
           this.p6b = 255;
           
           this.p7r = 255;
           this.p7g = 255;
           this.p7b = 255;

           this.p8r = 220;
           this.p8g = 220;
           this.p8b = 220;
           
           this.font_r = this.font_color_r;
           this.font_g = this.font_color_g;
           this.font_b = this.font_color_b;
           
           this.p3r = this.font_color_r;
           this.p3g = this.font_color_g;
           this.p3b = this.font_color_b;
         
           this.p2r = this.red;
           this.p2g = this.green;
           this.p2b = this.blue;

           this.p5r = this.red;
           this.p5g = this.green;
           this.p5b = this.blue;
           
           // New triangles start from the background colour, so their colours range from it toward
           // white.
           this.san_c_kihon[0] = this.bg_color_r;
           this.san_c_kihon[1] = this.bg_color_g;
           this.san_c_kihon[2] = this.bg_color_b;
            }
            
          // Themed mode keeps only back1, replaced by its copy scaled to the screen.
          if(isChecked == false){
          if(back_color != null){
        	  back_color.recycle();
        	  back_color = null;
        	}
          if(back_light != null){
        	  back_light.recycle();
        	  back_light = null;
        	}
           back1 = Bitmap.createBitmap(back1, 0, 0, back1.getWidth(), back1.getHeight(), matrix, true);
          }
           
            //各画像の表示位置を画面サイズに合わせる
            x_batt = (int)(72.0f * rsize_x);
            y_batt = (int)(88.0f * rsize_y) + ddy;
            x2_batt = x_batt + batt.getWidth() * rsize_x;
            y2_batt = (int)(y_batt + batt.getHeight() * rsize_y);
            
            x_batt_p = (int)(54.0f * rsize_x);
            y_batt_p = (int)(58.0f * rsize_y) + ddy;
            x2_batt_p = (int) (x_batt_p + batt_p.getWidth() * rsize_x);
            y2_batt_p = (int) (y_batt_p + batt_p.getHeight() * rsize_y);
            
            x_en_s = (int)(306.0f * rsize_x);
            y_en_s = (int)(420.0f * rsize_y) + ddy;
            x2_en_s = (int)(x_en_s + en_s.getWidth() * rsize_x);
            y2_en_s = (int)(y_en_s + en_s.getHeight() * rsize_y);
            
            x_gura = (int)(72.0f * rsize_x);
            y_gura = (int)(430 * rsize_y) + ddy;
            x2_gura = (int)(x_gura + gurafu2.getWidth() * rsize_x);
            y2_gura = (int)(y_gura + gurafu2.getHeight() * rsize_y);
            
            x_s1 = 0;
            y_s1 = (int)(590 * rsize_y) + ddy;
            x_wa1 = (int)(116 * rsize_x);
            y_wa1 = (int)(719 * rsize_y) + ddy;
            x_bar12 = (int)(72 * rsize_x);
            y_bar1_memo = (int)(324 * rsize_y) + ddy;
            y_bar2_memo = (int)(318 * rsize_y) + ddy;
            y_bar1_sd = (int)(380 * rsize_y) + ddy;
            y_bar2_sd = (int)(374 * rsize_y) + ddy;
            // Bounding boxes for arcs: en1 to en2, design (242, 616) to (718, 1094), is the box of
            // the rotating arcs in drawFrame; en3 to en4 is a smaller box inside it.
            en3_x = 318 * rsize_x;
            en3_y = 692 * rsize_y + ddy;
            en4_x = 642 * rsize_x;
            en4_y = 1016 * rsize_y + ddy;
            en1_x = 242 * rsize_x;
            en1_y = 616 * rsize_y + ddy;
            en2_x = 718 * rsize_x;
            en2_y = 1094 * rsize_y + ddy;
            lv_dx = 2 * rsize_x;
            lv_dy = 2 * rsize_y;
            lv_x = (int)(116 * rsize_x);
            lv_y = (int)(719 * rsize_y) + ddy;
            
            x_ul = 0;
            y_ul = ddy;
            
            x2_ul = (int)(ul.getWidth() * rsize_x);
            y2_ul = (int)(y_ul + ul.getHeight() * rsize_y);
            
            // Square7 is loaded here, but font_flag 2 (its initial value, unless the preference
            // set 1) makes the first drawFrame load Digital7 in its place.
            typeface = Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/Square7.ttf");
            paint11.setColor(Color.rgb(font_r, font_g, font_b));
            paint11.setTypeface(typeface);
            paint11.setAntiAlias(true);
            
            // v_poji uses the height after the status bar allowance.
            v_poji = this.height * 5 / 8;
            
          for (int i = 0; i < stat_cpu.length; i++) {
              stat_cpu[i] = 0;
          }
          //三角形をランダムな角度と大きさで配置
          for(int i = 0; i < 10; i++){
          // Seeds ten triangles: each is san_kihon rotated by a random angle in [0, 359) degrees
          // and scaled by bb in [0, 1). Its colour moves from the theme base toward white as bb
          // shrinks: base 66 with bb 0.5 gives 66 + (int)(189 * 0.5) = 160.
          double rad = Math.random() * 359 / 180 * this.pai;
          float bb = (float)Math.random();
          
          // Standard 2D rotation, x' = x cos - y sin and y' = x sin + y cos, applied to each
          // vertex pair and then scaled by bb.
          this.san[i][0] = (this.san_kihon[0] * (float)Math.cos(rad) - this.san_kihon[1] * (float)Math.sin(rad)) * bb;//x
          this.san[i][1] = (this.san_kihon[0] * (float)Math.sin(rad) + this.san_kihon[1] * (float)Math.cos(rad)) * bb;//y
          this.san[i][2] = (this.san_kihon[2] * (float)Math.cos(rad) - this.san_kihon[3] * (float)Math.sin(rad)) * bb;//x
          this.san[i][3] = (this.san_kihon[2] * (float)Math.sin(rad) + this.san_kihon[3] * (float)Math.cos(rad)) * bb;//y
          this.san[i][4] = (this.san_kihon[4] * (float)Math.cos(rad) - this.san_kihon[5] * (float)Math.sin(rad)) * bb;//x
          this.san[i][5] = (this.san_kihon[4] * (float)Math.sin(rad) + this.san_kihon[5] * (float)Math.cos(rad)) * bb;//y
          //色
          this.san_c[i][0] = this.san_c_kihon[0] + (int)((255 - this.san_c_kihon[0]) * (1.0f - bb));
          this.san_c[i][1] = this.san_c_kihon[1] + (int)((255 - this.san_c_kihon[1]) * (1.0f - bb));
          this.san_c[i][2] = this.san_c_kihon[2] + (int)((255 - this.san_c_kihon[2]) * (1.0f - bb));
          }
          for (int i = 0; i < tg.length; i++) {
              for (int j = 0; j < tg[i].length; j++) {
                  tg[i][j] = 0;
              }
          }
          // loop is filled now from the current scale and ddy; onSurfaceChanged and backscreen_set
          // refill it whenever either changes.
          for (int i = 0; i < this.loop_kihon1.length; i++) {
              for (int j = 0; j < this.loop_kihon1[i].length; j++) {
            	  if(j % 2 == 0){
              	  this.loop[i][j] = (int)(this.loop_kihon1[i][j] * rsize_x);//x座標
              	  }else{
              	  this.loop[i][j] = (int)(this.loop_kihon1[i][j] * rsize_y) + ddy;//y座標
              	  }
              }
          }
          
          // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the current battery
          // state to onReceive without waiting for a change.
          IntentFilter filter = new IntentFilter();
          filter.addAction(Intent.ACTION_BATTERY_CHANGED);
          registerReceiver(mBroadcastReceiver, filter);
          
        	        // LISTEN_SIGNAL_STRENGTH drives onSignalStrengthChanged; onDestroy switches
        	        // the same listener to LISTEN_NONE.
        	        TelephonyManager telManager =(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        	        
        	        //リスナーを登録
        	        telManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
        }

    	@Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The sensor manager comes from here, so the sensor registration in drawFrame and the
            // unregister calls in onDestroy, onVisibilityChanged and onSurfaceDestroyed rely on
            // onCreate having run.
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops pending draws and releases the battery receiver, the signal listener and the
            // settings listener registered in the constructor before the engine goes away.
            mHandler.removeCallbacks(drawRunnable);
            unregisterReceiver(mBroadcastReceiver);
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).unregisterOnSharedPreferenceChangeListener(this);
            // Sensors are held only during a compass session, so they are released only when a
            // flag says a registration exists.
            if (mIsMagSensor || mIsAccSensor) {
                mSensorManager.unregisterListener(this);
                mIsMagSensor = false;
                mIsAccSensor = false;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visible: drawFrame draws at once and queues the 20 ms loop. Hidden: the pending
            // frame is cancelled so drawing stops, and a compass session ends with its listeners
            // dropped and sensor_on cleared; the next visible frame then sets sensor_on_one back
            // to true.
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                mHandler.removeCallbacks(drawRunnable);
                if (mIsMagSensor || mIsAccSensor) {
                    mSensorManager.unregisterListener(this);
                    mIsMagSensor = false;
                    mIsAccSensor = false;
                    sensor_on = false;
                }
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // Rebuilds everything that depends on screen size: ddy, the themed or recoloured
            // bitmaps, scale factors, positions, text sizes and loop shapes, then draws. The size
            // is taken from getdisp, like the other layout passes.
            super.onSurfaceChanged(holder, format, w, h);

            getdisp();
            if (screen_f == 0) {
                //ステータスバーの高さを差し引く
                final float scale = getResources().getDisplayMetrics().density;
                // 25 dp rounded to pixels: density 3.0 gives 75, which both shifts content down
                // and shortens the height used for scaling.
                ddy = (int) (25 * scale + 0.5f);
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
                // Same theme table as the constructor and backscreen_set; the palette slots and
                // font colour are not set here, so they keep what backscreen_set last assigned.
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
            // batt1 and ul are reloaded for every mode before their sizes are read below.
            batt1 = BitmapFactory.decodeResource(getResources(), R.drawable.batt1);
            ul = BitmapFactory.decodeResource(getResources(), R.drawable.ul);

            rsize_x = width / back1_haba;
            rsize_y = height / back1_takasa;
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
                if (!back_color.isMutable())//mutableでないとエラー
                    back_color = back_color.copy(Bitmap.Config.ARGB_8888, true);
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
                back_light = Bitmap.createBitmap(back_light, 0, 0,
                        back_light.getWidth(), back_light.getHeight(), matrix, true);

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
                back1 = Bitmap.createBitmap(back1, 0, 0,//リサイズもと画像,出力画像出発点(x,y)
                        back1.getWidth(), back1.getHeight(),//出力size
                        matrix,//変換マトリクス（回転、サイズ変更）
                        true);
            }

            ////////////////////////
            //////////////////////////
            x_batt = (int) (72 * rsize_x);
            y_batt = (int) (88 * rsize_y) + ddy;
            // Here x2_batt is only the scaled width of batt, which drawFrame adds to x_batt after
            // scaling by the battery percent.
            x2_batt = batt.getWidth() * rsize_x;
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
            en4_x = 642 * rsize_x;
            en4_y = 1016 * rsize_y + ddy;
            en1_x = 242 * rsize_x;
            en1_y = 616 * rsize_y + ddy;
            en2_x = 718 * rsize_x;
            en2_y = 1094 * rsize_y + ddy;
            lv_dx = 2 * rsize_x;
            lv_dy = 2 * rsize_y;
            lv_x = (int) (116 * rsize_x);
            lv_y = (int) (719 * rsize_y) + ddy;
            ////////////////////////
            x_ul = 0;
            y_ul = ddy;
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
                for (int j = 0; j < loop_kihon1[i].length; j++)
                {
                    if (j % 2 == 0)
                        loop[i][j] = (int) (loop_kihon1[i][j] * rsize_x);
                    else
                        loop[i][j] = (int) (loop_kihon1[i][j] * rsize_y) + ddy;

                }
            }

            // Draws at once with the new geometry; when visible this also restarts the 20 ms loop.
            drawFrame();
            ////////////////////////
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // With visible cleared, any later drawFrame call, for example from a battery
            // broadcast, draws but does not queue another frame, and the pending one is removed
            // below.
            visible = false;
            mHandler.removeCallbacks(drawRunnable);

            if (mIsMagSensor || mIsAccSensor) {
                mSensorManager.unregisterListener(this);
                mIsAccSensor = false;
                mIsMagSensor = false;
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Stores the horizontal page offset and redraws at once.
            mOffset = xOffset;
            drawFrame();
        }

        /**
         * Paints one frame in layers: background, charging triangles, radar and signal arc,
         * battery bar, rotating arcs, falling segments, the panel chosen by mode % 100, clock and
         * status text, corner flash, tap effects and compass overlay. It also refreshes clock
         * digits, network text and the trial check, advances every animation counter and manages
         * sensor registration, then reposts itself after 20 ms while visible.
         */
        private void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();
            // Counts frames for double-tap detection, even when no canvas is available.
            w_tap_time++;
            Canvas c = null;
            try {
                // lockCanvas can return null while the surface is not ready; the whole frame is
                // then skipped, but the repost below still happens.
                c = holder.lockCanvas();
                if (c != null) {
                    // Clears to black first, so transparent parts of the background show black
                    // instead of the previous frame.
                    c.drawColor(Color.BLACK);
                    if (isChecked) {

                        c.drawBitmap(back_color, 0, ddy, null);
                    } else {
                        c.drawBitmap(back1, 0, ddy, null);
                    }

                    // Once the trial has ended, altImage2 is started a single time per engine,
                    // since dailog2 stays 1. FLAG_ACTIVITY_NEW_TASK is required when an activity
                    // is started from a service context.
                    if (dailog2 == 0 && !trial24_flg) {
                        Intent intent = new Intent(getApplicationContext(), altImage2.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dailog2 = 1;
                    }

                    if (batt_charg == true && batt_ani_ck == true) {
                        Paint p20 = new Paint();
                        p20.setStyle(Paint.Style.FILL);
                        Path path = new Path();
                        // Triangles are drawn around the end of the filled battery bar: x_batt
                        // 162, span 778 and 50% give 162 + 389 = 551, with y lifted 110 design
                        // pixels plus ddy.
                        int xx = (int) (x_batt + (x2_batt * battery / 100));
                        // 充電中の稲光アニメーション
                        for (int i = 0; i < 10; i++) {
                            p20.setARGB(255, san_c[i][0], san_c[i][1], san_c[i][2]); // アルファ, R, G, B
                            path.moveTo(san[i][0] * rsize_x + xx, (san[i][1] + 110) * rsize_y + ddy);
                            path.lineTo(san[i][2] * rsize_x + xx, (san[i][3] + 110) * rsize_y + ddy);
                            path.lineTo(san[i][4] * rsize_x + xx, (san[i][5] + 110) * rsize_y + ddy);
                            path.close();
                            c.drawPath(path, p20);
                            // Each vertex shrinks by one fourteenth per frame toward the bar end,
                            // and each colour channel gains one twentieth of its gap to 255 in
                            // integer division, so a channel stops once the gap is under 20. A
                            // full-size triangle, first vertex at 200, needs about 50 frames to
                            // pass the respawn test.
                            san[i][0] = san[i][0] - (san[i][0] / 14);
                            san[i][1] = san[i][1] - (san[i][1] / 14);
                            san[i][2] = san[i][2] - (san[i][2] / 14);
                            san[i][3] = san[i][3] - (san[i][3] / 14);
                            san[i][4] = san[i][4] - (san[i][4] / 14);
                            san[i][5] = san[i][5] - (san[i][5] / 14);
                            san_c[i][0] = san_c[i][0] + ((255 - san_c[i][0]) / 20);
                            if (san_c[i][0] > 255) san_c[i][0] = 255;
                            san_c[i][1] = san_c[i][1] + ((255 - san_c[i][1]) / 20);
                            if (san_c[i][1] > 255) san_c[i][1] = 255;
                            san_c[i][2] = san_c[i][2] + ((255 - san_c[i][2]) / 20);
                            if (san_c[i][2] > 255) san_c[i][2] = 255;
                            // Respawn happens when the first vertex is within 5 of the origin on
                            // both axes. The new size bb lies in [0.5, 1.0), so respawned
                            // triangles are at least half size, unlike the first seeding in the
                            // constructor.
                            if (-5 < san[i][0] && san[i][0] < 5 &&
                                    -5 < san[i][1] && san[i][1] < 5) {
                                // 座標配列to座標配列
                                double rad = (Math.random() * 359 / 180) * pai;
                                float bb = (float) ((Math.random() * 5 + 5) / 10);
                                san[i][0] = (san_kihon[0] * (float) Math.cos(rad) - san_kihon[1] * (float) Math.sin(rad)) * bb;
                                san[i][1] = (san_kihon[0] * (float) Math.sin(rad) + san_kihon[1] * (float) Math.cos(rad)) * bb;
                                san[i][2] = (san_kihon[2] * (float) Math.cos(rad) - san_kihon[3] * (float) Math.sin(rad)) * bb;
                                san[i][3] = (san_kihon[2] * (float) Math.sin(rad) + san_kihon[3] * (float) Math.cos(rad)) * bb;
                                san[i][4] = (san_kihon[4] * (float) Math.cos(rad) - san_kihon[5] * (float) Math.sin(rad)) * bb;
                                san[i][5] = (san_kihon[4] * (float) Math.sin(rad) + san_kihon[5] * (float) Math.cos(rad)) * bb;
                                san_c[i][0] = san_c_kihon[0] + (int) ((255 - san_c_kihon[0]) * (1 - bb));
                                san_c[i][1] = san_c_kihon[1] + (int) ((255 - san_c_kihon[1]) * (1 - bb));
                                san_c[i][2] = san_c_kihon[2] + (int) ((255 - san_c_kihon[2]) * (1 - bb));
                            }
                        }
                    }

                    // The chosen typeface is loaded once: the flag moves to 10 or 20 so later
                    // frames skip this, and it returns to 1 or 2 only when the preference handler
                    // runs again.
                    switch (font_flag) {
                        case 1:
                            typeface = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/Square7.ttf");
                            font_flag = 10;
                            paint11.setColor(Color.rgb(font_r, font_g, font_b));
                            paint11.setTypeface(typeface);
                            paint11.setAntiAlias(true);
                            break;
                        case 2:
                            typeface = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/Digital7.ttf");
                            font_flag = 20;
                            paint11.setColor(Color.rgb(font_r, font_g, font_b));
                            paint11.setTypeface(typeface);
                            paint11.setAntiAlias(true);
                            break;
                        default:
                            break;
                    }

                    // Calendar months are 0-based, hence the +1. day_now packs year, month, day
                    // and hour into one comparable number: month 3, day 5, hour 14 adds 30514 to
                    // year * 1000000.
                    Calendar calendar = GregorianCalendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1; // 0-11なので
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    second = calendar.get(Calendar.SECOND);
                    week = calendar.get(Calendar.DAY_OF_WEEK);
                    day_now = year * 1000000 + month * 10000 + day * 100 + hour;
                    // The first frame without a stored value saves the current packed time; later
                    // frames compare against it. Adding trial (100) moves the day field by one, so
                    // the check passes at the same hour the next day, and a month or year change
                    // raises the packed value by more than any day field, so it passes then too.
                    SharedPreferences sp233 = getSharedPreferences("date", Activity.MODE_PRIVATE);
                    trial_st_day = sp233.getInt("trial_st_day243", -1);
                    if (trial_st_day == -1) {
                        SharedPreferences.Editor editor = getSharedPreferences("date", Activity.MODE_PRIVATE).edit();
                        editor.putInt("trial_st_day243", day_now);
                        editor.commit();
                    } else {
                        if (day_now >= trial_st_day + trial) {
                            trial24_flg = false;
                        }
                    }
                    // 24-hour mode splits hour directly. 12-hour mode maps 13 to 23 onto 1 to 11
                    // and 0 onto 12, keeps 12, and splits 10 to 12 by hand: hour 11 gives the
                    // digits 1 and 1.
                    if (disp1224) {
                        hour10 = hour / 10;
                        hour1 = hour % 10;
                    } else {
                        if (hour > 12) hour = hour - 12;
                        if (hour == 0) hour = 12;
                        hour10 = 0;
                        hour1 = hour;
                        if (hour > 9) {
                            hour10 = 1;
                            hour1 = hour1 - 10;
                        }
                    }
                    minute10 = minute / 10;
                    minute1 = minute % 10;
                    second10 = second / 10;
                    second1 = second % 10;
                    switch (week) {
                        case Calendar.SUNDAY:
                            week1 = "SUNDAY";
                            break;
                        case Calendar.MONDAY:
                            week1 = "MONDAY";
                            break;
                        case Calendar.TUESDAY:
                            week1 = "TUESDAY";
                            break;
                        case Calendar.WEDNESDAY:
                            week1 = "WEDNESDAY";
                            break;
                        case Calendar.THURSDAY:
                            week1 = "THURSDAY";
                            break;
                        case Calendar.FRIDAY:
                            week1 = "FRIDAY";
                            break;
                        case Calendar.SATURDAY:
                            week1 = "SATURDAY";
                            break;
                        default:
                            break;
                    }
                    // month is 1 to 12, so its tens digit is only 0 or 1.
                    if (month > 9) {
                        month10 = 1;
                        month1 = month % 10;
                    } else {
                        month10 = 0;
                        month1 = month;
                    }
                    if (day > 9) {
                        day10 = day / 10;
                        day1 = day % 10;
                    } else {
                        day10 = 0;
                        day1 = day;
                    }
                    // Labels are reset to plain text first; if the scan has no entry of a type,
                    // its label stays without ON or OFF while its flag keeps the old value.
                    msg_mobile = "MOBILE";
                    msg_WiFi = "WiFi";
                    final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                    for (NetworkInfo ni : networkInfos) {
                        // Wi-Fi
                        if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (ni.isConnected()) {
                                msg_WiFi = "WiFi ON";
                                msg_wifi_f = 1;
                            } else {
                                msg_WiFi = "WiFi OFF";
                                msg_wifi_f = 0;
                            }
                        }
                        // Mobile
                        if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (ni.isConnected()) {
                                msg_mobile = "MOBILE ON";
                                msg_mobile_f = 1;
                            } else {
                                msg_mobile = "MOBILE OFF";
                                msg_mobile_f = 0;
                            }
                        }
                    }
                    // WifiInfo text is refreshed only when net_tm is 0, once every 11 frames;
                    // between refreshes the panels show the stored strings.
                    if (net_tm == 0) {
                        WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
                        WifiInfo info = wm.getConnectionInfo();
                        // SSID
                        msg_ssid = "SSID :" + info.getSSID();
                        // BSSID
                        msg_bssid = "BSSID :" + info.getBSSID();
                        // IpAddress
                        int ipAdr = info.getIpAddress();
                        // The address int is printed lowest byte first, so bytes b0, b1, b2, b3
                        // from low to high appear as b0.b1.b2.b3.
                        msg_ip = String.format("IP Address :%d.%d.%d.%d",
                                (ipAdr >> 0 & 0xff),
                                (ipAdr >> 8 & 0xff),
                                (ipAdr >> 16 & 0xff),
                                (ipAdr >> 24 & 0xff));
                        // MacAddress
                        msg_mac = String.format("MAC Address :%s", info.getMacAddress());
                        // LinkSpeed
                        msg_link = String.format("Link Speed :%d Mbps", info.getLinkSpeed());
                        // Rssi Level
                        final int rssi = info.getRssi();
                        // RSSI mapped onto levels 0 to 4; the eased signal arc below follows it.
                        level = WifiManager.calculateSignalLevel(rssi, 5);
                        msg_rssi = String.format("RSSI : %d / Level : %d/4", rssi, level);
                    }
                    // net_tm runs 0 to 10; net_tm2 runs 0 to 40 and, on wrapping, sets level_old
                    // to 0 so the signal arc sweeps up again.
                    net_tm++;
                    if (net_tm > 10) net_tm = 0;
                    net_tm2++;
                    if (net_tm2 > 40) {
                        net_tm2 = 0;
                        level_old = 0;
                    }

                    // レーダー高さ
                    if (signal_strength < -111) {
                        lv_h = 0;
                    } else if (signal_strength < -105) {
                        lv_h = 4;
                    } else if (signal_strength < -97) {
                        lv_h = 12;
                    } else if (signal_strength < -81) {
                        lv_h = 23;
                    } else if (signal_strength < 0) {
                        lv_h = 32;
                    }
                    // レーダーの描画
                    Paint p7 = new Paint();
                    p7.setStyle(Paint.Style.STROKE);
                    p7.setAntiAlias(true);
                    // Once the rings expand past lv_h their alphas drop each frame: lv_a1 by 8,
                    // lv_a2 by 16, lv_a3 by 80, and each snaps to 50, 120 or 255 past its limit,
                    // making that ring transparent. With lv_h 12 the outer ring reads 175, 95, 15,
                    // then 0. With lv_h 0 the rings stay faint at alpha 10, 20 and 0.
                    if (lv_k > lv_h) {
                        lv_a1 = lv_a1 + 8;
                        lv_a2 = lv_a2 + 16;
                        lv_a3 = lv_a3 + 80;
                    }
                    if (lv_a1 > 40) lv_a1 = 50;
                    if (lv_a2 > 100) lv_a2 = 120;
                    if (lv_a3 > 255) lv_a3 = 255;
                    if (lv_h == 0) {
                        lv_a1 = 40;
                        lv_a2 = 100;
                        lv_a3 = 255;
                    }
                    p7.setStrokeWidth(4);
                    p7.setColor(Color.argb(50 - lv_a1, p7r, p7g, p7b));
                    c.drawOval(new RectF(lv_x - (lv_dx * lv_k), lv_y - (lv_dy * lv_k),
                            lv_x + (lv_dx * lv_k), lv_y + (lv_dy * lv_k)), p7);
                    p7.setStrokeWidth(4);
                    p7.setColor(Color.argb(120 - lv_a2, p7r, p7g, p7b));
                    c.drawOval(new RectF(lv_x - (lv_dx * (lv_k + 3)), lv_y - (lv_dy * (lv_k + 3)),
                            lv_x + (lv_dx * (lv_k + 3)), lv_y + (lv_dy * (lv_k + 3))), p7);
                    p7.setStrokeWidth(8);
                    p7.setColor(Color.argb(255 - lv_a3, p7r, p7g, p7b));
                    c.drawOval(new RectF(lv_x - (lv_dx * (lv_k + 6)), lv_y - (lv_dy * (lv_k + 6)),
                            lv_x + (lv_dx * (lv_k + 6)), lv_y + (lv_dy * (lv_k + 6))), p7);
                    // lv_k grows one step per frame and restarts after 38, so a ring cycle lasts
                    // 39 frames and the alphas reset with it.
                    lv_k = lv_k + 1;
                    if (lv_k > 38) {
                        lv_k = 0;
                        lv_a1 = 0;
                        lv_a2 = 0;
                        lv_a3 = 0;
                    }

                    // 電波ゲージの描画
                    Paint p1 = new Paint();
                    p1.setStyle(Paint.Style.STROKE);
                    p1.setColor(Color.argb(255, p1r, p1g, p1b));
                    p1.setStrokeWidth(4);
                    p1.setAntiAlias(true);
                    // Eases toward level by a tenth of the gap per frame: level 4 starting from 0
                    // reaches about 2.6 after ten frames, a 234-degree arc.
                    level_old = level_old + (level - level_old) / 10;
                    int level_r = (int) (90 * level_old);
                    c.drawArc(new RectF(66 * rsize_x, 670 * rsize_y + ddy, 166 * rsize_x, 770 * rsize_y + ddy), 0, level_r, true, p1);
                    // Wifiかモバイル接続時のみ 電波ゲージの文字盤の描画
                    if (msg_wifi_f == 1 || msg_mobile_f == 1) {
                        Paint p4 = new Paint();
                        p4.setStyle(Paint.Style.STROKE);
                        p4.setColor(Color.argb(255, p4r, p4g, p4b));
                        p4.setStrokeWidth(1);
                        p4.setAntiAlias(true);
                        c.drawArc(new RectF(16 * rsize_x, 620 * rsize_y + ddy, 216 * rsize_x, 820 * rsize_y + ddy), 140, 10, true, p4);
                    }

                    // バッテリーの描画
                    Rect src6 = new Rect(0, 0, batt.getWidth(), batt.getHeight());
                    // The whole bitmap is stretched into a width proportional to the charge; at
                    // 30% or below batt1 is drawn in place of batt.
                    Rect dst6 = new Rect(x_batt, y_batt, (int) (x_batt + (x2_batt * battery / 100)), y2_batt);
                    batt_right = (int) (x_batt + (x2_batt * battery / 100));
                    batt_left = x_batt;
                    batt_width = (int) x2_batt;
                    Paint paint6 = new Paint();
                    if (battery > 30) {
                        c.drawBitmap(batt, src6, dst6, paint6);
                    } else {
                        c.drawBitmap(batt1, src6, dst6, paint6);
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(ht_rad);

                    // 回転イルミネーションの描画
                    Paint p6 = new Paint();
                    p6.setStyle(Paint.Style.STROKE);
                    p6.setStrokeWidth(4);
                    p6.setAntiAlias(true);
                    // Five arc pieces trail behind a head at ht_rad + 180, each 20 darker per
                    // channel and longer than the one before (10, 15, 20, 25 and 40 degrees), with
                    // negative sweeps so they extend backward from their starts.
                    int ht_rad1 = ht_rad + 180;
                    p6.setColor(Color.argb(255, p6r, p6g, p6b));
                    c.drawArc(new RectF(en1_x, en1_y, en2_x, en2_y), ht_rad1, -10, false, p6);
                    p6.setColor(Color.argb(255, p6r - 20, p6g - 20, p6b - 20));
                    c.drawArc(new RectF(en1_x, en1_y, en2_x, en2_y), ht_rad1 - 10, -15, false, p6);
                    p6.setColor(Color.argb(255, p6r - 40, p6g - 40, p6b - 40));
                    c.drawArc(new RectF(en1_x, en1_y, en2_x, en2_y), ht_rad1 - 25, -20, false, p6);
                    p6.setColor(Color.argb(255, p6r - 60, p6g - 60, p6b - 60));
                    c.drawArc(new RectF(en1_x, en1_y, en2_x, en2_y), ht_rad1 - 45, -25, false, p6);
                    p6.setColor(Color.argb(255, p6r - 80, p6g - 80, p6b - 80));
                    c.drawArc(new RectF(en1_x, en1_y, en2_x, en2_y), ht_rad1 - 70, -40, false, p6);
                    // イルミネーション2枚目の描画 back_light
                    if (isChecked) {
                        c.drawBitmap(back_light, 0, ddy, null);
                    }
                    ht_rad = ht_rad + 10;
                    if (ht_rad > 359) ht_rad = 0;

                    // 花火の描画
                    Paint p30 = new Paint();
                    p30.setStyle(Paint.Style.FILL);
                    p30.setAntiAlias(true);
                    Paint p31 = new Paint();
                    p31.setStyle(Paint.Style.STROKE);
                    p31.setAntiAlias(true);
                    p31.setStrokeWidth((int) (6 * rsize_y));
                    // Segment i is drawn when its phase, loop_cc_kihon - i wrapped into 0 to 15,
                    // points at a non-zero loop_c entry; with eight opaque entries out of sixteen,
                    // a band of adjacent segments lights up and moves one segment per frame.
                    for (int i = 0; i < loop_kihon1.length; i++) {
                        loop_cc = loop_cc_kihon - i;
                        if (loop_cc < 0) loop_cc = loop_c.length + loop_cc;
                        if (loop_c[loop_cc] != 0) {
                            p30.setARGB(loop_c[loop_cc], p8r, p8g, p8b);  // アルファ, R, G, B
                            Path path30 = new Path();
                            path30.moveTo(loop[i][0], loop[i][1]);
                            path30.lineTo(loop[i][2], loop[i][3]);
                            path30.lineTo(loop[i][4], loop[i][5]);
                            path30.lineTo(loop[i][6], loop[i][7]);
                            path30.lineTo(loop[i][8], loop[i][9]);
                            path30.lineTo(loop[i][10], loop[i][11]);
                            path30.lineTo(loop[i][12], loop[i][13]);
                            path30.lineTo(loop[i][14], loop[i][15]);
                            path30.close();
                            c.drawPath(path30, p30);  // 花火の落ち行く様
                        }
                    }
                    // Adding 0.2 and truncating leaves the counter as it was, so the net step is
                    // the increment below: one phase per frame, wrapping at 16.
                    loop_cc_kihon = (int) (loop_cc_kihon + 0.2f);
                    if (loop_cc_kihon >= loop_c.length) loop_cc_kihon = 0; // 配列からあふれないように
                    loop_cc_kihon++;
                    if (loop_cc_kihon >= loop_c.length) loop_cc_kihon = 0; // 配列からあふれないように

                    int y = 0, x = 0, w = 0, h = 0, zw = 0, zh = 0, alf = 0;
                    // stringのテキスト描画
                    int yyy_d, yyy, xxx;
                    // The last two digits of mode select the case. Entry and open cases animate
                    // toward a steady state and then set the next state; the exit cases 13, 23 and
                    // 33 set mode to mode / 100 when done, which is 0 for a plain exit and the
                    // queued panel for values such as 2113.
                    switch (mode % 100) {
                        case 0: // トライアルで背景アニメーションをイルミ・電波ゲージのみとする。
                            // Idle. After the trial has ended, the second idle frame, when
                            // trial_tm passes trial_tm_lm (1), switches to the message panel.
                            if (trial24_flg == false) {
                                if (++trial_tm > trial_tm_lm) {
                                    trial_tm = 0;
                                    mode = 42;
                                }
                            }
                            break;
                        case 11: // 保健情報
                            // Opening: resets the text timer, blinks the battery frame through
                            // batt_op and grows the window one win1_op row per frame around the
                            // row's centre; after the eighth row it holds there and moves to 12.
                            batt_timer = 0;
                            Rect src61 = new Rect(0, 0, batt_p.getWidth(), batt_p.getHeight());
                            Rect dst61 = new Rect(x_batt_p, y_batt_p, x2_batt_p, y2_batt_p);
                            Paint paint61 = new Paint();
                            if (batt_op_cn > batt_op.length - 1) batt_op_cn = 0;
                            paint61.setAlpha(batt_op[batt_op_cn++]);
                            c.drawBitmap(batt_p, src61, dst61, paint61);
                            x = (int) (win1_op[win1_cn][0] * rsize_x);
                            y = (int) (win1_op[win1_cn][1] * rsize_y) + ddy;
                            zw = (int) (win1_op[win1_cn][2] * rsize_x);
                            zh = (int) (win1_op[win1_cn][3] * rsize_y);
                            alf = win1_op[win1_cn][4];
                            w = win1.getWidth();
                            h = win1.getHeight();
                            // Rows give the centre, so half the size is subtracted for the
                            // top-left corner: centre 243 with width 414 at scale 1 starts at x
                            // 36.
                            x = x - zw / 2;
                            y = y - zh / 2;
                            Rect src = new Rect(0, 0, w, h);
                            Rect dst = new Rect(x, y, x + zw, y + zh);
                            Paint paint = new Paint();
                            paint.setAlpha(alf);
                            c.drawBitmap(win1, src, dst, paint);
                            win1_cn++;
                            if (win1_cn > win1_op.length - 1) {
                                win1_cn = win1_op.length - 1;
                                mode = 12;
                                batt_op_cn = 0;
                            }
                            break;
                        case 12:
                            // Shown state. After the trial has ended, trial_tm must pass
                            // trial_tm_lm + 8, ten frames, before 4213 closes the window and then
                            // shows the message.
                            if (trial24_flg == false) {
                                trial_tm++;
                                if (trial_tm - 8 > trial_tm_lm) {
                                    trial_tm = 0;
                                    mode = 4213;
                                }
                            }
                            win1_cn = win1_op.length - 1;
                            x = (int) (win1_op[win1_cn][0] * rsize_x);
                            y = (int) (win1_op[win1_cn][1] * rsize_y) + ddy;
                            zw = (int) (win1_op[win1_cn][2] * rsize_x);
                            zh = (int) (win1_op[win1_cn][3] * rsize_y);
                            alf = win1_op[win1_cn][4];
                            w = win1.getWidth();
                            h = win1.getHeight();
                            x = x - zw / 2;
                            y = y - zh / 2;
                            Rect src3 = new Rect(0, 0, w, h);
                            Rect dst3 = new Rect(x, y, x + zw, y + zh);
                            Paint paint3 = new Paint();
                            paint3.setAlpha(alf);
                            c.drawBitmap(win1, src3, dst3, paint3);

                            // Text block origin at design (72, 320) with 28 design pixels between
                            // lines.
                            yyy = (int) (320 * rsize_y) + ddy;
                            yyy_d = (int) (28 * rsize_y);
                            xxx = (int) (72 * rsize_x);
                            paint11.setTextSize(s22);
                            String msg_batt = "BATTERY Information";
                            String msg_b_status = "status: " + b_status;
                            String msg_b_health = "health: " + b_health;
                            String msg_b_present = "present: " + b_present;
                            String msg_b_level = "level: " + b_level;
                            String msg_b_scale = "scale: " + b_scale;
                            String msg_b_icon_small = "icon_small: " + b_icon_small;
                            String msg_b_plugged = "plugged: " + b_plugged;
                            String msg_b_voltage = "voltage: " + b_voltage + "mV";
                            String msg_b_temperature;
                            // b_temperature is in tenths of a degree Celsius, so each form prints
                            // tenths: 315 prints 31.5 °C, (int)(315 + 2731.5) = 3046 prints
                            // 304.6K, and (int)(315 * 1.8 + 320) = 887 prints 88.7 °F.
                            switch (temp) {
                                case 0:
                                    msg_b_temperature = "BATTERY-temperature: " + b_temperature / 10 + "." + b_temperature % 10 + " °C";
                                    break;
                                case 1:
                                    int kb_temperature = (int) (b_temperature + 2731.5);
                                    msg_b_temperature = "BATTERY-temperature: " + kb_temperature / 10 + "." + kb_temperature % 10 + "K";
                                    break;
                                case 2:
                                    int fb_temperature = (int) (b_temperature * 1.8 + 320);
                                    msg_b_temperature = "BATTERY-temperature: " + fb_temperature / 10 + "." + fb_temperature % 10 + " °F";
                                    break;
                                default:
                                    msg_b_temperature = "BATTERY-temperature: " + b_temperature / 10 + "." + b_temperature % 10 + " °C";
                                    break;
                            }
                            String msg_b_technology = "technology: " + b_technology;
                            // Lines appear one per frame: the title once batt_timer passes 1, then
                            // each following line one frame later, the technology line once it
                            // passes 11.
                            if (batt_timer > 1) {
                                c.drawText(msg_batt, xxx, yyy, paint11);
                            }
                            if (batt_timer > 2) {
                                c.drawText(msg_b_status, xxx, yyy + yyy_d, paint11);
                            }
                            if (batt_timer > 3) {
                                c.drawText(msg_b_health, xxx, (yyy_d * 2) + yyy, paint11);
                            }
                            if (batt_timer > 4) {
                                c.drawText(msg_b_present, xxx, (yyy_d * 3) + yyy, paint11);
                            }
                            if (batt_timer > 5) {
                                c.drawText(msg_b_level, xxx, (yyy_d * 4) + yyy, paint11);
                            }
                            if (batt_timer > 6) {
                                c.drawText(msg_b_scale, xxx, (yyy_d * 5) + yyy, paint11);
                            }
                            if (batt_timer > 7) {
                                c.drawText(msg_b_icon_small, xxx, (yyy_d * 6) + yyy, paint11);
                            }
                            if (batt_timer > 8) {
                                c.drawText(msg_b_plugged, xxx, (yyy_d * 7) + yyy, paint11);
                            }
                            if (batt_timer > 9) {
                                c.drawText(msg_b_voltage, xxx, (yyy_d * 8) + yyy, paint11);
                            }
                            if (batt_timer > 10) {
                                c.drawText(msg_b_temperature, xxx, (yyy_d * 9) + yyy, paint11);
                            }
                            if (batt_timer > 11) {
                                c.drawText(msg_b_technology, xxx, (yyy_d * 10) + yyy, paint11);
                            }
                            batt_timer++;
                            if (batt_timer > 20) {
                                batt_timer = 20;
                            }
                            break;
                        // Closing: the reverse of 11, shrinking the window one row per frame from
                        // the current win1_cn, so a close started mid-opening begins from that
                        // row. When it passes row 0, mode / 100 becomes the next state.
                        case 13: // 保健情報
                            batt_timer = 0;
                            Rect src6e = new Rect(0, 0, batt_p.getWidth(), batt_p.getHeight());
                            Rect dst6e = new Rect(x_batt_p, y_batt_p, x2_batt_p, y2_batt_p);
                            Paint paint6e = new Paint();
                            if (batt_op_cn > batt_op.length - 1) batt_op_cn = 0;
                            paint6e.setAlpha(batt_op[batt_op_cn++]);
                            c.drawBitmap(batt_p, src6e, dst6e, paint6e);
                            x = (int) (win1_op[win1_cn][0] * rsize_x);
                            y = (int) (win1_op[win1_cn][1] * rsize_y) + ddy;
                            zw = (int) (win1_op[win1_cn][2] * rsize_x);
                            zh = (int) (win1_op[win1_cn][3] * rsize_y);
                            alf = win1_op[win1_cn][4];
                            w = win1.getWidth();
                            h = win1.getHeight();
                            x = x - zw / 2;
                            y = y - zh / 2;
                            Rect srce = new Rect(0, 0, w, h);
                            Rect dste = new Rect(x, y, x + zw, y + zh);
                            Paint paint51 = new Paint();
                            paint51.setAlpha(alf);
                            c.drawBitmap(win1, srce, dste, paint51);
                            win1_cn--;
                            if (win1_cn < 0) {
                                win1_cn = 0;
                                mode = mode / 100;
                                batt_op_cn = 0;
                            }
                            break;
                        // Network entry: each line is drawn at its own net_op offset plus 72
                        // design pixels, scaled, and its index advances and sticks at the last
                        // slot; when the ninth line arrives the state becomes 22.
                        case 21: // 電波情報
                            yyy = (int) (320 * rsize_y) + ddy;
                            yyy_d = (int) (28 * rsize_y);
                            xxx = 72;
                            paint11.setTextSize(s22);
                            c.drawText(msg_NetworkInfo, (int) ((net_op[net0] + xxx) * rsize_x), yyy, paint11);
                            c.drawText(msg_mobile, (int) ((net_op[net1] + xxx) * rsize_x), yyy_d * 2 + yyy, paint11);
                            c.drawText(msg_WiFi, (int) ((net_op[net2] + xxx) * rsize_x), yyy_d * 3 + yyy, paint11);
                            c.drawText(msg_ssid, (int) ((net_op[net3] + xxx) * rsize_x), yyy_d * 4 + yyy, paint11);
                            c.drawText(msg_bssid, (int) ((net_op[net4] + xxx) * rsize_x), yyy_d * 5 + yyy, paint11);
                            c.drawText(msg_ip, (int) ((net_op[net5] + xxx) * rsize_x), yyy_d * 6 + yyy, paint11);
                            c.drawText(msg_mac, (int) ((net_op[net6] + xxx) * rsize_x), yyy_d * 7 + yyy, paint11);
                            c.drawText(msg_link, (int) ((net_op[net7] + xxx) * rsize_x), yyy_d * 8 + yyy, paint11);
                            c.drawText(msg_rssi, (int) ((net_op[net8] + xxx) * rsize_x), yyy_d * 9 + yyy, paint11);
                            net0++;
                            if (net0 > net_op.length - 1) net0--;
                            net1++;
                            if (net1 > net_op.length - 1) net1--;
                            net2++;
                            if (net2 > net_op.length - 1) net2--;
                            net3++;
                            if (net3 > net_op.length - 1) net3--;
                            net4++;
                            if (net4 > net_op.length - 1) net4--;
                            net5++;
                            if (net5 > net_op.length - 1) net5--;
                            net6++;
                            if (net6 > net_op.length - 1) net6--;
                            net7++;
                            if (net7 > net_op.length - 1) net7--;
                            net8++;
                            if (net8 > net_op.length - 1) {
                                net8--;
                                mode = 22;
                                sig_timer = 0;
                            }
                            break;
                        case 22: // 電波情報冷却
                            // Steady network text. The indices are reset every frame so 23 starts
                            // from the same staggered positions. After the trial has ended, the
                            // second frame here starts 4223, the exit followed by the message.
                            if (trial24_flg == false) {
                                if (++trial_tm > trial_tm_lm) {
                                    trial_tm = 0;
                                    mode = 4223;
                                }
                            }
                            net0 = 9;
                            net1 = 8;
                            net2 = 7;
                            net3 = 6;
                            net4 = 5;
                            net5 = 4;
                            net6 = 3;
                            net7 = 2;
                            net8 = 1;
                            yyy = (int) (320 * rsize_y) + ddy;
                            yyy_d = (int) (28 * rsize_y);
                            xxx = (int) (72 * rsize_x);
                            paint11.setTextSize(s22);
                            c.drawText(msg_NetworkInfo, xxx, yyy, paint11);
                            c.drawText(msg_mobile, xxx, yyy_d * 2 + yyy, paint11);
                            c.drawText(msg_WiFi, xxx, yyy_d * 3 + yyy, paint11);
                            c.drawText(msg_ssid, xxx, yyy_d * 4 + yyy, paint11);
                            c.drawText(msg_bssid, xxx, yyy_d * 5 + yyy, paint11);
                            c.drawText(msg_ip, xxx, yyy_d * 6 + yyy, paint11);
                            c.drawText(msg_mac, xxx, yyy_d * 7 + yyy, paint11);
                            c.drawText(msg_link, xxx, yyy_d * 8 + yyy, paint11);
                            c.drawText(msg_rssi, xxx, yyy_d * 9 + yyy, paint11);
                            break;
                        // Network exit: net_ed offsets are subtracted, moving the lines left off
                        // screen in staggered order; when the last line is gone the indices are
                        // reset and mode / 100 is next.
                        case 23: // 電波情報撤退
                            yyy = (int) (320 * rsize_y) + ddy;
                            yyy_d = (int) (28 * rsize_y);
                            xxx = 72;
                            paint11.setTextSize(s22);
                            c.drawText(msg_NetworkInfo, (int) ((xxx - net_ed[net0]) * rsize_x), yyy, paint11);
                            c.drawText(msg_mobile, (int) ((xxx - net_ed[net1]) * rsize_x), yyy_d * 2 + yyy, paint11);
                            c.drawText(msg_WiFi, (int) ((xxx - net_ed[net2]) * rsize_x), yyy_d * 3 + yyy, paint11);
                            c.drawText(msg_ssid, (int) ((xxx - net_ed[net3]) * rsize_x), yyy_d * 4 + yyy, paint11);
                            c.drawText(msg_bssid, (int) ((xxx - net_ed[net4]) * rsize_x), yyy_d * 5 + yyy, paint11);
                            c.drawText(msg_ip, (int) ((xxx - net_ed[net5]) * rsize_x), yyy_d * 6 + yyy, paint11);
                            c.drawText(msg_mac, (int) ((xxx - net_ed[net6]) * rsize_x), yyy_d * 7 + yyy, paint11);
                            c.drawText(msg_link, (int) ((xxx - net_ed[net7]) * rsize_x), yyy_d * 8 + yyy, paint11);
                            c.drawText(msg_rssi, (int) ((xxx - net_ed[net8]) * rsize_x), yyy_d * 9 + yyy, paint11);
                            net0++;
                            if (net0 > net_ed.length - 1) net0--;
                            net1++;
                            if (net1 > net_ed.length - 1) net1--;
                            net2++;
                            if (net2 > net_ed.length - 1) net2--;
                            net3++;
                            if (net3 > net_ed.length - 1) net3--;
                            net4++;
                            if (net4 > net_ed.length - 1) net4--;
                            net5++;
                            if (net5 > net_ed.length - 1) net5--;
                            net6++;
                            if (net6 > net_ed.length - 1) net6--;
                            net7++;
                            if (net7 > net_ed.length - 1) net7--;
                            net8++;
                            if (net8 > net_ed.length - 1) {
                                net8--;
                                mode = mode / 100; // 次のモードへ
                                sig_timer = 0;
                                net0 = 9;
                                net1 = 8;
                                net2 = 7;
                                net3 = 6;
                                net4 = 5;
                                net5 = 4;
                                net6 = 3;
                                net7 = 2;
                                net8 = 1;
                            }
                            break;
                        // CPU and storage entry. /proc/cpuinfo is read every frame for the
                        // Processor and BogoMIPS lines, while storage sizes are computed once per
                        // visit, guarded by cpu_tm2, which 32 and 33 reset. Lines and bitmaps
                        // slide in by cpu_op, and when cpu3 passes the last slot the state becomes
                        // 32.
                        case 31: // CPU情報
                            yyy = (int) (310 * rsize_y) + ddy;
                            yyy_d = (int) (28 * rsize_y);
                            xxx = 72;
                            paint11.setTextSize(s22);
                            BufferedReader reader = null;
                            try {
                                String line;
                                reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
                                for (; ; ) {
                                    line = reader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    // A line such as "Processor\t: name" splits on spaces and its
                                    // first token splits on tabs, so words[0] is the key and
                                    // toks[1] the first word of the value; longer values are cut
                                    // at their first space. A matching key with no value throws,
                                    // which the catch absorbs, keeping earlier text.
                                    String[] toks = line.split(" ");
                                    String[] words = toks[0].split("\t");
                                    if (words[0].equals("Processor")) {
                                        msg_Processor = "Processor :" + toks[1];
                                    }
                                    if (words[0].equals("BogoMIPS")) {
                                        msg_BogoMIPS = "BogoMIPS :" + toks[1];
                                    }
                                }
                                reader.close();
                            } catch (Throwable e) {
                                // 読めない場合は前回の表示のまま
                            }
                            float sd_all_ck = 0;
                            float sd_free_ck = 0;
                            float sd_all = 0;
                            float sd_free = 0;
                            // The storage block runs once per visit; later frames of the same
                            // visit reuse msg_sd, msg_memo and the fractions.
                            if (cpu_tm2 == 0) { // 2回目は実行しない
                                cpu_tm2 = 1;
                                sd_bar = true;
                                // On API 8 and later the SD path comes from the mount tables;
                                // older versions try a list of environment variables instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
                                    List<String> mountList = new ArrayList<String>();
                                    {
                                        // vold.fstab からマウント先の候補を集める
                                        Scanner scanner = null;
                                        try {
                                            File vold_fstab = new File("/system/etc/vold.fstab");
                                            scanner = new Scanner(new FileInputStream(vold_fstab));
                                            while (scanner.hasNextLine()) {
                                                String line = scanner.nextLine();
                                                // With tabs turned into spaces, such a line reads
                                                // "dev_mount label mountpoint ...", so arr2[2] is
                                                // the mount point; duplicates are skipped, and a
                                                // missing file leaves the list empty.
                                                if (line.startsWith("dev_mount") || line.startsWith("fuse_mount")) {
                                                    String[] arr2 = line.replaceAll("\t", " ").split(" ");
                                                    String dir_path = arr2[2];
                                                    if (!mountList.contains(dir_path))
                                                        mountList.add(dir_path);
                                                }
                                            }
                                        } catch (FileNotFoundException e) {
                                        } finally {
                                            if(scanner != null)
                                                scanner.close();
                                        }
                                    }
                                    {
                                        // 最終的なSDカードパスの設定
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
                                            // sub_isExternal sets f_Environment from
                                            // isExternalStorageRemovable; when the primary
                                            // external storage is not removable its path is
                                            // dropped from the candidates.
                                            sub_isExternal();

                                            if (f_Environment == false){
                                                // getExternalStorageDirectoryのSDカードパスはリストをつき合わせない
                                                mountList.remove(Environment.getExternalStorageDirectory().getPath());
                                            }
                                        }
                                        // /proc/mounts に無いものはリストから外す
                                        for(int i =0; i < mountList.size();){
                                            // A candidate stays only if some line of /proc/mounts
                                            // contains it as a substring. remove(i--) followed by
                                            // i++ leaves i unchanged, so the element that shifts
                                            // into slot i is checked next.
                                            boolean isMounted = false;
                                            Scanner scanner = null;
                                            try{
                                                File mounts = new File("/proc/mounts");
                                                scanner = new Scanner(new FileInputStream(mounts));
                                                while(scanner.hasNextLine()){
                                                    if(scanner.nextLine().contains(mountList.get(i))){
                                                        isMounted = true;
                                                        break;
                                                    }
                                                }
                                            } catch (FileNotFoundException e){
                                            } finally {
                                                if (scanner != null)
                                                    scanner.close();
                                            }
                                            if (!isMounted) {
                                                mountList.remove(i--);
                                            }
                                            i++;
                                        }
                                        // 1個目のSDカードとみなす
                                        if(mountList.size() > 0){SdPath =  mountList.get(0);}
                                    }
                                    // SdPath is assigned only when a candidate remains, so an
                                    // empty list keeps what an earlier visit stored, or null on
                                    // the first visit.
                                    if (SdPath != null) {
                                        long blockSize, bkCount, avaBlocks;
                                        StatFs fs = new StatFs(SdPath);
                                        blockSize = fs.getBlockSize();
                                        bkCount = fs.getBlockCount();
                                        avaBlocks = fs.getAvailableBlocks();
                                        // Byte counts are multiplied in long and divided to whole
                                        // MB before becoming float: 4096-byte blocks times 1000000
                                        // gives 3906 MB, printed as 3.81 GB because it exceeds
                                        // 100.
                                        sd_all = (blockSize*bkCount)/(1024*1024);
                                        sd_free = (blockSize*avaBlocks)/(1024*1024);
                                        sd_all_ck = sd_all;
                                        sd_free_ck = sd_free;
                                        // Used fraction for the bar: 1953 MB free of 3906 gives
                                        // 0.5. A total of 0 yields NaN or infinity in float
                                        // division rather than an exception.
                                        sd = 1.0f - (sd_free / sd_all);
                                        if (sd_all > 100) {
                                            sd_all = sd_all / 1024;
                                            msg_sd_all = String.format("SD card Total:%.2f GB", sd_all);
                                        } else {
                                            msg_sd_all = String.format("SD card Total:%.2f MB", sd_all);
                                        }
                                        if (sd_free > 100) {
                                            sd_free = sd_free / 1024;
                                            msg_sd_free = String.format("  free:%.2f GB", sd_free);
                                        } else {
                                            msg_sd_free = String.format("  free:%.2f MB", sd_free);
                                        }
                                    } else {
                                        msg_sd_all = "SD card ";
                                        msg_sd_free = "Removed1";
                                        sd_bar = false;
                                        sd = 0;
                                    }
                                }
                                else{
                                    // Pre-API-8 path: the first set variable in the list is taken,
                                    // otherwise the primary external directory, and an ext_sd
                                    // subfolder is preferred when it exists.
                                    String status = Environment.getExternalStorageState();
                                    if (status.equals(Environment.MEDIA_MOUNTED)) {
                                        SdPath = System.getenv("EXTERNAL_ALT_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("EXTERNAL_STORAGE2");
                                        if (SdPath == null) SdPath = System.getenv("EXTERNAL_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("EXTERNAL_SD_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("EXTERNAL_USB_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("INTERNAL_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("EXTERNAL_STORAGE_ALL");
                                        if (SdPath == null) SdPath = System.getenv("SECOND_VOLUME_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("THIRD_VOLUME_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("SECONDARY_STORAGE");
                                        if (SdPath == null) SdPath = System.getenv("EXTERNAL_REMOVABLE_SDCARD");

                                        if (SdPath == null) {
                                            SdPath = Environment.getExternalStorageDirectory().getPath();
                                        }
                                        File checkSd = new File(SdPath + "/ext_sd");
                                        if (checkSd.exists()) {
                                            SdPath = SdPath + "/ext_sd";
                                        }
                                        if (SdPath != null) {
                                            long blockSize, bkCount, avaBlocks;
                                            StatFs fs = new StatFs(SdPath);
                                            blockSize = fs.getBlockSize();
                                            bkCount = fs.getBlockCount();
                                            avaBlocks = fs.getAvailableBlocks();
                                            sd_all = (blockSize*bkCount)/(1024*1024);
                                            sd_free = (blockSize*avaBlocks)/(1024*1024);
                                            sd_all_ck = sd_all;
                                            sd_free_ck = sd_free;
                                            sd = 1.0f - (sd_free / sd_all);
                                            if (sd_all > 100) {
                                                sd_all = sd_all / 1024;
                                                msg_sd_all = String.format("SD card Total:%.2f GB", sd_all);
                                            } else {
                                                msg_sd_all = String.format("SD card Total:%.2f MB", sd_all);
                                            }
                                            if (sd_free > 100) {
                                                sd_free = sd_free / 1024;
                                                msg_sd_free = String.format("  free:%.2f GB", sd_free);
                                            } else {
                                                msg_sd_free = String.format("  free:%.2f MB", sd_free);
                                            }
                                        } else {
                                            msg_sd_all = "SD card ";
                                            msg_sd_free = "Removed2";
                                            sd = 0;
                                            sd_bar = false;
                                        }
                                    }
                                    else{
                                        msg_sd_all = "SD card ";
                                        msg_sd_free = "Removed3";
                                        sd = 0;
                                        sd_bar = false;
                                    }
                                }
                                // 内部ストレージの容量
                                long blockSize, bkCount, availableBlockSize;
                                // Internal figures come from the primary external storage
                                // directory and are labelled USB storage, with the same MB and GB
                                // rules as the SD block.
                                File MemPath = Environment.getExternalStorageDirectory();
                                StatFs fs = new StatFs(MemPath.getPath());
                                blockSize = fs.getBlockSize();
                                bkCount = fs.getBlockCount();
                                availableBlockSize = fs.getAvailableBlocks();
                                float memo_all = (blockSize*bkCount)/(1024*1024);
                                float memo_free = (blockSize*availableBlockSize)/(1024*1024);
                                float memo_all_ck = memo_all;
                                float memo_free_ck = memo_free;
                                memo = 1.0f - (memo_free / memo_all);
                                if (memo_all > 100) {
                                    memo_all = memo_all / 1024;
                                    msg_memo_all = String.format("USB storage Total:%.2f GB", memo_all);
                                } else {
                                    msg_memo_all = String.format("USB storage Total:%.2f MB", memo_all);
                                }
                                if (memo_free > 100) {
                                    memo_free = memo_free / 1024;
                                    msg_memo_free = String.format("  free:%.2f GB", memo_free);
                                } else {
                                    msg_memo_free = String.format("  free:%.2f MB", memo_free);
                                }
                                // SDカードと内部ストレージが同じならSDカード無しとみなす
                                if (sd_all_ck == memo_all_ck && sd_free_ck == memo_free_ck) {
                                    msg_sd_all = "SD card ";
                                    msg_sd_free = "Removed4";
                                    sd = 0;
                                    sd_bar = false;
                                }
                                // Without an SD bar the second line shows the device and release,
                                // and a third line shows a name picked from SDK_INT; levels not
                                // listed print REL.
                                if (sd_bar == false) {
                                    msg_sd_all = "DEVICE : " + android.os.Build.DEVICE + "   ANDROID OS : " + android.os.Build.VERSION.RELEASE;
                                    String rel;
                                    switch (Build.VERSION.SDK_INT) {
                                        case Build.VERSION_CODES.ECLAIR_MR1:
                                            rel = "Eclair";
                                            break;
                                        case Build.VERSION_CODES.FROYO:
                                            rel = "Froyo";
                                            break;
                                        case Build.VERSION_CODES.GINGERBREAD:
                                            rel = "Gingerbread";
                                            break;
                                        case Build.VERSION_CODES.GINGERBREAD_MR1:
                                            rel = "Gingerbread";
                                            break;
                                        case Build.VERSION_CODES.HONEYCOMB:
                                            rel = "Honeycomb";
                                            break;
                                        case Build.VERSION_CODES.HONEYCOMB_MR1:
                                            rel = "Honeycomb MR1";
                                            break;
                                        case Build.VERSION_CODES.HONEYCOMB_MR2:
                                            rel = "Honeycomb MR2";
                                            break;
                                        case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
                                            rel = "Ice Cream Sandwich";
                                            break;
                                        case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                                            rel = "Ice Cream Sandwich MR1";
                                            break;
                                        case Build.VERSION_CODES.JELLY_BEAN:
                                            rel = "Jelly Bean";
                                            break;
                                        case Build.VERSION_CODES.JELLY_BEAN_MR1:
                                            rel = "Jelly Bean MR1";
                                            break;
                                        case Build.VERSION_CODES.JELLY_BEAN_MR2:
                                            rel = "Jelly Bean MR2";
                                            break;
                                        case Build.VERSION_CODES.KITKAT:
                                            rel = "KitKat";
                                            break;
                                        case Build.VERSION_CODES.KITKAT_WATCH:
                                            rel = "KitKat_Watch";
                                            break;
                                        case Build.VERSION_CODES.LOLLIPOP:
                                            rel = "Lollipop";
                                            break;
                                        case Build.VERSION_CODES.LOLLIPOP_MR1:
                                            rel = "Lollipop_MR1";
                                            break;
                                        case Build.VERSION_CODES.M:
                                            rel = "Marshmallow";
                                            break;
                                        case Build.VERSION_CODES.N:
                                            rel = "Nougat";
                                            break;
                                        case Build.VERSION_CODES.N_MR1:
                                            rel = "Nougat";
                                            break;
                                        default:
                                            rel = "REL";
                                            break;
                                    }
                                    msg_sd_free = "";
                                    msg_code = "CODENAME : " + rel;
                                    sd = 0;
                                }
                                // The two display strings are built once here and drawn every
                                // frame of 31 and 32.
                                msg_sd = msg_sd_all + msg_sd_free;
                                msg_memo = msg_memo_all + msg_memo_free;
                            }
                            paint11.setTextSize(s18);
                            // The storage lines and Processor slide in with cpu0 to cpu2, while
                            // the bar frames and the cpu_sd bitmap use cpu3.
                            c.drawText(msg_memo, (int) ((cpu_op[cpu0] + xxx) * rsize_x), yyy, paint11);
                            c.drawText(msg_sd, (int) ((cpu_op[cpu1] + xxx) * rsize_x), yyy_d * 2 + yyy, paint11);
                            if (sd_bar == false) {
                                c.drawText(msg_code, (int) ((cpu_op[cpu1] + xxx) * rsize_x), yyy_d * 3 + yyy, paint11);
                            }
                            paint11.setTextSize(s22);
                            c.drawText(msg_Processor, (int) ((cpu_op[cpu2] + xxx) * rsize_x), yyy_d * 4 + yyy, paint11);

                            int x1 = 172;
                            int y1 = (int) (324 * rsize_y) + ddy;
                            x1 = x1 + cpu_op[cpu3];
                            Rect src10 = new Rect(0, 0, bar1s.getWidth(), bar1s.getHeight());
                            Rect dst10 = new Rect(x1, y1, (int) (x1 + (bar1s.getWidth()) * rsize_x), (int) (y1 + (bar1s.getHeight()) * rsize_y));
                            Paint paint10 = new Paint();
                            c.drawBitmap(bar1s, src10, dst10, paint10);
                            if (sd_bar) {
                                int y3 = (int) (380 * rsize_y) + ddy;
                                Rect dst101 = new Rect(x1, y3, (int) (x1 + (bar1s.getWidth()) * rsize_x), (int) (y3 + (bar1s.getHeight()) * rsize_y));
                                c.drawBitmap(bar1s, src10, dst101, paint10);
                            }

                            // x1 adds the same offset again, so cpu_sd slides twice as far as the
                            // bar frames.
                            x1 = x1 + cpu_op[cpu3];
                            y1 = (int) (430 * rsize_y) + ddy;
                            Rect src7 = new Rect(0, 0, cpu_sd.getWidth(), cpu_sd.getHeight());
                            Rect dst7 = new Rect(x1, y1, (int) (x1 + (cpu_sd.getWidth()) * rsize_x), (int) (y1 + (cpu_sd.getHeight()) * rsize_y));
                            Paint paint7 = new Paint();
                            c.drawBitmap(cpu_sd, src7, dst7, paint7);

                            // cpu0 to cpu2 stop at the last slot; cpu3 starts at 6 and passes the
                            // last slot after six frames, which ends the entry.
                            cpu0++;
                            if (cpu0 > cpu_op.length - 1) cpu0--;
                            cpu1++;
                            if (cpu1 > cpu_op.length - 1) cpu1--;
                            cpu2++;
                            if (cpu2 > cpu_op.length - 1) cpu2--;
                            cpu3++;
                            if (cpu3 > cpu_op.length - 1) {
                                cpu3--;
                                mode = 32;
                                sig_timer = 0;
                                paint11.setColor(Color.rgb(font_r, font_g, font_b));
                            }
                            break;
                        case 32: //CPU冷却
                            // Steady CPU view. Indices and the storage guard are reset every frame
                            // so 31 and 33 start fresh. After the trial has ended, the second
                            // frame here starts 4233.
                            if (trial24_flg == false) {
                                if (++trial_tm > trial_tm_lm) {
                                    trial_tm = 0;
                                    mode = 4233;
                                }
                            }
                            cpu0 = 9;
                            cpu1 = 8;
                            cpu2 = 7;
                            cpu3 = 6;
                            cpu4 = 5;
                            cpu5 = 4;
                            cpu6 = 3;
                            cpu7 = 2;
                            cpu8 = 1;
                            cpu_tm2 = 0;
                            yyy = (int) (310 * rsize_y) + ddy;
                            yyy_d = (int) (28 * rsize_y);
                            xxx = (int) (72 * rsize_x);
                            if (stat_tm == 0) {
                                BufferedReader reader2 = null;
                                try {
                                    String line;
                                    reader2 = new BufferedReader(new FileReader("/proc/cpuinfo"));
                                    for (; ; ) {
                                        line = reader2.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        String[] toks = line.split(" ");
                                        String[] words = toks[0].split("\t");
                                        if (words[0].equals("BogoMIPS")) {
                                            msg_BogoMIPS = "BogoMIPS :" + toks[1];
                                        }
                                    }
                                    reader2.close();
                                } catch (Throwable e) {
                                    // 読めない場合は前回の表示のまま
                                }
                                try {
                                    // The first line of /proc/stat starts "cpu" followed by two
                                    // spaces, so splitting on one space leaves toks[1] empty and
                                    // puts user, nice, system, idle, iowait, irq and softirq at 2
                                    // to 8. Busy ticks are everything except idle, and all_cpu is
                                    // the change in busy plus idle since the last sample.
                                    RandomAccessFile reader3 = new RandomAccessFile("/proc/stat", "r");
                                    String load = reader3.readLine();
                                    reader3.close();
                                    String[] toks = load.split(" ");
                                    stat_idle_now = Long.parseLong(toks[5]); // idle
                                    stat_user_now = Long.parseLong(toks[2]); // user
                                    stat_nice_now = Long.parseLong(toks[3]); // nice
                                    stat_sys_now = Long.parseLong(toks[4]); // sys
                                    stat_all_now = stat_user_now + stat_nice_now + stat_sys_now + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
                                    long all_cpu = (stat_all_now + stat_idle_now) - (stat_all_old + stat_idle_old);
                                    stat_sys_p_old = stat_sys_p;
                                    stat_user_p_old = stat_user_p;
                                    // Percentages use long division and truncate: 30 busy of 100
                                    // total ticks gives 30. If no ticks passed, all_cpu is 0 and
                                    // the division throws; the catch then keeps the previous
                                    // values.
                                    stat_cpu_p = 100 * (stat_all_now - stat_all_old) / all_cpu;
                                    stat_sys_p = 100 * (stat_sys_now - stat_sys_old) / all_cpu;
                                    stat_user_p = 100 * (stat_user_now - stat_user_old) / all_cpu;
                                    stat_nice_p = 100 * (stat_nice_now - stat_nice_old) / all_cpu;
                                    msg1 = String.format("stat_all_now :%d ", stat_all_now);
                                    msg2 = String.format("%d%% ", (int) stat_cpu_p);
                                    msg4 = String.format("system :%1$2d%% ", (int) stat_sys_p);
                                    msg5 = String.format("user     :%1$2d%% ", (int) stat_user_p);
                                    msg6 = String.format("stat_nice_p :%.2f ", stat_nice_p);
                                    // 履歴を1つずつずらす
                                    for (int ii = (stat_cpu.length - 1); ii > 0; ii--) {
                                        stat_cpu[ii] = stat_cpu[ii - 1];
                                        stat_user[ii] = stat_user[ii - 1];
                                        stat_nice[ii] = stat_nice[ii - 1];
                                        stat_idle[ii] = stat_idle[ii - 1];
                                        stat_sys[ii] = stat_sys[ii - 1];
                                    }
                                    // The newest percent goes to index 0 after the shift; the
                                    // other history arrays receive the raw counters.
                                    stat_cpu[0] = (int) stat_cpu_p;
                                    stat_user[0] = (int) stat_user_now;
                                    stat_nice[0] = (int) stat_nice_now;
                                    stat_idle[0] = (int) stat_idle_now;
                                    stat_sys[0] = (int) stat_sys_now;
                                    // This sample becomes the base for the next interval.
                                    stat_all_old = stat_all_now;
                                    stat_idle_old = stat_idle_now;
                                    stat_sys_old = stat_sys_now;
                                    stat_user_old = stat_user_now;
                                    stat_nice_old = stat_nice_now;
                                } catch (Throwable e) {
                                    // 読めない場合は前回の値のまま
                                }
                            }
                            stat_tm++;
                            if (stat_tm > 10) stat_tm = 0;
                            paint11.setTextSize(s22);
                            c.drawText(msg_Processor, xxx, (yyy_d * 4) + yyy, paint11);
                            Paint p5 = new Paint();
                            p5.setColor(Color.argb(100, p5r, p5g, p5b));
                            // Graph backdrop: a narrow column for the current value and a wide
                            // area for the history.
                            c.drawRect(x_gura, y_gura, (int) (94 * rsize_x), (int) (549 * rsize_y) + ddy, p5);  // x1,y1,x2,y2,paint
                            c.drawRect((int) (120 * rsize_x), y_gura, (int) (311 * rsize_x), (int) (549 * rsize_y) + ddy, p5);  // x1,y1,x2,y2,paint
                            c.drawText(msg2, x_gura, y_gura + (int) (150 * rsize_y), paint11);


                            Paint p3 = new Paint();
                            // Bar height is 120 design pixels at 100%, measured up from the
                            // baseline at 550: 30% gives a 36-pixel bar from 514 down to 549.
                            int dddy = (int) (120 * stat_cpu_p / 100);
                            p3.setColor(Color.argb(255, p3r, p3g, p3b));
                            c.drawRect(x_gura, (int) ((550 - dddy) * rsize_y) + ddy, (int) (94 * rsize_x), (int) (549 * rsize_y) + ddy, p3);  // x1,y1,x2,y2,paint

                            // 波グラフ
                            p3.setColor(Color.argb(255, p3r, p3g, p3b));
                            for (int ii = stat_cpu.length - 1; ii > -1; ii--) {
                                // Index 0, the newest, sits at x 300 and each older sample 12
                                // design pixels further left, so the 16 samples span 120 to 312.
                                int x2 = (int) ((300 - (ii * 12)) * rsize_x);
                                dddy = (stat_cpu[ii] * 120 / 100);
                                c.drawRect(x2, (int) ((550 - dddy) * rsize_y) + ddy, (int) (x2 + 12 * rsize_x), (int) (549 * rsize_y) + ddy, p3);  // x1,y1,x2,y2,paint
                            }


                            Rect src9 = new Rect(0, 0, gurafu2.getWidth(), gurafu2.getHeight());
                            Rect dst9 = new Rect(x_gura, y_gura, x2_gura, y2_gura);
                            Paint paint9 = new Paint();
                            paint9.setAntiAlias(true);
                            c.drawBitmap(gurafu2, src9, dst9, paint9);
                            Rect src71 = new Rect(0, 0, en_s.getWidth(), en_s.getHeight());
                            Rect dst71 = new Rect(x_en_s, y_en_s, x2_en_s, y2_en_s);
                            c.drawBitmap(en_s, src71, dst71, paint9);
                            p1.setColor(Color.argb(255, p1r, p1g, p1b));
                            p1.setStrokeWidth(2);
                            p1.setAntiAlias(true);
                            p1.setStyle(Paint.Style.STROKE);
                            // Two outline rings frame the usage arcs; the filled oval drawn after
                            // the arcs covers their centre to leave a ring.
                            RectF rect1 = new RectF(320 * rsize_x, 432 * rsize_y + ddy, 430 * rsize_x, 542 * rsize_y + ddy);
                            c.drawOval(rect1, p1);
                            RectF rect2 = new RectF(346 * rsize_x, 458 * rsize_y + ddy, 404 * rsize_x, 516 * rsize_y + ddy);
                            c.drawOval(rect2, p1);
                            p1.setStyle(Paint.Style.STROKE);
                            p1.setColor(Color.argb(255, p1r, p1g, p1b));
                            p1.setStrokeWidth(3);
                            p1.setAntiAlias(true);
                            // The arcs are stacked: system from 0 degrees, user starting where
                            // system ends. With 10% system and 25% user the eased arcs settle at 0
                            // to 36 and 36 to 126 degrees.
                            stat_sys_p_old = stat_sys_p_old + (stat_sys_p - stat_sys_p_old) / 10;
                            stat_user_p_old = stat_user_p_old + (stat_user_p - stat_user_p_old) / 10;
                            int sys_r = (int) (360 * (stat_sys_p_old) / 100);
                            int user_r = (int) (360 * (stat_user_p_old) / 100);
                            c.drawArc(new RectF(331 * rsize_x, 443 * rsize_y + ddy, 419 * rsize_x, 531 * rsize_y + ddy), 0, sys_r, true, p1);
                            c.drawArc(new RectF(336 * rsize_x, 448 * rsize_y + ddy, 414 * rsize_x, 526 * rsize_y + ddy), sys_r, user_r, true, p1);
                            Paint p2 = new Paint();
                            p2.setColor(Color.argb(240, p2r, p2g, p2b));
                            p2.setStyle(Paint.Style.FILL);
                            RectF rect11 = new RectF(347 * rsize_x, 459 * rsize_y + ddy, 403 * rsize_x, 515 * rsize_y + ddy);
                            c.drawOval(rect11, p2);
                            paint11.setTextSize(s18);
                            c.drawText(msg4, (int) (320 * rsize_x), (int) (570 * rsize_y) + ddy, paint11);
                            c.drawText(msg5, (int) (320 * rsize_x), (int) (592 * rsize_y) + ddy, paint11);

                            msg6 = "cpu";
                            c.drawText(msg6, (int) (357 * rsize_x), (int) (480 * rsize_y) + ddy, paint11);
                            msg6 = "usage";
                            c.drawText(msg6, (int) (351 * rsize_x), (int) (498 * rsize_y) + ddy, paint11);

                            c.drawText(msg_memo, xxx, yyy, paint11);
                            c.drawText(msg_sd, xxx, (yyy_d * 2) + yyy, paint11);
                            if (sd_bar == false) {
                                c.drawText(msg_code, xxx, (yyy_d * 3) + yyy, paint11);
                            }
                            paint11.setTextSize(s22);
                            paint11.setColor(Color.rgb(font_r, font_g, font_b));
                            Rect src72 = new Rect(0, 0, bar1.getWidth(), bar1.getHeight());
                            Rect dst72 = new Rect(x_bar12, y_bar1_memo, (int) (x_bar12 + (bar1.getWidth()) * rsize_x), (int) (y_bar1_memo + (bar1.getHeight()) * rsize_y));  // x1,y1,x2,y2
                            c.drawBitmap(bar1, src72, dst72, paint9);
                            Rect src8 = new Rect(0, 0, bar2.getWidth(), bar2.getHeight());
                            // The fill bitmap is stretched to its width times the used fraction,
                            // so memo 0.5 draws half the bar; the SD pair is drawn only while
                            // sd_bar is true.
                            Rect dst8 = new Rect(x_bar12, y_bar2_memo, (int) (x_bar12 + (bar2.getWidth()) * memo * rsize_x), (int) (y_bar2_memo + (bar2.getHeight()) * rsize_y));  // x1,y1,x2,y2
                            Paint paint8 = new Paint();
                            c.drawBitmap(bar2, src8, dst8, paint8);

                            Rect dst73 = new Rect(x_bar12, y_bar1_sd, (int) (x_bar12 + (bar1.getWidth()) * rsize_x), (int) (y_bar1_sd + (bar1.getHeight()) * rsize_y));  // x1,y1,x2,y2
                            if (sd_bar) {
                                c.drawBitmap(bar1, src72, dst73, paint9);
                            }
                            Rect dst81 = new Rect(x_bar12, y_bar2_sd, (int) (x_bar12 + (bar2.getWidth()) * sd * rsize_x), (int) (y_bar2_sd + (bar2.getHeight()) * rsize_y));  // x1,y1,x2,y2
                            if (sd_bar) {
                                c.drawBitmap(bar2, src8, dst81, paint8);
                            }

                            break;
                        case 33: // CPU情報撤退
                            // CPU exit: every line uses cpu0, so the block leaves together; from
                            // index 9, as 32 leaves it, that takes three frames before mode / 100
                            // is next.
                            cpu_tm2 = 0;
                            yyy = (int) (320 * rsize_y) + ddy;
                            yyy_d = (int) (28 * rsize_y);
                            xxx = 72;
                            c.drawText(msg_CPUInfo, (int) ((xxx - cpu_ed[cpu0]) * rsize_x), yyy, paint11);
                            c.drawText(msg_Processor, (int) ((xxx - cpu_ed[cpu0]) * rsize_x), yyy_d * 2 + yyy, paint11);
                            c.drawText(msg_BogoMIPS, (int) ((xxx - cpu_ed[cpu0]) * rsize_x), yyy_d * 3 + yyy, paint11);
                            x1 = 72;
                            x1 = x1 - cpu_ed[cpu0];
                            y1 = (int) (430 * rsize_y) + ddy;
                            Rect src7e = new Rect(0, 0, cpu_sd.getWidth(), cpu_sd.getHeight());
                            Rect dst7e = new Rect(x1, y1, (int) (x1 + (cpu_sd.getWidth()) * rsize_x), (int) (y1 + (cpu_sd.getHeight()) * rsize_y));
                            Paint paint7e = new Paint();
                            c.drawBitmap(cpu_sd, src7e, dst7e, paint7e);
                            cpu0++;
                            if (cpu0 > cpu_ed.length - 1) {
                                cpu0--;
                                mode = mode / 100;
                                sig_timer = 0;
                                cpu_tm = 0;
                                cpu0 = 9;
                                cpu1 = 8;
                                cpu2 = 7;
                                cpu3 = 6;
                                cpu4 = 5;
                                cpu5 = 4;
                                cpu6 = 3;
                                cpu7 = 2;
                                cpu8 = 1;
                            }
                            break;
                        // Trial message with fixed text and two string resources, drawn in red and
                        // then restored to the font colour. Auto mode keeps this state, while taps
                        // on the panel zones leave it.
                        case 42: // 使用期間が終了しました
                            int yyy1, yyy2, yyy3, yyy4;
                            int xxx1, xxx2, xxx3, xxx4;
                            String msg_alt1, msg_alt2, msg_alt3, msg_alt4;
                            yyy1 = (int) (400 * rsize_y) + ddy;
                            yyy2 = (int) (470 * rsize_y) + ddy;
                            yyy3 = (int) (540 * rsize_y) + ddy;
                            yyy4 = (int) (560 * rsize_y) + ddy;
                            xxx1 = (int) (72 * rsize_x);
                            xxx2 = (int) (200 * rsize_x);
                            xxx3 = (int) (40 * rsize_x);
                            xxx4 = (int) (40 * rsize_x);
                            msg_alt1 = "Thank you";
                            msg_alt2 = "for Trial";
                            paint11.setTextSize(s50);
                            paint11.setColor(Color.rgb(200, 0, 0));
                            c.drawText(msg_alt1, xxx1, yyy1, paint11);
                            c.drawText(msg_alt2, xxx2, yyy2, paint11);
                            msg_alt3 = getString(R.string.msg3);
                            msg_alt4 = getString(R.string.msg4);
                            paint11.setTextSize(s18);
                            c.drawText(msg_alt3, xxx3, yyy3, paint11);
                            c.drawText(msg_alt4, xxx4, yyy4, paint11);
                            paint11.setColor(Color.rgb(font_r, font_g, font_b));
                            break;
                        default:
                            break;
                    }

                    String msg1, msg1_s, msg2_d, msg3_d, msg4_d; // 日付と時間

                    // Time digits are concatenated; the seconds are drawn right after the measured
                    // width of the time string, in the smaller s50 size.
                    msg1 = "" + hour10 + hour1 + ":" + minute10 + minute1;
                    msg1_s = " :" + second10 + second1;

                    msg2_d = year + "/" + month10 + month1 + "/" + day10 + day1 + "  " + week1;
                    msg3_d = "" + day10 + day1 + "/" + month10 + month1 + "/" + year + "  " + week1;
                    msg4_d = "" + month10 + month1 + "/" + day10 + day1 + "/" + year + "  " + week1;

                    String msg_battery = "BATTERY: " + battery + "%  " + b_plugged + " " + b_status;
                    String msg_signal_strength = "signal";
                    String msg_signal_strength2 = signal_strength + "dBm";
                    paint11.setTextSize(s80);
                    if (font_flag == 20) {
                        paint11.setTextSize(s100);
                    }

                    c.drawText(msg1, (int) (70 * rsize_x), (int) (230 * rsize_y) + ddy, paint11);
                    int testWidth = (int) paint11.measureText(msg1);
                    paint11.setTextSize(s50);
                    c.drawText(msg1_s, (int) (70 * rsize_x) + testWidth, (int) (230 * rsize_y) + ddy, paint11);
                    paint11.setTextSize(s24);
                    // yymmdd 0, 1 and 2 choose year/month/day, day/month/year or month/day/year.
                    if (yymmdd == 0)
                        c.drawText(msg2_d, (int) (72 * rsize_x), (int) (266 * rsize_y) + ddy, paint11);
                    if (yymmdd == 1)
                        c.drawText(msg3_d, (int) (72 * rsize_x), (int) (266 * rsize_y) + ddy, paint11);
                    if (yymmdd == 2)
                        c.drawText(msg4_d, (int) (72 * rsize_x), (int) (266 * rsize_y) + ddy, paint11);
                    xxx = (int) (72 * rsize_x);
                    paint11.setTextSize(s22);
                    c.drawText(msg_battery, xxx, (int) (90 * rsize_y) + ddy, paint11);
                    // Charging estimate. The first charging frame with a known level records the
                    // start; dots show until the level moves. Each level change extrapolates the
                    // rate so far: 600 s from 50 to 55 of 100 gives 600 * 45 / 5 = 5400 s, shown
                    // 01:30:00. Between changes that figure counts down, and at full scale it
                    // shows zero.
                    if (batt_charg == true) {
                        if (b_level >= 0) {
                            if (charg_flag == 0) {
                                charg_st_time = System.currentTimeMillis();
                                charg_st_level = b_level;
                            }
                            charg_flag = 1;
                            if (charg_st_level == b_level) {
                                msg_battery_time = "......";
                            } else {
                                if (b_level != b_level_old) {
                                    nokori_time = ((System.currentTimeMillis() - charg_st_time) / 1000) * (b_scale - b_level) / (b_level - charg_st_level);
                                    msg_battery_time = String.format("%02d:%02d:%02d", nokori_time / 3600, (nokori_time % 3600) / 60, nokori_time % 60);
                                    b_level_old = b_level;
                                    nokori_time_sub = System.currentTimeMillis();
                                } else {
                                    long nokori_time1 = nokori_time - ((System.currentTimeMillis() - nokori_time_sub) / 1000);
                                    if (b_level == b_scale) nokori_time1 = 0;
                                    msg_battery_time = String.format("%02d:%02d:%02d", nokori_time1 / 3600, (nokori_time1 % 3600) / 60, nokori_time1 % 60);
                                }
                            }
                        }
                    }
                    // Discharging shows the time elapsed since the session began; FULL,
                    // NOT_CHARGING and UNKNOWN were blanked by the receiver, so nothing shows for
                    // them.
                    if (batt_charg == false) {
                        if (b_status.equals("DISCHARGING")) {
                            if (discharg_flag == 0) discharg_st_time = System.currentTimeMillis();
                            discharg_flag = 1;
                            keika_time = ((System.currentTimeMillis() - discharg_st_time) / 1000);
                            msg_battery_time = String.format("%02d:%02d:%02d", keika_time / 3600, (keika_time % 3600) / 60, keika_time % 60);
                        }
                    }
                    xxx = (int) (420 * rsize_x);
                    // Right alignment anchors the time at design x 420; left alignment is restored
                    // for the text below.
                    paint11.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(msg_battery_time, xxx, (int) (140 * rsize_y) + ddy, paint11);
                    paint11.setTextAlign(Paint.Align.LEFT);
                    paint11.setTextSize(s22);
                    c.drawText(msg_signal_strength, (int) (180 * rsize_x), (int) (640 * rsize_y) + ddy, paint11);
                    c.drawText(msg_signal_strength2, (int) (180 * rsize_x), (int) (670 * rsize_y) + ddy, paint11);
                    c.drawText(msg_mobile, (int) (180 * rsize_x), (int) (700 * rsize_y) + ddy, paint11);
                    c.drawText(msg_WiFi, (int) (180 * rsize_x), (int) (730 * rsize_y) + ddy, paint11);

                    // Auto mode steps the plain states in a loop: 11, 12, then close into 21, 22,
                    // close into 31, 32, close into 11. A combined value such as 2113, or any
                    // unlisted state, falls to the default and becomes 0, which then goes to 11;
                    // 42 stays.
                    if (auto) {
                        auto_timer++;
                        if (auto_timer > auto_timer_lm) {
                            auto_timer = 0;

                            switch (mode) {
                                case 0:
                                    mode = 11;
                                    break;
                                case 11:
                                    mode = 12;
                                    break;
                                case 12:
                                    mode = 2113;
                                    break;
                                case 13:
                                    mode = 21;
                                    break;
                                case 21:
                                    mode = 22;
                                    break;
                                case 22:
                                    mode = 3123;
                                    break;
                                case 23:
                                    mode = 31;
                                    break;
                                case 31:
                                    mode = 32;
                                    break;
                                case 32:
                                    mode = 1133;
                                    break;
                                case 33:
                                    mode = 11;
                                    break;
                                case 42:
                                    mode = 42;
                                    break;
                                default:
                                    mode = 0;
                                    break;
                            }
                        }
                    }

                    // シャイン・バッテリー電源モードの場合 + シャイン 自動モード動作中
                    if (ul_timer > 20) {
                        ul_timer = ul_timer - 18;
                        Rect src7 = new Rect(0, 0, ul.getWidth(), ul.getHeight());
                        Rect dst7 = new Rect(x_ul, y_ul, x2_ul, y2_ul);
                        Paint paint7 = new Paint();
                        paint7.setAlpha(ul_timer);
                        c.drawBitmap(ul, src7, dst7, paint7);
                    }
                    // In auto mode, once the flash has faded, the corner bitmap stays drawn at
                    // alpha 80.
                    if (auto && ul_timer < 20) {
                        Rect src7 = new Rect(0, 0, ul.getWidth(), ul.getHeight());
                        Rect dst7 = new Rect(x_ul, y_ul, x2_ul, y2_ul);
                        Paint paint7 = new Paint();
                        paint7.setAlpha(80);
                        c.drawBitmap(ul, src7, dst7, paint7);
                    }
                    // タッチした時のオーラ
                    for (int i = 0; i < tg.length; i++) {
                        // Each active row draws one frame of its effect from tg_m: zoomb = scale
                        // percent / 100 * zoomx * tg_ini / 100. At frame 0 on a 480-wide portrait
                        // screen with tg_ini 60, zoomb = 3.4 * 1 * 0.6 = 2.04, so the dot radius
                        // is 32 and the rings 65 and 97.
                        if (tg[i][0] == 1) {
                            float zooma, zoomb;
                            if (width < height) zoomx = width / back1_haba;
                            else zoomx = height / back1_haba;
                            zoomb = tg_m[tg[i][1]][1] / 100f * zoomx * tg_ini / 100f;
                            alf = tg_m[tg[i][1]][0];  // アルファ
                            Paint paint10 = new Paint();
                            paint10.setColor(Color.argb(alf, 255, 255, 255));
                            // ペイントオプション
                            paint10.setStrokeWidth((int) (3 * zoomb));
                            paint10.setAntiAlias(true); // アンチエリアス指定
                            paint10.setStyle(Paint.Style.FILL_AND_STROKE);
                            c.drawCircle(tg[i][2], tg[i][3], (int) (16 * zoomb), paint10);
                            paint10.setStyle(Paint.Style.STROKE);
                            c.drawCircle(tg[i][2], tg[i][3], (int) (32 * zoomb), paint10);
                            paint10.setStyle(Paint.Style.STROKE);
                            c.drawCircle(tg[i][2], tg[i][3], (int) (48 * zoomb), paint10);
                            // This local shadows the field paint11 inside the loop body, so the
                            // shared text paint keeps its size, colour and typeface.
                            Paint paint11 = new Paint();
                            paint11.setColor(Color.argb(alf - 20, 255, 255, 255));
                            // ペイントオプション
                            paint11.setStrokeWidth((int) (6 * zoomb));
                            paint11.setAntiAlias(true); // アンチエリアス指定
                            paint11.setStyle(Paint.Style.STROKE);
                            zooma = 36 * zoomb;
                            // Arc starts turn by the row's random step times the frame: step -15
                            // at frame 10 puts the long arc at 125 degrees.
                            int tg_deg1 = tg[i][4] * tg[i][1] + 275;
                            c.drawArc(new RectF(tg[i][2] - zooma, tg[i][3] - zooma, tg[i][2] + zooma, tg[i][3] + zooma), tg_deg1, 280, false, paint11);

                            Paint paint12 = new Paint();
                            paint12.setColor(Color.argb(alf - 20, 255, 255, 255));
                            // ペイントオプション
                            paint12.setStrokeWidth((int) (8 * zoomb));
                            paint12.setAntiAlias(true); // アンチエリアス指定
                            paint12.setStyle(Paint.Style.STROKE);
                            zooma = 44 * zoomb;
                            int tg_deg2 = tg[i][5] * tg[i][1] + 180;
                            c.drawArc(new RectF(tg[i][2] - zooma, tg[i][3] - zooma, tg[i][2] + zooma, tg[i][3] + zooma), tg_deg2, 30, false, paint12);

                            Paint paint13 = new Paint();
                            paint13.setColor(Color.argb(alf - 20, 255, 255, 255));
                            // ペイントオプション
                            paint13.setStrokeWidth((int) (8 * zoomb));
                            paint13.setAntiAlias(true); // アンチエリアス指定
                            paint13.setStyle(Paint.Style.STROKE);
                            zooma = 44 * zoomb;
                            int tg_deg3 = tg[i][5] * tg[i][1] + 100;
                            c.drawArc(new RectF(tg[i][2] - zooma, tg[i][3] - zooma, tg[i][2] + zooma, tg[i][3] + zooma), tg_deg3, 50, false, paint13);
                            Paint paint14 = new Paint();
                            paint14.setStyle(Paint.Style.FILL);

                            Path path = new Path();
                            // Triangle rotation in radians is the step in degrees times the frame;
                            // 0.017453 is pi / 180.
                            float rad1 = tg[i][6] * 0.017453F * tg[i][1]; // 度→ラジアン
                            paint14.setColor(Color.argb(alf + 20, 255, 255, 255));
                            float tgs1x = (tg_san[0] * (float) Math.cos(rad1) - tg_san[1] * (float) Math.sin(rad1)) * zoomb;
                            float tgs1y = (tg_san[0] * (float) Math.sin(rad1) + tg_san[1] * (float) Math.cos(rad1)) * zoomb;
                            float tgs2x = (tg_san[2] * (float) Math.cos(rad1) - tg_san[3] * (float) Math.sin(rad1)) * zoomb;
                            float tgs2y = (tg_san[2] * (float) Math.sin(rad1) + tg_san[3] * (float) Math.cos(rad1)) * zoomb;
                            float tgs3x = (tg_san[4] * (float) Math.cos(rad1) - tg_san[5] * (float) Math.sin(rad1)) * zoomb;
                            float tgs3y = (tg_san[4] * (float) Math.sin(rad1) + tg_san[5] * (float) Math.cos(rad1)) * zoomb;
                            path.moveTo(tg[i][2] + tgs1x, tg[i][3] + tgs1y);
                            path.lineTo(tg[i][2] + tgs2x, tg[i][3] + tgs2y);
                            path.lineTo(tg[i][2] + tgs3x, tg[i][3] + tgs3y);
                            path.close();
                            c.drawPath(path, paint14);
                            // After frame 36 the row is freed for reuse.
                            tg[i][1]++;
                            if (tg[i][1] > 36) tg[i][0] = 0;

                        }
                    }

                    // ** ** ** センサー関連の表示 ** ** **
                    if (sensor_on == true) {
                        // Compass overlay timeline by sensor_cnt: frames 9 to 31 draw a leader
                        // line with labels ("sensor ON" from 11, coordinates from 15), from 37 the
                        // rotated compass with tilt ellipses, and past sensor_lmt the session
                        // ends. The leader flips left or downward when the anchor is right of or
                        // above the screen centre.
                        if (disp_sensor) {
                            sensor_cnt++;
                            if (8 < sensor_cnt && sensor_cnt < 32) {
                                Paint paint = new Paint();
                                paint.setTypeface(typeface);
                                paint.setColor(Color.argb(200, 255, 255, 255));
                                paint.setStrokeWidth((int) (2 * zoomx));
                                paint.setStyle(Paint.Style.STROKE);
                                Path path = new Path();
                                path.moveTo(0, 0);
                                int sen_x1 = (int) (40 * zoomx);
                                int sen_y1 = -(int) (40 * zoomx);
                                int sen_x2 = (int) (142 * zoomx);
                                int sen_y2 = -(int) (40 * zoomx);
                                int sen_x3 = (int) (46 * zoomx);
                                int sen_y3 = -(int) (44 * zoomx);
                                int sen_x4 = (int) (46 * zoomx);
                                int sen_y4 = -(int) (24 * zoomx);
                                if (tg_x > width / 2) {
                                    sen_x1 = -sen_x1;
                                    sen_x2 = -sen_x2 - 20;
                                    sen_x3 = -(int) (156 * zoomx);
                                    sen_x4 = sen_x3;
                                }
                                if (tg_y < height / 2) {
                                    sen_y1 = -sen_y1;
                                    sen_y2 = -sen_y2;
                                    sen_y3 = (int) (36 * zoomx);
                                    sen_y4 = (int) (56 * zoomx);
                                }

                                path.lineTo(sen_x1, sen_y1);
                                path.lineTo(sen_x2, sen_y2);
                                path.offset(tg_x, tg_y);
                                c.drawPath(path, paint);
                                Paint paint16 = new Paint();
                                paint16.setTypeface(typeface);
                                paint16.setColor(Color.argb(200, 255, 255, 255));
                                paint16.setTextSize((int) (16 * zoomx));
                                paint16.setStrokeWidth(1);
                                if (10 < sensor_cnt)
                                    c.drawText("sensor ON", tg_x + sen_x3, tg_y + sen_y3, paint16);
                                if (14 < sensor_cnt) {
                                    c.drawText("X:" + tg_x + ",Y:" + tg_y, tg_x + sen_x4, tg_y + sen_y4, paint16);
                                }
                            }
                            if (sensor_cnt > sensor_lmt) sensor_on = false;
                            // The last frames before the limit shrink the compass by 0.8 each;
                            // otherwise the factor stays 1.
                            if (sensor_cnt > sensor_lmt - 3) end_zoom = end_zoom * .8f;
                            else end_zoom = 1f;
                            if (36 < sensor_cnt) {
                                // A fresh copy is decoded each frame, rotated opposite to the
                                // azimuth and scaled by zoomx * tg_size / 100 * end_zoom, then
                                // centred on the anchor.
                                comp = BitmapFactory.decodeResource(getResources(), R.drawable.comp);
                                Matrix matrix1 = new Matrix();
                                matrix1.postRotate(-orientDegree[0]);
                                float comp_size = zoomx * (tg_size / 100f) * end_zoom;
                                matrix1.postScale(comp_size, comp_size);
                                comp = Bitmap.createBitmap(comp, 0, 0, comp.getWidth(), comp.getHeight(), matrix1, true);
                                c.drawBitmap(comp, tg_x - (comp.getWidth() / 2), tg_y - (comp.getHeight() / 2), null);
                                Paint paint15 = new Paint();
                                paint15.setColor(Color.argb(200, 255, 255, 255));
                                paint15.setStrokeWidth((int) (2 * zoomx));
                                paint15.setAntiAlias(true);
                                paint15.setStyle(Paint.Style.STROKE);
                                float haba_x = zoomx * 60 * (tg_size / 100f);
                                float haba_y = haba_x;
                                // Ellipse sizes follow tilt: pitch 45 halves the vertical radius
                                // of the first ellipse, and roll narrows the second one
                                // horizontally in the same way.
                                haba_y = haba_y * ((90 - Math.abs(orientDegree[1])) / 90);
                                RectF rect = new RectF(tg_x - haba_x, tg_y - haba_y, tg_x + haba_x, tg_y + haba_y);
                                c.drawOval(rect, paint15);
                                haba_x = zoomx * 60 * (tg_size / 100f);
                                haba_y = haba_x;
                                haba_x = haba_x * ((90 - Math.abs(orientDegree[2])) / 90);
                                RectF rect1 = new RectF(tg_x - haba_x, tg_y - haba_y, tg_x + haba_x, tg_y + haba_y);
                                c.drawOval(rect1, paint15);
                                int ori_x1 = (int) (-30 * zoomx * (tg_size / 100f));
                                int ori_y1 = (int) (-10 * zoomx * (tg_size / 100f));
                                int ori_x2 = (int) (-30 * zoomx * (tg_size / 100f));
                                int ori_y2 = (int) (22 * zoomx * (tg_size / 100f));
                                Paint paint17 = new Paint();
                                paint17.setTypeface(typeface);
                                paint17.setColor(Color.argb(200, 255, 255, 255));
                                paint17.setTextSize((int) (24 * zoomx * (tg_size / 100f)));
                                paint17.setStrokeWidth(1);
                                c.drawText(String.format("%.1f", Math.abs(orientDegree[1])), tg_x + ori_x1, tg_y + ori_y1, paint17);
                                c.drawText(String.format("%.1f", Math.abs(orientDegree[2])), tg_x + ori_x2, tg_y + ori_y2, paint17);
                            }
                        }
                    }
                    // Both sensors are registered once per session at UI rate; sensor_on_one
                    // blocks repeats and is set back to true when the session ends below.
                    if (sensor_on && sensor_on_one) {
                        List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
                        for (Sensor sensor : sensors) {
                            if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                                mIsMagSensor = true;
                            }
                            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                                mIsAccSensor = true;
                            }
                        }
                        sensor_on_one = false;
                    }
                    // While no session is active any registration is dropped, so ending the
                    // compass by double tap or timeout releases the sensors on the next frame.
                    if (sensor_on == false) {
                        if (mIsMagSensor || mIsAccSensor) {
                            mSensorManager.unregisterListener(this);
                            mIsMagSensor = false;
                            mIsAccSensor = false;
                        }
                        sensor_on_one = true;
                    }

                }
            } finally {
                // The canvas is posted even if drawing threw, so the surface is not left locked.
                if (c != null) holder.unlockCanvasAndPost(c);
            }
            // Removing before posting keeps at most one frame queued, although receivers and
            // callbacks also call drawFrame directly.
            mHandler.removeCallbacks(drawRunnable);
            if (visible) {
                mHandler.postDelayed(drawRunnable, 20);
            }
        }

		//画面サイズの取得
		//---------------------------------------------------------------------------

		@SuppressLint("NewApi")
		public void getdisp(){

			// ディスプレイの大きさを調べる ソフトウェアキーを考慮する
			WindowManager wm = (WindowManager) LiveWallService.this
					.getSystemService(Context.WINDOW_SERVICE);
			// Sets width and height by API level: below 13 the old getters, 17 and later getSize
			// or getRealSize chosen by screen_navi, and getSize in between. Callers subtract the
			// status bar themselves when screen_f is 0.
			Display disp = wm.getDefaultDisplay();

			Point real = new Point();
			Point size = new Point();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {

				// Android 3.1未満
				width=disp.getWidth();
				height=disp.getHeight();


			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

				// Android 4.2以降
				disp.getRealSize(real);
				disp.getSize(size);

				// screen_navi 0 uses getSize and 1 uses getRealSize, so 1 lays out over the full
				// physical display.
				if(screen_navi==0){
					width=size.x;
					height=size.y;
				}else{
					width=real.x;
					height=real.y;
				}

			} else {


				// Android 4.0以降4.1以前
				disp.getSize(size);
				width=size.x;
				height=size.y;

			}


		}


		//プリファレンスが変更されたことが通知されるメソッド
		//------------------------------------------------------------------
		@Override
		public void onSharedPreferenceChanged(SharedPreferences s_pref, String key) 
		{

			// Every setting is re-read on each call, whatever key changed. String settings change
			// a field only on an exact match, so the "unknown" default and unrecognised values
			// leave it as it was.
			String bpref;
			String bpref1;
			String bpref2;
			String bpref3;

			String bpref5;


			String bpref6;
			String bpref7;
			String bpref8;

			//スタンバイ1224
			disp1224 = s_pref.getBoolean("checkbox_d1224", false);

			//年月日の変更
			bpref = s_pref.getString("ymd","unknown");
			if(bpref.equals("yymmdd")){
				yymmdd=0;
			}if(bpref.equals("ddmmyy")){
				yymmdd=1;
			}if(bpref.equals("mmddyy")){
				yymmdd=2;
			}




			// Setting font_flag to 1 or 2 makes the next frame load that typeface and apply the
			// current font colour.
			bpref1 = s_pref.getString("font_c","unknown");
			if(bpref1.equals("font1")){
				font_flag=1;
			}if(bpref1.equals("font2")){
				font_flag=2;
			}


			//気温の変更
			bpref2 = s_pref.getString("temp_c","unknown");
			if(bpref2.equals("temp0")){
				temp=0;//℃
			}if(bpref2.equals("temp1")){
				temp=1;//℃+
			}if(bpref2.equals("temp2")){
				temp=2;//℉
			}


			// Read on every call, so turning the animation off hides the triangles from the next
			// frame without a rebuild.
			batt_ani_ck = s_pref.getBoolean("checkbox_batt_ani",true);//充電中アニメの表示


			//スクリーン表示切替
			statusBar = s_pref.getBoolean("checkbox_sute", true);
			// screen_f and screen_navi feed the change check below, so toggling either bar
			// rebuilds the layout with the new height and ddy.
			if(statusBar){
				screen_f=0;
			}else{
				screen_f=1;
			}


			//ナビゲーターバーの表示切替
			NavigationBar = s_pref.getBoolean("checkbox_navi", true);
			if(NavigationBar){
				screen_navi=0;
			}else{
				screen_navi=1;
			}



			// Enables or disables the top-left tap zone in onCommand; it does not affect drawing.
			upper_left = s_pref.getBoolean("checkbox_ul",false);


			//トグルリスト
			auto = s_pref.getBoolean("checkbox_auto_ch",false);

			//速度の変更

			bpref3 = s_pref.getString("auto_speed","unknown");
			// Auto step interval in frames; each frame waits at least 20 ms, so speed0 (30) takes
			// at least 0.6 s and speed4 (300) at least 6 s.
			if(bpref3.equals("speed0")){
				auto_timer_lm=30;//速い
			}
			if(bpref3.equals("speed1")){
				auto_timer_lm=80;
			}
			if(bpref3.equals("speed2")){
				auto_timer_lm=100;
			}
			if(bpref3.equals("speed3")){
				auto_timer_lm=200;
			}
			if(bpref3.equals("speed4")){
				auto_timer_lm=300;//遅い
			}


			//カラーの変更

			bpref5 = s_pref.getString("color","unknown");
			if(bpref5.equals("color_b")){
				c_mode=0;
			}
			if(bpref5.equals("color_g")){
				c_mode=1;
			}
			if(bpref5.equals("color_o")){
				c_mode=2;
			}
			if(bpref5.equals("color_bl")){
				c_mode=3;
			}
			if(bpref5.equals("color_c_bl")){
				c_mode=4;
			}


			// Colour preferences default to a black background and white text.
			isChecked = s_pref.getBoolean("key_test_color_enabled", false);
			bg_color = s_pref.getInt("key_test_color", Color.BLACK);
			font_color = s_pref.getInt("key_font_color", Color.WHITE);


			// 背景に関わる設定が変わった場合のみ背景を作り直す
			if(isChecked_old!=isChecked||c_mode_old!=c_mode||bg_color_old!=bg_color||screen_f_old!=screen_f||font_color_old!=font_color||screen_navi_old!=screen_navi){

				// The rebuild runs only when a setting that changes bitmaps or layout differs from
				// the last applied one; auto, font, clock and tap settings apply without it.
				// backscreen_set ends by drawing a frame.
				backscreen_set();
			}


			// The applied values are recorded after the rebuild, so the next call compares against
			// them.
			isChecked_old=isChecked;
			c_mode_old=c_mode;
			bg_color_old=bg_color;
			screen_f_old=screen_f;
			screen_navi_old=screen_navi;
			font_color_old=font_color;


			// Read on every call and checked by onCommand at tap time.
			disp_tg=s_pref.getBoolean("checkbox_tg",true);




			// Tap effect scale choices of 40 to 100 percent; tg_long and tg_size below follow the
			// same exact-match pattern.
			bpref6 = s_pref.getString("tg_ini2","unknown");
			if(bpref6.equals("tg_ini40")){
				tg_ini=40;
			}
			if(bpref6.equals("tg_ini50")){
				tg_ini=50;
			}
			if(bpref6.equals("tg_ini60")){
				tg_ini=60;
			}
			if(bpref6.equals("tg_ini70")){
				tg_ini=70;
			}
			if(bpref6.equals("tg_ini80")){
				tg_ini=80;
			}
			if(bpref6.equals("tg_ini90")){
				tg_ini=90;
			}if(bpref6.equals("tg_ini100")){
				tg_ini=100;
			}

			bpref7 = s_pref.getString("tg_long2","unknown");
			if(bpref7.equals("tg_long0")){
				tg_long=0;
			}
			if(bpref7.equals("tg_long1")){
				tg_long=1;
			}
			if(bpref7.equals("tg_long2")){
				tg_long=2;
			}
			if(bpref7.equals("tg_long3")){
				tg_long=3;
			}
			if(bpref7.equals("tg_long4")){
				tg_long=4;
			}
			if(bpref7.equals("tg_long5")){
				tg_long=5;
			}
			if(bpref7.equals("tg_long10")){
				tg_long=10;
			}
			if(bpref7.equals("tg_long20")){
				tg_long=20;
			}



			bpref8 = s_pref.getString("tg_size2","unknown");
			if(bpref8.equals("tg_size40")){
				tg_size=40;
			}
			if(bpref8.equals("tg_size50")){
				tg_size=50;
			}
			if(bpref8.equals("tg_size60")){
				tg_size=60;
			}
			if(bpref8.equals("tg_size70")){
				tg_size=70;
			}
			if(bpref8.equals("tg_size80")){
				tg_size=80;
			}
			if(bpref8.equals("tg_size90")){
				tg_size=90;
			}if(bpref8.equals("tg_size100")){
				tg_size=100;
			}

			// Lower bound of 40 percent for the tap effect scale and the compass size.
			if(tg_ini<40){
				tg_ini=40;
			}

			if(tg_size<40){
				tg_size=40;
			}

		}


		//--Sensor-----------------------------------------------------------------------------

		public boolean sensorReady;
		/**
		 * Latest sensor readings and derived angles. onSensorChanged stores copies of the event
		 * values, and orientDegree holds azimuth, pitch and roll in degrees for the compass
		 * overlay. The constructor allocates these arrays, so none is null.
		 */
		public float[] geomagneticMatrix;
		public float[] accelerometerValues;
		public float[] actual_orientation;
		public float[] orientDegree;// 端末の方向と傾き（度表記）

		float[] I;// 傾きを含めたRM
		float[] inR;
		float[] outR;
		/**
		 * Display rotation constant from sub_getRotation, or from getOrientation below API 8;
		 * calcActualOrientation remaps the axes by it.
		 */
		public int dr;// ディスプレイの回転

		// センサ精度の変更時
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		// センサの値が更新された時に呼ばれる
		@Override
		public void onSensorChanged(SensorEvent event) {

			// Copies are kept because the framework may reuse the event's values array after the
			// callback returns.
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				accelerometerValues = event.values.clone();
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				geomagneticMatrix = event.values.clone();
				// Only a magnetic update sets sensorReady, so the orientation is recomputed at the
				// magnetometer rate using the newest acceleration values.
				sensorReady = true;
				break;
			}

			// データが揃ったら方位を計算する
			if (geomagneticMatrix != null && accelerometerValues != null
					&& sensorReady) {
				// Cleared first so each magnetic sample triggers one computation.
				sensorReady = false;

				// 回転行列を求める
				float[] inR = new float[16];

				float[] inclinationMatrix = new float[16];
				// Builds the device-to-world rotation from the latest gravity and magnetic
				// vectors.
				SensorManager.getRotationMatrix(inR, inclinationMatrix,
						accelerometerValues, geomagneticMatrix);

				// 回転行列から端末の方位を求める
				calcActualOrientation(inR, actual_orientation);
				// Radians to degrees for azimuth, pitch and roll; drawFrame rotates the compass by
				// the azimuth and shapes the ellipses by pitch and roll.
				orientDegree[0] = (float) Math.toDegrees(actual_orientation[0]);
				orientDegree[1] = (float) Math.toDegrees(actual_orientation[1]);
				orientDegree[2] = (float) Math.toDegrees(actual_orientation[2]);


			}
		}

		/**
		 * ラジアンを度に変換する（小数点以下切り捨て）
		 * 
		 * @param rad
		 *            コンパスから取得される値
		 * @return 度に換算した角度
		 */
		int radianToDegree(float rad) {
			// Floors instead of truncating, so negative angles round down: -0.5 rad, about -28.6
			// degrees, gives -29.
			return (int) Math.floor(Math.toDegrees(rad));

		}

		/**
		 * 回転行列から端末の方位を求める。端末の傾きにも対応
		 * 
		 * @param R
		 *            回転行列
		 * @param out
		 *            [0]：Z軸と地磁気とのなす角 [1]：X軸と水平面とのなす角 [2]：Y軸と水平面とのなす角
		 *            [-π, 0, π] [-π/2, 0, π/2] [-π, 0, π]
		 */
		private void calcActualOrientation(float[] R, float[] out) {
			// 端末の回転状態を取得する

			WindowManager wm = (WindowManager) LiveWallService.this
					.getSystemService(Context.WINDOW_SERVICE);

			// Reads the current display rotation through getRotation on API 8 and later, otherwise
			// through getOrientation.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				// SDKバージョンが8以上のデバイス
				sub_getRotation();
			} else {
				dr = wm.getDefaultDisplay().getOrientation();
			}

			// 0°の場合
			if (dr == Surface.ROTATION_0) {
				// Natural orientation needs no remap.
				SensorManager.getOrientation(R, out);
			}
			// 向きに合わせて補正する
			else {


				float[] outR = new float[16];

				// Remaps axes so the angles match the screen as shown: 90 degrees maps to Y and
				// -X, 180 applies that same remap twice, and 270 uses -Y and X.
				if (dr == Surface.ROTATION_90) {
					SensorManager.remapCoordinateSystem(R,
							SensorManager.AXIS_Y,
							SensorManager.AXIS_MINUS_X,
							outR);


				} else if (dr == Surface.ROTATION_180) {
					float[] outR2 = new float[16];
					SensorManager.remapCoordinateSystem(R,
							SensorManager.AXIS_Y,
							SensorManager.AXIS_MINUS_X,
							outR2);
					SensorManager.remapCoordinateSystem(outR2,
							SensorManager.AXIS_Y,
							SensorManager.AXIS_MINUS_X,
							outR);


				} else if (dr == Surface.ROTATION_270) {
					SensorManager.remapCoordinateSystem(R,
							SensorManager.AXIS_MINUS_Y,
							SensorManager.AXIS_X,
							outR);
				}

				SensorManager.getOrientation(outR, out);
			}
		}


		//------------------------------------------------------------------------------

		// API 8以降で画面の回転を取得する
		@TargetApi(Build.VERSION_CODES.FROYO) private void sub_getRotation(){
			WindowManager wm = (WindowManager) LiveWallService.this.getSystemService(Context.WINDOW_SERVICE);
			this.dr= wm.getDefaultDisplay().getRotation();

		}
		@TargetApi(Build.VERSION_CODES.GINGERBREAD) private void sub_isExternal(){

			// Records whether primary external storage is removable; case 31 reads the result.
			this.f_Environment = Environment.isExternalStorageRemovable();

		}


		public float[] hsv=new float[3];

		/**
		 * Rebuilds bitmaps, palette and layout for the current settings. Custom mode recolours the
		 * base resources with the user colours; themed mode loads the c_mode set with its fixed
		 * palette. Both then measure the screen, scale the background, recompute positions, text
		 * sizes and loop shapes, and draw. onSharedPreferenceChanged calls it, including the
		 * constructor's first call.
		 */
		public void backscreen_set() {
			if(isChecked){
				//カラーの場合
				if(back1 != null){
					back1.recycle();
					back1 = null;
				}

				//色の設定をまず行う
				bg_color_r = (bg_color & 0xff0000) >> 16;
				bg_color_g = (bg_color & 0xff00) >> 8;
				bg_color_b = bg_color & 0xff;
				font_color_r = (font_color & 0xff0000) >> 16;
				font_color_g = (font_color & 0xff00) >> 8;
				font_color_b = font_color & 0xff;

				//背景を指定
				back_color = BitmapFactory.decodeResource(getResources(), R.drawable.back_color);
				back_light = BitmapFactory.decodeResource(getResources(), R.drawable.back_light);

				//ここで色をＨＳＶで変換
				Color.RGBToHSV(bg_color_r, bg_color_g, bg_color_b, hsv);
				// Darker companion colour: saturation and value are halved in HSV. A background of
				// (200, 100, 0) has s 1 and v 0.78, which becomes s 0.5 and v 0.39, i.e. (100, 75,
				// 50). It fills opaque pixels of bar1 and gurafu2 and the p2 and p5 slots.
				hsv[1] = hsv[1]/2.0f;
				if(hsv[1]>1.0f){
					hsv[1] = 1.0f;
				}else if(hsv[1]<0.0f){
					hsv[1] = 0.0f;
				}
				hsv[2] = hsv[2]/2.0f;
				if(hsv[2]>1.0f){
					hsv[2] = 1.0f;
				}else if(hsv[2]<0.0f){
					hsv[2] = 0.0f;
				}
				int darkcolor = Color.HSVToColor(hsv);
				red = (darkcolor&0xff0000)>>16;
				green = (darkcolor&0xff00)>>8;
				blue = darkcolor&0xff;

				//配列に格納
				int w = back_color.getWidth();
				int h = back_color.getHeight();

				if(back_color.isMutable()==false){
					back_color = back_color.copy(Bitmap.Config.ARGB_8888, true);
				}
				// getPixels needs w * h entries in pixels. The loop then rewrites the whole
				// buffer, including entries past w * h, and setPixels writes back only the first w
				// * h.
				back_color.getPixels(pixels, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels.length; i++){
					int a = (pixels[i] & 0xff000000)>>24;
					pixels[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
				}

				//指定の色に書き換え				
				back_color.setPixels(pixels, 0, w, 0, 0, w, h);	//書き込み

				//en_s
				en_s = BitmapFactory.decodeResource(getResources(), R.drawable.en_s);

				//	配列に格納
				w = en_s.getWidth();
				h = en_s.getHeight();

				if(en_s.isMutable()==false){
					en_s = en_s.copy(Bitmap.Config.ARGB_8888, true);
				}
				en_s.getPixels(pixels3, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels3.length; i++){
					int a = (pixels3[i] & 0xff000000)>>24;
					pixels3[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
				}

				//指定の色に書き換え				
				en_s.setPixels(pixels3, 0, w, 0, 0, w, h);	//書き込み

				//batt
				batt = BitmapFactory.decodeResource(getResources(), R.drawable.batt);

				//	配列に格納
				w = batt.getWidth();
				h = batt.getHeight();

				if(batt.isMutable()==false){
					batt = batt.copy(Bitmap.Config.ARGB_8888, true);
				}
				batt.getPixels(pixels4, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels4.length; i++){
					int a = (pixels4[i] & 0xff000000)>>24;
					// -1 here is alpha 255 after the sign-extending shift, so only fully opaque
					// pixels become white.
					if(a==-1){
						pixels4[i] = Color.argb(255, 255, 255, 255);	//ドットの部分
					}else{
						pixels4[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
					}
				}

				//指定の色に書き換え				
				batt.setPixels(pixels4, 0, w, 0, 0, w, h);	//書き込み

				//win1
				win1 = BitmapFactory.decodeResource(getResources(), R.drawable.win1);

				//	配列に格納
				w = win1.getWidth();
				h = win1.getHeight();

				if(win1.isMutable()==false){
					win1 = win1.copy(Bitmap.Config.ARGB_8888, true);
				}
				win1.getPixels(pixels5, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels5.length; i++){
					int a = (pixels5[i] & 0xff000000)>>24;
					if(a==-1){
						pixels5[i] = Color.argb(255, 255, 255, 255);	//ドットの部分
					}else{
						pixels5[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
					}
				}

				//指定の色に書き換え				
				win1.setPixels(pixels5, 0, w, 0, 0, w, h);	//書き込み

				//batt_p
				batt_p = BitmapFactory.decodeResource(getResources(), R.drawable.batt_p);

				//	配列に格納
				w = batt_p.getWidth();
				h = batt_p.getHeight();

				if(batt_p.isMutable()==false){
					batt_p = batt_p.copy(Bitmap.Config.ARGB_8888, true);
				}
				batt_p.getPixels(pixels6, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels6.length; i++){
					int a = (pixels6[i] & 0xff000000)>>24;
					pixels6[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
				}

				//指定の色に書き換え				
				batt_p.setPixels(pixels6, 0, w, 0, 0, w, h);	//書き込み

				//bar2
				bar2 = BitmapFactory.decodeResource(getResources(), R.drawable.bar2);

				//	配列に格納
				w = bar2.getWidth();
				h = bar2.getHeight();

				if(bar2.isMutable()==false){
					bar2 = bar2.copy(Bitmap.Config.ARGB_8888, true);
				}
				bar2.getPixels(pixels7, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels7.length; i++){
					int a = (pixels7[i] & 0xff000000)>>24;
					if(a==-1){
						pixels7[i] = Color.argb(255, 255, 255, 255);	//ドットの部分
					}else{
						pixels7[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
					}
				}

				//指定の色に書き換え				
				bar2.setPixels(pixels7, 0, w, 0, 0, w, h);	//書き込み

				//bar1
				bar1 = BitmapFactory.decodeResource(getResources(), R.drawable.bar1);

				//	配列に格納
				w = bar1.getWidth();
				h = bar1.getHeight();

				if(bar1.isMutable()==false){
					bar1 = bar1.copy(Bitmap.Config.ARGB_8888, true);
				}
				bar1.getPixels(pixels8, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels8.length; i++){
					int a = (pixels8[i] & 0xff000000)>>24;
					// Opaque pixels of bar1 take the darker colour instead of white.
					if(a==-1){
						pixels8[i] = Color.argb(255, red, green, blue);	//ドットの部分
					}else{
						pixels8[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
					}
				}

				//指定の色に書き換え				
				bar1.setPixels(pixels8, 0, w, 0, 0, w, h);	//書き込み

				//bar1s
				bar1s = BitmapFactory.decodeResource(getResources(), R.drawable.bar1s);

				//	配列に格納
				w = bar1s.getWidth();
				h = bar1s.getHeight();

				if(bar1s.isMutable()==false){
					bar1s = bar1s.copy(Bitmap.Config.ARGB_8888, true);
				}
				bar1s.getPixels(pixels9, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels9.length; i++){
					int a = (pixels9[i] & 0xff000000)>>24;
					pixels9[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
				}

				//指定の色に書き換え				
				bar1s.setPixels(pixels9, 0, w, 0, 0, w, h);	//書き込み

				//cpu_sd
				cpu_sd = BitmapFactory.decodeResource(getResources(), R.drawable.cpu_sd);

				//	配列に格納
				w = cpu_sd.getWidth();
				h = cpu_sd.getHeight();

				if(cpu_sd.isMutable()==false){
					cpu_sd = cpu_sd.copy(Bitmap.Config.ARGB_8888, true);
				}
				cpu_sd.getPixels(pixels10, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels10.length; i++){
					int a = (pixels10[i] & 0xff000000)>>24;
					pixels10[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
				}

				//指定の色に書き換え				
				cpu_sd.setPixels(pixels10, 0, w, 0, 0, w, h);	//書き込み

				//―――――――最後にグラフ―――――
				gurafu2 = BitmapFactory.decodeResource(getResources(), R.drawable.gurafu2);

				//	配列に格納
				w = gurafu2.getWidth();
				h = gurafu2.getHeight();

				if(gurafu2.isMutable()==false){
					gurafu2 = gurafu2.copy(Bitmap.Config.ARGB_8888, true);
				}
				gurafu2.getPixels(pixels11, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels11.length; i++){
					int a = (pixels11[i] & 0xff000000)>>24;
					if(a==-1){
						pixels11[i] = Color.argb(255, red, green, blue);	//ドットの部分
					}else{
						pixels11[i] = Color.argb(a, bg_color_r, bg_color_g, bg_color_b);
					}
				}

				//指定の色に書き換え				
				gurafu2.setPixels(pixels11, 0, w, 0, 0, w, h);	//書き込み

				//画面表示取得
				getdisp();


				// Status bar allowance as in the other layout passes: 25 dp, e.g. 50 px at density
				// 2, which is also stored in ddy.
				if(screen_f==0){
					final float scale = getResources().getDisplayMetrics().density;
					int heda = (int) (25 * scale + 0.5f);
					height = height - heda;
					ddy = heda;
				}else{
					ddy = 0;
				}

				//	何倍のサイズになるか計算
				rsize_x = width/back1_haba;
				rsize_y = height/back1_takasa;
				//	拡大比率
				Matrix matrix = new Matrix();
				matrix.postScale(
						rsize_x,
						rsize_y
						);
				// The decoded background layers are replaced by copies scaled to the screen; the
				// smaller parts stay native and are scaled when drawn.
				back_color = Bitmap.createBitmap(
						back_color,
						0,
						0,
						back_color.getWidth(),
						back_color.getHeight(),
						matrix,
						true
						);
				back_light = Bitmap.createBitmap(
						back_light,
						0,
						0,
						back_light.getWidth(),
						back_light.getHeight(),
						matrix,
						true
						);

				//カラーパレット設定
				p1r=255;
				p1g=255;
				p1b=255;

				//p4・・・枠の指定色
				p4r=250;
				p4g=250;
				p4b=250;

				//p6・・・batt部の白っぽい指定色
				p6r=255;
				p6g=255;
				p6b=255;

				//p7・・・batt_p中の指定色背景
				p7r=255;
				p7g=255;
				p7b=255;

				//p8・・・windows窓部の指定色背景
				p8r=220;
				p8g=220;
				p8b=220;

				//フォント表示の色
				font_r=font_color_r;
				font_g=font_color_g;
				font_b=font_color_b;

				p3r=font_color_r;
				p3g=font_color_g;
				p3b=font_color_b;

				//滑らかグラフ等の指定色背景を設定
				p2r=red;
				p2g=green;
				p2b=blue;

				p5r=red;
				p5g=green;
				p5b=blue;

				san_c_kihon[0] = bg_color_r;
				san_c_kihon[1] = bg_color_g;
				san_c_kihon[2] = bg_color_b;

				//batt1とulを読み込み
				batt1 = BitmapFactory.decodeResource(getResources(), R.drawable.batt1);
				ul = BitmapFactory.decodeResource(getResources(), R.drawable.ul);

			}else{
				//背景画像セット
				if(back_color != null){
					back_color.recycle();
					back_color = null;
				}
				if(back_light != null){
					back_light.recycle();
					back_light = null;
				}
				// Each theme sets its resource set, the triangle base colour, the text colour and
				// all eight palette slots. Case 4 has no break and continues into default, which
				// does nothing more.
				switch(c_mode){	//カラー設定により読み込むドットの色を変える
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

					font_r=168;
					font_g=213;
					font_b=241;

					//カラーパレット設定
					//滑らかグラフ等の指定色背景を設定
					p1r=141;
					p1g=187;
					p1b=215;

					p2r=8;
					p2g=24;
					p2b=33;

					//凡例等の色
					p3r=141;
					p3g=187;
					p3b=215;

					//枠の指定色
					p4r=240;
					p4g=240;
					p4b=255;

					//枠の指定色
					p5r=33;
					p5g=77;
					p5b=99;

					//batt部の白っぽい指定色
					p6r=205;
					p6g=223;
					p6b=232;

					//batt_p中の指定色背景
					p7r=205;
					p7g=223;
					p7b=232;

					//windows窓部の指定色背景
					p8r=220;
					p8g=220;
					p8b=220;
					break;
				case 1:	//緑		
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

					font_r=158;
					font_g=223;
					font_b=231;

					//カラーパレット設定
					//滑らかグラフ等の指定色背景を設定
					p1r=136;
					p1g=192;
					p1b=210;

					p2r=3;
					p2g=29;
					p2b=28;

					//凡例等の色
					p3r=136;
					p3g=192;
					p3b=210;

					//枠の指定色
					p4r=235;
					p4g=245;
					p4b=250;

					//枠の指定色
					p5r=28;
					p5g=82;
					p5b=94;

					//batt部の白っぽい指定色
					p6r=200;
					p6g=228;
					p6b=227;

					//batt_p中の指定色背景
					p7r=200;
					p7g=228;
					p7b=228;

					//windows窓部の指定色背景
					p8r=220;
					p8g=220;
					p8b=220;
					break;
				case 2:	//赤		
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

					font_r=160;
					font_g=50;
					font_b=20;

					//カラーパレット設定
					//滑らかグラフ等の指定色背景を設定
					p1r=255;
					p1g=149;
					p1b=120;

					p2r=43;
					p2g=14;
					p2b=0;

					//凡例等の色
					p3r=160;
					p3g=50;
					p3b=20;

					//枠の指定色
					p4r=255;
					p4g=220;
					p4b=205;

					//枠の指定色
					p5r=64;
					p5g=20;
					p5b=0;

					//batt部の白っぽい指定色
					p6r=255;
					p6g=220;
					p6b=200;

					//batt_p中の指定色背景
					p7r=245;
					p7g=203;
					p7b=182;

					//windows窓部の指定色背景
					p8r=220;
					p8g=220;
					p8b=220;
					break;
				case 3:	//モノクロ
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

					font_r=150;
					font_g=150;
					font_b=150;

					//カラーパレット設定
					//滑らかグラフ等の指定色背景を設定
					p1r=160;
					p1g=160;
					p1b=160;

					p2r=13;
					p2g=13;
					p2b=13;

					//凡例等の色
					p3r=120;
					p3g=120;
					p3b=120;

					//枠の指定色
					p4r=160;
					p4g=160;
					p4b=160;

					//枠の指定色
					p5r=80;
					p5g=80;
					p5b=80;

					//batt部の白っぽい指定色
					p6r=190;
					p6g=190;
					p6b=190;

					//batt_p中の指定色背景
					p7r=180;
					p7g=180;
					p7b=180;

					//windows窓部の指定色背景
					p8r=220;
					p8g=220;
					p8b=220;
					break;
				case 4:	//透過モノクロ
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

					font_r=150;
					font_g=150;
					font_b=150;

					//カラーパレット設定
					//滑らかグラフ等の指定色背景を設定
					p1r=150;
					p1g=150;
					p1b=150;

					p2r=40;
					p2g=40;
					p2b=40;

					//凡例等の色
					p3r=150;
					p3g=150;
					p3b=150;

					//枠の指定色
					p4r=150;
					p4g=150;
					p4b=150;

					//枠の指定色
					p5r=80;
					p5g=80;
					p5b=80;

					//batt部の白っぽい指定色
					p6r=150;
					p6g=150;
					p6b=150;

					//batt_p中の指定色背景
					p7r=150;
					p7g=150;
					p7b=150;

					//windows窓部の指定色背景
					p8r=150;
					p8g=150;
					p8b=150;

				default:
					break;
				}
				//time
				batt1 = BitmapFactory.decodeResource(getResources(), R.drawable.batt1);
				ul = BitmapFactory.decodeResource(getResources(),R.drawable.ul);

				//画面表示取得
				getdisp();

				if(screen_f==0){	//ステータスバーを表示してる場合、その分を縮める
					final float scale = getResources().getDisplayMetrics().density;
					int heda = (int) (25 * scale + 0.5f);
					height = height - heda;
					ddy = heda;
				}else{
					ddy = 0;
				}

				//	何倍のサイズになるか計算
				rsize_x = width/back1_haba;
				rsize_y = height/back1_takasa;
				//	拡大比率
				Matrix matrix = new Matrix();
				matrix.postScale(
						rsize_x,
						rsize_y
						);
				back1 = Bitmap.createBitmap(
						back1,
						0,
						0,
						back1.getWidth(),
						back1.getHeight(),
						matrix,
						true
						);
			}

			//座標系変換
			/////////////////////////////////////////////
			//batt, batt_p
			////////////////////////////////////////////
			x_batt = (int) (72*rsize_x);
			y_batt = (int) (88*rsize_y) + ddy;
			x2_batt = 346*rsize_x;
			y2_batt = (int) (y_batt+41*rsize_y);

			x_batt_p = (int) (54*rsize_x);
			y_batt_p = (int) (58*rsize_y) + ddy;
			x2_batt_p = (int) (x_batt_p+377*rsize_x);
			y2_batt_p = (int) (y_batt_p+53*rsize_y);

			/////////////////////////////////////////////
			//en_s
			////////////////////////////////////////////
			x_en_s = (int) (306*rsize_x);
			y_en_s = (int) (420*rsize_y) + ddy;
			x2_en_s = (int) (x_en_s+134*rsize_x);
			y2_en_s = (int) (y_en_s+134*rsize_y);

			/////////////////////////////////////////////
			//gurafu2
			////////////////////////////////////////////
			x_gura = (int) (72*rsize_x);
			y_gura = (int) (430*rsize_y) + ddy;
			x2_gura = (int) (x_gura+240*rsize_x);
			y2_gura = (int) (y_gura+120*rsize_y);

			/////////////////////////////////////////////
			//s1
			////////////////////////////////////////////
			x_s1 = 0;
			y_s1 = (int) (590*rsize_y) + ddy;

			/////////////////////////////////////////////
			//wa1
			////////////////////////////////////////////
			x_wa1 = (int) (116*rsize_x);
			y_wa1 = (int) (719*rsize_y) + ddy;

			/////////////////////////////////////////////
			//bar1, bar2
			////////////////////////////////////////////
			x_bar12 = (int) (72*rsize_x);
			y_bar1_memo = (int) (324*rsize_y) + ddy;
			y_bar2_memo = (int) (318*rsize_y) + ddy;
			y_bar1_sd = (int) (380*rsize_y) + ddy;
			y_bar2_sd = (int) (374*rsize_y) + ddy;

			////////////////////////////////////////////
			//En1～En4
			////////////////////////////////////////////
			en3_x = 318*rsize_x;
			en3_y = 692*rsize_y + ddy;
			en4_x = 642*rsize_x;
			en4_y = 1016*rsize_y + ddy;
			en1_x = 242*rsize_x;
			en1_y = 616*rsize_y + ddy;
			en2_x = 718*rsize_x;
			en2_y = 1094*rsize_y + ddy;

			////////////////////////////////////////////
			//lv
			////////////////////////////////////////////
			lv_dx = 2*rsize_x;
			lv_dy = 2*rsize_y;
			lv_x = (int) (116*rsize_x);
			lv_y = (int) (719*rsize_y) + ddy;

			//ul
			x_ul = 0;
			y_ul = ddy;
			x2_ul = (int) (ul.getWidth()*rsize_x);
			y2_ul = (int) (y_ul + ul.getHeight()*rsize_y);

			//縦方向の倍率を掛けたサイズ
			s18 = (int) (20 * rsize_y);
			s22 = (int) (24 * rsize_y);
			s24 = (int) (26 * rsize_y);
			s50 = (int) (53 * rsize_y);
			s80 = (int) (85 * rsize_y);
			s100 = (int) (107 * rsize_y);

			//各座標の算出
			for(int i = 0; i < loop_kihon1.length; i++) {
				for(int ii = 0; ii < loop_kihon1[i].length; ii++) {
					if(ii % 2 == 0) {
						//	偶数のときはｘ座標扱いとして
						loop[i][ii] = (int) (loop_kihon1[i][ii] * rsize_x);
					}else{
						loop[i][ii] = (int) (loop_kihon1[i][ii] * rsize_y) + ddy;
					}
				}
			}

			// Draws at once with the new resources; when visible this also restarts the 20 ms
			// loop.
			drawFrame();	//wallpaperアニメーション再開

		}

		/**
		 * Handles wallpaper taps: four zones in design coordinates change mode, any tap can spawn
		 * a tap effect, and a double tap in the middle band toggles the compass. These checks are
		 * independent, so one tap may do several things. Every action is also passed on to the
		 * superclass.
		 */
		@Override
		public Bundle onCommand(String action,int x,int y,int z,Bundle extras,boolean resultRequested) {
			
			// SPボタン
			if(( (int)(100*rsize_x) < x && x < (int)(400*rsize_x) ) && (y < (int)(180*rsize_y))) {
				// Top zone, design x 100 to 400 and y above 180 with no ddy added: the battery
				// panel. From 0 or 42 it opens (11), from 11 or 12 it closes (13), from 13 it
				// reopens, and from network or CPU states it queues the battery panel behind their
				// exit (1123, 1133).
				if(WallpaperManager.COMMAND_TAP.equals(action)) {
					auto_timer = 0;
					switch(mode) {
					case 0:
						mode = 11;
						break;
					case 11:
						mode = 13;
						break;
					case 12:
						mode = 13;
						break;
					case 13:
						mode = 11;
						break;
					case 21:
						mode = 1123;
						break;
					case 22:
						mode = 1123;
						break;
					case 23:
						mode = 1123;
						break;
					case 31:
						mode = 1133;
						break;
					case 32:
						mode = 1133;
						break;
					case 33:
						mode = 1133;
						break;
					case 42:
						mode = 11;
						break;
					default:
						mode = 13;
					}
				}
			}

			// SLボタン
			if(( (int)(20*rsize_x) < x && x < (int)(200*rsize_x) ) && (((int)(610*rsize_y) < y) && ( y < (int)(820*rsize_y)) )) {
				// Lower-left zone, x 20 to 200 and y 610 to 820: the network panel with the same
				// pattern, opening with 21, closing with 23, and queueing 21 behind the other
				// exits (2113, 2133).
				if(WallpaperManager.COMMAND_TAP.equals(action)) {
					auto_timer = 0;
					switch(mode) {
					case 0:
						mode = 21;
						break;
					case 11:
						mode = 2113;
						break;
					case 12:
						mode = 2113;
						break;
					case 13:
						mode = 2113;
						break;
					case 21:
						mode = 23;
						break;
					case 22:
						mode = 23;
						break;
					case 23:
						mode = 21;
						break;
					case 31:
						mode = 2133;
						break;
					case 32:
						mode = 2133;
						break;
					case 33:
						mode = 2133;
						break;
					case 42:
						mode = 21;
						break;
					default:
						mode = 23;
					}
				}
			}

			// CBボタン
			if(( (int)(260*rsize_x) < x && x < (int)(480*rsize_x) ) && (((int)(610*rsize_y) < y) && ( y < (int)(820*rsize_y)) )) {
				// Lower-right zone, x 260 to 480 in the same band: the CPU panel, opening with 31,
				// closing with 33, and queueing 31 behind the other exits (3113, 3123).
				if(WallpaperManager.COMMAND_TAP.equals(action)) {
					auto_timer = 0;
					switch(mode) {
					case 0:
						mode = 31;
						break;
					case 11:
						mode = 3113;
						break;
					case 12:
						mode = 3113;
						break;
					case 13:
						mode = 3113;
						break;
					case 21:
						mode = 3123;
						break;
					case 22:
						mode = 3123;
						break;
					case 23:
						mode = 3123;
						break;
					case 31:
						mode = 33;
						break;
					case 32:
						mode = 33;
						break;
					case 33:
						mode = 31;
						break;
					case 42:
						mode = 31;
						break;
					default:
						mode = 33;
					}
				}
			}

			// Cボタン
			if(( x < (int)(50*rsize_x) ) && ( y < (int)(250*rsize_y) ) && upper_left) {
				// Top-left corner zone, active only with the upper_left preference: steps to the
				// next state much like auto mode, except that 32 goes to 33 and 33 to 0, and
				// starts the corner flash at alpha 255.
				if(WallpaperManager.COMMAND_TAP.equals(action) ) {
					auto_timer = 0;
					ul_timer = 255;

					switch(mode) {
					case 0:
						mode = 11;
						break;
					case 11:
						mode = 12;
						break;
					case 12:
						mode = 2113;
						break;
					case 13:
						mode = 21;
						break;
					case 21:
						mode = 22;
						break;
					case 22:
						mode = 3123;
						break;
					case 23:
						mode = 31;
						break;
					case 31:
						mode = 32;
						break;
					case 32:
						mode = 33;
						break;
					case 33:
						mode = 0;
						break;
					default:
						mode = 0;
				}

				}
			}

			// 画面タッチ：オブジェクト発生
			if(WallpaperManager.COMMAND_TAP.equals(action)) {
				// Tap effect: the next ring slot gets the tap point and three signed steps of 8 to
				// 19; each is positive with chance 1/3, since (int)(random * 3) > 1 holds only for
				// 2.
				if(disp_tg) {
					tg[tg_wr][0] = 1;
					tg[tg_wr][1] = 0;
					tg[tg_wr][2] = x;
					tg[tg_wr][3] = y;
					if(((int)(Math.random()*3))>1) {
						tg[tg_wr][4] = ((int)(Math.random()*12+8));
					} else {
						tg[tg_wr][4] = -((int)(Math.random()*12+8));
					}
					if(((int)(Math.random()*3))>1) {
						tg[tg_wr][5] = ((int)(Math.random()*12+8));
					} else {
						tg[tg_wr][5] = -((int)(Math.random()*12+8));
					}
					if(((int)(Math.random()*3))>1) {
						tg[tg_wr][6] = ((int)(Math.random()*12+8));
					} else {
						tg[tg_wr][6] = -((int)(Math.random()*12+8));
					}
					if(++tg_wr>tg.length-1) {
						tg_wr = 0;
					}
				}
			}

			// 画面ダブルタップ：センサなどモード変換
			if( ( y > ( (int)(180*rsize_y) ) ) && ( y < ((int)(600*rsize_y) ) ) ) {
				// Double tap: fewer than 30 frames since the last middle-band tap and within 40
				// design pixels of it. It clears every effect, spawns a fresh one, and toggles the
				// compass; turning it on anchors the overlay at this tap and sets its lifetime
				// from tg_long.
				if(WallpaperManager.COMMAND_TAP.equals(action)) {
					if( (w_tap_time < 30) && (Math.abs(w_tap_x-x) < (int)(40*rsize_x)) && (Math.abs(w_tap_y-y) < (int)(40*rsize_y)) ) {

						// 画面を消して先頭位置にアニメーション再起動させる
						for(int i=0;i<tg.length;i++) { // 画面を消す
							tg[i][0] = 0;
						}
						// 画面タッチ：オブジェクト発生
						tg[tg_wr][0] = 1;
						tg[tg_wr][1] = 0; // アニメーション再起動
						tg[tg_wr][2] = x;
						tg[tg_wr][3] = y;
						if(((int)(Math.random()*3))>1) {
							tg[tg_wr][4] = ((int)(Math.random()*12+8));
						} else {
							tg[tg_wr][4] = -((int)(Math.random()*12+8));
						}
						if(((int)(Math.random()*3))>1) {
							tg[tg_wr][5] = ((int)(Math.random()*12+8));
						} else {
							tg[tg_wr][5] = -((int)(Math.random()*12+8));
						}
						if(((int)(Math.random()*3))>1) {
							tg[tg_wr][6] = ((int)(Math.random()*12+8));
						} else {
							tg[tg_wr][6] = -((int)(Math.random()*12+8));
						}
						if(++tg_wr>tg.length-1) {
							tg_wr = 0;
						}

						if(sensor_on) {
							sensor_on = false;
						} else {
							sensor_on = true;

							tg_x = x;
							tg_y = y;
							sensor_cnt = 0;
							sensor_lmt = tg_long * 12 + 30;

						}
					}
					// Every middle-band tap becomes the reference for the next check, including
					// the second tap of a pair, so a quick third tap toggles the compass again.
					w_tap_time = 0;
					w_tap_x = x;
					w_tap_y = y;
				}
			}

			// Passing the command on keeps the default handling and returns its result.
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}
    }
}
