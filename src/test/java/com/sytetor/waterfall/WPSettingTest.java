/*
 * Tests the two settings screens. Free promo rows must show their drawable icon and open the
 * matching store page from their click listener, and the pro vote button and back must work. The
 * pro share row must send a store link through a chooser.
 */
package com.sytetor.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sytetor.waterfall.free.R;
import com.sytetor.waterfall.motion.IconPreferenceScreen;

@RunWith(RobolectricTestRunner.class)
public class WPSettingTest {

	@Test
	public void freeEntriesShowIconsAndOpenStorePagesAndBackCloses() {
		WPSettingFree settings = Robolectric.buildActivity(WPSettingFree.class).setup().get();
		// Each pair is a preference key, which is also the drawable name of its icon, and the
		// package its store page must show.
		String[][] entries = {
				{"re_natureflowers", "com.sytetor.wallpaper.natureflowers"},
				{"re_rosegarden", "com.sytetor.wallpaper.rosegarden"},
				{"re_waterfallnature", "com.sytetor.wallpaper.waterfallnature"},
				{"re_summer", "com.sytetor.wallpaper.summer"},
				{"re_popstar2017", "com.sytetor.game.popstar2017"}};
		for (String[] entry : entries) {
			IconPreferenceScreen promo = (IconPreferenceScreen) settings.findPreference(entry[0]);
			// The icon is traced back to the drawable resource it was created from, looked up by
			// the same name as the key.
			assertEquals(settings.getResources().getIdentifier(entry[0], "drawable", settings.getPackageName()),
					shadowOf(promo.getIcon()).getCreatedFromResId());
			assertTrue(promo.getOnPreferenceClickListener().onPreferenceClick(promo));
			Screens.assertStoreOpened(settings, "market://details?id=" + entry[1]);
		}
		settings.findViewById(R.id.voteAppPro).performClick();
		Screens.assertStoreOpened(settings, "market://details?id=com.sytetor.waterfall.pro");
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void proSharesStoreLinkOrLeavesClickUnhandled() {
		WPSettingPro settings = Robolectric.buildActivity(WPSettingPro.class).setup().get();
		Preference share = settings.findPreference("share_app");
		// A handled share returns true and starts a chooser wrapping a send intent.
		assertTrue(share.getOnPreferenceClickListener().onPreferenceClick(share));
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(settings.getString(R.string.app_name_pro), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://play.google.com/store/apps/details?id=com.sytetor.waterfall.pro", send.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(settings.getApplication()).checkActivities(true);
		// With activity checking on, the chooser cannot be started, and the listener then reports
		// the click as unhandled.
		assertFalse(share.getOnPreferenceClickListener().onPreferenceClick(share));
	}
}
