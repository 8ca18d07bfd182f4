/*
 * Edits the photo held in the shared Funny_Glob.bmp: it shows the photo, mirrors it, fades it with
 * a seek bar, lays a chosen frame over it, and places stickers from seven category lists onto the
 * PhotoSortrView. Panel visibility is driven by three int toggles (stickerOpen, panelOpen,
 * subcategoryOpen) that the click listeners and onclickhandler read and flip between 0 and 1. The
 * sticker strip fills the subcategory strip, whose items load images into photoSorter. On the save
 * action the composed rlanimal layout is captured as a bitmap, stored back in Funny_Glob.bmp and
 * handed to Funny_Final_Activity. A banner and an interstitial ad are requested when the screen is
 * created.
 */
package galdeto.facechanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.nio.channels.NoConnectionPendingException;

/**
 * Implements AnimationListener, but its three callbacks are empty.
 */
public class Funny_Edit_Activity extends Activity implements Animation.AnimationListener {

	ImageView ivimg, back, iv2, ivopacity,ivsave,ivdailogback;
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;
	Button bcancel, bdone, bhome, btnflip;
	ImageView ivgallery, ivdelete, ivshare, ivframe;
	float alpha;
	Animation in;
	AdRequest adRequest,adRequest1;
	private InterstitialAd interstitial;
	private InterstitialAd interstitial1;
	Bitmap bitframe,bitmap1,bitmapframe,bitmapsubcat;
	
	HorizontalListView scrollsubcategory,sticker,frame;
	ListView lv1;
	SubCatAdaptor subcat;
	PhotoSortrView photoSorter;
	LinearLayout llopacity, lhorizontal;
	RelativeLayout rlanimal,rlframe,rlgallery,rlimgfaces,rlghostimg,rlframegallery;
	Animation out;
	/**
	 * Each panel flag holds 0 for closed and 1 for open. panelOpen is shared by the frame and
	 * opacity panels, so opening one and then pressing the other takes that other's closing
	 * branch.
	 */
	int stickerOpen = 0,photoframe;
	int panelOpen = 0;
	int subcategoryOpen = 0;
	Bitmap mBitmap,bitSave,mask,bitEff,bitface;
	File mFileTemp;
	RelativeLayout layout;
	
	private ImageView mImageView;
	Button bback, brotate, broateleft, bnewrotate, ivroatehome;
	ImageView ivghostimage, ivrotateback;
	SeekBar sopacity;
	Animation window_in, window_out;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.edit_activity);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);

		// Container that receives the banner AdView, or is hidden when there is no network.
		layout = findViewById(R.id.adView1);
		
		adRequest = new AdRequest.Builder().build();

		try {
			// With no active network the banner container is collapsed and no AdView is created.
			if (isOnline() == false) {

				layout.setVisibility(View.GONE);
			} else {
				layout.setVisibility(View.VISIBLE);

				try {
					AdView adView = new AdView(this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(Funny_Glob.banner);
					layout.addView(adView);
					adView.loadAd(adRequest);
				} catch (Exception e) {

				}
			}
		} catch (NoSuchMethodError e) {
			e.printStackTrace();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}

		// for interstrial ads start...............

		try {

			// interstitial advertise CREATE HERE

			adRequest1 = new AdRequest.Builder().build();

			interstitial1 = new InterstitialAd(Funny_Edit_Activity.this);
			interstitial1.setAdUnitId(Funny_Glob.full);
			interstitial1.loadAd(adRequest1);
			// The listener is attached after loadAd, so it only reacts to results that arrive
			// after this call returns. On load the interstitial is shown right away, over the
			// editor.
			interstitial1.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {

					if (interstitial1.isLoaded()) {

						interstitial1.show();
					}

				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}

		catch (OutOfMemoryError e) {
			e.printStackTrace();

		} catch (NoConnectionPendingException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		// for interstrial ads end.
		sopacity = findViewById(R.id.seekBar1);
		

		btnflip = findViewById(R.id.btnflip);
	

		
		
		rlanimal = findViewById(R.id.rlanimal);
		photoSorter = findViewById(R.id.photosortr);
		ivimg = findViewById(R.id.ivimg);
		llopacity = findViewById(R.id.ll123);
		ivframe = findViewById(R.id.ivframe);
		ivgallery = findViewById(R.id.ivgallery);
		ivdelete = findViewById(R.id.ivdelete);
		ivopacity = findViewById(R.id.ivopacity);
		ivsave = findViewById(R.id.ivsave);
		ivshare = findViewById(R.id.ivshare);
		mImageView = findViewById(R.id.image);

		// sticker part........

		sticker = findViewById(R.id.scrollTraka_dialog);
		frame = findViewById(R.id.scrollfrmae_dialog);
		scrollsubcategory = findViewById(R.id.scrollsubcategory);
		lhorizontal = findViewById(R.id.lhorizontal);
		back = findViewById(R.id.back);
		in = AnimationUtils.loadAnimation(this, R.anim.in);
		out = AnimationUtils.loadAnimation(this, R.anim.out);

		try {
			// The displayed image comes from the static bitmap filled by an earlier screen. If
			// that bitmap is null, the view simply shows nothing.
			ivimg.setImageBitmap(Funny_Glob.bmp);
		}

		catch (OutOfMemoryError e) {

		} catch (NullPointerException e) {

		} catch (android.view.WindowManager.BadTokenException e) {

		} catch (java.util.FormatFlagsConversionMismatchException e) {

		}

		catch (ExceptionInInitializerError e) {

		} catch (Exception e) {

		}

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Funny_Main_Activity.class);
				// CLEAR_TOP brings an existing main activity to the front and drops the activities
				// above it, instead of stacking a new copy.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				finish();
				startActivity(i);
			}
		});

		sticker.setAdapter(new GalleryImageAdapoter(Funny_Edit_Activity.this));
		sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				try {
					// Decoding first means an index outside imgid throws before any adapter swap;
					// the IndexOutOfBoundsException catch then skips the panel toggle below as
					// well.
					bitEff = BitmapFactory.decodeResource(getResources(),
							Funny_Glob.imgid[position]);
					// Sticker positions 0 to 6 each pick one Funny_Glob resource array for the
					// subcategory strip. The inner listener indexes that same array, so the
					// adapter and the lookup must use the same array.
					if (position == 0) {

						subcat = new SubCatAdaptor(getApplicationContext(),
								Funny_Glob.sub_cat);
						scrollsubcategory.setAdapter(subcat);
						scrollsubcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(final AdapterView<?> arg0, View arg1, int position,
									long arg3) {
								 
								try {
									 photoSorter.setVisibility(View.VISIBLE);
								 // The chosen resource is handed to photoSorter, which is made
								 // visible first so the new sticker can be seen.
								 photoSorter.loadImage(Funny_Edit_Activity.this,
									 Funny_Glob.sub_cat[position]); 
				 
				
								 } 
								 catch (NullPointerException e) {  
									  
								 } 
								 catch (Exception e) {  
								
								 }
								
							}
						});

					} else if (position == 1) {
						
						final Galleryadoptergoggle subcat = new Galleryadoptergoggle(getApplicationContext(), Funny_Glob.goggle);
						scrollsubcategory.setAdapter(subcat);
						scrollsubcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(final AdapterView<?> arg0, View arg1, int position,
									long arg3) {
								 
								try {
									 photoSorter.setVisibility(View.VISIBLE);
								 photoSorter.loadImage(Funny_Edit_Activity.this,
									 Funny_Glob.goggle[position]); 
								 } 
								 catch (NullPointerException e) {  
									  
								 } 
								

								 catch (Exception e) {  
								
								 }
								
							}
						});
						

					}
					else if (position == 2) {
						final CrownAdapter subcat = new CrownAdapter(getApplicationContext(), Funny_Glob.crown);
						scrollsubcategory.setAdapter(subcat);
						scrollsubcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(final AdapterView<?> arg0, View arg1, int position,
									long arg3) {
								 
								try {
									 photoSorter.setVisibility(View.VISIBLE);
								 photoSorter.loadImage(Funny_Edit_Activity.this,
									 Funny_Glob.crown[position]); 
								 } 
								 catch (NullPointerException e) {  
									  
								 }
								 catch (Exception e) {  
								
								 } 
								
							}
						});
						

					}
					else if(position==3){
						final MoustacheAdapter subcat = new MoustacheAdapter(getApplicationContext(), Funny_Glob.moustaches);
						scrollsubcategory.setAdapter(subcat);
						scrollsubcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(final AdapterView<?> arg0, View arg1, int position,
									long arg3) {
								 
								 photoSorter.setVisibility(View.VISIBLE);
								photoSorter.loadImage(Funny_Edit_Activity.this,
										Funny_Glob.moustaches[position]); 
							}
						});
						
						
					}
					else if(position==4){
						final WigAdapter subcat = new WigAdapter(getApplicationContext(), Funny_Glob.wig);
						scrollsubcategory.setAdapter(subcat);
						scrollsubcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(final AdapterView<?> arg0, View arg1, int position,
									long arg3) {
								 
								 photoSorter.setVisibility(View.VISIBLE);
								photoSorter.loadImage(Funny_Edit_Activity.this,
										Funny_Glob.wig[position]); 
							
							}
						});
						
					}
					else if(position==5){
						final MouthAdapter subcat = new MouthAdapter(getApplicationContext(), Funny_Glob.mouth);
						scrollsubcategory.setAdapter(subcat);
						scrollsubcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(final AdapterView<?> arg0, View arg1, int position,
									long arg3) {
								 
								 photoSorter.setVisibility(View.VISIBLE);
								photoSorter.loadImage(Funny_Edit_Activity.this,
										Funny_Glob.mouth[position]); 
							
							}
						});
						
					}
					else if(position==6){
						final EarAdapter subcat = new EarAdapter(getApplicationContext(), Funny_Glob.ear);
						scrollsubcategory.setAdapter(subcat);
						scrollsubcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(final AdapterView<?> arg0, View arg1, int position,
									long arg3) {
								 
								  
								photoSorter.setVisibility(View.VISIBLE);
								photoSorter.loadImage(Funny_Edit_Activity.this,
										Funny_Glob.ear[position]); 
							
							}
						});
						
					}

					// Runs for every sticker position, so tapping a second category while the
					// strip is open hides it again. Two taps are then needed to see the new
					// adapter.
					if (subcategoryOpen == 0) {

						scrollsubcategory.startAnimation(out);
						subcategoryOpen = 1;
						scrollsubcategory.setVisibility(View.VISIBLE);
						llopacity.setVisibility(View.GONE);
						frame.setVisibility(View.GONE);
						sticker.setVisibility(View.GONE);

					} else {
						subcategoryOpen = 0;
						scrollsubcategory.startAnimation(in);
						scrollsubcategory.setVisibility(View.INVISIBLE);
						llopacity.setVisibility(View.GONE);
						frame.setVisibility(View.GONE);

					}

				} catch (NullPointerException e) {

				}

				catch (NumberFormatException e) {

				} catch (IndexOutOfBoundsException e) {

				}
			}
		});

		// fpr frame
		frame.setAdapter(new GalleryImageAdapoter1(Funny_Edit_Activity.this));
		frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				try {
					// The frame index matches GalleryImageAdapoter1's item order; an out-of-range
					// position is caught and the current frame stays.
					bitframe = BitmapFactory.decodeResource(getResources(),
							Funny_Glob.photoframe[position]);
					
					ivframe.setImageBitmap(bitframe);

				} catch (ArrayIndexOutOfBoundsException e) {

				} catch (OutOfMemoryError e) {

				} catch (NullPointerException e) {

				} catch (android.view.WindowManager.BadTokenException e) {

				} catch (java.util.FormatFlagsConversionMismatchException e) {

				}

				catch (ExceptionInInitializerError e) {

				} catch (Exception e) {

				}

			}
		});

		// findViewById returns null when the layout has no photosortr view; only then is the
		// opacity panel removed from layout rather than just hidden.
		if (photoSorter == null) {
			llopacity.setVisibility(View.GONE);
		}

		else {
			llopacity.setVisibility(View.INVISIBLE);
		}

		btnflip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The cast assumes ivimg holds a BitmapDrawable; any other drawable throws
					// ClassCastException, which the generic catch absorbs.
					Bitmap bitmap = ((BitmapDrawable) ivimg.getDrawable())
							.getBitmap();
					// flip is called twice, so the shared global and the ImageView get two
					// separate mirrored bitmaps. Later steps that read Funny_Glob.bmp see the
					// flipped image.
					Funny_Glob.bmp = flip(bitmap, FLIP_HORIZONTAL);
					ivimg.setImageBitmap(flip(bitmap, FLIP_HORIZONTAL));
					
					frame.setVisibility(View.GONE);
					sticker.setVisibility(View.GONE);
					llopacity.setVisibility(View.GONE);
				}

				catch (OutOfMemoryError e) {

				} catch (NullPointerException e) {

				} catch (android.view.WindowManager.BadTokenException e) {

				} catch (java.util.FormatFlagsConversionMismatchException e) {

				}

				catch (ExceptionInInitializerError e) {

				} catch (Exception e) {

				}

			}
		});

		// Both calls run before the change listener is attached, so neither one changes the image
		// alpha; the bar simply starts at 50.
		sopacity.setProgress(sopacity.getMax());
		sopacity.setProgress(50);

		sopacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@SuppressLint("NewApi")
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				try {
					// The float cast avoids integer division. If the bar's max is 100, progress 50
					// gives alpha 0.5, while plain int division would give 0.
					alpha = (float) progress / seekBar.getMax();
					// Only the base photo fades; the frame and the stickers keep their own
					// opacity.
					ivimg.setAlpha(alpha);
				} catch (NullPointerException e) {

				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * True only when there is an active network that is connected or in the middle of connecting.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	/**
	 * Dispatches clicks on the toolbar views by id. Each panel branch toggles its flag and shows
	 * or hides the strips so that, at most, one panel is visible at a time.
	 */
	public void onclickhandler(View view) {

		switch (view.getId()) {
		case R.id.ivgallery:

			// Opening the sticker strip resets panelOpen, so the next frame or opacity tap always
			// opens its panel first.
			panelOpen = 0;
			if (stickerOpen == 0) {

				sticker.startAnimation(out);
				stickerOpen = 1;
				// Resetting subcategoryOpen makes the next category tap open the subcategory strip
				// rather than close it.
				subcategoryOpen = 0;
				sticker.setVisibility(View.VISIBLE);
				scrollsubcategory.setVisibility(View.VISIBLE);

				sticker.setVisibility(View.VISIBLE);
				llopacity.setVisibility(View.GONE);
				frame.setVisibility(View.GONE);

			} else {
				stickerOpen = 0;
				scrollsubcategory.setVisibility(View.VISIBLE);
				sticker.startAnimation(in);
				sticker.setVisibility(View.INVISIBLE);
				llopacity.setVisibility(View.GONE);
				frame.setVisibility(View.GONE);

			}

			break;

		case R.id.framgallery:

			// The frame panel and the opacity panel share panelOpen. If the frame panel is open
			// (panelOpen 1), tapping opacity takes its closing branch and only resets the flag to
			// 0.
			stickerOpen = 0;
			try {
				if (panelOpen == 0) {

					frame.startAnimation(out);
					panelOpen = 1;
					sticker.setVisibility(View.VISIBLE);
					frame.setVisibility(View.VISIBLE);
					scrollsubcategory.setVisibility(View.GONE);
					sticker.setVisibility(View.GONE);
					llopacity.setVisibility(View.GONE);

				} else {
					panelOpen = 0;
					frame.startAnimation(in);
					frame.setVisibility(View.INVISIBLE);
					scrollsubcategory.setVisibility(View.GONE);
					llopacity.setVisibility(View.GONE);
					sticker.setVisibility(View.GONE);

				}
				// The break sits inside the try, so it is skipped whenever one of the catches
				// below runs.
				break;

			} catch (OutOfMemoryError e) {

			} catch (NullPointerException e) {

			} catch (Exception e) {

			}
			// on an error the opacity panel is toggled instead

		case R.id.ivopacity:
			stickerOpen = 0;
			if (panelOpen == 0) {

				panelOpen = 1;
				// The animation named out is used when a panel appears and in when it disappears,
				// throughout this class.
				llopacity.startAnimation(out);
				llopacity.setVisibility(View.VISIBLE);
				sticker.setVisibility(View.GONE);
				frame.setVisibility(View.GONE);
				scrollsubcategory.setVisibility(View.GONE);

			} else {
				panelOpen = 0;
				llopacity.startAnimation(in);
				// The INVISIBLE state is replaced by GONE straight away, so the panel ends up
				// collapsed.
				llopacity.setVisibility(View.INVISIBLE);
				llopacity.setVisibility(View.GONE);
				 
				frame.setVisibility(View.GONE);
				sticker.setVisibility(View.GONE);
				scrollsubcategory.setVisibility(View.GONE);
				
			}
			break;

		case R.id.ivdelete:
			
			// Delegates removal of the sticker to photoSorter.
			photoSorter.removeImage();

			break;

		// Tapping the photo area also hides the opacity panel.
		case R.id.rlanimal:
			llopacity.setVisibility(View.GONE);
			photoSorter.removeImage();

			break;

		case R.id.ivremove:
			
			try {

				// Enabling the drawing cache lets getDrawingCache return a snapshot of rlanimal
				// with the photo, the frame and the stickers composed together. That snapshot
				// replaces Funny_Glob.bmp for Funny_Final_Activity to read.
				rlanimal.setDrawingCacheEnabled(true);

				Bitmap bitmap2 = rlanimal.getDrawingCache();
				Intent i = new Intent(getApplicationContext(),
						Funny_Final_Activity.class);
				Funny_Glob.bmp = bitmap2;
				startActivity(i);

			} catch (NullPointerException e) {

				// Every failure path leaves the editor open, hides the opacity panel and removes
				// the sticker.
				llopacity.setVisibility(View.GONE);
				photoSorter.removeImage();
			}

			catch (OutOfMemoryError e) {
				llopacity.setVisibility(View.GONE);
				photoSorter.removeImage();

			} catch (NoSuchMethodError e) {
				llopacity.setVisibility(View.GONE);
				photoSorter.removeImage();

			} catch (java.lang.ArrayIndexOutOfBoundsException e) {
				llopacity.setVisibility(View.GONE);
				photoSorter.removeImage();

			} catch (Exception e) {
				llopacity.setVisibility(View.GONE);
				photoSorter.removeImage();

			}

			break;
			
			

		}

	}

	/**
	 * Only FLIP_HORIZONTAL builds a mirror; any other type returns null. preScale(-1, 1) negates
	 * x, and createBitmap shifts the transformed bounds back to the origin, so the result keeps
	 * the source width and height. The final true turns on bitmap filtering during the transform.
	 */
	public static Bitmap flip(Bitmap src, int type) {

		Matrix matrix = new Matrix();
		if (type == FLIP_HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}
		return Bitmap
				.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

	}

	 
 
	/**
	 * Reads the mask field, which must be non-null. The output has the mask's size, and bmp is
	 * drawn unscaled at the top-left. DST_IN then keeps each bmp pixel scaled by the mask's alpha
	 * at that spot, so pixels under a transparent mask area become transparent. The result is also
	 * set on v, stretched with FIT_XY.
	 */
	private Bitmap makeMaskImage(ImageView v, Bitmap bmp) {
		Bitmap output = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(bmp, 0, 0, null);
		canvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(null);
		v.setImageBitmap(output);
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		return output;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	// draws the second bitmap, scaled to the first, over the first with separate alphas
	public static Bitmap setEffect(Bitmap bmp1, Bitmap bmp2, int alp1, int alp2) {

		// The output takes the first bitmap's size; the second is stretched to match it.
		int w = bmp1.getWidth();
		int h = bmp1.getHeight();

		Bitmap bmOverlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		bmp2 = Bitmap.createScaledBitmap(bmp2, w, h, false);

		Canvas canvas = new Canvas(bmOverlay);

		Paint p = new Paint();
		// Paint alpha runs from 0 to 255. For example, alp1 255 and alp2 128 draw bmp1 fully
		// opaque, then bmp2 over it at about half strength.
		p.setAlpha(alp1);
		canvas.drawBitmap(bmp1, 0, 0, p);

		Paint p2 = new Paint();
		p2.setAlpha(alp2);
		canvas.drawBitmap(bmp2, 0, 0, p2);

		return bmOverlay;

	}

	/**
	 * Back leaves the editor in the same way as the back button: it finishes this screen and
	 * returns to the main activity with CLEAR_TOP.
	 */
	@Override
	public void onBackPressed() {

		try {

			Intent i = new Intent(this, Funny_Main_Activity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			finish();
			startActivity(i);

		} catch (NoSuchMethodError e) {

		} catch (Exception e5) {

		}

	}

}
