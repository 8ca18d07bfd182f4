/*
 * Shows the finished picture from Funny_Glob.bmp and lets the user lay text, drawn in a chosen
 * asset font and color, over it on a PhotoSortrView. The whole relsave layout can then be
 * exported: saved as a new file, written to a fixed file and shared, or set as the wallpaper.
 * onCreate loads a banner only when a network is up, plus an interstitial that shows as soon as it
 * loads, then binds the views. finalclick routes toolbar taps. The color in cl is shared by the
 * text dialog, the color picker and text rendering, so a picked color applies to every later text.
 */
package galdeto.facechanger;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Funny_Final_Activity extends Activity {

	/**
	 * Overlay that receives each rendered text drawable from AddText; the remove button calls its
	 * removeImage.
	 */
	PhotoSortrView photosorter;
	ImageView ivfinal;
	/**
	 * Layout captured through its drawing cache by wallpaper, saveImg and shareImg, so what it
	 * shows on screen is what gets exported.
	 */
	RelativeLayout relsave;
	/**
	 * Current text color, blue at first; colorpicker's OK replaces it, and it is read when the
	 * dialog opens and when text is rendered.
	 */
	int cl=Color.BLUE;
	/**
	 * Asset font file names; the row position tapped in the font list indexes this array, so the
	 * adapter must list them in the same order.
	 */
	String[] font = { "a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF","g.TTF",
			"h.TTF", "i.TTF", "j.TTF", "k.TTF","l.TTF","m.TTF",
			"n.OTF","o.TTF"};
	Button bcolor;
	/**
	 * Replaced each time the text dialog opens; the color picker callback tints whichever instance
	 * is current.
	 */
	EditText editAddText;

	AdRequest adRequest;
	AdRequest adRequest1;
	RelativeLayout layout;
	private InterstitialAd interstitial;	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_activitys);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
		
		// Container for the banner; it is shown or hidden depending on connectivity.
		layout = findViewById(R.id.adView1);
		adRequest = new AdRequest.Builder().build();
		try {

			// With no network the container is set GONE so it takes no space; a banner is only
			// created when online.
			if (isOnline()) {
				layout.setVisibility(View.VISIBLE);
				try {

					AdView adView = new AdView(Funny_Final_Activity.this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(Funny_Glob.banner);
					layout.addView(adView);

					// The same request object is reused below for the interstitial.
					adView.loadAd(adRequest);
				} catch (NoSuchMethodError e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			} else {

				layout.setVisibility(View.GONE);
			}
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}

		try {
			interstitial = new InterstitialAd(Funny_Final_Activity.this);
			interstitial.setAdUnitId(Funny_Glob.full);

			interstitial.loadAd(adRequest);

			// The ad appears over this screen the moment it finishes loading; a failed load is
			// ignored.
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {

				}
			});
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		ivfinal=findViewById(R.id.ivfinal);
		relsave = findViewById(R.id.rlsave123);
		photosorter=findViewById(R.id.photosortr123);
		// Image prepared earlier and stored in the shared field; if it is null the ImageView shows
		// nothing.
		ivfinal.setImageBitmap(Funny_Glob.bmp);
	}

	/**
	 * Dispatches a tapped view by id; any other id does nothing.
	 */
	public void finalclick(View v) {
		switch (v.getId()) {
		case R.id.ivtext:

			addtext();

			break;

		case R.id.ivtextremove:

			photosorter.removeImage();
			break;

		case R.id.ivsave:

			saveImg();
			break;

		case R.id.ivshare:
			shareImg();
			break;

		case R.id.ivwallpaper:
			 wallpaper();
			break;
		}

	}

	/**
	 * Opens a full-screen translucent dialog with a text field, a color button, a close button and
	 * a font list; any exception while building it is swallowed, so nothing opens.
	 */
	private void addtext() {
		try {
			final Dialog dia = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dia.setCancelable(true);
			dia.setContentView(R.layout.text_tab_text_dialog);

			editAddText = dia.findViewById(R.id.edtText);
			Button bclose = dia.findViewById(R.id.btnClose);
			bcolor = dia.findViewById(R.id.bcolor);
			editAddText.setTextColor(cl);
			bcolor.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						colorpicker();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			bclose.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dia.cancel();
				}
			});
			ListAdapter adp = new ListAdapter(this, font);
			ListView list = dia.findViewById(R.id.list);
			list.setAdapter(adp);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					// With empty text only a toast appears and nothing is rendered. This guard
					// matters because a zero-width bitmap in AddText would throw. The dialog still
					// closes and the overlay is still made visible.
					if (editAddText.getText().toString().equals("")) {
						Toast.makeText(Funny_Final_Activity.this, "Add Text",
								Toast.LENGTH_SHORT).show();
					} else {
						AddText(editAddText.getText().toString(), pos);
					}
					if (photosorter.getVisibility() == View.GONE) {
						photosorter.setVisibility(View.VISIBLE);

					}
					dia.cancel();
				}
			});
			dia.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Renders text into a transparent bitmap that just fits it, at size 100 in font[pos] and color
	 * cl. For example, a measured width of 250.3 gives (int)(250.8) = 250; an ascent of -93 gives
	 * baseline 93; with descent 24 the height is (int)(93 + 24 + 50) = 167. The extra 50 px leaves
	 * a clear margin under the text.
	 */
	private void AddText(String text, int pos) {

		Typeface typ = Typeface.createFromAsset(getAssets(), font[pos]);
		Paint paint = new Paint();
		paint.setTextSize(100);
		paint.setTypeface(typ);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(cl);
		int width = (int) (paint.measureText(text) + 0.5f);
		float baseline = (int) (-paint.ascent() + 0.5f);
		int height = (int) (baseline + paint.descent() + 50.0f);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, paint);

		Drawable d = new BitmapDrawable(getResources(), image);
		// Hands the drawable to the overlay, which takes it as a new movable item.
		photosorter.loadText(Funny_Final_Activity.this, d);
	}

	/**
	 * Opens a color dialog starting at cl; OK updates both the text field's preview color and cl,
	 * while cancel leaves both unchanged.
	 */
	public void colorpicker() {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, cl,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						// cancel was selected by the user
					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						editAddText.setTextColor(color);
						cl = color;

					}
				});

		dialog.show();
	}

	/**
	 * Sets the captured layout, not the screen image alone, as the wallpaper, then suggests the
	 * display's pixel size as the desired dimensions.
	 */
	private void wallpaper() {
		relsave.setDrawingCacheEnabled(true);
		
		Bitmap bp=	relsave.getDrawingCache();
		
		DisplayMetrics dm = new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(dm); 
        int height = dm.heightPixels; 
        int width = dm.widthPixels; 
        WallpaperManager wallpapermanager = WallpaperManager.getInstance(this);
        try {
            wallpapermanager.setBitmap(bp);
            wallpapermanager.suggestDesiredDimensions(width, height);
            Toast.makeText(getApplicationContext(), "Set As Wallpaper",Toast.LENGTH_SHORT).show();
        } catch (IOException ioexception) {
        	ioexception.printStackTrace();
        } catch (java.lang.NullPointerException npe) {
        } catch (NoSuchMethodError e) {

		}
	}

	/**
	 * Each save gets a new file named with the current time in milliseconds, in a folder named
	 * after apps_name under external storage.
	 */
	private void saveImg() {
		relsave.setDrawingCacheEnabled(true);
		
		
		Bitmap bitmap = relsave.getDrawingCache();
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/" + Funny_Glob.apps_name);
		myDir.mkdirs();
		File file = new File(myDir, "FunnyFaces " + System.currentTimeMillis()+ ".jpg");
		Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
		if (file.exists()) {
			file.delete();
		}
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream ostream = new FileOutputStream(file);
			// The bytes are PNG-encoded whatever the extension; the quality value has no effect on
			// lossless PNG.
			bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			ostream.close();
			
			// The drawing cache is only turned off when the write succeeds.
			relsave.setDrawingCacheEnabled(false);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Asks the media scanner to index the file so gallery apps see it; this runs even when
		// writing failed.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
		    Uri contentUri = Uri.fromFile(file); 
		    mediaScanIntent.setData(contentUri);
		    this.sendBroadcast(mediaScanIntent);
				}

	/**
	 * Writes the captured layout to one fixed file name, so each share replaces the previous one,
	 * then sends it with ACTION_SEND.
	 */
	private void shareImg() {
		relsave.setDrawingCacheEnabled(true);
		Bitmap bitmap =relsave.getDrawingCache();

		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/" + Funny_Glob.apps_name);
		myDir.mkdirs();
		File file = new File(myDir, "FunnyFaces " + ".jpg");
		if (file.exists()) {
			file.delete();
		}
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream ostream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			ostream.close();
			relsave.setDrawingCacheEnabled(false);
		} catch (java.lang.NullPointerException e) {
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Toast.makeText(getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		Uri screenshotUri = Uri.fromFile(file);
		intent.setType("image/*");
		// Caption made of the app name and its store link from Funny_Glob.
		intent.putExtra(Intent.EXTRA_TEXT, Funny_Glob.apps_name+ " Create By : " + Funny_Glob.app_link);
		intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
		// Copy of the send intent with one extra added; it is started as is.
		Intent openInChooser = new Intent(intent);
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
				"Share image using");
		startActivity(openInChooser);
	}

	/**
	 * True only when an active network exists and is connected or connecting; no active network
	 * returns false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Back goes to the crop screen; with CLEAR_TOP an existing instance on the stack is reused and
	 * the ones above it are removed.
	 */
	@Override
	public void onBackPressed() {
		try {
			Intent intent = new Intent(getApplicationContext(),
					CropImage.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(intent);
		} catch (java.lang.ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
