/*
 * Robolectric tests of the saved-pictures grid: pictures written into the app's folder appear one
 * per cell, a missing folder gives an empty grid, and back opens the start screen.
 */
package galdeto.facechanger;

import static galdeto.facechanger.StartScreensTest.assertOpened;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {

    GridView open() {
        return Robolectric.buildActivity(Locket_Gridview_Folder_Activity.class).setup().get().findViewById(R.id.gridview);
    }

    @Test
    public void showsEachPictureOfTheAppsFolder() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Funny_Glob.apps_name);
        folder.mkdirs();
        // Two JPEGs, 30 and 40 pixels wide, named the way saves are.
        for (int width : new int[] {30, 40}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "FunnyFaces " + width + ".jpg"))) {
                EditScreenTest.picture(width, 20).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        GridView grid = open();
        // setup lays the grid out, so both cells exist as children.
        assertEquals(2, grid.getChildCount());
        int widths = 0;
        // listFiles gives no set order, so the widths are summed, 30 plus 40, rather than checked
        // cell by cell.
        for (int i = 0; i < 2; i++) {
            widths += ((BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable()).getBitmap().getWidth();
        }
        assertEquals(70, widths);
    }

    @Test
    public void withNoFolderTheGridIsEmpty() {
        // Without the folder listFiles returns null, and the screen turns that into an empty
        // array.
        assertEquals(0, open().getAdapter().getCount());
    }

    @Test
    public void backKeyOpensTheStartScreen() {
        Locket_Gridview_Folder_Activity saved = Robolectric.buildActivity(Locket_Gridview_Folder_Activity.class).setup().get();
        saved.onBackPressed();
        assertOpened(saved, Funny_Start_Activity.class);
    }
}
