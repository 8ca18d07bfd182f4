/*
 * Entry screen with three image buttons: one starts editing in Funny_Main_Activity, one opens the
 * developer page in any app that handles the link, and one opens Locket_Gridview_Folder_Activity.
 * It requests an interstitial, shown as soon as it loads, and adds a banner only when a network is
 * up. Each navigation, including back to ExitActivity, finishes this activity before starting the
 * next with CLEAR_TOP.
 */
package galdeto.facechanger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Funny_Start_Activity extends Activity 
{
	ImageView btnselect,btnmoreapp,btnshareapps;

	AdRequest adRequest;
	AdRequest adRequest1;
	RelativeLayout layout;
	private InterstitialAd interstitial;	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
		
		
		btnselect = findViewById(R.id.btnselect);
		btnmoreapp = findViewById(R.id.btnmore);
		btnshareapps = findViewById(R.id.btnshareapps);
		layout = findViewById(R.id.adView1);
		adRequest = new AdRequest.Builder().build();
		adRequest1 = new AdRequest.Builder().build();

		try {
			interstitial = new InterstitialAd(Funny_Start_Activity.this);
			interstitial.setAdUnitId(Funny_Glob.full);

			// The listener is attached after loadAd; the ad shows over this screen once it loads,
			// and a failed load is ignored.
			interstitial.loadAd(adRequest);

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
		}

		try {

			// Offline, the banner container is hidden instead of being filled.
			if (isOnline()) {
				layout.setVisibility(View.VISIBLE);
				try {

					AdView adView = new AdView(Funny_Start_Activity.this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(Funny_Glob.banner);
					layout.addView(adView);

					// The same request object serves both the banner and the interstitial.
					adView.loadAd(adRequest);
				} catch (Exception e) {
				}
			} else {

				layout.setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}
		btnselect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent start = new Intent(getApplicationContext(),
						Funny_Main_Activity.class);
				start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// finish runs before startActivity, so this screen is gone once the editor opens.
				finish();
				startActivity(start);
			}
		});

		btnmoreapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(Funny_Glob.account_string);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// If no app can handle the link, a toast is shown instead of crashing.
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		btnshareapps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any failure here is silently swallowed; because finish has already been called
				// by then, this screen can close without the next one opening.
				try {
					Intent start = new Intent(getApplicationContext(),
							Locket_Gridview_Folder_Activity.class);
					start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(start);
				} catch (NoClassDefFoundError | Exception e) {

				}
			}
		});
	}



	/**
	 * True when an active network exists and is connected or connecting; null network info gives
	 * false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	/**
	 * Back opens ExitActivity instead of leaving the app directly.
	 */
	public void onBackPressed() {
		try {
			Intent intent = new Intent(getApplicationContext(),
					ExitActivity.class);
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
