/*
 * Robolectric tests that reach each pack screen the way a user does: homeTap builds a home
 * MainActivity, waits until its grid shows two rows, clicks one row's button and returns the
 * intent that click started, and open builds whichever activity that intent names. Each test loops
 * over both rows, so every check runs once on each screen class. Pack files are looked for in the
 * folder packDir builds under external storage. The static flags in Preview_Activity's path are
 * reset by hand because they outlive a single activity.
 */
package com.telrania.glamer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/** The pack screens, opened with the intent the home grid builds (row 0: hearts_pack, type 4; row 1: tradition_pack, type 1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksTest {
    /**
     * Each call builds a new home activity, so the tap for row 1 does not depend on the state row
     * 0 left behind.
     */
    private static Intent homeTap(int row) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = (GridView) home.findViewById(R.id.iconGridView);
        // The grid fills asynchronously, and Wait.until idles the main looper until it does;
        // getChildAt(row) would return null before both rows exist.
        Wait.until(() -> grid.getChildCount() == 2);
        grid.getChildAt(row).findViewById(R.id.cta).performClick();
        // This consumes the recorded intent. It is null if the click started nothing, and open
        // would then fail with a NullPointerException.
        return shadowOf(home).getNextStartedActivity();
    }

    private static Activity open(int row) throws Exception {
        Intent i = homeTap(row);
        // The class is taken from the intent's component, so the test follows whichever screen the
        // home row chose. Passing the intent gives that screen the extras the home screen set,
        // such as "filename".
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                .setup().get();
    }

    private static File packDir(String packageId) {
        // For example, packDir("hearts_pack") is <external
        // storage>/.PixelGlamerSticker/hearts_pack.
        return new File(Environment.getExternalStorageDirectory(), ".PixelGlamerSticker/" + packageId);
    }

    private static Button button(Activity a) {
        return (Button) a.findViewById(R.id.action_button);
    }

    /** Category name and the pack's stickers as thumbnails, for both types. */
    @Test
    public void packScreenShowsStickersFromBackend() throws Exception {
        // Each row pairs the expected category title with the ending of the first sticker's image
        // path.
        String[][] expected = {{"Hearts", "heart_red.png"}, {"Tradition", "frame_gold.png"}};
        for (int row = 0; row < 2; row++) {
            Activity a = open(row);
            assertEquals(expected[row][0], ((TextView) a.findViewById(R.id.category_refrence)).getText().toString());
            final GridView grid = (GridView) a.findViewById(R.id.sub_banner_grid_view);
            Wait.until(() -> grid.getChildCount() == 2);
            // endsWith is used because only the file name at the end of the image path is fixed
            // here.
            assertTrue(((SubBannerPojo) grid.getAdapter().getItem(0)).getImage().endsWith(expected[row][1]));
            final ImageView thumb = (ImageView) grid.getChildAt(1).findViewById(R.id.sticker_image);
            // Waiting on the second thumbnail's drawable makes the test time out after 30 s if
            // sticker images never load.
            Wait.until(() -> thumb.getDrawable() != null);
        }
    }

    /** Download writes every sticker as <name>.png in the pack folder under a progress dialog, then reads Apply. */
    @Test
    public void downloadWritesStickersThenReadsApply() throws Exception {
        // Index 0 is the pack folder and indexes 1 and 2 are the two sticker names expected inside
        // it.
        String[][] names = {{"hearts_pack", "heart_red", "heart_pink"}, {"tradition_pack", "frame_gold", "frame_green"}};
        for (int row = 0; row < 2; row++) {
            final Activity a = open(row);
            final GridView grid = (GridView) a.findViewById(R.id.sub_banner_grid_view);
            // Waiting for the adapter makes sure the sticker list has loaded first, so the click
            // takes the download path rather than the "not loaded" toast.
            Wait.until(() -> grid.getAdapter() != null);
            assertNotEquals("Apply", button(a).getText().toString());
            button(a).performClick();
            // The progress dialog must already be showing when performClick returns, before the
            // looper has been idled.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Wait.until(() -> button(a).getText().toString().equals("Apply"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            for (int n = 1; n < 3; n++) {
                byte[] head = new byte[4];
                try (FileInputStream in = new FileInputStream(new File(packDir(names[row][0]), names[row][n] + ".png"))) {
                    assertEquals(4, in.read(head));
                }
                // Bytes 1 to 3 of a PNG file are the ASCII letters "PNG", so this checks the
                // encoding of each file and not only its extension.
                assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
            }
        }
    }

    /** Before the list has loaded (here: the network went away, so it never loads), Download only says so. */
    @Test
    public void downloadBeforeListLoadedSaysNotLoaded() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        for (int row = 0; row < 2; row++) {
            // The home tap runs while still online so the home grid can load; only the pack screen
            // is built with no network.
            Intent i = homeTap(row);
            // The active network is saved so it can be restored after the click. Otherwise the
            // next row's homeTap would also run offline.
            NetworkInfo online = connectivity.getActiveNetworkInfo();
            network.setActiveNetworkInfo(null);
            Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                    .setup().get();
            button(a).performClick();
            network.setActiveNetworkInfo(online);
            // trim ignores any whitespace around the toast text.
            assertEquals("Sticker are not loaded", ShadowToast.getTextOfLatestToast().trim());
            // The "filename" extra names the pack folder, and a refused download must not create
            // it.
            assertFalse(packDir(i.getStringExtra("filename")).exists());
        }
    }

    /** A sticker name that would leave the pack folder is refused and nothing is written outside it. */
    @Test
    public void nameLeavingThePackFolderIsRefused() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File outside = new File(Environment.getExternalStorageDirectory(), ".PixelGlamerSticker/x.png");
        Activity hearts = open(0);
        // "../x" would resolve from hearts_pack up to .PixelGlamerSticker/x.png. The casts show
        // that row 0 opens SubCategoryBannerActivity and row 1 opens
        // SubCategoryBannerFrameActivity.
        assertFalse(((SubCategoryBannerActivity) hearts).saveImage("../x", 100, bitmap, "hearts_pack"));
        Activity tradition = open(1);
        assertFalse(((SubCategoryBannerFrameActivity) tradition).saveImage("../x", 100, bitmap, "tradition_pack"));
        assertFalse(outside.exists());
    }

    /** Apply opens Preview_Activity for a result (type 4 sets the banner flag and the pack), the result closes the screen; Back closes it. */
    @Test
    public void applyOpensPreviewAndResultClosesScreen() throws Exception {
        String[] packs = {"hearts_pack", "tradition_pack"};
        for (int row = 0; row < 2; row++) {
            // A pack folder that already exists makes the screen open showing Apply. mkdirs must
            // return true, so the folder must not exist at the start.
            assertTrue(packDir(packs[row]).mkdirs());
            // Both fields are static. They are reset before each row so that row 1's expectations
            // of 0 and null are not polluted by row 0.
            SubCategoryBannerActivity.itsbannerClick = 0;
            Edit_Image.fileName = null;
            final Activity a = open(row);
            assertEquals("Apply", button(a).getText().toString());
            final GridView grid = (GridView) a.findViewById(R.id.sub_banner_grid_view);
            Wait.until(() -> grid.getAdapter() != null);
            button(a).performClick();
            // This consumes the recorded startActivityForResult call, including its request code.
            ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(Preview_Activity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(100, started.requestCode);
            assertEquals(row == 0 ? 1 : 0, SubCategoryBannerActivity.itsbannerClick);
            assertEquals(row == 0 ? "hearts_pack" : null, Edit_Image.fileName);
            assertFalse(a.isFinishing());
            // Delivering RESULT_OK to the screen's result callback is what makes it finish.
            shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
            assertTrue(a.isFinishing());

            // A fresh screen is opened because a is already finishing, so Back is checked on its
            // own.
            Activity b = open(row);
            b.findViewById(R.id.back_button).performClick();
            assertTrue(b.isFinishing());
        }
    }
}
