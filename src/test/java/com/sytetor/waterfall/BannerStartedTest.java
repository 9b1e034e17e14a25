/*
 * Checks each of the three banner buttons on a fresh activity, since a click finishes it. Download
 * and promo must open the same store page, close must start nothing, and all three must finish the
 * banner.
 */
package com.sytetor.waterfall;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sytetor.waterfall.free.R;

@RunWith(RobolectricTestRunner.class)
public class BannerStartedTest {

	@Test
	public void downloadAndPromoOpenStoreAndCloseCloses() {
		for (int id : new int[] {R.id.bannerDownload, R.id.bannerPromo, R.id.bannerClose}) {
			BannerStarted banner = Robolectric.buildActivity(BannerStarted.class).setup().get();
			banner.findViewById(id).performClick();
			if (id == R.id.bannerClose) {
				// getNextStartedActivity is null when nothing was started.
				assertNull(shadowOf(banner).getNextStartedActivity());
			} else {
				Screens.assertStoreOpened(banner, "market://details?id=com.sytetor.game.popstar2016");
			}
			assertTrue(banner.isFinishing());
		}
	}
}
