package colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * Stand-in for the colour picker library that the app shipped, which no registry serves: a
 * preference where the user gives a colour as #RRGGBB (or any form Color.parseColor reads). It is
 * stored as an int, as LiveEngine reads it; input it can't read leaves the stored colour as it was.
 */
public class ColorPickerPreference extends EditTextPreference {

	private int mDefault = Color.BLACK;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		mDefault = a.getInt(index, Color.BLACK);
		return mDefault;
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		if (!restorePersistedValue) {
			persistInt((Integer) defaultValue);
		}
	}

	@Override
	public String getText() {
		return String.format("#%06X", getPersistedInt(mDefault) & 0xFFFFFF);
	}

	@Override
	public void setText(String text) {
		try {
			persistInt(Color.parseColor(text.trim()));
			notifyChanged();
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			// Not a colour: the stored one stays.
		}
	}
}
