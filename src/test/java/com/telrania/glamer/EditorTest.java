package com.telrania.glamer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telrania.glamer.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

/** Preview_Activity and Edit_Image's face tabs, driven as the user taps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private static final Uri GALLERY_URI = Uri.parse("content://media/external/images/media/7");

    /** A new process starts with no FileProvider roots; here each test has its own external storage folder. */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The user's 800x600 photo as a JPEG (left half red, right half blue), optionally tagged as turned 90 degrees. */
    private static byte[] photo(boolean rotate90) throws Exception {
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Canvas c = new Canvas(b);
        c.clipRect(0, 0, 400, 600);
        c.drawColor(Color.RED);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (rotate90) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.saveAttributes();
        }
        return Files.readAllBytes(file.toPath());
    }

    /** Picks the photo in Preview_Activity's gallery, as the gallery app answers, and returns the screen. */
    private static Preview_Activity pickFromGallery() throws Exception {
        final byte[] jpeg = photo(false);
        Preview_Activity preview = Robolectric.buildActivity(Preview_Activity.class).setup().get();
        shadowOf(preview.getContentResolver()).registerInputStreamSupplier(GALLERY_URI, () -> new ByteArrayInputStream(jpeg));
        preview.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(GALLERY_URI));
        return preview;
    }

    private static Edit_Image editor(Activity preview) throws Exception {
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(Edit_Image.class.getName(), next.getComponent().getClassName());
        Edit_Image e = Robolectric.buildActivity(Edit_Image.class, next).setup().get();
        // The "Loading Image..." task has ended when its dialog is gone.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return e;
    }

    private static Bitmap shown(Edit_Image e) {
        return ((BitmapDrawable) ((ImageView) e.findViewById(R.id.myImage)).getDrawable()).getBitmap();
    }

    /** Lays the window out again, as the next frame would after views were added or shown. */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /** Taps a tab and waits until its loader task has filled the strip with a new adapter. */
    private static RecyclerView tab(Activity a, int button, int strip) throws Exception {
        final RecyclerView rv = (RecyclerView) a.findViewById(strip);
        final RecyclerView.Adapter old = rv.getAdapter();
        a.findViewById(button).performClick();
        Wait.until(() -> rv.getAdapter() != null && rv.getAdapter() != old);
        return rv;
    }

    /** Taps the first thumbnail of a strip. */
    private static void tapFirst(Activity a, RecyclerView rv) {
        layout(a);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageStickers).performClick();
    }

    /** The colour the view shows at (x, y) of its own frame. */
    private static int pixel(Activity a, View v, int x, int y) {
        layout(a);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    private static int centre(Activity a, View v) {
        layout(a);
        return pixel(a, v, v.getWidth() / 2, v.getHeight() / 2);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private static <T extends View> T last(ViewGroup group, Class<T> cls) {
        View v = group.getChildAt(group.getChildCount() - 1);
        assertTrue(cls.getSimpleName() + " expected, got " + v, cls.isInstance(v));
        return cls.cast(v);
    }

    private static void assertAround(int expected, int actual) {
        assertTrue("expected about " + expected + ", got " + actual, Math.abs(expected - actual) <= 3);
    }

    // The photo picked from the gallery opens in Edit_Image, resized (longer side 400) and, without an
    // orientation tag, not turned.
    @Test
    public void galleryPhotoOpensInEditor() throws Exception {
        Preview_Activity preview = pickFromGallery();
        assertTrue(Preview_Activity.galleryresult);
        assertFalse(Preview_Activity.cameraresult);
        assertEquals(GALLERY_URI, Preview_Activity.outputFileUri);
        assertTrue(new File(Preview_Activity.selectedImagePath).isFile());
        assertTrue(preview.isFinishing());

        Bitmap shown = shown(editor(preview));
        assertEquals(400, shown.getWidth());
        assertEquals(300, shown.getHeight());
        assertTrue(Color.red(shown.getPixel(100, 150)) > 200);
        assertTrue(Color.blue(shown.getPixel(300, 150)) > 200);
    }

    // The camera writes the photo through the EXTRA_OUTPUT uri into Preview_Activity's
    // file; its EXIF orientation (turned 90 degrees) turns the shown photo, whose red left half comes on top.
    @Test
    public void cameraPhotoOpensTurnedByExif() throws Exception {
        Preview_Activity preview = Robolectric.buildActivity(Preview_Activity.class).setup().get();
        preview.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = preview.getContentResolver().openOutputStream(output)) {
            out.write(photo(true));
        }
        shadowOf(preview).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(Preview_Activity.cameraresult);
        assertFalse(Preview_Activity.galleryresult);
        assertEquals(output, Preview_Activity.outputFileUri);
        assertTrue(new File(Preview_Activity.selectedImagePath).isFile());

        Bitmap shown = shown(editor(preview));
        assertEquals(300, shown.getWidth());
        assertEquals(400, shown.getHeight());
        assertTrue(Color.red(shown.getPixel(150, 100)) > 200);
        assertTrue(Color.blue(shown.getPixel(150, 300)) > 200);
    }

    // A cancelled camera or gallery leaves the photo screen open and opens no editor.
    @Test
    public void cancelledChoiceStaysOnPhotoScreen() {
        Preview_Activity preview = Robolectric.buildActivity(Preview_Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(preview);
        preview.findViewById(R.id.gallery).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        preview.findViewById(R.id.camera).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Intent started;
        while ((started = shadow.getNextStartedActivity()) != null) {
            assertNull("only the camera and the gallery were started", started.getComponent());
        }
        assertFalse(preview.isFinishing());
    }

    // A hair style comes as an overlay on the photo; it can be dragged, a colour swatch tints it
    // (MULTIPLY by #FF8000) and the opacity slider fades it.
    @Test
    public void hairStyleIsMovedTintedAndFaded() throws Exception {
        Edit_Image e = editor(pickFromGallery());
        ViewGroup container = (ViewGroup) e.findViewById(R.id.container);
        tapFirst(e, tab(e, R.id.button1, R.id.category1_gallery_view));
        NewStickerImageView hair = last(container, NewStickerImageView.class);
        int plain = centre(e, hair);
        assertEquals(255, Color.alpha(plain));

        int x = hair.getWidth() / 2, y = hair.getHeight() / 2;
        touch(hair, MotionEvent.ACTION_DOWN, x, y);
        touch(hair, MotionEvent.ACTION_MOVE, x + 100, y);
        touch(hair, MotionEvent.ACTION_UP, x + 100, y);
        assertEquals(0, Color.alpha(centre(e, hair)));
        assertEquals(plain, pixel(e, hair, x + 100, y));

        RecyclerView colours = (RecyclerView) e.findViewById(R.id.category4_gallery_view);
        Wait.until(() -> colours.getAdapter() != null);
        assertEquals(30, colours.getAdapter().getItemCount());
        tapFirst(e, colours);
        int tinted = pixel(e, hair, x + 100, y);
        assertAround(Color.red(plain), Color.red(tinted));
        assertAround(Color.green(plain) * 128 / 255, Color.green(tinted));
        assertEquals(0, Color.blue(tinted));

        assertEquals(View.VISIBLE, e.findViewById(R.id.alphalayout).getVisibility());
        ((SeekBar) e.findViewById(R.id.stickerblend_seekbar)).setProgress(0);
        assertAround(50, Color.alpha(pixel(e, hair, x + 100, y)));
    }

    // An eye style is added as its own layer that a finger drags; lips come as an overlay that the
    // colour strip tints and the opacity slider fades, leaving the hair untinted.
    @Test
    public void eyesAreLayersAndLipsAreTinted() throws Exception {
        Edit_Image e = editor(pickFromGallery());
        ViewGroup container = (ViewGroup) e.findViewById(R.id.container);
        tapFirst(e, tab(e, R.id.button1, R.id.category1_gallery_view));
        NewStickerImageView hair = last(container, NewStickerImageView.class);
        int hairColour = centre(e, hair);

        ViewGroup eyesLayer = (ViewGroup) e.findViewById(R.id.beard_layout);
        tapFirst(e, tab(e, R.id.button2, R.id.category1_gallery_view));
        assertEquals(2, eyesLayer.getChildCount());
        ImageView eye = last(eyesLayer, ImageView.class);
        assertNotNull(eye.getDrawable());
        touch(eye, MotionEvent.ACTION_DOWN, 5, 5);
        touch(eye, MotionEvent.ACTION_MOVE, 25, 35);
        assertEquals(20f, eye.getTranslationX(), 0.01f);
        assertEquals(30f, eye.getTranslationY(), 0.01f);

        tapFirst(e, tab(e, R.id.button3, R.id.category1_gallery_view));
        NewStickerImageView3 lips = last(container, NewStickerImageView3.class);
        int plain = centre(e, lips);
        RecyclerView colours = (RecyclerView) e.findViewById(R.id.category4_gallery_view);
        Wait.until(() -> colours.getAdapter() != null);
        tapFirst(e, colours);
        int tinted = centre(e, lips);
        assertAround(Color.green(plain) * 128 / 255, Color.green(tinted));
        assertEquals(0, Color.blue(tinted));
        assertEquals(hairColour, centre(e, hair));

        ((SeekBar) e.findViewById(R.id.stickerblend_seekbar)).setProgress(0);
        assertAround(50, Color.alpha(centre(e, lips)));
    }

    // A crown comes as an overlay with its own opacity slider, which opens with it and fades it; once
    // closed, touching the crown opens it again.
    @Test
    public void crownHasItsOwnOpacitySlider() throws Exception {
        Edit_Image e = editor(pickFromGallery());
        View crownSlider = e.findViewById(R.id.packsalphalayout);
        assertEquals(View.GONE, crownSlider.getVisibility());
        tapFirst(e, tab(e, R.id.button5, R.id.category1_gallery_view));
        NewStickerImageView4 crown = last((ViewGroup) e.findViewById(R.id.container), NewStickerImageView4.class);
        assertEquals(255, Color.alpha(centre(e, crown)));
        assertEquals(View.VISIBLE, crownSlider.getVisibility());
        ((SeekBar) e.findViewById(R.id.packsblend_seekbar)).setProgress(0);
        assertAround(50, Color.alpha(centre(e, crown)));

        e.findViewById(R.id.cancel_packs_seekbar).performClick();
        assertEquals(View.GONE, crownSlider.getVisibility());
        touch(crown, MotionEvent.ACTION_DOWN, crown.getWidth() / 2, crown.getHeight() / 2);
        assertEquals(View.VISIBLE, crownSlider.getVisibility());
    }

    // A tattoo, an eyebrow (text tab) and an eyelash (suits tab) each come as a sticker view at alpha
    // 180; the opacity slider fades the last one.
    @Test
    public void tattooEyebrowAndEyelashAreStickers() throws Exception {
        Edit_Image e = editor(pickFromGallery());
        ViewGroup container = (ViewGroup) e.findViewById(R.id.container);
        int before = container.getChildCount();
        tapFirst(e, tab(e, R.id.button6, R.id.category1_gallery_view));
        assertAround(180, Color.alpha(centre(e, last(container, StickerView.class))));
        tapFirst(e, tab(e, R.id.button8, R.id.category7_gallery_view));
        tapFirst(e, tab(e, R.id.button9_suit, R.id.category7_gallery_view));
        assertEquals(before + 3, container.getChildCount());
        StickerView lash = last(container, StickerView.class);
        assertAround(180, Color.alpha(centre(e, lash)));
        assertEquals(View.VISIBLE, e.findViewById(R.id.alphalayout).getVisibility());
        ((SeekBar) e.findViewById(R.id.stickerblend_seekbar)).setProgress(0);
        assertAround(50, Color.alpha(centre(e, lash)));
    }

    // Switching from hair to eyes: while the eyes task runs in the background, the hair grid still on
    // screen keeps its own 17 thumbnails, and the 15 eyes come with the new adapter.
    @Test
    public void switchingTabsLeavesShownGridAlone() throws Exception {
        Edit_Image e = editor(pickFromGallery());
        RecyclerView rv = tab(e, R.id.button1, R.id.category1_gallery_view);
        RecyclerView.Adapter hairs = rv.getAdapter();
        assertEquals(17, hairs.getItemCount());
        Wait.clickWithBackgroundNow(e.findViewById(R.id.button2));
        assertSame(hairs, rv.getAdapter());
        assertEquals(17, hairs.getItemCount());
        Wait.until(() -> rv.getAdapter() != hairs);
        assertEquals(15, rv.getAdapter().getItemCount());
    }

    // Back asks "Do you really want to exit?"; No stays, Yes closes the editor.
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Edit_Image e = editor(pickFromGallery());
        e.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(e.isFinishing());
        e.findViewById(R.id.go_back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(e.isFinishing());
    }
}
