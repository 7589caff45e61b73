/*
 * Runs the app headless for manual inspection. The activity goes through its full start-up, then
 * each id from the items property is clicked in the order given, three seconds of main-looper time
 * pass, and the resulting state is printed. Nothing is asserted, so the test passes whatever the
 * screen shows, unless an id fails to parse or a cast fails.
 */
package mobile.application.forfree.marsviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric hosts EarthActivity as Android would, clicks the options-menu items whose
 * ids -Ditems names (for example -Ditems=9,3,15) and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() {
        EarthActivity activity = Robolectric.buildActivity(EarthActivity.class).create().start().resume().visible().get();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // An unset property gives "", whose split yields one blank entry that isBlank skips. A
        // non-numeric id throws NumberFormatException.
        for (String id : System.getProperty("items", "").split(",")) {
            if (!id.isBlank()) menu.performIdentifierAction(Integer.parseInt(id.trim()), 0);
        }
        // Three simulated seconds let delayed posts run before printing, such as the interstitial
        // steps that EarthActivityTest waits two seconds for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Child 2 of the layout is the info TextView, as EarthActivityTest also assumes.
        TextView info = (TextView) activity.layout.getChildAt(2);
        System.out.println("Info text (" + (info.getVisibility() == View.VISIBLE ? "visible" : "hidden") + "):\n"
                + info.getText());
        StringBuilder titles = new StringBuilder("Menu:");
        for (int i = 0; i < menu.size(); i++) titles.append(' ').append(menu.getItem(i).getTitle());
        System.out.println(titles);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // getLatestAlertDialog is null until some dialog has been built, for example by About.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        }
    }
}
