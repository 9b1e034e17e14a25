/*
 * Drives the promo activity under Robolectric through four cases: the promo button opens the store
 * and finishes, the timer finishes it after AUTO_CLOSE_TIME, the extra turns that timer off, and a
 * second start within the period finishes at once. Each start runs the full setup, so the
 * once-per-period check runs every time.
 */
package com.sytetor.game.appads;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.sytetor.waterfall.Screens;
import com.sytetor.waterfall.free.R;

@RunWith(RobolectricTestRunner.class)
public class DiggActivityTest {

	/** Starts it as the free preview does, without the extra, unless autoClose is false. */
	private DiggActivity start(boolean autoClose) {
		Intent intent = new Intent();
		if (!autoClose) {
			intent.putExtra(DiggConstant.IS_AUTO_CLOSE_KEY, false);
		}
		return Robolectric.buildActivity(DiggActivity.class, intent).setup().get();
	}

	@Test
	public void promoOpensStorePageAndCloses() {
		DiggActivity digg = start(true);
		digg.findViewById(R.id.diggPromo).performClick();
		Screens.assertStoreOpened(digg, "market://details?id=com.sytetor.game.popstar2017");
		assertTrue(digg.isFinishing());
	}

	@Test
	public void closesOnTime() {
		DiggActivity digg = start(true);
		assertFalse(digg.isFinishing());
		// Advancing the main looper by exactly AUTO_CLOSE_TIME runs the posted close.
		ShadowLooper.idleMainLooper(DiggConstant.AUTO_CLOSE_TIME, MILLISECONDS);
		assertTrue(digg.isFinishing());
	}

	@Test
	public void extraTurnsOffAutoCloseAndCloseCloses() {
		DiggActivity digg = start(false);
		ShadowLooper.idleMainLooper(DiggConstant.AUTO_CLOSE_TIME, MILLISECONDS);
		assertFalse(digg.isFinishing());
		digg.findViewById(R.id.diggClose).performClick();
		assertTrue(digg.isFinishing());
	}

	@Test
	public void showsAtMostOncePerPeriod() {
		assertFalse(start(false).isFinishing());
		// The start above stored its show time, so this one falls inside the period.
		assertTrue(start(false).isFinishing());
		RuntimeEnvironment.getApplication().getSharedPreferences(DiggActivity.SHARED_PREFS, 0).edit()
				.putLong(DiggActivity.LAST_SHOW_KEY, System.currentTimeMillis() - DiggConstant.DIGG_PERIOD_TIME).commit();
		assertFalse(start(false).isFinishing());
	}
}
