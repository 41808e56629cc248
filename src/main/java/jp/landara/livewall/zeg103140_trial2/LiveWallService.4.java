package jp.landara.livewall.zeg103140_trial2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

/**
 * ライブ壁紙
 */
public class LiveWallService extends WallpaperService {

	// ライブ壁紙エンジン
	public class LiveEngine extends Engine implements 
	SharedPreferences.OnSharedPreferenceChangeListener,SensorEventListener 
	{	

		/**
		 * Filled in by getdisp().
		 */
		private int width;
		private int height;


		/**
		 * 0: yymmdd, 1: ddmmyy, 2: mmddyy.
		 */
		public int yymmdd = 0;
		private boolean disp1224 = false;


		/**
		 * Colour set from 0 to 4. The _old copy detects changes between preference updates.
		 */
		public int c_mode=0;
		public int c_mode_old=0;


		private boolean statusBar=true;	 // ステータスバーの表示切替
		private boolean NavigationBar=true;	 // ナビゲーターバーの表示切替
		private boolean batt_ani_ck=true;	 // バッテリーアニメの表示切替

		private boolean upper_left=false;	 // 上下左右反転

		private boolean auto=false;	 // 自動切替


		public int auto_timer_lm=100;	// AUTOがONの際のタイマー割込頻度

		public int temp=0;	// 気温の表示 0:℃ 1:℃+(誤差) 2:℉


		public int screen_f;
		public int screen_f_old;
		public int screen_navi;
		public int screen_navi_old;
		public boolean isChecked;
		public boolean isChecked_old;
		public int bg_color;
		public int bg_color_old;
		public int font_color;
		public int font_color_old;

		public int font_flag;
		public boolean f_Environment;// 外部ストレージが取り外し可能か


		public boolean disp_tg;
		public int tg_ini;
		public int tg_long;
		public int tg_size;


		//画面サイズの取得
		//---------------------------------------------------------------------------

		@SuppressLint("NewApi")
		public void getdisp(){

			// ディスプレイの大きさを調べる ソフトウェアキーを考慮する
			WindowManager wm = (WindowManager) LiveWallService.this
					.getSystemService(Context.WINDOW_SERVICE);
			Display disp = wm.getDefaultDisplay();

			Point real = new Point();
			Point size = new Point();
			if (Integer.valueOf(android.os.Build.VERSION.SDK_INT) < 13) {

				// Android 3.1未満
				width=disp.getWidth();
				height=disp.getHeight();


			} else if (Build.VERSION.SDK_INT >= 17) {

				// Android 4.2以降
				disp.getRealSize(real);
				disp.getSize(size);

				// With the navigation bar shown, use the size without it. Otherwise use the full
				// real size of the screen.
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
				// getRealSize is not called below API 17, so the navigation bar setting has no
				// effect here.
				width=size.x;
				height=size.y;

			}


		}


		//プリファレンスが変更されたことが通知されるメソッド
		//------------------------------------------------------------------
		@Override
		public void onSharedPreferenceChanged(SharedPreferences s_pref, String key) 
		{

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
			// A value matching none of the keys, including the default "unknown", leaves yymmdd
			// unchanged. The other string lists below follow the same rule.
			if(bpref.equals("yymmdd")){
				yymmdd=0;
			}if(bpref.equals("ddmmyy")){
				yymmdd=1;
			}if(bpref.equals("mmddyy")){
				yymmdd=2;
			}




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


			batt_ani_ck = s_pref.getBoolean("checkbox_batt_ani",true);//充電中アニメの表示


			//スクリーン表示切替
			statusBar = s_pref.getBoolean("checkbox_sute", true);
			// screen_f is 0 when the status bar is shown and 1 when it is hidden.
			if(statusBar){
				screen_f=0;
			}else{
				screen_f=1;
			}


			//ナビゲーターバーの表示切替
			NavigationBar = s_pref.getBoolean("checkbox_navi", true);
			// screen_navi is 0 when the navigation bar is shown and 1 when it is hidden.
			if(NavigationBar){
				screen_navi=0;
			}else{
				screen_navi=1;
			}



			upper_left = s_pref.getBoolean("checkbox_ul",false);


			//トグルリスト
			auto = s_pref.getBoolean("checkbox_auto_ch",false);

			//速度の変更

			bpref3 = s_pref.getString("auto_speed","unknown");
			// A smaller value means faster switching, from 30 (fast) to 300 (slow).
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


			isChecked = s_pref.getBoolean("key_test_color_enabled", false);
			// The defaults are opaque black for the background and opaque white for the font, in
			// ARGB.
			bg_color = s_pref.getInt("key_test_color", 0xFF000000);
			font_color = s_pref.getInt("key_font_color", 0xFFFFFFFF);


			// 背景に関わる設定が変わった場合のみ背景を作り直す
			if(isChecked_old!=isChecked||c_mode_old!=c_mode||bg_color_old!=bg_color||screen_f_old!=screen_f||font_color_old!=font_color||screen_navi_old!=screen_navi){

				backscreen_set();
			}


			// The old values must be saved after the check above, so the next call compares
			// against this call's settings.
			isChecked_old=isChecked;
			c_mode_old=c_mode;
			bg_color_old=bg_color;
			screen_f_old=screen_f;
			screen_navi_old=screen_navi;
			font_color_old=font_color;


			disp_tg=s_pref.getBoolean("checkbox_tg",true);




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
			// Allowed values are 0 to 5, 10 and 20.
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

			// An unknown or missing key leaves tg_ini at its initial 0, so it is raised to the
			// smallest choice, 40.
			if(tg_ini<40){
				tg_ini=40;
			}

			// Same lower bound for the size when no known value was read.
			if(tg_size<40){
				tg_size=40;
			}

		}


		//--Sensor-----------------------------------------------------------------------------

		public boolean sensorReady;
		public float[] geomagneticMatrix;
		public float[] accelerometerValues;
		public float[] actual_orientation;
		public float[] orientDegree;// 端末の方向と傾き（度表記）

		float[] I;// 傾きを含めたRM
		float[] inR;
		float[] outR;
		public int dr;// ディスプレイの回転

		// センサ精度の変更時
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		// センサの値が更新された時に呼ばれる
		@Override
		public void onSensorChanged(SensorEvent event) {

			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				// Copied because the framework may reuse the event's values array after this call
				// returns.
				accelerometerValues = event.values.clone();
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				geomagneticMatrix = event.values.clone();
				// Only a magnetic reading marks the data ready, so updates follow the magnetometer
				// rate.
				sensorReady = true;
				break;
			}

			// データが揃ったら方位を計算する
			if (geomagneticMatrix != null && accelerometerValues != null
					&& sensorReady) {
				// Cleared here so the orientation is recalculated once per new magnetic reading,
				// not on every accelerometer event in between.
				sensorReady = false;

				// 回転行列を求める
				float[] inR = new float[16];

				float[] inclinationMatrix = new float[16];
				SensorManager.getRotationMatrix(inR, inclinationMatrix,
						accelerometerValues, geomagneticMatrix);

				// 回転行列から端末の方位を求める
				calcActualOrientation(inR, actual_orientation);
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
			// Math.floor rounds toward negative infinity, so -0.5 rad (about -28.6°) gives -29,
			// not -28.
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

			// getRotation is only called on API 8 and later, so it is kept in a separate method.
			if (Build.VERSION.SDK_INT >= 8) {
				// SDKバージョンが8以上のデバイス
				sub_getRotaton();
			} else {
				dr = wm.getDefaultDisplay().getOrientation();
			}

			// 0°の場合
			if (dr == 0) {
				SensorManager.getOrientation(R, out);
			}
			// 向きに合わせて補正する
			else {


				float[] outR = new float[16];

				// dr counts quarter turns of the display, from 0 to 3.
				if (dr == 1) {
					SensorManager.remapCoordinateSystem(R,
							SensorManager.AXIS_Y,
							SensorManager.AXIS_MINUS_X,
							outR);


				} else if (dr == 2) {
					// Applying the 90° remap twice gives the 180° case.
					float[] outR2 = new float[16];
					SensorManager.remapCoordinateSystem(R,
							SensorManager.AXIS_Y,
							SensorManager.AXIS_MINUS_X,
							outR2);
					SensorManager.remapCoordinateSystem(outR2,
							SensorManager.AXIS_Y,
							SensorManager.AXIS_MINUS_X,
							outR);


				} else if (dr == 3) {
					SensorManager.remapCoordinateSystem(R,
							SensorManager.AXIS_MINUS_Y,
							SensorManager.AXIS_MINUS_X,
							outR);
				}

				SensorManager.getOrientation(outR, out);
			}
		}


		//------------------------------------------------------------------------------

		// API 8以降で画面の回転を取得する
		@TargetApi(8) private void sub_getRotaton(){
			WindowManager wm = (WindowManager) LiveWallService.this.getSystemService(Context.WINDOW_SERVICE);
			this.dr= wm.getDefaultDisplay().getRotation();

		}
		@TargetApi(9) private void sub_isExternal(){

			// This call needs API 9 or later.
			this.f_Environment = Environment.isExternalStorageRemovable();

		}


	}

}
