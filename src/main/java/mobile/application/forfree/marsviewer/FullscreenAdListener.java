/*
 * When the interstitial finishes loading and reports isLoaded, shows a short toast and posts
 * DelayedAdShow on a Handler tied to the calling thread's looper, so the ad appears 2000 ms later.
 */
package mobile.application.forfree.marsviewer;

import android.os.Handler;
import android.widget.Toast;

class FullscreenAdListener extends com.google.android.gms.ads.AdListener {
	FullscreenAdListener(EarthActivity e)
    { 
		this.activity = e; 
	} 
	
	final EarthActivity activity;
	
	@Override
	public void onAdLoaded() {
		if (activity.interstitialAd.isLoaded()) {
			Toast.makeText(activity, "Fullscreen Ad will be displayed ...", Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new DelayedAdShow(this), 2000L);
		}
	}
}
