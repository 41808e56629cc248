package jp.landara.livewall.zeg103140_trial2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The notice that drawFrame starts once when the trial has ended. It offers the full version's
 * store page, as IconActivity's market button does; either choice closes it.
 */
public class altImage2 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.trial_msg)
				.setMessage(R.string.trial_msg2)
				.setPositiveButton(R.string.icon_market, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.landara.livewall.zeg103140")));
					}
				})
				.setNegativeButton(R.string.icon_cancel, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				})
				.show();
	}
}
