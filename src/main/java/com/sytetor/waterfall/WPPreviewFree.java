/*
 * Shows the free preview screen, requests an interstitial ad as it is created and then starts the
 * Loading activity straight away. The public methods that take a View open store pages, the free
 * settings screen or the live wallpaper picker. Setting the wallpaper goes through onSetWallpaper,
 * which may show the interstitial first and uses the showAds flag so that onResume opens the
 * picker afterwards. Any return from the picker finishes this screen. Back opens DiggActivity
 * instead of going back.
 */
package com.sytetor.waterfall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.DiggActivity;
import com.sytetor.waterfall.free.R;

public class WPPreviewFree extends Activity {

	/**
	 * Created and loaded in onCreate, and shown only through displayInterstitial.
	 */
	private InterstitialAd interstitial;
	/**
	 * Set by the first tap in onSetWallpaper. It is cleared by the next onResume or the next tap,
	 * whichever comes first, so the picker opens once for each flagged tap.
	 */
	private boolean showAds = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_free);
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("3402125B44D69514")
        .build();
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    interstitial.loadAd(adRequest);
        ImageView imgBanner = findViewById(R.id.bannerView);
        imgBanner.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent promoApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.game.popstar2017"));
                startActivity(promoApp);
            }
        });
	    // Started right after the ad request, so the Loading screen comes up on top of this
	    // preview every time the preview is created.
	    Intent loadingIMG = new Intent(this, Loading.class);
		startActivity(loadingIMG);		
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Coming back from the interstitial: continue to the wallpaper picker
		if (showAds) {
			onSetWallpaperNext();
			showAds = false;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onBackPressed() {		
		// Finishing after starting DiggActivity removes the preview from the back stack, so
		// leaving DiggActivity does not land here again.
		Intent bannerDig = new Intent(this, DiggActivity.class);
		startActivity(bannerDig);
		finish();
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
		finish();
	}
	
	public void displayInterstitial() {
	    // isLoaded is false while the request is still pending or has failed, and then this call
	    // does nothing. onSetWallpaper still sets its flag in that case.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	}
	
	public void onSetWallpaper(View view) {
		// The first tap shows the interstitial and sets the flag, so onResume continues to the
		// picker once the ad closes. If no ad is loaded, nothing shows, and the next tap opens the
		// picker directly and clears the flag, so the picker's return does not open it again.
		if (!showAds) {
			displayInterstitial();
			showAds = true;
		} else {
			showAds = false;
			onSetWallpaperNext();
		}
	}
	
	@SuppressLint("InlinedApi") 
	public void onSetWallpaperNext() {
		Intent intent = new Intent();
		
		// From API 16 on, the picker opens with this app's WPServiceFree already chosen through
		// its component. Older versions get the general chooser and a toast with text_show_free
		// instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			
			String servicePackage = "com.sytetor.waterfall.free";
			String serviceClass = WPServiceFree.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(servicePackage, serviceClass));
					
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			Toast toast = Toast.makeText(this, R.string.text_show_free, Toast.LENGTH_LONG);
			toast.show();
		}
		
		try {
			// Request code 0 is never checked, so any result, cancel included, reaches
			// onActivityResult and ends this screen.
			startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException e) {
			// If no activity can handle the intent, the user only sees this toast and the preview
			// stays open.
			Toast.makeText(this, "Please find another way to choose live wallpaper !", Toast.LENGTH_LONG).show();
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}
	
	public void onVoteAppFree(View view) {
		Intent voteApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.waterfall.free"));
		startActivity(voteApp);	
	}
	
	public void onVoteAppPro(View view) {
		Intent voteApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.waterfall.pro"));
		startActivity(voteApp);	
	}
	
	public void onSettingFree(View view) {
		Intent settingApp = new Intent(this, WPSettingFree.class);
		startActivity(settingApp);
		// Finished so that pressing back in the settings screen does not return to this preview.
		finish();
	}

	public void onMarketSytetor(View view) {
		Intent marketSytetor = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio"));
	    startActivity(marketSytetor);
	}
}
