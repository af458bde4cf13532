/*
 * Robolectric tests of MainActivity's start screen and options menu, which drive the real activity
 * and read back what it started through its shadow. select replays a menu choice through a
 * RoboMenu. rate goes on through the rate dialog's positive button. Both return the next recorded
 * activity start.
 */
package com.zennotec.gadgetnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The activity is built and resumed per test, since JUnit makes a new instance for each test
     * method.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent select(int itemId) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        // Taking the next started activity removes it from the recorded queue, and gives null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertMargins(int id, int left, int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.findViewById(id).getLayoutParams();
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
    }

    /**
     * The margins are checked in pixels. At 360 dp and three pixels per dp, the screen is 1080 px
     * wide.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void startScreenSetsImageMarginsFromScreenSize() {
        assertMargins(R.id.all, 108, 137);
        assertMargins(R.id.image1, 720, 137);
        assertMargins(R.id.image4, 108, 685);
        assertMargins(R.id.image9, 720, 1234);
    }

    @Test
    public void tapOpensNewsListOnlineAndStartsMainActivityOffline() {
        activity.findViewById(R.id.image1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsList.class.getName(), intent.getComponent().getClassName());
        assertEquals("Apple", intent.getStringExtra("company"));

        // With no active network, the tap takes the offline branch: a toast appears and
        // MainActivity restarts instead of NewsList opening.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.image9).performClick();
        assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeStartsMainActivityAndFinishesThisOne() {
        Intent intent = select(R.id.home);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        // With no store app installed, rating opens the web store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.zennotec.gadgetnews", rate());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Once the store package is installed, the expected link switches to the market scheme, so
        // rate's result depends on the installed packages.
        shadowOf(activity.getPackageManager()).installPackage(store);
        assertEquals("market://details?id=com.zennotec.gadgetnews", rate());
    }

    private String rate() {
        select(R.id.rateus);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate application", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button delivers its click through a message on the main looper, so the looper
        // is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void aboutAppShowsTheAboutPage() {
        Intent intent = select(R.id.aboutapp);
        assertEquals(Aboutus.class.getName(), intent.getComponent().getClassName());
        assertEquals("aboutapp", intent.getStringExtra("pageName"));
        // Aboutus is built from the same intent MainActivity sent, so the checked text is the
        // string resource that "pageName" names.
        Aboutus aboutus = Robolectric.buildActivity(Aboutus.class, intent).setup().get();
        String text = ((TextView) aboutus.findViewById(R.id.pageText)).getText().toString();
        assertTrue(text.contains("gadget news of ten companies"));
    }
}
