/*
 * Tests Butify_Activity, the make-up screen, and Final_View, the screen it opens on save. Before
 * each test, a white 200x300 bitmap is handed to the static Butify_Activity.bitmapPass, then the
 * activity is built and the first thumbnails are awaited. The helpers work together as follows:
 * pick taps a tab and then a thumbnail of the reloaded gallery; stroke sends a finger path through
 * the window in the picture's own pixels; drawingAt renders drawingView and reads one pixel;
 * stickers counts the StickerView children of containertake.
 */
package com.telrania.glamer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telrania.glamer.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/** The make-up screen (Butify_Activity) opened as Edit_Image's share opens it, and its result screen (Final_View). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupTest {
    /**
     * Rebuilt by open() before every test, so no test sees another's strokes or layers.
     */
    private Butify_Activity a;

    @Before
    public void open() throws Exception {
        // The user's composite: a white 200 x 300 picture.
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // Handed over before the activity is built, so the activity's creation inside setup()
        // already has the picture.
        Butify_Activity.bitmapPass(photo);
        a = Robolectric.buildActivity(Butify_Activity.class).setup().get();
        RecyclerView gallery = a.findViewById(R.id.category4_gallery_view);
        // The gallery fills in asynchronously, and the tests expect a first category to be loaded
        // when they begin.
        Wait.until(() -> gallery.getChildCount() > 0);
    }

    @Test
    public void blushPaintsWithItsPatternAndEraserClears() throws Exception {
        pick(R.id.blush, 1); // blushfull2, an opaque (242, 109, 175)
        // A horizontal line along y = 100, from x = 20 to x = 180.
        stroke(20, 100, 180, 100);
        int painted = drawingAt(100, 100);
        // The painted pixel is checked for alpha 100 within 2 and for the pattern's red and blue
        // within 3. Row y = 200, away from the stroke, must stay fully transparent.
        assertEquals(100, Color.alpha(painted), 2);
        assertEquals(242, Color.red(painted), 3);
        assertEquals(175, Color.blue(painted), 3);
        assertEquals(0, Color.alpha(drawingAt(100, 200)));

        // After remove is tapped, the same stroke must bring the line back to alpha 0.
        a.findViewById(R.id.remove).performClick();
        stroke(20, 100, 180, 100);
        assertEquals(0, Color.alpha(drawingAt(100, 100)));
    }

    @Test
    public void glitterKeepsItsAlphaWhenItsPatternIsSet() throws Exception {
        pick(R.id.glitter, 0); // setAlpha(175), then setPatern(glitterfull1), an opaque (242, 109, 197)
        stroke(20, 100, 180, 100);
        int painted = drawingAt(100, 100);
        // The check is for 175, the alpha set before the pattern, not the pattern's opaque alpha.
        assertEquals(175, Color.alpha(painted), 2);
        assertEquals(197, Color.blue(painted), 3);
    }

    @Test
    public void facePaintLayersMoveBlendAndCancelAndEyewearIsASticker() throws Exception {
        ViewGroup layers = a.findViewById(R.id.facepaintContainer);
        pick(R.id.facepaint, 0);
        assertEquals(1, layers.getChildCount());
        ImageView layer = (ImageView) layers.getChildAt(0);
        // The stroke from (30, 30) to (80, 90) must move the layer by its delta of (50, 60), each
        // within 1 pixel.
        stroke(30, 30, 80, 90);
        assertEquals(50, layer.getTranslationX(), 1);
        assertEquals(60, layer.getTranslationY(), 1);
        SeekBar blend = a.findViewById(R.id.stickerblend_seekbar);
        // Slider 0 must give image alpha 50, and the slider's maximum must give 255.
        blend.setProgress(0);
        assertEquals(50, layer.getImageAlpha());
        blend.setProgress(blend.getMax());
        assertEquals(255, layer.getImageAlpha());

        // Tapping facepaint again must show cancel_item; cancelling must remove the one layer
        // added.
        a.findViewById(R.id.facepaint).performClick();
        View cancel = a.findViewById(R.id.cancel_item);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertEquals(0, layers.getChildCount());

        // Eyewear is expected as a StickerView in containertake, not as a face-paint layer.
        pick(R.id.eyewear, 0);
        assertEquals(1, stickers());
    }

    @Test
    public void zoomMovesThePictureAndTextBecomesASticker() throws Exception {
        View picture = a.findViewById(R.id.containerlayout);
        a.findViewById(R.id.zoom).performClick();
        // In zoom mode, the stroke from (50, 50) to (90, 120) must move containerlayout by (40,
        // 70).
        stroke(50, 50, 90, 120);
        assertEquals(40, picture.getTranslationX(), 1);
        assertEquals(70, picture.getTranslationY(), 1);

        EditText text = a.findViewById(R.id.editText);
        a.findViewById(R.id.textbutton).performClick();
        // Applying empty text must show the toast and add no sticker.
        text.setText("");
        a.findViewById(R.id.apply).performClick();
        assertEquals("Plz enter the text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers());

        a.findViewById(R.id.textbutton).performClick();
        assertEquals(30, text.getTextSize(), 0.5); // reopened after an Apply: the slider says 30, so must the text
        // Lets queued main-thread work run before Apply is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.apply).performClick();
        assertEquals(1, stickers());
    }

    @Test
    public void saveShowsTheCompositeAndWritesItAsAPng() throws Exception {
        pick(R.id.blush, 1);
        stroke(20, 100, 180, 100);
        // Save is expected to finish the screen and start Final_View.
        a.findViewById(R.id.save).performClick();
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Final_View.class.getName(), next.getComponent().getClassName());

        Final_View f = Robolectric.buildActivity(Final_View.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) f.findViewById(R.id.final_image)).getDrawable()).getBitmap();
        // The PNG is expected in the public Pictures folder and reported to the media scanner.
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GlamerGirl.png");
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(png)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, saved.getWidth());
        assertEquals(300, saved.getHeight());
        // The saved file must keep the 200x300 size of the input and match Final_View's bitmap
        // pixel for pixel. The blush line at y = 100 must differ from white, while y = 200 stays
        // white.
        assertTrue(saved.sameAs(shown));
        assertEquals(Color.WHITE, saved.getPixel(100, 200));
        assertNotEquals(Color.WHITE, saved.getPixel(100, 100));

        f.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("Do you really want to exit?", shadowOf(exit).getMessage());
    }

    @Test
    public void galleryShownKeepsItsThumbnailsWhileAnotherCategoryLoads() throws Exception {
        RecyclerView gallery = a.findViewById(R.id.category4_gallery_view);
        RecyclerView.Adapter<?> blush = gallery.getAdapter();
        int count = blush.getItemCount();
        // Just after glitter is tapped, the shown blush adapter must still be in place with its
        // count unchanged. Once the new adapter arrives, the old one must still keep its count.
        Wait.clickWithBackgroundNow(a.findViewById(R.id.glitter));
        assertSame(blush, gallery.getAdapter());
        assertEquals(count, blush.getItemCount());
        Wait.until(() -> gallery.getAdapter() != blush);
        assertEquals(count, blush.getItemCount());
    }

    /** Taps a tab, waits for its gallery to be loaded anew, then taps the thumbnail at position. */
    private void pick(int tab, int position) throws Exception {
        RecyclerView gallery = a.findViewById(R.id.category4_gallery_view);
        Object old = gallery.getAdapter();
        a.findViewById(tab).performClick();
        // The wait also covers the holder at the given position being bound; otherwise
        // findViewHolderForAdapterPosition returns null and the tap below would fail.
        Wait.until(() -> gallery.getAdapter() != old && gallery.findViewHolderForAdapterPosition(position) != null);
        gallery.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageStickers).performClick();
    }

    /** A finger drawn across the picture (coordinates in its pixels) through the activity's window. */
    private void stroke(float x0, float y0, float x1, float y1) {
        // Settles pending main-thread work before the window location of containertake is read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        // The view's window offset is added to each point, so callers give coordinates in
        // containertake's own pixels.
        a.findViewById(R.id.containertake).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // Event 0 is DOWN, events 1 to 9 are MOVE, and event 10 is UP. Because f = min(1,
            // i/9), both event 9 and the UP reach the end point. For example, with x0 = 20 and x1
            // = 180, event 3 lands at x = 20 + 160/3, about 73.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(1f, i / 9f);
            // Event times step by 10 ms from t, so the events arrive in order.
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, at[0] + x0 + (x1 - x0) * f, at[1] + y0 + (y1 - y0) * f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int drawingAt(int x, int y) {
        View drawing = a.findViewById(R.id.drawingView);
        // Draws the view into a new bitmap of its own size, so x and y are in drawingView's frame.
        Bitmap b = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    /**
     * Counts only the direct children of containertake that are StickerView instances.
     */
    private int stickers() {
        ViewGroup take = a.findViewById(R.id.containertake);
        int n = 0;
        for (int i = 0; i < take.getChildCount(); i++) {
            if (take.getChildAt(i) instanceof StickerView) n++;
        }
        return n;
    }
}
