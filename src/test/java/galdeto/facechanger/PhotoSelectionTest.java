/*
 * Robolectric tests of the photo selection screen: a gallery pick is answered with a 300 by 200
 * PNG, and the screen then asks CropImage to crop it. The crop result is fed back to decide
 * whether the edit screen opens and what Funny_Glob.bmp holds, and back goes to the start screen.
 */
package galdeto.facechanger;

import static galdeto.facechanger.StartScreensTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionTest {
    /**
     * A field initialiser, so the fresh instance JUnit makes for each test gives that test a newly
     * built screen.
     */
    Funny_Main_Activity main = Robolectric.buildActivity(Funny_Main_Activity.class).setup().get();

    /** What the screen asked for a result, taken from both of Robolectric's records. */
    Intent asked() {
        // A request for a result lands in both lists, and taking it from the plain one too keeps
        // that list in step for later assertOpened calls.
        shadowOf(main).getNextStartedActivity();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** Taps the gallery button and answers the pick with a 300 x 200 picture; returns what is asked of CropImage. */
    Intent pickAPicture() throws Exception {
        main.findViewById(R.id.btngallery).performClick();
        Intent pick = asked();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picture is written to the app's cache and handed back as a file Uri in the pick
        // answer's data.
        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            EditScreenTest.picture(300, 200).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = asked();
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    static void press(Activity activity, String button) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text matches, and throws IndexOutOfBoundsException when
        // there is none.
        found.get(0).performClick();
    }

    @Test
    public void aPickedPictureIsCroppedSquareAndEdited() throws Exception {
        Intent request = pickAPicture();
        CropImage crop = Robolectric.buildActivity(CropImage.class, request).setup().get();
        press(crop, "Save");
        assertTrue(crop.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Save yields a square of the shorter side: 300 by 200 becomes 200 by 200.
        assertEquals(200, Funny_Glob.bmp.getWidth());
        assertEquals(200, Funny_Glob.bmp.getHeight());
        assertOpened(main, Funny_Edit_Activity.class);
    }

    @Test
    public void aCancelledPickOrCropLeavesTheScreenAsItWas() throws Exception {
        Bitmap before = Funny_Glob.bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        main.findViewById(R.id.btngallery).performClick();
        shadowOf(main).receiveResult(asked(), Activity.RESULT_CANCELED, null);
        // A cancelled pick starts nothing, so no crop is asked for.
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent request = pickAPicture();
        CropImage crop = Robolectric.buildActivity(CropImage.class, request).setup().get();
        press(crop, "Discard");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // Main gets the cancel just as CropImage gave it and keeps its state: nothing started, not
        // finishing, and bmp is still the same 1 by 1 bitmap.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertSame(before, Funny_Glob.bmp);
    }

    @Test
    public void backKeyOpensTheStartScreen() {
        main.onBackPressed();
        assertOpened(main, Funny_Start_Activity.class);
    }
}
