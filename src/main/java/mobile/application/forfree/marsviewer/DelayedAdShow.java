/*
 * Runnable that FullscreenAdListener posts with a two-second delay once the interstitial has
 * loaded.
 */
package mobile.application.forfree.marsviewer;

/** Shows the loaded interstitial ad. */
class DelayedAdShow implements Runnable {
	DelayedAdShow(FullscreenAdListener adListener) {
		this.listener = adListener;
	}

	final FullscreenAdListener listener;

	@Override
	public void run() {
		listener.activity.interstitialAd.show();
	}
}
