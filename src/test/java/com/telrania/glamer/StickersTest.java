/*
 * Robolectric tests of Edit_Image, each starting from openEditor. That helper writes a 300×400
 * green JPEG, sets Preview_Activity's static fields as a gallery pick leaves them, builds the
 * editor, and can then cut the network. settle advances the main looper by 200 ms after each click
 * so posted and delayed work runs, while Wait.until is used where backend data must arrive.
 * Stickers are counted as StickerView children of the container. touch builds single- or
 * multi-pointer MotionEvents so drags, handle pulls and pinches can be dispatched straight to a
 * view. The share test reads pixels from the composite that Butify_Activity receives.
 */
package com.telrania.glamer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrania.glamer.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Edit_Image's stickers, text tool and share, entered with a photo as Preview_Activity leaves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {
    /**
     * The editor under test. Each openEditor call replaces it, as emptyTextAndGoBack does by
     * calling it twice.
     */
    private Edit_Image a;

    /**
     * When online is false the network is cleared only after setup, so setup itself still sees the
     * default network and only later clicks see none.
     */
    private void openEditor(boolean online) throws Exception {
        // A green portrait photo picked from the gallery.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // A plain green photo lets the share test tell photo pixels from the red watermark pixels.
        b.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Compressing as JPEG at quality 95 keeps the green close to pure, which the share
            // test's check of green above 200 and red below 80 relies on.
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // These fields are static, so all four are set every time and none keep a value from an
        // earlier test.
        Preview_Activity.selectedImagePath = photo.getPath();
        Preview_Activity.outputFileUri = Uri.fromFile(photo);
        Preview_Activity.galleryresult = true;
        Preview_Activity.cameraresult = false;
        SubCategoryBannerActivity.itsbannerClick = 0; // entered from Start, not from a pack's Apply
        a = Robolectric.buildActivity(Edit_Image.class).setup().get();
        if (!online) {
            shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        settle();
    }

    private void settle() {
        // idleFor also advances the paused looper's clock, so messages posted with a delay of up
        // to 200 ms run. idle() alone would run only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private ViewGroup container() {
        return (ViewGroup) a.findViewById(R.id.container);
    }

    private int stickers() {
        int n = 0;
        // Only StickerView children are counted; any other child of the container is ignored.
        for (int i = 0; i < container().getChildCount(); i++) {
            if (container().getChildAt(i) instanceof StickerView) n++;
        }
        return n;
    }

    private StickerView lastSticker() {
        // This relies on a newly added sticker being the container's last child. It throws
        // ClassCastException if the last child is not a StickerView.
        return (StickerView) container().getChildAt(container().getChildCount() - 1);
    }

    /** The offline sticker tab: opens pack k from the folder strip and returns the pack's strip of thumbnails. */
    private LinearLayout openPack(int k) {
        // button7 opens the sticker panel before the folder strip is used.
        click(R.id.button7);
        ((ViewGroup) a.findViewById(R.id.folder_layout)).getChildAt(k).performClick();
        settle();
        // The thumbnail strip is reached by fixed child positions: the first child of
        // sticker_scroll, then its first child's first child. A change in the layout's nesting
        // breaks this.
        ViewGroup packRoot = (ViewGroup) ((ViewGroup) a.findViewById(R.id.sticker_scroll)).getChildAt(0);
        return (LinearLayout) ((ViewGroup) packRoot.getChildAt(0)).getChildAt(0);
    }

    /** Dispatches one touch event with the given pointers (x, y pairs) to v; action may carry a pointer index. */
    private static boolean touch(View v, int action, float... xy) {
        // The coordinates are read as x, y pairs. An odd trailing value is dropped by the integer
        // division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, so a pointer index encoded in the action, as in the
            // pinch test, names the same pointer.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Both down time and event time are now. Meta state, button state, device, edge flags,
        // source and flags are 0, and precision is 1 on both axes.
        MotionEvent e = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        boolean handled = v.dispatchTouchEvent(e);
        // The event is recycled after dispatch, so a view must not keep a reference to it.
        e.recycle();
        return handled;
    }

    private static boolean tap(View v, float x, float y) {
        // Only the DOWN result is returned, because a view that refuses DOWN gets no later events
        // of the gesture. That result shows whether the point hit the view.
        boolean handled = touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        return handled;
    }

    // Offline, the folder strip opens each of the seven built-in packs; a tapped sticker is added.
    @Test
    public void builtInPacksAddStickers() throws Exception {
        openEditor(false);
        click(R.id.button7);
        assertEquals(View.VISIBLE, a.findViewById(R.id.sticker_data).getVisibility());
        // This toast is the offline notice shown when the sticker panel opens.
        assertEquals("Enable your internet for more COOL stickers", ShadowToast.getTextOfLatestToast());
        assertEquals(7, ((ViewGroup) a.findViewById(R.id.folder_layout)).getChildCount());
        // Thumbnail counts of the built-in packs, in folder strip order.
        int[] sizes = {13, 36, 10, 19, 18, 10, 18}; // men, heart pattern, heart, insects, message, rose, bow
        for (int k = 0; k < 7; k++) {
            LinearLayout strip = openPack(k);
            assertEquals(sizes[k], strip.getChildCount());
            // Clicking the last thumbnail checks that the strip's final entry is also wired. Each
            // pack adds one sticker, so there are k + 1 after pack k.
            strip.getChildAt(sizes[k] - 1).performClick();
            assertEquals(k + 1, stickers());
            assertEquals(View.GONE, a.findViewById(R.id.sticker_scroll).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.sharelayout).getVisibility());
        }
    }

    // Categories and a category's stickers from the backend, the unlock dialog, the download, the grid.
    @Test
    public void onlineStickersDownloadAndAdd() throws Exception {
        openEditor(true);
        click(R.id.button7);
        final GridView categories = (GridView) a.findViewById(R.id.stickerGridViewCategory);
        // Categories come from the backend, so the test waits until the adapter is set.
        Wait.until(() -> categories.getAdapter() != null);
        assertEquals(2, categories.getAdapter().getCount());
        // Views are taken straight from the adapter so their click listeners can be used without a
        // laid-out grid.
        View moustache = categories.getAdapter().getView(0, null, categories);
        assertEquals("Moustache", ((TextView) moustache.findViewById(R.id.sticker_image_text)).getText().toString());
        moustache.findViewById(R.id.sticker_image).performClick();

        final GridView grid = (GridView) a.findViewById(R.id.stickerGridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        Wait.until(() -> grid.getAdapter() instanceof Edit_Image.SubcatgStickerGridViewAdapter);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.sticker_image).performClick();
        // The unlock prompt is a support-library AlertDialog. The cast fails if another dialog
        // type is the latest one.
        android.support.v7.app.AlertDialog unlock = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // The positive button starts the download. The grid's adapter changes type once the files
        // are written.
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Wait.until(() -> grid.getAdapter() instanceof Edit_Image.StickerGridViewAdapter);
        File pack = new File(Environment.getExternalStorageDirectory(), ".PixelGlamerSticker/moustache_pack");
        assertTrue(new File(pack, "moustache_black.png").isFile());
        assertTrue(new File(pack, "moustache_brown.png").isFile());
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.sticker_image).performClick();
        assertEquals(1, stickers());
        assertEquals(View.GONE, grid.getVisibility());

        // A downloaded category opens from the folder, without the dialog; hide_view closes the grids.
        click(R.id.button7);
        Wait.until(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        // The latest dialog is remembered so that the next assert proves opening a downloaded
        // category shows no new dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        categories.getAdapter().getView(0, null, categories).findViewById(R.id.sticker_image).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        // No wait is used here: for a downloaded category the adapter is already the sticker grid
        // adapter once the click returns.
        assertTrue(grid.getAdapter() instanceof Edit_Image.StickerGridViewAdapter);
        assertEquals(2, grid.getAdapter().getCount());
        click(R.id.hide_view);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hide_view).getVisibility());
    }

    // A sticker is dragged, turned and scaled by its handle, deleted; only one is in edit mode;
    // touches off a sticker's bitmap reach the views below it.
    @Test
    public void stickerViewsDragScaleRotateDelete() throws Exception {
        openEditor(false);
        openPack(0).getChildAt(0).performClick();
        settle();
        StickerView first = lastSticker();
        ViewGroup c = container();
        // s is half the bitmap's width. The test assumes a new sticker is centred in the
        // container, so its edges lie s from the centre.
        float s = BitmapFactory.decodeResource(a.getResources(), R.drawable.men_sticker1).getWidth() / 2f;
        float cx = c.getWidth() / 2f, cy = c.getHeight() / 2f;
        // A point 2s right of the centre is off the bitmap, so the sticker refuses the DOWN and
        // the touch can reach views below.
        assertFalse(tap(first, cx + 2 * s, cy));

        // Drag the first sticker up-left by (80, 60).
        assertTrue(touch(c, MotionEvent.ACTION_DOWN, cx, cy));
        touch(c, MotionEvent.ACTION_MOVE, cx - 80, cy - 60);
        touch(c, MotionEvent.ACTION_UP, cx - 80, cy - 60);
        // After the drag the old centre no longer hits the first sticker.
        assertFalse(tap(first, cx, cy));
        float fx = cx - 80, fy = cy - 60;

        openPack(0).getChildAt(1).performClick();
        settle();
        StickerView second = lastSticker();
        assertEquals(2, stickers());
        // The second took the edit mode: a tap on the first one's delete corner (through the second,
        // which lets it pass) selects it instead of deleting it; now in edit, the same tap deletes it.
        tap(c, fx - s + 2, fy - s + 2);
        assertSame(c, first.getParent());
        tap(c, fx - s + 2, fy - s + 2);
        assertNull(first.getParent());

        // Select the second and pull its scale handle from (s, s) to (0, 2.83 s): twice the size, turned 45 degrees.
        tap(c, cx, cy);
        // Before scaling, 2.5s right of centre lies outside the second sticker.
        assertFalse(tap(second, cx + 2.5f * s, cy));
        // The scale handle is the bottom-right corner, s√2 from the centre at 45 degrees. Moving
        // it to (cx, cy + 2√2 s) doubles that distance and points it at 90 degrees, which is 2
        // times the size turned 45 degrees.
        assertTrue(touch(c, MotionEvent.ACTION_DOWN, cx + s, cy + s));
        touch(c, MotionEvent.ACTION_MOVE, cx, cy + 2 * s * (float) Math.sqrt(2));
        touch(c, MotionEvent.ACTION_UP, cx, cy + 2 * s * (float) Math.sqrt(2));
        // The doubled square has a half-size of 2s. Turned 45 degrees it becomes a diamond whose
        // right tip is 2√2 s ≈ 2.83s out, so 2.5s right now hits.
        assertTrue(tap(second, cx + 2.5f * s, cy));
        // For the diamond, |x| + |y| must be at most 2.83s. For (1.6s, 1.6s) the sum is 3.2s, so
        // the point misses although it lay inside the unturned square.
        assertFalse(tap(second, cx + 1.6f * s, cy + 1.6f * s));
        // The delete handle is now at the top corner.
        tap(c, cx, cy - 2 * s * (float) Math.sqrt(2));
        assertEquals(0, stickers());
    }

    // Zoom pans and pinches the photo; cancel item clears the eyes layer; the panels hide.
    @Test
    public void zoomCancelItemAndHidePanels() throws Exception {
        openEditor(false);
        ViewGroup c = container();
        View photo = a.findViewById(R.id.myImage);
        click(R.id.zoomm_image);
        touch(c, MotionEvent.ACTION_DOWN, 100, 100);
        // In zoom mode a one-finger drag of (30, 20) moves the photo by the same (30, 20).
        touch(c, MotionEvent.ACTION_MOVE, 130, 120);
        touch(c, MotionEvent.ACTION_UP, 130, 120);
        assertEquals(30f, photo.getTranslationX(), 0.5f);
        assertEquals(20f, photo.getTranslationY(), 0.5f);
        touch(c, MotionEvent.ACTION_DOWN, 100, 100);
        // The second pointer goes down at index 1, 40 px from the first.
        touch(c, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
        // The pointers spread to 80 px apart, and 80 / 40 gives the scale of 2 that is asserted
        // below.
        touch(c, MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
        touch(c, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 100, 160, 100);
        touch(c, MotionEvent.ACTION_UP, 80, 100);
        assertEquals(2f, photo.getScaleX(), 0.05f);

        // button2 opens the first category panel, which shows cancel_item.
        click(R.id.button2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cancel_item).getVisibility());
        final ViewGroup eyes = (ViewGroup) a.findViewById(R.id.category1_gallery_view);
        // The category gallery fills asynchronously.
        Wait.until(() -> eyes.getChildCount() > 0);
        eyes.getChildAt(0).findViewById(R.id.imageStickers).performClick();
        settle();
        ViewGroup beard = (ViewGroup) a.findViewById(R.id.beard_layout);
        // One tap on the first item leaves two children in beard_layout. Cancel item must then
        // remove both.
        assertEquals(2, beard.getChildCount());
        click(R.id.button2);
        click(R.id.cancel_item);
        assertEquals(0, beard.getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.categoryonelayout).getVisibility());
        click(R.id.hide_category_recyclerview);
        assertEquals(View.GONE, a.findViewById(R.id.categoryonelayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.topbarfor_recyclerview).getVisibility());

        // Opening the sticker panel hides the zoom and share controls, and hiding the panel brings
        // them back.
        click(R.id.button7);
        assertEquals(View.GONE, a.findViewById(R.id.zoomm_image).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sharelayout).getVisibility());
        click(R.id.hide_stickerscroll_part);
        assertEquals(View.GONE, a.findViewById(R.id.sticker_data).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.zoomm_image).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sharelayout).getVisibility());
    }

    // Size, colour from the AmbilWarna dialog, a font, then Apply makes the text a sticker.
    @Test
    public void textToolMakesTextSticker() throws Exception {
        openEditor(true);
        // The text panel is already visible when the editor opens.
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_Layout).getVisibility());
        EditText text = (EditText) a.findViewById(R.id.editText);
        text.setText("Hello");
        click(R.id.size);
        SeekBar size = (SeekBar) a.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, size.getVisibility());
        size.setProgress(25);
        // The seek bar's progress is applied in sp, so 25 becomes 25 × scaledDensity pixels.
        assertEquals(25 * a.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.5f);

        click(R.id.color);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View satVal = picker.findViewById(R.id.ambilwarna_viewSatBri);
        // x equals the width and y is 0, which is the right, top corner of the saturation and
        // value square.
        tap(satVal, satVal.getMeasuredWidth(), 0); // full saturation and value at hue 0: red
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The OR forces full alpha so that only the RGB channels are compared.
        assertEquals(Color.RED, text.getCurrentTextColor() | 0xFF000000);

        click(R.id.style);
        ViewGroup fonts = (ViewGroup) a.findViewById(R.id.fontStyles);
        // There are 21 font entries, and the last one, at index 20, must change the typeface.
        assertEquals(21, fonts.getChildCount());
        Typeface before = text.getTypeface();
        fonts.getChildAt(20).performClick();
        assertNotSame(before, text.getTypeface());

        // Apply turns the text into one sticker and closes the panel.
        click(R.id.apply);
        assertEquals(1, stickers());
        assertEquals(View.GONE, a.findViewById(R.id.text_Layout).getVisibility());
    }

    // Empty text gives the toast and no sticker; the back button closes the panel.
    @Test
    public void emptyTextAndGoBack() throws Exception {
        openEditor(true);
        // Apply with the field left empty must add nothing.
        click(R.id.apply);
        assertEquals("Plz enter the text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers());
        // A fresh editor is opened so that Back is checked from the state the panel has on entry.
        openEditor(true);
        click(R.id.go_back_text);
        assertEquals(View.GONE, a.findViewById(R.id.text_Layout).getVisibility());
    }

    // Share hands the composite with the watermark to Butify_Activity.
    @Test
    public void shareSendsWatermarkedCompositeToButify() throws Exception {
        openEditor(false);
        // Pack 5 is the rose pack in builtInPacksAddStickers' order. One sticker is added so the
        // composite holds more than the photo.
        openPack(5).getChildAt(0).performClick();
        settle();
        // Share finishes the editor and starts Butify_Activity with the composite.
        click(R.id.share);
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Butify_Activity.class.getName(), next.getComponent().getClassName());
        // Butify_Activity is built with the intent the editor sent, so it receives what the editor
        // passed.
        Butify_Activity butify = Robolectric.buildActivity(Butify_Activity.class, next).setup().get();
        Bitmap shot = ((BitmapDrawable) ((ImageView) butify.findViewById(R.id.back_image)).getDrawable()).getBitmap();
        assertEquals(container().getWidth(), shot.getWidth());
        // Portrait photo: the watermark's bottom edge is at h - h/16, its left edge 50 px in, 3% of h tall.
        int h = shot.getHeight(), bottom = h - h / 16;
        int mark = shot.getPixel(55, bottom - 2), below = shot.getPixel(55, bottom + 3);
        // The sample 5 px inside the left edge, just above the bottom, must be reddish; the one
        // just below must be the green photo.
        assertTrue(Integer.toHexString(mark), Color.red(mark) > 150 && Color.green(mark) < 150);
        assertTrue(Integer.toHexString(below), Color.green(below) > 200 && Color.red(below) < 80);
    }
}
