/*
 * Hosts a single alert dialog offering three choices: open the live wallpaper chooser, open the
 * settings screen, or view a store listing. The dialog fragment builds the dialog, and each button
 * starts the matching activity and then finishes this activity. The OK path first calls
 * displayToast, which shows a centered hint through a Handler on the calling thread.
 */
package jp.landara.livewall.zeg103140_trial2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class IconActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity shows no layout of its own; its whole purpose is this dialog, and each
		// button closes it. When the activity is recreated, the framework restores the dialog.
		if (savedInstanceState == null) {
			iconDialogFragment dialog = new iconDialogFragment();
			dialog.show(getFragmentManager(), "dialog");
		}
	}
	/**
	 * Called from the OK click listener on the main thread, so the Handler binds to that thread's
	 * looper. The background thread only posts, and the toast is built and shown back on the main
	 * thread.
	 */
	private void displayToast() {

	    final Handler handler = new Handler();

	    new Thread(new Runnable() {
	        @Override
	        public void run() {
	            handler.post(new Runnable() {
	                @Override
	                public void run() {

	                    Toast toast = Toast.makeText(IconActivity.this,
	                            R.string.icon_choice, Toast.LENGTH_LONG);
	                    toast.setGravity(Gravity.CENTER, 0, 0);
	                    toast.show();
	                }
	            });
	        }
	    }).start();
	}

    /**
     * Static, so the framework can recreate the fragment with its no-argument constructor after a
     * configuration change.
     */
    public static class iconDialogFragment extends DialogFragment {
        @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        	 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        	 alertDialogBuilder.setIcon(R.drawable.icon);
        	 alertDialogBuilder.setTitle(getString(R.string.icon_title));
        	 alertDialogBuilder.setMessage(getString(R.string.icon_message));

        	 alertDialogBuilder.setPositiveButton(getString(R.string.icon_ok),
        	   new DialogInterface.OnClickListener() {
        	    @Override
        	    public void onClick(DialogInterface dialog, int which) {
        	    	// OKボタンが押された時の処理

        	    ((IconActivity) getActivity()).displayToast();

        	    	Intent intent = new Intent();
                	// Opens the system live wallpaper chooser by its action string rather than by
                	// a component name.
                	intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                	// Starts the chooser in its own task instead of stacking it on this activity's
                	// task.
                	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
      	    	  startActivity(intent);
      	    	  // Finishes the host so that going back does not return to this dialog activity.
      	    	  getActivity().finish();
        	      	   return;
                     }
        	   });

        	 alertDialogBuilder.setNeutralButton(getString(R.string.icon_setting),
        	   new DialogInterface.OnClickListener() {
        	    @Override
        	    public void onClick(DialogInterface dialog, int which) {

        	    	Intent intent = new Intent();
            	  		// Explicit component in the same package, so only the settings screen can
            	  		// receive this intent.
            	  		intent.setClassName("jp.landara.livewall.zeg103140_trial2", "jp.landara.livewall.zeg103140_trial2.LivePreference");
            	  		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
    		        	startActivity(intent);
    		        	 getActivity().finish();
        	     return;
                     }
        	   });

        	 alertDialogBuilder.setNegativeButton(getString(R.string.icon_market),
        	   new DialogInterface.OnClickListener() {
        	    @Override
        	    public void onClick(DialogInterface dialog, int which) {
        	    	// ボタンが押された時の処理

     				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.landara.livewall.zeg103140"));
     				// Sent without NEW_TASK, so the store screen opens in this activity's task.
     				startActivity(intent);
     					getActivity().finish();
        	     return;
                     }
        	   });
        	 // ダイアログの作成
             return alertDialogBuilder.create();
        }
     }


}
