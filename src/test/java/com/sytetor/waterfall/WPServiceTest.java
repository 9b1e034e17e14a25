/*
 * Tests both wallpaper services. Each engine must fill a whole surface with the wallpaper image,
 * and the package must declare exactly two wallpaper services whose settings activity is named
 * like the service with Service replaced by Setting.
 */
package com.sytetor.waterfall;

import static org.junit.Assert.assertEquals;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WPServiceTest {

	@Test
	public void eachEngineDrawsTheWallpaperOverTheSurface() {
		for (Class<? extends WallpaperService> service : List.of(WPServiceFree.class, WPServicePro.class)) {
			Bitmap surface = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(surface);
			// A dynamic proxy acts as the surface holder: lockCanvas hands back the bitmap's
			// canvas and every other call returns null, which the engine's void calls ignore.
			SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
			Robolectric.setupService(service).onCreateEngine().onSurfaceChanged(holder, PixelFormat.RGBA_8888, 100, 60);
			// Opposite corners of the 100 by 60 bitmap both carry the expected colour, showing the
			// bounds span the full canvas.
			assertEquals(0xFF1565C0, surface.getPixel(0, 0));
			assertEquals(0xFF1565C0, surface.getPixel(99, 59));
		}
	}

	@Test
	public void pickerSettingsButtonOpensEachSettings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		List<ResolveInfo> services = context.getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(2, services.size());
		for (ResolveInfo service : services) {
			// For example, a service class WPServiceFree must list WPSettingFree as its settings
			// activity.
			assertEquals(service.serviceInfo.name.replace("Service", "Setting"),
					new WallpaperInfo(context, service).getSettingsActivity());
		}
	}
}
