package jp.landara.livewall.zeg103140_trial2;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.SensorEventListener;
import android.service.wallpaper.WallpaperService;

/**
 * Wallpaper service whose engine draws the scaled, themed layout.
 */
public class LiveWallService extends WallpaperService {

	/**
	 * Holds the recolorable bitmaps, their pixel buffers, the color palette and the scaled layout
	 * positions for one wallpaper surface. It also listens for preference and sensor changes.
	 */
	public class LiveEngine  extends  Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener{

		//背景画像
		private Bitmap back1;
		private Bitmap back_color;
		private Bitmap back_light;
		private Bitmap win1;		//win1部分
		private Bitmap batt;		//batt部分
		private Bitmap batt_p;	//batt_p
		private Bitmap ul;	//ul
		private Bitmap en_s;	//en_s
		private Bitmap gurafu2;	//滑らかグラフ
		private Bitmap bar1;		//凡例グラフ
		private Bitmap bar1s;		//memoグラフ
		private Bitmap bar2;		//その他グラフ
		private Bitmap cpu_sd;		//CPUグラフ背景
		private Bitmap batt1;	//時計

		//背景色、配列
		public int	pixels[] = new int[409920];
		/**
		 * 17956 is 134*134, matching the 134-unit en_s box placed below.
		 */
		public int  pixels3[] = new int[17956];
		public int  pixels4[] = new int[14186];
		public int  pixels5[] = new int[148626];
		public int  pixels6[] = new int[19981];
		public int  pixels7[] = new int[170* 18];
		public int  pixels8[] = new int[28* 39];
		public int  pixels9[] = new int[27* 56];
		public int  pixels10[] = new int[240* 280];
		public int  pixels11[] = new int[120* 240];
		int[][] loop_kihon1;
		public int[][] loop;

		public float[] hsv=new float[3];

		public int c_mode = 0;
		private int width;
		public int font_r=168;
		public int font_g=213;
		public int font_b=241;
		public int red = 0;
		public int green = 0;
		public int blue = 0;

		public int p1r=141;
		public int p1g=187;
		public int p1b=215;

		public int p2r=8;
		public int p2g=24;
		public int p2b=33;

		public int p3r=141;
		public int p3g=187;
		public int p3b=215;

		public int p4r=240;
		public int p4g=240;
		public int p4b=255;

		public int p5r=33;
		public int p5g=77;
		public int p5b=99;

		public int p6r=205;
		public int p6g=223;
		public int p6b=232;

		public int p7r=205;
		public int p7g=223;
		public int p7b=232;

		public int p8r=220;
		public int p8g=220;
		public int p8b=220;

		public float rsize_x =1.0f;
		public float rsize_y =1.0f;

		public float back1_haba = 480.0f;
		public float back1_takasa = 854.0f;

		//ステータスバー分のずれ
		private int ddy;

		//以下設定用
		public   int screen_f;			//スクリーンフラグ
		public   int s18, s22, s24, s50, s80, s100;
		public   boolean isChecked;
		public   int bg_color, bg_color_r, bg_color_g, bg_color_b;
		public   int font_color, font_color_r, font_color_g, font_color_b;
		int[] san_c_kihon;

		public int x_batt, y_batt;
		public   float x2_batt;
		public int y2_batt;
		public int x_batt_p, y_batt_p, x2_batt_p, y2_batt_p;
		public int x_en_s, y_en_s, x2_en_s, y2_en_s;
		public int x_gura, y_gura, x2_gura, y2_gura;
		public int x_s1, y_s1;
		public int x_wa1, y_wa1;
		public int x_bar12;
		public int y_bar1_memo, y_bar2_memo;
		public int y_bar1_sd, y_bar2_sd;
		public float en3_x, en3_y, en4_x, en4_y, en1_x, en1_y, en2_x, en2_y;
		public float lv_dx, lv_dy;
		public float lv_x, lv_y;
		public int x_ul, y_ul, x2_ul, y2_ul;
		private int height;

		/**
		 * Rebuilds every bitmap, palette value and screen coordinate for the current settings,
		 * then redraws. When isChecked is set, the images are recolored from bg_color; otherwise
		 * the themed set for c_mode is loaded. Must run again after any setting or size change.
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
				// Halving saturation and value darkens the chosen color. For example, bg_color
				// 0x4080C0 (64,128,192) has S 0.67 and V 0.75. Halved to S 0.33 and V 0.38, it
				// comes out at about (64,80,96).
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
				int darkcolor;
				darkcolor = Color.HSVToColor(hsv);
				red = (darkcolor&0xff0000)>>16;
				green = (darkcolor&0xff00)>>8;
				blue = darkcolor&0xff;

				//配列に格納
				int w = back_color.getWidth();
				int h = back_color.getHeight();

				// setPixels needs a mutable bitmap, so a decoded immutable one is swapped for a
				// mutable ARGB_8888 copy before it is written.
				if(back_color.isMutable()==false){
					back_color = back_color.copy(Bitmap.Config.ARGB_8888, true);
				}
				// getPixels writes w*h entries, so each pixelsN array must hold at least w*h of
				// the decoded bitmap. The loop below walks the whole array, so any spare tail
				// entries are recolored but never written back.
				back_color.getPixels(pixels, 0, w, 0, 0, w, h);	//読み込み

				for(int i=0; i<pixels.length; i++){
					// The shift is arithmetic on an int, so the alpha byte comes back
					// sign-extended. Alpha 0xFF gives -1, and any alpha from 0x80 up gives a
					// negative value rather than 128..255.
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
					// Because of that sign extension, a == -1 means exactly alpha 255. Fully
					// opaque pixels become white, and every other pixel takes the background color
					// with its own alpha.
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
					if(a==-1){
						// In bar1, and in gurafu2 below, fully opaque pixels take the darkened
						// color (red, green, blue) rather than white. This is why darkcolor must
						// be computed before these loops run.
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


				if(screen_f==0){
					final float scale = getResources().getDisplayMetrics().density;
					// The 25 dp strip is converted to pixels and rounded. At density 1.5 that is
					// 25*1.5+0.5 = 38, so the layout starts 38 px lower and gets 38 px less
					// height.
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
				// Only the two background layers are stretched to the screen here. The filter flag
				// smooths them when they are scaled by a non-integer ratio.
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

				// san_c_kihon is not allocated here and must already hold at least three entries
				// when this runs.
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
				// c_mode 0 to 4 choose a pre-colored resource set and its palette. Any other value
				// loads no themed bitmaps and leaves the previous palette fields unchanged.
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

				// case 4 runs on into default, which only breaks, so it ends the same as the other
				// cases.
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
			// Every y position adds ddy after scaling, while x positions never do. This keeps the
			// layout below the status bar when screen_f is 0.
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
			// lv_x and lv_y are truncated to whole pixels even though they are stored as floats.
			// They share their base point with x_wa1 and y_wa1.
			lv_x = (int) (116*rsize_x);
			lv_y = (int) (719*rsize_y) + ddy;

			//ul
			x_ul = 0;
			y_ul = ddy;
			// ul is loaded in both branches, so it is never null at this point. Its drawn size is
			// its decoded size times the scale.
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
					// Entries come in x,y pairs. Even indexes scale by width, and odd indexes
					// scale by height and are shifted down by ddy.
					if(ii % 2 == 0) {
						//	偶数のときはｘ座標扱いとして
						loop[i][ii] = (int) (loop_kihon1[i][ii] * rsize_x);
					}else{
						loop[i][ii] = (int) (loop_kihon1[i][ii] * rsize_y) + ddy;
					}
				}
			}

			// This runs last, so the first frame after a change already uses the new bitmaps and
			// coordinates.
			drawFrame();	//wallpaperアニメーション再開

		}

	}

}
