package jp.landara.livewall.zeg103140_trial2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;

public class LiveWallService extends WallpaperService{
	/**
	 * Created with the thread that builds the service, so posted draw runnables run on that
	 * thread's Looper.
	 */
	private final Handler mHandler = new Handler();
    
    /**
     * One wallpaper engine. The constructor does all setup: settings, screen size, theme or custom
     * color bitmaps, scaled positions, the battery receiver and the signal listener. The engine
     * also listens for settings changes and sensor events.
     */
    public class LiveEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
        private boolean visible;
    	private int width;
        /**
         * 409920 is 480 × 854, the design size in back1_haba and back1_takasa; this buffer
         * receives the back_color pixels. Each buffer here must hold at least width × height of
         * the bitmap read into it, because getPixels writes that many entries at stride width and
         * throws when the array is too short.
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
        public int v_poji = 500;
        public int c_mode = 0;
        public int font_r = 168;
        public int font_g = 213;
        public int font_b = 241;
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
        /**
         * Used below to turn degrees into radians.
         */
        private double pai = 3.141592;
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
        
    
        public int battery;
        
        public int signal_strength;
        public float rsize_x = 1.0f;//リサイズに使う数値X画像に適用する
        public float rsize_y = 1.0f;//リサイズに使う数値Y画像に適用する
        public float back1_haba = 480.0f;//画像のXのデフォという意味です．
        public float back1_takasa = 854.0f;//同上．
        Paint paint11 = new Paint();
        private boolean mIsMagSensor = false;
        private boolean mIsAccSensor = false;
        
		private SensorManager mSensorManager;

        public int[][] tg;
        public int tg_rd;
        public int tg_wr;
        int[][] tg_m;
        int[] tg_san;
        private int ddy;//ステータスバー分のずらし量
        private final Runnable drawRunnable;
        private float mOffset;
        public int win1_cn;
        public int batt_op_cn;
        public int net0;
        public int net1;
        public int net2;
        public int net3;
        public int net4;
        public int net5;
        public int net6;
        public int net7;
        public int net8;
        public int msg_wifi_f;
        public int msg_mobile_f;
        public int cpu0;
        public int cpu1;
        public int cpu2;
        public int cpu3;
        public int cpu4;
        public int cpu5;
        public int cpu6;
        public int cpu7;
        public int cpu8;
        public int stat_tm;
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
        int[] stat_cpu;
        public float stat_cpu_p;
        int[] stat_user;
        public float stat_user_p;
        public float stat_user_p_old;
        int[] stat_nice;
        public float stat_nice_p;
        int[] stat_idle;
        public float stat_idle_p;
        int[] stat_sys;
        public float stat_sys_p;
        public float stat_sys_p_old;
        public int screen_f;
        public int screen_f_old;
        public int screen_navi;
        public int screen_navi_old;
        public int black_f;
        public int black_f_old;
        float sd;
        float memo;
        public int font_flag;
        public int bright;
        public int color_r;
        public int color_g;
        public int color_b;
        public int s18;
        public int s22;
        public int s24;
        public int s50;
        public int s80;
        public int s100;
        public int level;
        public float level_old;
        private boolean batt_charg;
        public boolean isChecked;
        public boolean isChecked_old;
        public int bg_color;
        public int bg_color_a;
        public int bg_color_r;
        public int bg_color_g;
        public int bg_color_b;
        public int bg_color_old;
        public int font_color;
        public int font_color_old;
        public int font_color_r;
        public int font_color_g;
        public int font_color_b;
        public int test;
        public int test2;
        int[][] win1_op;
        int[] batt_op;
        int[][] rgb_op;
        int[] cpu_op;
        int[] cpu_ed;
        int[] net_op;
        int[] net_ed;
        int[] san_kihon;
        public float[][] san;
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
        private BroadcastReceiver mBroadcastReceiver;

        /**
         * Order matters in this constructor. Settings and display size come first, then ddy, then
         * the scale factors, then positions and loop points. The theme or custom colors must be
         * set before the triangle colors are derived from san_c_kihon.
         */
        public LiveEngine() {
            super();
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
            // A single Runnable instance is kept so that removeCallbacks can cancel exactly the
            // draws posted with it.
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
            test = 1;
            test2 = 1;
            win1_op = new int[][]{{243, 446, 8, 6, 255}, {243, 446, 100, 6, 255}, {243, 446, 200, 6, 255},
                    {243, 446, 300, 6, 255}, {243, 446, 414, 100, 255}, {243, 446, 414, 200, 255},
                    {243, 446, 414, 300, 255}, {243, 446, 414, 359, 255}};
            batt_op = new int[]{255, 255, 255, 255, 200, 180, 100, 60, 40, 30, 20};
            // The last entry equals the default font color 168, 213, 241.
            rgb_op = new int[][]{{22, 43, 53}, {43, 67, 80}, {73, 102, 119}, {107, 143, 163}, {136, 176, 200},
                    {156, 199, 226}, {168, 213, 241}};
            // cpu_op[i] + cpu_ed[i] is always 500; index 8 gives 300 + 200. net_op and net_ed pair
            // up the same way.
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
            charg_st_level = 0.0f;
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
                    if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                        // A missing level reads as 0 and a missing scale as 100.
                        b_level = intent.getIntExtra("level", 0);
                        b_scale = intent.getIntExtra("scale", 100);
                        b_plugged = "";
                        int plugged = intent.getIntExtra("plugged", 0);
                        // 1 and 2 are BatteryManager's AC and USB plug types. Any other value,
                        // including 0 for unplugged, leaves b_plugged empty.
                        if (plugged == 1) {
                            b_plugged = "AC";
                        } else if (plugged == 2) {
                            b_plugged = "USB";
                        }
                        b_temperature = intent.getIntExtra("temperature", 0);
                        b_technology = intent.getStringExtra("technology");
                        b_icon_small = intent.getIntExtra("icon-small", 0);
                        b_voltage = intent.getIntExtra("voltage", 0);
                        b_present = intent.getBooleanExtra("present", false);
                        int status = intent.getIntExtra("status", 0);
                        // Status codes follow BatteryManager: 1 unknown, 2 charging, 3
                        // discharging, 4 not charging, 5 full. Entering charging clears
                        // discharg_flag and every other state clears charg_flag, so each timer
                        // starts fresh after a switch. Only charging and discharging keep
                        // msg_battery_time. A code outside 1 to 5 leaves status and flags as they
                        // were.
                        if (status == 2) {
                            b_status = "CHARGING";
                            batt_charg = true;
                            discharg_flag = 0;
                        } else if (status == 3) {
                            b_status = "DISCHARGING";
                            batt_charg = false;
                            charg_flag = 0;
                        } else if (status == 5) {
                            b_status = "FULL";
                            batt_charg = false;
                            charg_flag = 0;
                            msg_battery_time = "";
                        } else if (status == 4) {
                            b_status = "NOT_CHARGING";
                            batt_charg = false;
                            charg_flag = 0;
                            msg_battery_time = "";
                        } else if (status == 1) {
                            b_status = "UNKNOWN";
                            batt_charg = false;
                            charg_flag = 0;
                            msg_battery_time = "";
                        }
                        int health = intent.getIntExtra("health", 0);
                        b_health = "";
                        // Health codes 1 to 6 follow BatteryManager; any other value leaves
                        // b_health empty.
                        switch (health) {
                            case 1:
                                b_health = "unknown";
                                break;
                            case 2:
                                b_health = "good";
                                break;
                            case 3:
                                b_health = "overheat";
                                break;
                            case 4:
                                b_health = "dead";
                                break;
                            case 5:
                                b_health = "voltage";
                                break;
                            case 6:
                                b_health = "unspecified failure";
                                break;
                            default:
                                break;
                        }
                    }
                    // Battery percent uses integer division: level 7 on scale 9 gives 77. The
                    // receiver is only registered for ACTION_BATTERY_CHANGED, so the branch above
                    // has set b_scale by now, falling back to 100 when the extra is missing.
                    battery = b_level * 100 / b_scale;
                    drawFrame();
                }
            };
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onSignalStrengthChanged(int asu) {
                    //ASUをdBmに換算
                    signal_strength = asu * 2 - 113;
                }
            };
            
            SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            setting.registerOnSharedPreferenceChangeListener(this);
            // Runs the handler once for the current settings, before the isChecked and c_mode
            // branches below read their fields.
            onSharedPreferenceChanged(setting,"checkbox_preference");
    		
    		getdisp();
    		if(screen_f == 0){
    			float scale = getResources().getDisplayMetrics().density;
    			// The status bar is taken as 25 dp, rounded to the nearest pixel: density 1.5
    			// gives 37.5 + 0.5 = 38. The height used for scaling shrinks by this amount, and
    			// ddy pushes every y position down by it.
    			int barHeight = (int)(25.0f * scale + 0.5f);
    			height = height - barHeight;
    			ddy = barHeight;
    		}
    		else{
            	ddy = 0;
            }
            
            // Fills the shared buffer with opaque black; the custom color path overwrites it with
            // back_color's pixels.
            for(int i = 0; i < pixels.length; i++){
            	pixels[i] = Color.argb(255, 0, 0, 0);
            }
            
            comp = BitmapFactory.decodeResource(getResources(), R.drawable.comp);
            batt1 = BitmapFactory.decodeResource(getResources(), R.drawable.batt1);
            ul = BitmapFactory.decodeResource(getResources(), R.drawable.ul); //左上画像
            
            // Themed path: drop any custom color layers, then load the image set for c_mode 0 to
            // 4. Each theme also sets san_c_kihon, the triangle base color.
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
            
            // Order matters: when screen_f is 0, height has already lost the status bar above, so
            // rsize_y maps the 854-pixel design height onto the space below the bar. width is an
            // int divided by a float, so this is float division; a 720-wide screen gives rsize_x =
            // 1.5.
            rsize_x = this.width / this.back1_haba;//リサイズ用倍率設定
            rsize_y = this.height / this.back1_takasa;//リサイズ用倍率設定
            Matrix matrix = new Matrix();
            float rsize_w = rsize_x;
            float rsize_h = rsize_y;
            matrix.postScale(rsize_w, rsize_h);
            
            //カスタムカラー時は画像を指定色で塗り直す
            if(this.isChecked == true){
            	if(back1 != null){
            		back1.recycle();
            		back1 = null;}
            // back1 is released here; this path keeps back_color and back_light instead.
            back_color = BitmapFactory.decodeResource(getResources(), R.drawable.back_color);
            back_light = BitmapFactory.decodeResource(getResources(), R.drawable.back_light);
            int width_c = back_color.getWidth();
            int height_c = back_color.getHeight();
            if(! back_color.isMutable()){
             // decodeResource returns an immutable bitmap, and setPixels on one throws. A mutable
             // ARGB_8888 copy is made before the recolored pixels are written back.
             back_color = back_color.copy(Bitmap.Config.ARGB_8888, true);
            }
            back_color.getPixels(this.pixels, 0, width_c, 0, 0, width_c, height_c);
            for(int i = 0; i < this.pixels.length; i++){
               //アルファ値は残して背景色で塗り直す
               int a = (this.pixels[i] & 0xff000000) >> 24;
               this.pixels[i] = Color.argb(a, this.bg_color_r, this.bg_color_g, this.bg_color_b);
             	 }
            back_color.setPixels(this.pixels, 0, width_c, 0, 0, width_c, height_c);
            
            // Each image below is decoded again from the default set, whatever c_mode is, and
            // recolored the same way: read the pixels, replace the color while keeping alpha,
            // write them back.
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
            	// Unlike batt, win1 and bar2, this image's fully opaque pixels take red, green and
            	// blue rather than white.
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
            
           // Both custom background layers are scaled to the screen the same way back1 is in the
           // themed path.
           back_color = Bitmap.createBitmap(back_color, 0, 0, back_color.getWidth(), back_color.getHeight(), matrix, true);
           back_light = Bitmap.createBitmap(back_light, 0, 0, back_light.getWidth(), back_light.getHeight(), matrix, true);
            
           // Custom palette: the p1, p4, p6, p7 and p8 colors become white or light grey, text and
           // p3 follow font_color_r/g/b, p2 and p5 take red/green/blue, and the triangle base
           // color takes the background color.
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
           
           this.san_c_kihon[0] = this.bg_color_r;
           this.san_c_kihon[1] = this.bg_color_g;
           this.san_c_kihon[2] = this.bg_color_b;
            }
            
          if(isChecked == false){
          if(back_color != null){
        	  back_color.recycle();
        	  back_color = null;
        	}
          if(back_light != null){
        	  back_light.recycle();
        	  back_light = null;
        	}
           // Only the theme background is resized to the screen, using the matrix built from
           // rsize_x and rsize_y. createBitmap with filter true smooths the scaled image.
           back1 = Bitmap.createBitmap(back1, 0, 0, back1.getWidth(), back1.getHeight(), matrix, true);
          }
           
            //各画像の表示位置を画面サイズに合わせる
            x_batt = (int)(72.0f * rsize_x);
            y_batt = (int)(88.0f * rsize_y) + ddy;
            // The right and bottom edges use each bitmap's size times the same scale. Only back1,
            // back_color and back_light are actually resized.
            x2_batt = (float)x_batt + (float)batt.getWidth() * rsize_x;
            y2_batt = (int)((float)y_batt + (float)batt.getHeight() * rsize_y);
            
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
            en3_x = 318 * rsize_x;
            en3_y = 692 * rsize_y + ddy;
            en4_x = 642 * rsize_x;
            en4_y = 1016 * rsize_y + ddy;
            en1_x = 242 * rsize_x;
            en1_y = 616 * rsize_y + ddy;
            en2_x = 718 * rsize_x;
            en2_y = 1094 * rsize_y + ddy;
            // One 2-pixel design step, scaled to the screen. lv_x and lv_y start at the same point
            // as x_wa1 and y_wa1.
            lv_dx = 2 * rsize_x;
            lv_dy = 2 * rsize_y;
            lv_x = (int)(116 * rsize_x);
            lv_y = (int)(719 * rsize_y) + ddy;
            
            x_ul = 0;
            y_ul = ddy;
            
            x2_ul = (int)(ul.getWidth() * rsize_x);
            y2_ul = (int)(y_ul + ul.getHeight() * rsize_y);
            
            // The font is read from the app's assets; createFromAsset throws if the file is
            // missing.
            typeface = Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/Square7.ttf");
            // Must come after the custom color branch, which may have replaced font_r, font_g and
            // font_b.
            paint11.setColor(Color.rgb(font_r, font_g, font_b));
            paint11.setTypeface(typeface);
            paint11.setAntiAlias(true);
            
            // v_poji is five eighths of the usable height. A height of 800 gives 500, the field's
            // initial value.
            v_poji = this.height * 5 / 8;
            
          for (int i = 0; i < stat_cpu.length; i++) {
              stat_cpu[i] = 0;
          }
          //三角形をランダムな角度と大きさで配置
          for(int i = 0; i < 10; i++){
          // The angle is a random degree value in [0, 359), turned into radians; bb in [0, 1) is
          // the size factor. Each triangle is the san_kihon shape, vertices (200, 0), (240, 5) and
          // (240, -5), rotated by that angle and then shrunk by bb.
          double rad = Math.random() * 359 / 180 * this.pai;
          float bb = (float)Math.random();
          
          this.san[i][0] = ((float)this.san_kihon[0] * (float)Math.cos(rad) - (float)this.san_kihon[1] * (float)Math.sin(rad)) * bb;//x
          this.san[i][1] = ((float)this.san_kihon[0] * (float)Math.sin(rad) + (float)this.san_kihon[1] * (float)Math.cos(rad)) * bb;//y
          this.san[i][2] = ((float)this.san_kihon[2] * (float)Math.cos(rad) - (float)this.san_kihon[3] * (float)Math.sin(rad)) * bb;//x
          this.san[i][3] = ((float)this.san_kihon[2] * (float)Math.sin(rad) + (float)this.san_kihon[3] * (float)Math.cos(rad)) * bb;//y
          this.san[i][4] = ((float)this.san_kihon[4] * (float)Math.cos(rad) - (float)this.san_kihon[5] * (float)Math.sin(rad)) * bb;//x
          this.san[i][5] = ((float)this.san_kihon[4] * (float)Math.sin(rad) + (float)this.san_kihon[5] * (float)Math.cos(rad)) * bb;//y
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
          // Each row of loop_kihon1 is eight (x, y) pairs in design coordinates. Even indices are
          // x and odd indices are y; they are scaled separately, and only y gets ddy. loop must
          // have the same shape, 10 by 16.
          for (int i = 0; i < this.loop_kihon1.length; i++) {
              for (int j = 0; j < this.loop_kihon1[i].length; j++) {
            	  if(j % 2 == 0){
              	  this.loop[i][j] = (int)(this.loop_kihon1[i][j] * rsize_x);//x座標
              	  }else{
              	  this.loop[i][j] = (int)(this.loop_kihon1[i][j] * rsize_y) + ddy;//y座標
              	  }
              }
          }
          
          // ACTION_BATTERY_CHANGED is a sticky broadcast. Registering delivers the current battery
          // state at once, so onReceive fills the b_ fields without waiting for a change.
          IntentFilter filter = new IntentFilter();
          filter.addAction(Intent.ACTION_BATTERY_CHANGED);
          registerReceiver(mBroadcastReceiver, filter);
          
        	        TelephonyManager telManager =(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        	        
        	        //リスナーを登録
        	        telManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
        }

    	@Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // mSensorManager is only set here. The code that unregisters sensors checks
            // mIsMagSensor or mIsAccSensor first.
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops pending draws and releases the battery receiver registered in the constructor
            // before the engine goes away.
            mHandler.removeCallbacks(drawRunnable);
            unregisterReceiver(mBroadcastReceiver);
            if (mIsMagSensor || mIsAccSensor) {
                mSensorManager.unregisterListener(this);
                mIsMagSensor = false;
                mIsAccSensor = false;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Visible: draw at once. Hidden: cancel queued draws and release the sensors;
            // sensor_on is cleared along with the flags so it matches the unregistered state.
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
    }
}
