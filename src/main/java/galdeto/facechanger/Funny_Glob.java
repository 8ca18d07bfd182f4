/*
 * Holds process-wide mutable static state and constants shared across screens. It covers bitmaps
 * handed from one activity to the next, with the final screen reading bmp. It also holds the app
 * name and link used for saving folders and share text, the ad unit ids both activities load, and
 * drawable id arrays for the sticker categories and photo frames. Any screen may overwrite these
 * fields, and they last only while the process lives.
 */
package galdeto.facechanger;

import android.graphics.Bitmap;

public class Funny_Glob
{
	public static int increase,Glob;

	public static int sub_cat_pos,pass_data;
	
	/**
	 * bmp is the image the final screen displays and exports.
	 */
	public static Bitmap bitmap,bmp,original,pass_bm,bmpcamera;
	
	public static String pass_st;
	
	/**
	 * Appended to the caption when an image is shared.
	 */
	public static String app_link = "https://play.google.com/store/apps/details?id=galdeto.facechanger";
	/**
	 * Used both as the folder name for saved and shared images and as the share caption's prefix;
	 * changing it changes where later files go.
	 */
	public static  String apps_name = "Funny Face Changer";
	public static  String share_string ="Hey! Check Out Funny Faces, You can quickly and easily Change your Change Face!!";

	
	/**
	 * One thumbnail per category, each the first entry of its list: caps, goggles, crowns,
	 * moustaches, wigs, mouths and ears, seven in all.
	 */
	public static int[] imgid = { R.drawable.cap_1, R.drawable.goggle_1,
			R.drawable.crown_1, R.drawable.moustaches_1, R.drawable.wig_1,
			R.drawable.mouth_1,R.drawable.e1 };

	public static int[] ear = { R.drawable.e1,R.drawable.e2,R.drawable.e3,R.drawable.e4,R.drawable.e5,R.drawable.e6 };

	/**
	 * Cap stickers, despite the generic name.
	 */
	public static int[] sub_cat = { R.drawable.cap_1, R.drawable.cap_2,
			R.drawable.cap_4, R.drawable.cap_6, R.drawable.cap_7,
			R.drawable.cap_8, R.drawable.cap_9, R.drawable.cap_12,
			R.drawable.cap_15, R.drawable.cap_16, R.drawable.cap_17,
			R.drawable.cap_21, R.drawable.cap_28, R.drawable.cap_32 };

	public static int[] mouth = { R.drawable.mouth_1, R.drawable.mouth_3,
			R.drawable.mouth_4, R.drawable.mouth_8, R.drawable.mouth_20,
			R.drawable.mouth_21, R.drawable.mouth_22, R.drawable.mouth_29,
			R.drawable.mouth_31, R.drawable.mouth_32, R.drawable.mouth_33 };

	public static int[] moustaches = { R.drawable.moustaches_1,
			R.drawable.moustaches_5, R.drawable.moustaches_6,
			R.drawable.moustaches_8, R.drawable.moustaches_11,
			R.drawable.moustaches_15, R.drawable.moustaches_18,
			R.drawable.moustaches_21, R.drawable.moustaches_23,
			R.drawable.moustaches_25, R.drawable.moustaches_26,
			R.drawable.moustaches_27 };

	public static int[] goggle = { R.drawable.goggle_1, R.drawable.goggle_3,
			R.drawable.goggle_4, R.drawable.goggle_5, R.drawable.goggle_6,
			R.drawable.goggle_7, R.drawable.goggle_8, R.drawable.goggle_9,
			R.drawable.goggle_10, R.drawable.goggle_11, R.drawable.goggle_13,
			R.drawable.goggle_14, R.drawable.goggle_16, R.drawable.goggle_17,
			R.drawable.goggle_20, R.drawable.goggle_22, R.drawable.goggle_25,
			R.drawable.goggle_27, R.drawable.goggle_30 };

	public static int[] wig = { R.drawable.wig_1, R.drawable.wig_3,
			R.drawable.wig_6, R.drawable.wig_8, R.drawable.wig_9,
			R.drawable.wig_12, R.drawable.wig_14, R.drawable.wig_17,
			R.drawable.wig_18, R.drawable.wig_19, R.drawable.wig_20,
			R.drawable.wig_23, R.drawable.wig_24, R.drawable.wig_25,
			R.drawable.wig_28, R.drawable.wig_29, R.drawable.wig_30,
			R.drawable.wig_31, R.drawable.wig_33  };

	public static int[] crown = { R.drawable.crown_1, R.drawable.crown_2,
			R.drawable.crown_3, R.drawable.crown_4, R.drawable.crown_5,
			R.drawable.crown_8, R.drawable.crown_9, R.drawable.crown_13,
			R.drawable.crown_14, R.drawable.crown_17, R.drawable.crown_18,
			R.drawable.crown_19, };
	
	
	/**
	 * Frame drawables, with the plain white frame first.
	 */
	public static int[] photoframe = { R.drawable.fwhite,R.drawable.f20, R.drawable.f21,R.drawable.f24,
								R.drawable.f25,R.drawable.f27, R.drawable.f31,
								R.drawable.f31,R.drawable.f32, R.drawable.f34,
								R.drawable.f35,R.drawable.f36, R.drawable.f37,
								R.drawable.f38,R.drawable.f39, R.drawable.f46,
								R.drawable.f47, R.drawable.f49, R.drawable.f50,
								R.drawable.f52,R.drawable.f53, R.drawable.f56,
								R.drawable.f57,R.drawable.f58, R.drawable.f59,
								R.drawable.f60,R.drawable.f62, R.drawable.f64,
								R.drawable.f65,R.drawable.f66, R.drawable.f67,
								R.drawable.f68 };
	
	
	// AD :-
	protected static int my_gallary_pos=0;
	/**
	 * Interstitial unit id, loaded by both activities.
	 */
	public static String full="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Banner unit id, loaded into the adView1 container when online.
	 */
	public static String banner="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	public static String app_name = "Funny Face Changer";
	
	/**
	 * Opened with ACTION_VIEW by the start screen's more-apps button.
	 */
	protected static String account_string="https://play.google.com/store/apps/developer?id=Example+Developer";
}
