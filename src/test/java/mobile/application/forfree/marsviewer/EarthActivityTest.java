/*
 * Drives EarthActivity through its options menu under Robolectric and checks both the screen and
 * the SceneRenderer state that the menu changes. start() fixes the layout that the tests rely on:
 * child 0 is the PlanetView, child 1 the banner and child 2 the info text. The tests then use the
 * menu ids 1 Reset, 2 Light, 3 Play, 4 About, 5 to 14 the bodies and 15 Hide.
 */
package mobile.application.forfree.marsviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarthActivityTest {
    private EarthActivity activity;
    private SceneRenderer renderer;
    private TextView info;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(EarthActivity.class).create().start().resume().visible().get();
        renderer = ((PlanetView) activity.layout.getChildAt(0)).getRenderer();
        info = (TextView) activity.layout.getChildAt(2);
    }

    private void click(int id) {
        shadowOf(activity).getOptionsMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void opensOnMarsWithBannerBelowAndFifteenMenuTitles() {
        // Opens on Mars, matching the renderer's initial planet '5'.
        assertEquals(activity.getString(R.string.mars_text), info.getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
        View banner = activity.layout.getChildAt(1);
        assertTrue(banner.getHeight() > 0);
        // The banner's bottom equals the layout's height, so it sits at the foot of the screen.
        assertEquals(activity.layout.getHeight(), banner.getBottom());
        Menu menu = shadowOf(activity).getOptionsMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) titles.append(menu.getItem(i).getTitle()).append(' ');
        // The displayed order differs from the id order: About has id 4 but comes last.
        assertEquals("Reset Light Play Mercury Venus Earth Moon Mars Jupiter Saturn Uranus Neptune Pluto Hide About ",
                titles.toString());
    }

    @Test
    public void eachBodyShowsItsTextAndFiguresThenAnInterstitial() {
        int[] texts = {R.string.mercury_text, R.string.venus_text, R.string.earth_text, R.string.moon_text,
                R.string.mars_text, R.string.jupiter_text, R.string.saturn_text, R.string.uranus_text,
                R.string.neptune_text, R.string.pluto_text};
        for (int i = 0; i < 10; i++) {
            // Ids 5 to 14 map Mercury to Pluto onto the digits '1' to '9' and then '0'.
            click(5 + i);
            assertEquals(activity.getString(texts[i]), info.getText().toString());
            assertEquals("1234567890".charAt(i), renderer.planet);
            // Every change of body restarts the fly-in.
            assertFalse(renderer.planetReached);
        }
        // Id 7 is Earth, so the body gets TILTS[3] and PERIODS[3] and the viewer goes back to FAR.
        click(7);
        assertEquals(23.4F, renderer.scene.bodies[3].tilt, 0F);
        assertEquals(23.9F, renderer.scene.bodies[3].spin, 0F);
        assertEquals(SceneRenderer.FAR, renderer.scene.bodies[2].position.z, 0F);

        // Idling runs what the clicks posted: a toast and a loaded interstitial, which is no
        // longer loaded two seconds later.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fullscreen Ad will be displayed ...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.interstitialAd.isLoaded());
    }

    @Test
    public void resetLightPlayAndHide() {
        Body[] bodies = renderer.scene.bodies;
        // Switching the light on moves it to the viewer's z, and switching it off restores the
        // Sun's-side x.
        click(2);
        assertTrue(renderer.lightSwitched);
        assertEquals(bodies[2].position.z, bodies[0].position.z, 0F);
        click(2);
        assertFalse(renderer.lightSwitched);
        assertEquals(bodies[1].position.x, bodies[0].position.x, 0F);
        // A distinct object, so later moves of the light leave bodies[1] where it is.
        assertNotSame(bodies[1].position, bodies[0].position);

        // Nonzero values show that Play resets both fields to 0.
        renderer.elapsedTime = 5;
        renderer.lastTime = 7;
        click(3);
        assertTrue(renderer.rotating);
        assertEquals(0, renderer.elapsedTime + renderer.lastTime);
        // Play also puts the light at the viewer's z, as the light switch does.
        assertEquals(bodies[2].position.z, bodies[0].position.z, 0F);
        click(3);
        assertFalse(renderer.rotating);

        // Reset must clear both the time offset and the paused time.
        renderer.timeOffset = 9;
        renderer.pauseTime = 9;
        click(1);
        assertEquals(0, renderer.timeOffset + renderer.pauseTime);

        // Hide uses INVISIBLE, so the view keeps its space, and mirrors the state in infoVisible.
        click(15);
        assertEquals(View.INVISIBLE, info.getVisibility());
        assertFalse(renderer.infoVisible);
        click(15);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(renderer.infoVisible);
    }

    @Test
    public void aboutCreditsTheSources() {
        // About must show a dialog that names the fact sheet as its source.
        click(4);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("About", dialog.getTitle().toString());
        assertTrue(dialog.getMessage().toString().contains("Planetary Fact Sheet"));
    }
}
