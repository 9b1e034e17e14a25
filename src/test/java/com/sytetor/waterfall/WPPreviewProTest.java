/*
 * Tests the pro preview, which unlike the free one opens the picker on the first tap, targets the
 * pro service component and finishes as soon as the picker returns a result. It also checks the
 * toast fallbacks, the shared store links and that settings closes the preview.
 */
package com.sytetor.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.sytetor.waterfall.free.R;

@RunWith(RobolectricTestRunner.class)
public class WPPreviewProTest {

	private final WPPreviewPro preview = Robolectric.buildActivity(WPPreviewPro.class).setup().get();
	private final ShadowActivity shadow = shadowOf(preview);

	@Test
	public void setWallpaperOpensProPickerAndResultCloses() {
		preview.findViewById(R.id.setWallpaper).performClick();
		Intent picker = shadow.getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		assertEquals(new ComponentName("com.sytetor.waterfall.pro", WPServicePro.class.getName()),
				picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// No pause or resume is needed here, because delivering the result alone must finish the
		// preview.
		shadow.receiveResult(picker, Activity.RESULT_OK, null);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void withoutPickerOrBeforeSdk16ShowsToast() {
		// Checked activity starts leave no picker to resolve, so the tap ends in the toast
		// instead.
		shadowOf(preview.getApplication()).checkActivities(true);
		preview.findViewById(R.id.setWallpaper).performClick();
		assertEquals("Plaese find another way to choose live wallpaper !", ShadowToast.getTextOfLatestToast());
		shadowOf(preview.getApplication()).checkActivities(false);
		// At SDK 15 the tap opens the older chooser and shows the pro hint text.
		Screens.beforeSdk16(() -> preview.findViewById(R.id.setWallpaper).performClick());
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadow.getNextStartedActivity().getAction());
		assertEquals(preview.getString(R.string.text_show_pro), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateAndMoreAppsOpenStorePages() {
		Screens.assertRateAndMoreApps(preview);
	}

	@Test
	public void settingsClosesThePreview() {
		// The settings button starts the pro settings screen and finishes the preview.
		preview.findViewById(R.id.settingPro).performClick();
		assertEquals(WPSettingPro.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(preview.isFinishing());
	}
}
