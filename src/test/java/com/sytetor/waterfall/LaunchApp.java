/*
 * Launches one activity under Robolectric with native graphics, prints its view tree and the
 * intent of any activity it started, then renders the window's decor view into a PNG file. The
 * activity is the package's launcher unless the activity system property names another class.
 */
package com.sytetor.waterfall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: `mvn test -Dtest=LaunchApp` (the launcher activity), or
 * `-Dactivity=com.sytetor.waterfall.WPPreviewPro` for another declared one. Prints the view tree
 * and the activity it started, and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity");
		// Without the property, the launcher intent from the package manager supplies the
		// component. Either way, the class name comes from that component.
		Intent intent = name == null
				? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent().setClassName(context, name);
		// Class.forName needs the component's class on the test classpath, and the cast is
		// unchecked, hence the suppression.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		View screen = activity.getWindow().getDecorView();
		print(screen, "");
		System.out.println("started: " + shadowOf(activity).getNextStartedActivity());
		// The bitmap takes the decor view's laid-out size, which setup above produced.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View view, String indent) {
		String id = "";
		try {
			// Views without an id print with no name, and ids missing from resources throw and are
			// left unnamed.
			if (view.getId() != View.NO_ID) {
				id = " " + view.getResources().getResourceEntryName(view.getId());
			}
		} catch (Resources.NotFoundException e) {
			// an id made at run time
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
