/*
 * Shows a full-screen banner: two promo images open the same app store page through a market: URI
 * and close the screen, and a third image only closes it. Pause, stop and destroy each request
 * garbage collection, and onStop finishes the activity, so the banner never outlives being hidden.
 */
package com.sytetor.waterfall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sytetor.waterfall.free.R;

public class BannerStarted extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.banner_full);
        
        ImageView curButton = findViewById(R.id.bannerDownload);
        curButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_VIEW on a market: URI goes to whichever installed app handles that
				// scheme; if none does, startActivity throws ActivityNotFoundException.
				Intent appPage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.game.popstar2016"));			        
				BannerStarted.this.startActivity(appPage);
				
				// Finishing after the launch keeps Back from returning to the banner.
				BannerStarted.this.finish();
				
				return;
			}
		});
        
        curButton = findViewById(R.id.bannerPromo);
        curButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same target as the download image, so both images behave identically.
				Intent appPage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytetor.game.popstar2016"));			        
				BannerStarted.this.startActivity(appPage);
				
				BannerStarted.this.finish();
				
				return;
			}
		});
        
        curButton = findViewById(R.id.bannerClose);
        curButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				
				BannerStarted.this.finish();
				
				return;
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
    protected void onPause() {
        super.onPause();
        
        System.gc();
    }

    @Override
    public void onStop() {
        super.onStop();
        
        System.gc();
        
        // Whenever the banner is fully hidden, for example by the store opening or the home key,
        // it closes for good.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        System.gc();
        
        finish();
    }        
}
