/*
 * Sets up a full-screen window that stacks a PlanetView, a bottom-centred banner ad and a top info
 * text in one RelativeLayout, then drives the renderer by writing its public fields from the
 * options menu. Menu IDs 5 to 14 pick a body by writing a digit character into planet, calling
 * updatePlanet and loading an interstitial that FullscreenAdListener later shows. The other IDs
 * reset the clock, switch the light, toggle rotation, toggle the info text or open the About
 * dialog. onCreate and the Reset item apply the same clock reset, and onPause and onResume forward
 * to the view.
 */
package mobile.application.forfree.marsviewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.TimeZone;

public class EarthActivity extends Activity {
    /**
     * The view that owns the scene renderer; every menu action reaches the scene through
     * getRenderer() and writes its fields directly, with no setter in between.
     */
    private PlanetView renderer;
    private TextView infoText;
    RelativeLayout layout;
    /**
     * Package-private so that FullscreenAdListener and DelayedAdShow can check and show it through
     * the activity reference they hold.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    private AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Mobile Ads SDK is initialised with the app ID from resources before any ad view is
        // created or any request is loaded.
        final String appId = getString(R.string.admob_ap_id);
        MobileAds.initialize(this, appId);


        // Create the banner ad and set properties for it
        bannerAd = new AdView(this);
        bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // A transparent background lets the rendered scene show through around the banner, which
        // is stacked above the planet view.
        bannerAd.setBackgroundColor(Color.TRANSPARENT);


        // Create the main layout for all objects - RelativeLayout
        layout = new RelativeLayout(this);
        // The layout fills the window; RelativeLayout draws its children in the order they are
        // added, so later views overlay earlier ones.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Create the ad request
        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adRequestBuilder.addTestDevice("");


        // Start loading the ad in the background for the banner
        bannerAd.loadAd(adRequestBuilder.build());

        /*
         * Remove the status bar so that the application uses as much screen
         * space as possible.
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Create the main renderer object
        renderer = new PlanetView(this);
        // Added first, so it sits underneath the banner and the info text that are added later.
        layout.addView(renderer);


        // Layout for the banner ad at the bottom
        RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the banner to the bottom edge, centred horizontally, at its wrapped size.
        layoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);


        // Set this z-ordered top RelativeLayout as current view
        setContentView(layout);

        // Add the banner to the main layout
        layout.addView(bannerAd, layoutParamsBottom);


        // Created and given its listener here, but loaded only when a planet is chosen from the
        // menu.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));

        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();

        adRequestBuilder2.addTestDevice("");
        adRequestBuilder2.build();
        // The listener shows a toast once the ad loads and then shows the ad after a delay.
        interstitialAd.setAdListener(new FullscreenAdListener(this));

        // Info text at the top
        RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the info text to the top edge at its wrapped size.
        layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        infoText = new TextView(this);
        infoText.setTextColor(Color.WHITE);
        // The planet is stored as a digit character, not a number: '1' to '9' select mercury_text
        // through neptune_text and '0' selects pluto_text, so a renderer starting at '6' shows
        // jupiter_text; any other character falls back to the Mars text.
        if (renderer.getRenderer().planet == '1')
            infoText.setText(R.string.mercury_text);
        else if (renderer.getRenderer().planet == '2')
            infoText.setText(R.string.venus_text);
        else if (renderer.getRenderer().planet == '3')
            infoText.setText(R.string.earth_text);
        else if (renderer.getRenderer().planet == '4')
            infoText.setText(R.string.moon_text);
        else if (renderer.getRenderer().planet == '5')
            infoText.setText(R.string.mars_text);
        else if (renderer.getRenderer().planet == '6')
            infoText.setText(R.string.jupiter_text);
        else if (renderer.getRenderer().planet == '7')
            infoText.setText(R.string.saturn_text);
        else if (renderer.getRenderer().planet == '8')
            infoText.setText(R.string.uranus_text);
        else if (renderer.getRenderer().planet == '9')
            infoText.setText(R.string.neptune_text);
        else if (renderer.getRenderer().planet == '0')
            infoText.setText(R.string.pluto_text);
        else
            infoText.setText(R.string.mars_text);


        layout.addView(infoText, layoutParamsTop);
        // Visibility follows the renderer's infoVisible flag, and the Hide item flips both
        // together so they stay in step.
        if (renderer.getRenderer().infoVisible) infoText.setVisibility(TextView.VISIBLE);
        else infoText.setVisibility(TextView.INVISIBLE);

        // Starts the renderer's clock at the current wall-clock time in milliseconds, with the
        // elapsed, pause, last and delta counters at zero; the Reset item repeats this and also
        // clears timeOffset.
        renderer.getRenderer().startTime = java.util.Calendar.getInstance().getTimeInMillis();
        renderer.getRenderer().elapsedTime = 0;
        renderer.getRenderer().pauseTime = 0;
        renderer.getRenderer().lastTime = 0;
        renderer.getRenderer().deltaTime = 0;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item IDs do not follow display order: About uses 4 but is added last, and
        // onOptionsItemSelected maps planet items 5 to 14 to the characters '1' to '9' and then
        // '0', so ID 10 selects '6'.
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.reset);
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.light);
        menu.add(Menu.NONE, 3, Menu.NONE, R.string.play);
        menu.add(Menu.NONE, 5, Menu.NONE, R.string.mercury);
        menu.add(Menu.NONE, 6, Menu.NONE, R.string.venus);
        menu.add(Menu.NONE, 7, Menu.NONE, R.string.earth);
        menu.add(Menu.NONE, 8, Menu.NONE, R.string.moon);
        menu.add(Menu.NONE, 9, Menu.NONE, R.string.mars);
        menu.add(Menu.NONE, 10, Menu.NONE, R.string.jupiter);
        menu.add(Menu.NONE, 11, Menu.NONE, R.string.saturn);
        menu.add(Menu.NONE, 12, Menu.NONE, R.string.uranus);
        menu.add(Menu.NONE, 13, Menu.NONE, R.string.neptune);
        menu.add(Menu.NONE, 14, Menu.NONE, R.string.pluto);
        menu.add(Menu.NONE, 15, Menu.NONE, R.string.hide);
        menu.add(Menu.NONE, 4, Menu.NONE, R.string.about);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch is chosen by the item ID assigned in onCreateOptionsMenu.
        if (item.getItemId() == 4) {
            // Builds a cancelable About dialog that shows the texture and data credits with a
            // single Ok button.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            Calendar.getInstance(TimeZone.getTimeZone("Etc/UTC"));
            builder.setMessage("Main textures: Credit to NASA and http://textures.example\n\n"
                    + "Mercury texture: Credit to NASA/Johns Hopkins University Applied Physics Laboratory/Carnegie Institution of Washington\n\n"
                    + "Pluto texture: Credit to NASA New Horizons Mission\n\n"
                    + "Planetary Fact Sheet: Credit to https://nssdc.gsfc.nasa.gov/planetary/factsheet/\n\n"
                    + "Developed by Alex Sample\n");
            builder.setTitle("About");
            builder.setPositiveButton("Ok", new AboutDialogListener(this));
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (item.getItemId() == 1) {
            // Reset returns the simulation clock to now: the offset and every counter go back to
            // zero, which matches the state onCreate leaves.
            renderer.getRenderer().timeOffset = 0;
            renderer.getRenderer().startTime = java.util.Calendar.getInstance().getTimeInMillis();
            renderer.getRenderer().elapsedTime = 0;
            renderer.getRenderer().pauseTime = 0;
            renderer.getRenderer().lastTime = 0;
            renderer.getRenderer().deltaTime = 0;
        }
        else if (item.getItemId() == 2) {
            // The light toggle flips lightSwitched and gives body 0 a new Vector3. When the flag
            // is turned off, that vector is built from body 1's position; when it is turned on,
            // from body 2's.
            if (renderer.getRenderer().lightSwitched) {
                renderer.getRenderer().lightSwitched = false;
                renderer.getRenderer().scene.bodies[0].position = new Vector3(renderer.getRenderer().scene.bodies[1].position);
            }
            else {
                renderer.getRenderer().lightSwitched = true;
                renderer.getRenderer().scene.bodies[0].position = new Vector3(renderer.getRenderer().scene.bodies[2].position);
            }
            // Returning true marks the item as handled; branches without their own return fall
            // through to false at the end.
            return true;
        }
        else if (item.getItemId() == 3)
        {

            // Play zeroes the elapsed, pause, last and delta counters but keeps startTime and
            // timeOffset. It always puts body 0 at body 2's position before toggling rotating.
            renderer.getRenderer().elapsedTime = 0;
            renderer.getRenderer().pauseTime = 0;
            renderer.getRenderer().lastTime = 0;
            renderer.getRenderer().deltaTime = 0;
            renderer.getRenderer().scene.bodies[0].position = new Vector3(renderer.getRenderer().scene.bodies[2].position);

            if (renderer.getRenderer().rotating) {
                renderer.getRenderer().rotating = false;
            }
            else if (!renderer.getRenderer().rotating) {
                renderer.getRenderer().rotating = true;
            }
            return true;
        }

        else if (item.getItemId() == 15)
        {
            // The text view's current visibility decides which way the toggle goes, and
            // infoVisible records the result for the renderer.
            if (infoText.getVisibility() == TextView.VISIBLE){
                infoText.setVisibility(TextView.INVISIBLE);
                renderer.getRenderer().infoVisible = false;
            }
            else{
                infoText.setVisibility(TextView.VISIBLE);
                renderer.getRenderer().infoVisible = true;
            }
        }
        else if (item.getItemId() == 5)
        {
            // Mercury: the flags are set before updatePlanet, so that call sees the new planet as
            // changed and not yet reached; timeScale is set to 1 after it, so the scale is 1
            // whatever updatePlanet assigned.
            renderer.getRenderer().planet = '1';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.mercury_text);
            // A fresh request loads the interstitial on every planet choice, and
            // FullscreenAdListener shows it about two seconds after the load completes.
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 6)
        {
            // Venus: same sequence as Mercury, with character '2' and the Venus text.
            renderer.getRenderer().planet = '2';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.venus_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 7)
        {
            // Earth: same sequence, with character '3'.
            renderer.getRenderer().planet = '3';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.earth_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 8)
        {
            // Moon: same sequence, with character '4'.
            renderer.getRenderer().planet = '4';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.moon_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 9)
        {
            // Mars: same sequence with character '5', whose text onCreate also uses for any
            // unrecognised character.
            renderer.getRenderer().planet = '5';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.mars_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 10)
        {
            // Jupiter: same sequence, with character '6'.
            renderer.getRenderer().planet = '6';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.jupiter_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 11)
        {
            // Saturn: same sequence, with character '7'.
            renderer.getRenderer().planet = '7';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.saturn_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 12)
        {
            // Uranus: same sequence, with character '8'.
            renderer.getRenderer().planet = '8';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.uranus_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 13)
        {
            // Neptune: same sequence, with character '9'.
            renderer.getRenderer().planet = '9';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.neptune_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }
        else if (item.getItemId() == 14)
        {
            // Pluto is the one planet item whose character is not its ID minus 4: ID 14 gives '0'
            // rather than a two-digit value.
            renderer.getRenderer().planet = '0';
            renderer.getRenderer().planetChanged = true;
            renderer.getRenderer().planetReached = false;
            renderer.getRenderer().updatePlanet();
            renderer.getRenderer().timeScale = 1;
            infoText.setText(R.string.pluto_text);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder2 = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestBuilder2.addTestDevice("");
            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder2.build();
            interstitialAd.loadAd(adRequest2);
        }

        // Returning false lets the framework continue its normal handling for every item that did
        // not return true above.
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();

        // The view is paused after the activity's own onPause, which keeps its rendering in step
        // with the activity lifecycle.
        renderer.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the view only after the activity itself has resumed.
        renderer.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        getSharedPreferences("localPreferences", MODE_PRIVATE);
    }

}
