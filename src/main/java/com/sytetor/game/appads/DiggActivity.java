/*
 * Shows a promo screen at most once per DIGG_PERIOD_TIME, using the last-show time kept in private
 * shared preferences. Its promo button opens the store page and then closes the screen, while its
 * close button only closes it.
 */
package com.sytetor.game.appads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sytetor.waterfall.free.R;

/**
 * Exit promo for the DIGG_APP_PKGNAME game, shown at most once per DIGG_PERIOD_TIME.
 */
public class DiggActivity extends Activity implements DiggConstant {

	public static final String SHARED_PREFS = "digg";
	public static final String LAST_SHOW_KEY = "lastShow";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
		long now = System.currentTimeMillis();
		// Inside the period since it last showed, it closes at once.
		if (now - prefs.getLong(LAST_SHOW_KEY, 0) < DIGG_PERIOD_TIME) {
			finish();
			return;
		}
		// The time is saved before the layout is set, so a show counts at once. With no saved
		// time, the default 0 lets the first launch pass the check.
		prefs.edit().putLong(LAST_SHOW_KEY, now).apply();
		setContentView(R.layout.digg);
		findViewById(R.id.diggPromo).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DIGG_APP_MARKET)));
				finish();
			}
		});
		findViewById(R.id.diggClose).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// A missing extra counts as true, so only an explicit false keeps the screen open past
		// AUTO_CLOSE_TIME ms.
		if (getIntent().getBooleanExtra(IS_AUTO_CLOSE_KEY, true)) {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					finish();
				}
			}, AUTO_CLOSE_TIME);
		}
	}
}
