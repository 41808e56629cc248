package jp.landara.livewall.zeg103140_trial2;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. Its preferences write the default SharedPreferences, on which the running
 * LiveEngine is a registered listener, so each change reaches the wallpaper at once.
 */
public class LivePreference extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
