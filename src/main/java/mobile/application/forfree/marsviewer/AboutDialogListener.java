/*
 * Listener attached to the About dialog's Ok button; it holds the activity that built the dialog.
 */
package mobile.application.forfree.marsviewer;

import android.content.DialogInterface;

class AboutDialogListener implements DialogInterface.OnClickListener {
	AboutDialogListener(EarthActivity a) { 
		this.activity = a; 
	} 
	
	final EarthActivity activity;
	@Override
	public void onClick(
		DialogInterface dialog,
		int which) {
	}
}
