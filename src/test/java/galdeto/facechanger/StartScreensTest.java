/*
 * Robolectric tests of the splash, start and exit screens. They cover the splash's header and its
 * timed move on, the start screen's buttons, back key, store link and online-only banner, and the
 * exit screen's app list and exit dialog. assertOpened is shared by the other screen tests.
 */
package galdeto.facechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    static void assertOpened(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts, and a call with nothing started fails on null.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsTheNameThenOpensTheStartScreen() throws Exception {
        AutoSplashActivity splash = Robolectric.buildActivity(AutoSplashActivity.class).setup().get();
        assertEquals(Funny_Glob.app_name, ((TextView) splash.findViewById(R.id.textheader)).getText().toString());
        // Nothing is started at once; the loop then waits up to 50 times 100 ms, 5 s of real time.
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
        }
        assertOpened(splash, Funny_Start_Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenButtonsAndBackKeyOpenTheirScreens() {
        Funny_Start_Activity start = Robolectric.buildActivity(Funny_Start_Activity.class).setup().get();
        start.findViewById(R.id.btnselect).performClick();
        assertOpened(start, Funny_Main_Activity.class);
        start.findViewById(R.id.btnshareapps).performClick();
        assertOpened(start, Locket_Gridview_Folder_Activity.class);
        // Each click is checked right after it, since the started intents are taken in order.
        start.onBackPressed();
        assertOpened(start, ExitActivity.class);
    }

    @Test
    public void moreAppsOpensTheStorePageOrSaysThereIsNoMarket() {
        Funny_Start_Activity start = Robolectric.buildActivity(Funny_Start_Activity.class).setup().get();
        start.findViewById(R.id.btnmore).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Funny_Glob.account_string, store.getDataString());

        // With activity checking on, an intent that no installed activity handles throws instead
        // of being recorded, so the screen's fallback toast shows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(R.id.btnmore).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsOnlyWhenOnline() {
        RelativeLayout banner = Robolectric.buildActivity(Funny_Start_Activity.class).setup().get().findViewById(R.id.adView1);
        // Robolectric reports an active network by default, so the first screen shows the banner
        // holding an ad view.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a newly built screen hides the banner.
        shadowOf(cm).setActiveNetworkInfo(null);
        banner = Robolectric.buildActivity(Funny_Start_Activity.class).setup().get().findViewById(R.id.adView1);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void exitListShowsTheAppsAndOpensTheirPages() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        ListView list = exit.findViewById(R.id.listapp);
        // Six apps, and row 5 exists as a child because setup laid out the whole list.
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getChildAt(5);
        // Row texts come from the screen's static name and description arrays at the row's index.
        assertEquals(ExitActivity.appname[5], ((TextView) row.findViewById(R.id.appname)).getText().toString());
        assertEquals(ExitActivity.appdescription[5], ((TextView) row.findViewById(R.id.appdescription)).getText().toString());
        assertEquals(64, ((BitmapDrawable) ((android.widget.ImageView) row.findViewById(R.id.appicon)).getDrawable()).getBitmap().getWidth());

        list.performItemClick(row, 5, 5);
        Intent page = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(ExitActivity.appurl[5], page.getDataString());
    }

    @Test
    public void exitBackKeyAsksNoReturnsYesCloses() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want to Exit?", shadowOf(ask).getMessage().toString());
        // The positive button leads back to the start screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs any work the click posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(exit, Funny_Start_Activity.class);

        // A fresh exit screen, as the first one has already answered its dialog.
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button sends ACTION_CLOSE, the first recorded broadcast, and finishes the
        // exit screen.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(exit.isFinishing());
    }
}
