package com.sytetor.waterfall.motion;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A promo row of the settings screen: Preference's own row shows the icon set on it.
 */
public class IconPreferenceScreen extends Preference {

	public IconPreferenceScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
