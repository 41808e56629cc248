package jp.landara.livewall.zeg103140_trial2;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;

public class LiveWallService extends WallpaperService {

	public class LiveEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener,SensorEventListener{

		public float rsize_x = 1.0F;
		public float rsize_y = 1.0F;

		public int mode = 31;

		private boolean upper_left = false;
		public int ul_timer = 0;
		public int auto_timer = 0;

		public boolean sensor_on;

		public int tg[][];
		public int tg_wr; // write point of tg
		public int tg_x,tg_y;
		public int tg_long;

		public boolean disp_tg;

		public int w_tap_time;
		public int w_tap_x;
		public int w_tap_y;

		public int sensor_cnt;
		public int sensor_lmt;

		@Override
		public Bundle onCommand(String action,int x,int y,int z,Bundle extras,boolean resultRequested) {
			
			// SPボタン
			if(( (int)(100*rsize_x) < x && x < (int)(400*rsize_x) ) && (y < (int)(180*rsize_y))) {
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
					// Combined codes such as 1123, and any unlisted mode, land here.
					default:
						mode = 13;
					}
				}
			}

			// SLボタン
			if(( (int)(20*rsize_x) < x && x < (int)(200*rsize_x) ) && (((int)(610*rsize_y) < y) && ( y < (int)(820*rsize_y)) )) {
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
				if(disp_tg) {
					tg[tg_wr][0] = 1;
					tg[tg_wr][1] = 0;
					tg[tg_wr][2] = x;
					tg[tg_wr][3] = y;
					// (int)(Math.random()*3) is 0, 1 or 2, so each speed is positive only one time
					// in three. Its size is always 8 to 19.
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
					// tg is a ring: once tg_wr passes the last row it wraps to 0, and the oldest
					// object is overwritten.
					if(++tg_wr>tg.length-1) {
						tg_wr = 0;
					}
				}
			}

			// 画面ダブルタップ：センサなどモード変換
			if( ( y > ( (int)(180*rsize_y) ) ) && ( y < ((int)(600*rsize_y) ) ) ) {
				if(WallpaperManager.COMMAND_TAP.equals(action)) {
					// The tap spawn above has already run for this tap, so clearing every row here
					// leaves only the object made below. This path does not check disp_tg, so tg
					// must already be allocated with at least seven columns.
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
							// For example, tg_long 5 gives a limit of 90.
							sensor_lmt = (int)(tg_long * 12 + 30);

						}
					}
					// Every tap in the band restarts the double-tap window, including the second
					// tap of a pair.
					w_tap_time = 0;
					w_tap_x = x;
					w_tap_y = y;
				}
			}

			return super.onCommand(action, x, y, z, extras, resultRequested);
		}
		
	}
}
