package com.sytetor.waterfall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import org.robolectric.util.ReflectionHelpers;

import com.sytetor.waterfall.free.R;

public final class Screens {

	/** The activity's next started activity views this store page. */
	public static void assertStoreOpened(Activity activity, String uri) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	/** Rate free, rate pro and more apps open their store pages. */
	public static void assertRateAndMoreApps(Activity preview) {
		preview.findViewById(R.id.voteAppFree).performClick();
		assertStoreOpened(preview, "market://details?id=com.sytetor.waterfall.free");
		preview.findViewById(R.id.voteAppPro).performClick();
		assertStoreOpened(preview, "market://details?id=com.sytetor.waterfall.pro");
		preview.findViewById(R.id.marketSytetor).performClick();
		assertStoreOpened(preview, "market://search?q=pub:Example+Studio");
	}

	/** Runs the action as on Android before SDK 16. */
	public static void beforeSdk16(Runnable action) {
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			action.run();
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
