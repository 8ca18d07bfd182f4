/*
 * Robolectric tests of the edit screen: each one puts a 160 by 100 picture in Funny_Glob.bmp,
 * builds Funny_Edit_Activity, clicks its views, then reads back pixels, visibilities and adapter
 * counts. The static helpers build that picture, render a view to a bitmap, and fake one- or
 * two-finger touches, and the other screen tests reuse them.
 */
package galdeto.facechanger;

import static galdeto.facechanger.StartScreensTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    /**
     * PHOTO is the green of the picture's right three quarters; CAP is the colour the tests expect
     * where the first cap sticker lies.
     */
    static final int PHOTO = Color.GREEN, CAP = 0xffd03030;
    Funny_Edit_Activity edit;

    /** A picture, red on its left quarter, green elsewhere. */
    static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        Canvas canvas = new Canvas(bitmap);
        // Only the clipped left quarter turns red: for width 160 that is x 0 to 39.
        canvas.clipRect(0, 0, width / 4, height);
        canvas.drawColor(Color.RED);
        return bitmap;
    }

    /** What the view shows, drawn as the screen draws it. */
    static Bitmap drawn(View view) {
        // Running the main looper's queue first lets pending layout and posted work finish, so the
        // drawn size and contents are current.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void touch(View view, int action, float... xy) {
        // xy holds one x,y pair per pointer, with ids from 0 upward; the caller must already have
        // encoded any pointer index into action.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // A down and an up at one point, with no move between them, is what the strips and buttons
        // take as a click.
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    @Before
    public void openWithAPicture() {
        // It is set before the screen is built, and the screen shows this very bitmap.
        Funny_Glob.bmp = picture(160, 100);
        edit = Robolectric.buildActivity(Funny_Edit_Activity.class).setup().get();
    }

    @Test
    public void showsThePicture() {
        assertSame(Funny_Glob.bmp, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.ivimg)).getDrawable()).getBitmap());
    }

    @Test
    public void categoriesFillTheStickerStripAndAStickerGoesOnAndOff() {
        HorizontalListView categories = edit.findViewById(R.id.scrollTraka_dialog);
        HorizontalListView stickers = edit.findViewById(R.id.scrollsubcategory);
        View photo = edit.findViewById(R.id.rlanimal);
        edit.findViewById(R.id.ivdelete).performClick(); // with none on, nothing happens
        edit.findViewById(R.id.ivgallery).performClick();
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(7, categories.getAdapter().getCount());
        // Drawing lays out the strip, so the tap at (10,10) finds a child, here the first
        // category; the same holds for the stickers below.
        drawn(categories);
        tap(categories, 10, 10);
        drawn(stickers);
        tap(stickers, 10, 10);
        // The picture is green at its centre and red only on its left quarter, so CAP there can
        // only come from the sticker.
        assertEquals(CAP, drawn(photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        edit.findViewById(R.id.ivdelete).performClick();
        assertEquals(PHOTO, drawn(photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2));

        // Sticker counts for categories 0 to 6, in strip order.
        int[] counts = {14, 19, 12, 12, 19, 11, 6};
        for (int i = 0; i < 7; i++) {
            categories.performItemClick(null, i, i);
            assertEquals(counts[i], stickers.getAdapter().getCount());
        }
    }

    @Test
    public void aCategoryPickedAfterReopeningTheStripShowsItsStickers() {
        HorizontalListView categories = edit.findViewById(R.id.scrollTraka_dialog);
        HorizontalListView stickers = edit.findViewById(R.id.scrollsubcategory);
        edit.findViewById(R.id.ivgallery).performClick();
        categories.performItemClick(null, 0, 0);
        edit.findViewById(R.id.ivgallery).performClick(); // the picked category hid the strip: this tap closes it
        edit.findViewById(R.id.ivgallery).performClick();
        assertEquals(View.VISIBLE, categories.getVisibility());
        categories.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        assertEquals(19, stickers.getAdapter().getCount());
    }

    @Test
    public void stripScrollsUnderADragAndTapsTheItemUnderTheFinger() {
        HorizontalListView categories = edit.findViewById(R.id.scrollTraka_dialog);
        edit.findViewById(R.id.ivgallery).performClick();
        drawn(categories);
        touch(categories, MotionEvent.ACTION_DOWN, 300, 10);
        touch(categories, MotionEvent.ACTION_MOVE, 0, 10);
        touch(categories, MotionEvent.ACTION_UP, 0, 10);
        // The strip scrolled by the drag's length, 300 minus 0.
        assertEquals(300, categories.getScrollX());
        tap(categories, 10, 10); // 310 along the strip: the third category, crowns
        assertEquals(12, ((HorizontalListView) edit.findViewById(R.id.scrollsubcategory)).getAdapter().getCount());
    }

    @Test
    public void aTappedFrameIsSet() {
        ImageView frame = edit.findViewById(R.id.ivframe);
        assertNull(frame.getDrawable());
        edit.findViewById(R.id.framgallery).performClick();
        HorizontalListView frames = edit.findViewById(R.id.scrollfrmae_dialog);
        assertEquals(View.VISIBLE, frames.getVisibility());
        drawn(frames);
        // The tap lands at x 130 of the frame strip; a corner pixel that is not transparent shows
        // a frame bitmap was set.
        tap(frames, 130, 10);
        assertNotEquals(Color.TRANSPARENT, ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void flipMirrorsThePicture() {
        edit.findViewById(R.id.btnflip).performClick();
        // Mirroring moves the red left quarter to the right edge: column 0 is now green and the
        // last column, 159, is red.
        assertEquals(PHOTO, Funny_Glob.bmp.getPixel(0, 0));
        assertEquals(Color.RED, Funny_Glob.bmp.getPixel(159, 0));
        ImageView image = edit.findViewById(R.id.ivimg);
        assertEquals(PHOTO, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void opacityBarSetsThePicturesAlpha() {
        edit.findViewById(R.id.ivopacity).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll123).getVisibility());
        SeekBar bar = edit.findViewById(R.id.seekBar1);
        bar.setProgress(25);
        // Alpha is progress over the bar's maximum, so with a maximum of 100, a progress of 25
        // gives 0.25.
        assertEquals(25f / bar.getMax(), edit.findViewById(R.id.ivimg).getAlpha(), 0.001);
    }

    @Test
    public void doneCapturesThePhotoAndOpensTheFinalScreen() {
        View photo = edit.findViewById(R.id.rlanimal);
        edit.findViewById(R.id.ivremove).performClick();
        // The new Funny_Glob.bmp has the photo area's size, showing it is a capture of that view.
        assertEquals(photo.getWidth(), Funny_Glob.bmp.getWidth());
        assertEquals(photo.getHeight(), Funny_Glob.bmp.getHeight());
        assertOpened(edit, Funny_Final_Activity.class);
    }

    @Test
    public void backViewAndBackKeyOpenPhotoSelection() {
        edit.findViewById(R.id.back).performClick();
        assertOpened(edit, Funny_Main_Activity.class);
        edit.onBackPressed();
        assertOpened(edit, Funny_Main_Activity.class);
    }

    @Test
    public void aStickerMovesUnderADragAndGrowsUnderTwoFingers() {
        PhotoSortrView stickers = edit.findViewById(R.id.photosortr);
        // It is made visible here, and if it had no size until now, onSizeChanged centres the
        // sticker once drawn() lets layout run.
        stickers.setVisibility(View.VISIBLE);
        stickers.loadImage(edit, R.drawable.cap_1);
        Bitmap before = drawn(stickers);
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
        assertEquals(CAP, before.getPixel((int) x, (int) y));

        touch(stickers, MotionEvent.ACTION_DOWN, x, y);
        touch(stickers, MotionEvent.ACTION_MOVE, x + 50, y + 20);
        touch(stickers, MotionEvent.ACTION_UP, x + 50, y + 20);
        Bitmap moved = drawn(stickers);
        // After a drag by (50,20) the point 20 px left of the old centre no longer shows the cap,
        // while a point 20 px right of it is carried to (x+70, y+20).
        assertNotEquals(CAP, moved.getPixel((int) x - 20, (int) y));
        assertEquals(CAP, moved.getPixel((int) x + 70, (int) y + 20));

        x += 50;
        y += 20;
        touch(stickers, MotionEvent.ACTION_DOWN, x, y);
        // Pointer index 1 is shifted into the action, so the view sees a second finger go down and
        // records a span of 20.
        touch(stickers, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 20, y);
        touch(stickers, MotionEvent.ACTION_MOVE, x, y, x + 40, y);
        // The span grew from 20 to 40, doubling the scale, so a point 50 px right of and below the
        // centre now falls on the sticker.
        assertEquals(CAP, drawn(stickers).getPixel((int) x + 50, (int) y + 50));
    }
}
