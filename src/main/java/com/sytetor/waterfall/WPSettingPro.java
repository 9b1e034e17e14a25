/*
 * Shows the pro wallpaper's settings from setting_pro and stores them in the
 * waterfall_settings_pro preferences file, with no ads. The share_app entry sends a plain-text
 * store link through the system share chooser. The activity registers itself as a preference
 * listener in onCreate and unregisters in onDestroy, but its change callback does nothing.
 */
package com.sytetor.waterfall;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.sytetor.waterfall.free.R;

public class WPSettingPro extends PreferenceActivity implements OnSharedPreferenceChangeListener {
	
	public static final String SHARED_PREFS = "waterfall_settings_pro";

	@SuppressLint("NewApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before addPreferencesFromResource so the entries bind to this file and not
		// the default one.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS);		
		setContentView(R.layout.setting_pro);    	
        addPreferencesFromResource(R.xml.setting_pro);
        // Registered on the same named file that onDestroy later unregisters from. The two calls
        // have to stay paired if either one moves.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // A missing share_app key gives null here, and the following setOnPreferenceClickListener
        // call throws.
        PreferenceScreen shareApp = (PreferenceScreen) findPreference("share_app");
        shareApp.setOnPreferenceClickListener(new OnPreferenceClickListener()   {	
        	public boolean onPreferenceClick(Preference preference)  {
        		// Stays false if no activity can take the chooser, so the click is then reported
        		// as unhandled.
        		boolean result = false;
        		String titleShare = getString(R.string.app_name_pro);
        		String linkShare = "http://play.google.com/store/apps/details?id=com.sytetor.waterfall.pro";
        		Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, titleShare);
                shareIntent.putExtra(Intent.EXTRA_TEXT, linkShare);
                try
                {
                  startActivity(Intent.createChooser(shareIntent, "Share via"));
                  result = true;
                }
                catch (ActivityNotFoundException e){ }
                return result;
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
    protected void onResume() {
        super.onResume();
    }
    
	@Override
	public void onStop() {		
		super.onStop();
		System.gc();
	}
	
    @Override
    protected void onDestroy() {
    	getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        System.gc();
		finish();
    }
        
	/**
	 * Empty, so registering the listener has no visible effect on any setting change.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) { }
}
