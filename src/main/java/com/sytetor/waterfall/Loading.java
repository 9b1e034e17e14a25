package com.sytetor.waterfall;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sytetor.waterfall.free.R;

/**
 * Splash shown over the free preview; it closes itself after LOADING_TIME ms.
 */
public class Loading extends Activity {

	public static final int LOADING_TIME = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, LOADING_TIME);
	}
}
