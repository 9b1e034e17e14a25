package com.sytetor.waterfall;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.sytetor.waterfall.free.R;

/**
 * The live wallpaper: its engine draws the wallpaper image over the whole surface. The animated art
 * is not rebuilt here; the image is a placeholder.
 */
public class WPServiceFree extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new WPEngine();
	}

	class WPEngine extends Engine {

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			draw(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				draw(getSurfaceHolder());
			}
		}

		private void draw(SurfaceHolder holder) {
			Canvas canvas = holder.lockCanvas();
			// No canvas while the surface is not ready.
			if (canvas == null) {
				return;
			}
			try {
				Drawable wallpaper = getResources().getDrawable(R.drawable.wallpaper);
				wallpaper.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				wallpaper.draw(canvas);
			} finally {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
