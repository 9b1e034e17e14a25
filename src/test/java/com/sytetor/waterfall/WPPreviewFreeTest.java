/*
 * Tests the free preview activity, built and set up fresh for each test through the fields below.
 * Its creation starts the loading splash, so most tests first drain that intent with nextStarted.
 * The tests then cover the two-step set-wallpaper button, the toast fallbacks when no picker
 * exists or on SDKs before 16, the banner and store links, and how settings and back close the
 * preview.
 */
package com.sytetor.waterfall;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.sytetor.game.appads.DiggActivity;
import com.sytetor.waterfall.free.R;

@RunWith(RobolectricTestRunner.class)
public class WPPreviewFreeTest {

	private final ActivityController<WPPreviewFree> controller = Robolectric.buildActivity(WPPreviewFree.class).setup();
	private final WPPreviewFree preview = controller.get();
	private final ShadowActivity shadow = shadowOf(preview);

	/**
	 * Each call removes the intent it returns, and null means nothing else was started.
	 */
	private Intent nextStarted() {
		return shadow.getNextStartedActivity();
	}

	@Test
	public void startsLoadingWhichClosesItself() {
		Intent loading = nextStarted();
		assertEquals(Loading.class.getName(), loading.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(Loading.class, loading).setup().get();
		assertFalse(splash.isFinishing());
		ShadowLooper.idleMainLooper(Loading.LOADING_TIME, MILLISECONDS);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void secondTapOpensPickerOnceAndResultCloses() {
		nextStarted();
		preview.findViewById(R.id.setWallpaper).performClick();
		// The first tap only arms the button, so no picker opens yet.
		assertNull(nextStarted());
		preview.findViewById(R.id.setWallpaper).performClick();
		Intent picker = nextStarted();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		assertEquals(new ComponentName("com.sytetor.waterfall.free", WPServiceFree.class.getName()),
				picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// Pausing before the result and resuming after mirrors a return from the picker. The
		// resumed preview must finish without opening the picker again.
		controller.pause();
		shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
		controller.resume();
		assertTrue(preview.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void armedTapOpensPickerOnceOnReturn() {
		nextStarted();
		preview.findViewById(R.id.setWallpaper).performClick();
		// An armed tap followed by a pause and resume opens the picker on return, and a second
		// return opens nothing more.
		controller.pause().resume();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, nextStarted().getAction());
		controller.pause().resume();
		assertNull(nextStarted());
	}

	@Test
	public void withoutPickerOrBeforeSdk16ShowsToast() {
		// With activity checking on, the picker intent resolves to nothing, so the preview falls
		// back to a toast.
		shadowOf(preview.getApplication()).checkActivities(true);
		preview.onSetWallpaperNext();
		assertEquals("Please find another way to choose live wallpaper !", ShadowToast.getTextOfLatestToast());
		shadowOf(preview.getApplication()).checkActivities(false);
		nextStarted();
		// Setting the SDK to 15 makes it open the older chooser action and show the free hint text
		// instead.
		Screens.beforeSdk16(() -> preview.onSetWallpaperNext());
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, nextStarted().getAction());
		assertEquals(preview.getString(R.string.text_show_free), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerAndRateAndMoreAppsOpenStorePages() {
		nextStarted();
		preview.findViewById(R.id.bannerView).performClick();
		Screens.assertStoreOpened(preview, "market://details?id=com.sytetor.game.popstar2017");
		Screens.assertRateAndMoreApps(preview);
	}

	@Test
	public void settingsAndBackCloseThePreview() {
		nextStarted();
		preview.findViewById(R.id.settingFree).performClick();
		assertEquals(WPSettingFree.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(preview.isFinishing());
		// A second preview is needed because the first one is already finishing. Its splash start
		// is drained before back is pressed.
		WPPreviewFree other = Robolectric.buildActivity(WPPreviewFree.class).setup().get();
		shadowOf(other).getNextStartedActivity();
		other.onBackPressed();
		assertEquals(DiggActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}
}
