/*
 * Shows the pro preview screen, which loads no ads. The public methods that take a View open store
 * pages, the pro settings screen or the live wallpaper picker for the pro service. When the picker
 * returns, with any result, the screen finishes.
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
import android.widget.Toast;

import com.sytetor.waterfall.free.R;

public class WPPreviewPro extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.preview_pro);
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
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    finish();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        System.gc();
		finish();
	}
	
	public void onMarketSytetor(View view) {
      	Intent marketSytetor = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio"));
	    startActivity(marketSytetor);
	}
	
	@SuppressLint("InlinedApi") 
	public void onSetWallpaper(View view) {
		Intent intent = new Intent();
		
		// From API 16 on, the picker opens with WPServicePro in the pro package already chosen.
		// Older versions show the general chooser together with a text_show_pro toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			
			String servicePackage = "com.sytetor.waterfall.pro";
			String serviceClass = WPServicePro.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(servicePackage, serviceClass));
					
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			Toast toast = Toast.makeText(this, R.string.text_show_pro, Toast.LENGTH_LONG);
			toast.show();
		}
		
		try {
			// Request code 0 is not checked, so a confirmed or a canceled picker both lead to
			// onActivityResult, which finishes this screen.
			startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException e) {
			// If no picker exists, only this toast appears and the preview stays open for another
			// try.
			Toast.makeText(this, "Plaese find another way to choose live wallpaper !", Toast.LENGTH_LONG).show();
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
	
	public void onSettingPro(View view) {
		Intent settingApp = new Intent(this, WPSettingPro.class);
		startActivity(settingApp);
		// Finishing here means that pressing back in WPSettingPro leaves the app flow instead of
		// showing this preview again.
		finish();
	}
}
