package jp.landara.livewall.zeg103140_trial2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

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

public class LiveWallService extends WallpaperService {

    private final Handler mHandler = new Handler();

    public class LiveEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {

        String SdPath;
        public int b_icon_small;
        public boolean b_present;
        public int b_scale;
        public int b_temperature;
        public int b_voltage;
        public int battery;
        public int day_now;
        public long keika_time;
        private boolean mIsMagSensor, mIsAccSensor;
        private SensorManager mSensorManager;
        public long nokori_time;
        public long nokori_time_sub;
        public int signal_strength;
        public int trial_st_day;
        private boolean visible;
        public String week1;
        private int width;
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
        public int mode = 31;
        public int batt_timer = 0;
        public int sig_timer = 0;
        private boolean disp1224 = false; // true: 24h false: 12h
        public int font_r = 168, font_g = 213, font_b = 241;
        public int p1r = 141, p1g = 187, p1b = 215;
        public int p2r = 8, p2g = 24, p2b = 33;
        public int p3r = 141, p3g = 187, p3b = 215;
        public int p4r = 240, p4g = 240, p4b = 255;
        public int p5r = 33, p5g = 77, p5b = 99;
        public int p6r = 205, p6g = 223, p6b = 232;
        public int p7r = 205, p7g = 223, p7b = 232;
        public int p8r = 220, p8g = 220, p8b = 220;
        private double pai = 3.141592;
        private boolean batt_ani_ck = true;
        public int ul_timer = 0;
        private boolean auto = false;
        public int auto_timer = 0, auto_timer_lm = 100;
        public String b_status = "";
        public String b_health = "";
        public int b_level = -1;
        public int b_level_old = 1000;
        public String b_plugged = "";
        public int temp = 0;
        public String b_technology = "";
        public int ht_rad = 0;
        public float rsize_x = 1.0f, rsize_y = 1.0f;
        public float back1_haba = 480;
        Paint paint11 = new Paint();
        public int test1 = 0;
        public int[][] tg;
        int[][] tg_m;
        int[] tg_san;
        private int ddy;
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
        public int cpu_tm, cpu_tm2;
        public int net_tm, net_tm2;
        int[] stat_cpu;
        public float stat_cpu_p;
        int[] stat_user;
        public float stat_user_p, stat_user_p_old;
        int[] stat_nice;
        public float stat_nice_p;
        int[] stat_idle;
        int[] stat_sys;
        public float stat_sys_p, stat_sys_p_old;
        float sd, memo;
        public int font_flag;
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
        public int test;
        public int test2;
        int[][] win1_op;
        int[] batt_op;
        int[] cpu_op;
        int[] cpu_ed;
        int[] net_op;
        int[] net_ed;
        int[] san_kihon;
        public float[][] san;
        public int[][] san_c;
        int[] san_c_kihon;
        String msg_Processor;
        String msg_BogoMIPS;
        String msg_CPUInfo;
        String msg1;
        String msg2;
        String msg3;
        String msg4;
        String msg5;
        String msg6;
        String msg_NetworkInfo;
        String msg_mobile;
        String msg_WiFi;
        String msg_ssid;
        String msg_bssid;
        String msg_ip;
        String msg_mac;
        String msg_link;
        String msg_rssi;
        public boolean f_Environment;
        String msg_sd_all;
        String msg_sd_free;
        String msg_memo_all;
        String msg_memo_free;
        String msg_sd;
        String msg_memo;
        String msg_code;
        Typeface typeface;
        public int x_batt, y_batt;
        public float x2_batt;

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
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
            mOffset = xOffset;
            drawFrame();
        }

        private void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();
            w_tap_time++;
            Canvas c = null;
            try {
                c = holder.lockCanvas();
                if (c != null) {
                    c.drawColor(0xFF000000);
                    if (isChecked) {

                        c.drawBitmap(back_color, 0, ddy, null);
                    } else {
                        c.drawBitmap(back1, 0, ddy, null);
                    }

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
                        int xx = (int) (x_batt + (x2_batt * battery / 100));
                        // 充電中の稲光アニメーション
                        for (int i = 0; i < 10; i++) {
                            p20.setARGB(255, san_c[i][0], san_c[i][1], san_c[i][2]); // アルファ, R, G, B
                            path.moveTo(san[i][0] * rsize_x + xx, (san[i][1] + 110) * rsize_y + ddy);
                            path.lineTo(san[i][2] * rsize_x + xx, (san[i][3] + 110) * rsize_y + ddy);
                            path.lineTo(san[i][4] * rsize_x + xx, (san[i][5] + 110) * rsize_y + ddy);
                            path.close();
                            c.drawPath(path, p20);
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
                            if (-5 < san[i][0] && san[i][0] < 5 &&
                                    -5 < san[i][1] && san[i][1] < 5) {
                                // 座標配列to座標配列
                                double rad = (Math.random() * 359 / 180) * pai;
                                float bb = (float) ((Math.random() * 5 + 5) / 10);
                                san[i][0] = ((float) san_kihon[0] * (float) Math.cos(rad) - (float) san_kihon[1] * (float) Math.sin(rad)) * bb;
                                san[i][1] = ((float) san_kihon[0] * (float) Math.sin(rad) + (float) san_kihon[1] * (float) Math.cos(rad)) * bb;
                                san[i][2] = ((float) san_kihon[2] * (float) Math.cos(rad) - (float) san_kihon[3] * (float) Math.sin(rad)) * bb;
                                san[i][3] = ((float) san_kihon[2] * (float) Math.sin(rad) + (float) san_kihon[3] * (float) Math.cos(rad)) * bb;
                                san[i][4] = ((float) san_kihon[4] * (float) Math.cos(rad) - (float) san_kihon[5] * (float) Math.sin(rad)) * bb;
                                san[i][5] = ((float) san_kihon[4] * (float) Math.sin(rad) + (float) san_kihon[5] * (float) Math.cos(rad)) * bb;
                                san_c[i][0] = san_c_kihon[0] + (int) ((255 - san_c_kihon[0]) * (1 - bb));
                                san_c[i][1] = san_c_kihon[1] + (int) ((255 - san_c_kihon[1]) * (1 - bb));
                                san_c[i][2] = san_c_kihon[2] + (int) ((255 - san_c_kihon[2]) * (1 - bb));
                            }
                        }
                    }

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

                    Calendar calendar = GregorianCalendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1; // 0-11なので
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    second = calendar.get(Calendar.SECOND);
                    week = calendar.get(Calendar.DAY_OF_WEEK);
                    day_now = year * 1000000 + month * 10000 + day * 100 + hour;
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
                    if (disp1224) {
                        hour10 = hour / 10;
                        hour1 = hour % 10;
                    } else {
                        if (hour > 12) hour = hour - 12;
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
                        case 1:
                            week1 = "SUNDAY";
                            break;
                        case 2:
                            week1 = "MONDAY";
                            break;
                        case 3:
                            week1 = "TUESDAY";
                            break;
                        case 4:
                            week1 = "WEDNESDAY";
                            break;
                        case 5:
                            week1 = "THURSDAY";
                            break;
                        case 6:
                            week1 = "FRIDAY";
                            break;
                        case 7:
                            week1 = "SATURDAY";
                            break;
                        default:
                            break;
                    }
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
                    if (net_tm == 0) {
                        WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
                        WifiInfo info = wm.getConnectionInfo();
                        // SSID
                        msg_ssid = "SSID :" + info.getSSID();
                        // BSSID
                        msg_bssid = "BSSID :" + info.getBSSID();
                        // IpAddress
                        int ipAdr = info.getIpAddress();
                        msg_ip = String.format("IP Address :%02d.%02d.%02d.%02d",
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
                        level = WifiManager.calculateSignalLevel(rssi, 5);
                        msg_rssi = String.format("RSSI : %d / Level : %d/4", rssi, level);
                    }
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
                    Rect dst6 = new Rect(x_batt, y_batt, (int) (x_batt + (x2_batt * battery / 100)), y2_batt);
                    test = (int) (x_batt + (x2_batt * battery / 100));
                    test1 = x_batt;
                    test2 = (int) (x2_batt);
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
                    loop_cc_kihon = (int) (loop_cc_kihon + 0.2f);
                    if (loop_cc_kihon >= loop_c.length) loop_cc_kihon = 0; // 配列からあふれないように
                    loop_cc_kihon++;
                    if (loop_cc_kihon >= loop_c.length) loop_cc_kihon = 0; // 配列からあふれないように

                    int y = 0, x = 0, w = 0, h = 0, zw = 0, zh = 0, alf = 0;
                    // stringのテキスト描画
                    int yyy_d, yyy, xxx;
                    switch (mode % 100) {
                        case 0: // トライアルで背景アニメーションをイルミ・電波ゲージのみとする。
                            if (trial24_flg == false) {
                                if (++trial_tm > trial_tm_lm) {
                                    trial_tm = 0;
                                    mode = 42;
                                }
                            }
                            break;
                        case 11: // 保健情報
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
                            if (cpu_tm2 == 0) { // 2回目は実行しない
                                cpu_tm2 = 1;
                                sd_bar = true;
                                if (Build.VERSION.SDK_INT >= 8){
                                    List<String> mountList = new ArrayList<String>();
                                    {
                                        // vold.fstab からマウント先の候補を集める
                                        Scanner scanner = null;
                                        try {
                                            File vold_fstab = new File("/system/etc/vold.fstab");
                                            scanner = new Scanner(new FileInputStream(vold_fstab));
                                            while (scanner.hasNextLine()) {
                                                String line = scanner.nextLine();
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
                                        if (Build.VERSION.SDK_INT >= 9){
                                            sub_isExternal();

                                            if (f_Environment == false){
                                                // getExternalStorageDirectoryのSDカードパスはリストをつき合わせない
                                                mountList.remove(Environment.getExternalStorageDirectory().getPath());
                                            }
                                        }
                                        // /proc/mounts に無いものはリストから外す
                                        for(int i =0; i < mountList.size();){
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
                                        msg_sd_free = "Removed1";
                                        sd_bar = false;
                                        sd = 0;
                                    }
                                }
                                else{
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
                                msg_sd = msg_sd_all + msg_sd_free;
                                msg_memo = msg_memo_all + msg_memo_free;
                            }
                            paint11.setTextSize(s18);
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

                            x1 = x1 + cpu_op[cpu3];
                            y1 = (int) (430 * rsize_y) + ddy;
                            Rect src7 = new Rect(0, 0, cpu_sd.getWidth(), cpu_sd.getHeight());
                            Rect dst7 = new Rect(x1, y1, (int) (x1 + (cpu_sd.getWidth()) * rsize_x), (int) (y1 + (cpu_sd.getHeight()) * rsize_y));
                            Paint paint7 = new Paint();
                            c.drawBitmap(cpu_sd, src7, dst7, paint7);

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
                                    stat_cpu[0] = (int) stat_cpu_p;
                                    stat_user[0] = (int) stat_user_now;
                                    stat_nice[0] = (int) stat_nice_now;
                                    stat_idle[0] = (int) stat_idle_now;
                                    stat_sys[0] = (int) stat_sys_now;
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
                            c.drawRect(x_gura, y_gura, (int) (94 * rsize_x), (int) (549 * rsize_y) + ddy, p5);  // x1,y1,x2,y2,paint
                            c.drawRect((int) (120 * rsize_x), y_gura, (int) (311 * rsize_x), (int) (549 * rsize_y) + ddy, p5);  // x1,y1,x2,y2,paint
                            c.drawText(msg2, x_gura, y_gura + (int) (150 * rsize_y), paint11);


                            Paint p3 = new Paint();
                            int dddy = (int) (120 * stat_cpu_p / 100);
                            p3.setColor(Color.argb(255, p3r, p3g, p3b));
                            c.drawRect(x_gura, (int) ((550 - dddy) * rsize_y) + ddy, (int) (94 * rsize_x), (int) (549 * rsize_y) + ddy, p3);  // x1,y1,x2,y2,paint

                            // 波グラフ
                            p3.setColor(Color.argb(255, p3r, p3g, p3b));
                            for (int ii = stat_cpu.length - 1; ii > -1; ii--) {
                                int x2 = (int) ((300 - (ii * 12)) * rsize_x);
                                dddy = (stat_cpu[ii] * 120 / 100);
                                c.drawRect(x2, (int) ((550 - dddy) * rsize_y) + ddy, (int) (x2 + 12 * rsize_x), (int) (549 * rsize_y) + ddy, p3);  // x1,y1,x2,y2,paint
                            }


                            Rect src9 = new Rect(0, 0, gurafu2.getWidth(), gurafu2.getHeight());
                            Rect dst9 = new Rect(x_gura, y_gura, (int) (x2_gura), (int) (y2_gura));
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
                            RectF rect1 = new RectF(320 * rsize_x, 432 * rsize_y + ddy, 430 * rsize_x, 542 * rsize_y + ddy);
                            c.drawOval(rect1, p1);
                            RectF rect2 = new RectF(346 * rsize_x, 458 * rsize_y + ddy, 404 * rsize_x, 516 * rsize_y + ddy);
                            c.drawOval(rect2, p1);
                            p1.setStyle(Paint.Style.STROKE);
                            p1.setColor(Color.argb(255, p1r, p1g, p1b));
                            p1.setStrokeWidth(3);
                            p1.setAntiAlias(true);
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

                            msg6 = String.format("cpu");
                            c.drawText(msg6, (int) (357 * rsize_x), (int) (480 * rsize_y) + ddy, paint11);
                            msg6 = String.format("usage");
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
                    if (yymmdd == 0)
                        c.drawText(msg2_d, (int) (72 * rsize_x), (int) (266 * rsize_y) + ddy, paint11);
                    if (yymmdd == 1)
                        c.drawText(msg3_d, (int) (72 * rsize_x), (int) (266 * rsize_y) + ddy, paint11);
                    if (yymmdd == 2)
                        c.drawText(msg4_d, (int) (72 * rsize_x), (int) (266 * rsize_y) + ddy, paint11);
                    xxx = (int) (72 * rsize_x);
                    paint11.setTextSize(s22);
                    c.drawText(msg_battery, xxx, (int) (90 * rsize_y) + ddy, paint11);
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
                    if (batt_charg == false) {
                        if (b_status.equals("DISCHARGING")) {
                            if (discharg_flag == 0) discharg_st_time = System.currentTimeMillis();
                            discharg_flag = 1;
                            keika_time = ((System.currentTimeMillis() - discharg_st_time) / 1000);
                            msg_battery_time = String.format("%02d:%02d:%02d", keika_time / 3600, (keika_time % 3600) / 60, keika_time % 60);
                        }
                    }
                    xxx = (int) (420 * rsize_x);
                    paint11.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(msg_battery_time, xxx, (int) (140 * rsize_y) + ddy, paint11);
                    paint11.setTextAlign(Paint.Align.LEFT);
                    paint11.setTextSize(s22);
                    c.drawText(msg_signal_strength, (int) (180 * rsize_x), (int) (640 * rsize_y) + ddy, paint11);
                    c.drawText(msg_signal_strength2, (int) (180 * rsize_x), (int) (670 * rsize_y) + ddy, paint11);
                    c.drawText(msg_mobile, (int) (180 * rsize_x), (int) (700 * rsize_y) + ddy, paint11);
                    c.drawText(msg_WiFi, (int) (180 * rsize_x), (int) (730 * rsize_y) + ddy, paint11);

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
                    if (auto && ul_timer < 20) {
                        Rect src7 = new Rect(0, 0, ul.getWidth(), ul.getHeight());
                        Rect dst7 = new Rect(x_ul, y_ul, x2_ul, y2_ul);
                        Paint paint7 = new Paint();
                        paint7.setAlpha(80);
                        c.drawBitmap(ul, src7, dst7, paint7);
                    }
                    // タッチした時のオーラ
                    for (int i = 0; i < tg.length; i++) {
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
                            Paint paint11 = new Paint();
                            paint11.setColor(Color.argb(alf - 20, 255, 255, 255));
                            // ペイントオプション
                            paint11.setStrokeWidth((int) (6 * zoomb));
                            paint11.setAntiAlias(true); // アンチエリアス指定
                            paint11.setStyle(Paint.Style.STROKE);
                            zooma = 36 * zoomb;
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
                            float rad1 = tg[i][6] * 0.017453F * tg[i][1]; // 度→ラジアン
                            paint14.setColor(Color.argb(alf + 20, 255, 255, 255));
                            float tgs1x = ((float) tg_san[0] * (float) Math.cos(rad1) - (float) tg_san[1] * (float) Math.sin(rad1)) * zoomb;
                            float tgs1y = ((float) tg_san[0] * (float) Math.sin(rad1) + (float) tg_san[1] * (float) Math.cos(rad1)) * zoomb;
                            float tgs2x = ((float) tg_san[2] * (float) Math.cos(rad1) - (float) tg_san[3] * (float) Math.sin(rad1)) * zoomb;
                            float tgs2y = ((float) tg_san[2] * (float) Math.sin(rad1) + (float) tg_san[3] * (float) Math.cos(rad1)) * zoomb;
                            float tgs3x = ((float) tg_san[4] * (float) Math.cos(rad1) - (float) tg_san[5] * (float) Math.sin(rad1)) * zoomb;
                            float tgs3y = ((float) tg_san[4] * (float) Math.sin(rad1) + (float) tg_san[5] * (float) Math.cos(rad1)) * zoomb;
                            path.moveTo(tg[i][2] + tgs1x, tg[i][3] + tgs1y);
                            path.lineTo(tg[i][2] + tgs2x, tg[i][3] + tgs2y);
                            path.lineTo(tg[i][2] + tgs3x, tg[i][3] + tgs3y);
                            path.close();
                            c.drawPath(path, paint14);
                            tg[i][1]++;
                            if (tg[i][1] > 36) tg[i][0] = 0;

                        }
                    }

                    // ** ** ** センサー関連の表示 ** ** **
                    if (sensor_on == true) {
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
                            if (sensor_cnt > sensor_lmt - 3) end_zoom = end_zoom * .8f;
                            else end_zoom = 1f;
                            if (36 < sensor_cnt) {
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
                if (c != null) holder.unlockCanvasAndPost(c);
            }
            mHandler.removeCallbacks(drawRunnable);
            if (visible) {
                mHandler.postDelayed(drawRunnable, 20);
            }
        }
    }
}
