/*
 * Robolectric tests of the final screen: each puts a 160 by 100 picture in Funny_Glob.bmp, builds
 * Funny_Final_Activity and drives its text dialog, save, share, wallpaper and back actions. The
 * tests check toasts, files in the app's folder, sent intents and drawn pixels. openTextDialog and
 * pixelsOf are steps shared by the text tests.
 */
package galdeto.facechanger;

import static galdeto.facechanger.EditScreenTest.drawn;
import static galdeto.facechanger.EditScreenTest.tap;
import static galdeto.facechanger.StartScreensTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalScreenTest {
    Funny_Final_Activity done;
    /**
     * The folder that saving and sharing write into, under external storage.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), "Funny Face Changer");

    @Before
    public void openWithAPicture() {
        Funny_Glob.bmp = EditScreenTest.picture(160, 100);
        done = Robolectric.buildActivity(Funny_Final_Activity.class).setup().get();
    }

    Dialog openTextDialog(String text) {
        done.findViewById(R.id.ivtext).performClick();
        // Once ivtext is clicked, the text dialog is the newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtText)).setText(text);
        return dialog;
    }

    /** How many pixels of the saved part are of that colour. */
    int pixelsOf(int colour) {
        // drawn runs pending layout first, so the counted bitmap holds the newest text.
        Bitmap shown = drawn(done.findViewById(R.id.rlsave123));
        int count = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                count += shown.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void showsThePicture() {
        assertSame(Funny_Glob.bmp, ((BitmapDrawable) ((ImageView) done.findViewById(R.id.ivfinal)).getDrawable()).getBitmap());
    }

    @Test
    public void aTappedFontLaysTheTextInTheChosenColour() {
        Dialog dialog = openTextDialog("");
        ListView fonts = dialog.findViewById(R.id.list);
        fonts.performItemClick(null, 0, 0);
        // With empty text, picking a font only shows the Add Text toast and lays no blue text.
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        // Blue is the colour text takes when none was chosen, as textRemoveTakesTheLastTextOff
        // shows, and the green and red picture has no blue of its own.
        assertEquals(0, pixelsOf(Color.BLUE));

        dialog = openTextDialog("Funny");
        for (int i = 0; i < fonts.getAdapter().getCount(); i++) {
            fonts.getAdapter().getView(i, null, fonts); // each font loads from the assets
        }
        dialog.findViewById(R.id.bcolor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Drawing the picker first gives its saturation-value square a size, so the tap at its
        // corner lands inside it.
        drawn(picker.getWindow().getDecorView());
        tap(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), 0, 0); // no saturation, full value: white
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drawn(picker.getWindow().getDecorView());
        assertEquals(Color.WHITE, ((EditText) dialog.findViewById(R.id.edtText)).getCurrentTextColor());
        ((ListView) dialog.findViewById(R.id.list)).performItemClick(null, 13, 13);
        // Picking font 13 with text set closes the dialog and shows the text layer over the photo.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, done.findViewById(R.id.photosortr123).getVisibility());
        // More than 100 white pixels shows the text was laid in white, since the picture itself
        // has none.
        assertTrue(pixelsOf(Color.WHITE) > 100);

        dialog = openTextDialog("");
        // The close button dismisses the dialog without laying any text.
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textRemoveTakesTheLastTextOff() {
        ((ListView) openTextDialog("Funny").findViewById(R.id.list)).performItemClick(null, 1, 1);
        assertTrue(pixelsOf(Color.BLUE) > 100);
        done.findViewById(R.id.ivtextremove).performClick();
        assertEquals(0, pixelsOf(Color.BLUE));
    }

    @Test
    public void saveWritesThePictureAndAsksForAMediaScan() {
        done.findViewById(R.id.ivsave).performClick();
        File[] saved = folder.listFiles();
        // There is exactly one file, named FunnyFaces, a space, digits and .jpg, and it is decoded
        // back to check it has the saved area's width.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("FunnyFaces \\d+\\.jpg"));
        assertEquals(done.findViewById(R.id.rlsave123).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        // The first broadcast asks the media scanner to scan that very file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void shareSendsTheWrittenPicture() {
        done.findViewById(R.id.ivshare).performClick();
        // Sharing writes a fixed name with nothing between the space and .jpg, unlike the numbered
        // names of saves.
        File shared = new File(folder, "FunnyFaces .jpg");
        assertNotNull(BitmapFactory.decodeFile(shared.getPath()));
        Intent send = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Funny Face Changer Create By : " + Funny_Glob.app_link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wallpaperIsSetToThePicture() {
        done.findViewById(R.id.ivwallpaper).performClick();
        // The shadow wallpaper manager keeps the bitmap set for the system wallpaper, and its
        // width matching the saved area shows that area was used.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(done)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(done.findViewById(R.id.rlsave123).getWidth(), wallpaper.getWidth());
        assertEquals("Set As Wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyOpensCropImageWhichFinishesAtOnce() {
        done.onBackPressed();
        // peek leaves the intent queued so that assertOpened, which takes it, still sees it; the
        // same intent then starts CropImage, which is finishing right after setup.
        Intent crop = shadowOf(done).peekNextStartedActivity();
        assertOpened(done, CropImage.class);
        assertTrue(Robolectric.buildActivity(CropImage.class, crop).setup().get().isFinishing());
    }
}
