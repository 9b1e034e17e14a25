/*
 * Shows the free wallpaper's settings from the setting_free XML and stores them in the
 * waterfall_settings_free preferences file. In onCreate it also requests an interstitial ad and
 * gives five icon entries their own drawables and click listeners, each opening a matching store
 * page. Pressing back tries to show the interstitial before the screen closes. The preference
 * change callback is empty, and onDestroy removes this activity as a listener from the named file.
 */
package com.sytetor.waterfall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.waterfall.free.R;
import com.sytetor.waterfall.motion.IconPreferenceScreen;

public class WPSettingFree extends PreferenceActivity implements OnSharedPreferenceChangeListener {
	
	/**
	 * Read by the preference manager in onCreate, so every entry in setting_free reads and writes
	 * this file instead of the default preferences.
	 */
	public static final String SHARED_PREFS = "waterfall_settings_free";
	public static final String TAG = "SettingFree";
	/**
	 * Loaded once per onCreate and shown only from onBackPressed, and only if loading has finished
	 * by the time back is pressed.
	 */
	private InterstitialAd interstitial;

	@SuppressLint("NewApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name has to be set before addPreferencesFromResource. Otherwise the inflated entries
		// would bind to the default preferences file.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS);		
		setContentView(R.layout.setting_free);    	
        addPreferencesFromResource(R.xml.setting_free);
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("3402125B44D69514")
        .build();
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    interstitial.loadAd(adRequest);
        // Each key has to exist in setting_free as an IconPreferenceScreen. A missing key gives
        // null and the setIcon call throws, and an entry of another type fails the cast.
        IconPreferenceScreen ReNatureFlowers = (IconPreferenceScreen) findPreference("re_natureflowers");
        ReNatureFlowers.setIcon(getResources().getDrawable(R.drawable.re_natureflowers));        
        OnPreferenceClickListener promoReNatureFlowers = new OnPreferenceClickListener()   {			
            public boolean onPreferenceClick(Preference preference)  {
            	Intent RecommendApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.wallpaper.natureflowers"));
            	startActivity(RecommendApp);
				// Returning true marks the click as handled, so the entry takes no default action
				// of its own.
				return true;
			}
		};
		ReNatureFlowers.setOnPreferenceClickListener(promoReNatureFlowers);
		IconPreferenceScreen ReRoseGarden = (IconPreferenceScreen) findPreference("re_rosegarden");
		ReRoseGarden.setIcon(getResources().getDrawable(R.drawable.re_rosegarden));
		OnPreferenceClickListener promoReRoseGarden = new OnPreferenceClickListener()   {			
	        public boolean onPreferenceClick(Preference preference)  {
	        	Intent RecommendApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.wallpaper.rosegarden"));
	        	startActivity(RecommendApp);
				return true;
			}
		};
		ReRoseGarden.setOnPreferenceClickListener(promoReRoseGarden); 
		IconPreferenceScreen ReWaterfallNature = (IconPreferenceScreen) findPreference("re_waterfallnature");
		ReWaterfallNature.setIcon(getResources().getDrawable(R.drawable.re_waterfallnature));
		OnPreferenceClickListener promoReWaterfallNature = new OnPreferenceClickListener()   {			
	        public boolean onPreferenceClick(Preference preference)  {
	        	Intent RecommendApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.wallpaper.waterfallnature"));
	        	startActivity(RecommendApp);
				return true;
			}
		};
		ReWaterfallNature.setOnPreferenceClickListener(promoReWaterfallNature);
		IconPreferenceScreen ReSummer = (IconPreferenceScreen) findPreference("re_summer");
		ReSummer.setIcon(getResources().getDrawable(R.drawable.re_summer));
		OnPreferenceClickListener promoReSummer = new OnPreferenceClickListener()   {			
	        public boolean onPreferenceClick(Preference preference)  {
	        	Intent RecommendApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.wallpaper.summer"));
	        	startActivity(RecommendApp);
				return true;
			}
		};
		ReSummer.setOnPreferenceClickListener(promoReSummer);
		IconPreferenceScreen RePopstar2017 = (IconPreferenceScreen) findPreference("re_popstar2017");
		RePopstar2017.setIcon(getResources().getDrawable(R.drawable.re_popstar2017));
		OnPreferenceClickListener promoRePopstar2017 = new OnPreferenceClickListener()   {			
	        public boolean onPreferenceClick(Preference preference)  {
	        	Intent RecommendApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.game.popstar2017"));
	        	startActivity(RecommendApp);
				return true;
			}
		};
		RePopstar2017.setOnPreferenceClickListener(promoRePopstar2017);	
	}

	/**
	 * Does nothing if the ad is not loaded yet or failed to load, so back still works without an
	 * ad.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
    protected void onPause() {
        super.onPause();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
    }
    
	@Override
	public void onStop() {		
		super.onStop();
		// Run on every stop, including when a store page opened from an entry covers this screen.
		System.gc();
	}
	
	@Override
	public void onBackPressed() {
		// Called before super.onBackPressed, so the ad's own activity is asked to open before this
		// screen finishes.
		displayInterstitial();
	    super.onBackPressed();
	}
	
    @Override
    protected void onDestroy() {
    	// Removes the listener from the same named file that onCreate set up, before the activity
    	// is torn down.
    	getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        System.gc();
		finish();
    }
        
	/**
	 * Empty, so no change to a setting starts any action in this screen.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) { }
	/**
	 * Opens the pro edition's store page. It is only reachable as a View click handler, since no
	 * code here calls it.
	 */
	public void onVoteAppPro(View view) {
      	Intent voteApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.waterfall.pro"));
	    startActivity(voteApp);
	}
}
