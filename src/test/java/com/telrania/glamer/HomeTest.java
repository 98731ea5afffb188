/*
 * Drives MainActivity, the home screen, under Robolectric, building a fresh activity with setup()
 * in each test. It checks that the activity runs under MachoApplication and fills its icon grid
 * with two packages from the backend. It checks that every tappable part of each package row opens
 * the pack screen for that package's type with its extras, and that Start opens Preview_Activity.
 * The static Edit_Image.fileName is shared across tests, so the tap test clears it before each
 * tap.
 */
package com.telrania.glamer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsPackagesFromBackend() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(a.getApplication() instanceof MachoApplication);
        assertNotNull(a.findViewById(R.id.start));
        final GridView grid = (GridView) a.findViewById(R.id.iconGridView);
        // The adapter is not yet there when setup() returns, so the count is read only after
        // Wait.until sees one.
        Wait.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // The first entry must be the hearts package, which the tap test below also expects as row
        // 0.
        assertEquals("hearts_pack", a.bannerGridData.get(0).getPackageId());
    }

    /** Icon, banner and CTA of each package open its pack screen; the ad stand-ins serve no ad. */
    @Test
    public void tapOpensPackScreenOfItsType() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = (GridView) a.findViewById(R.id.iconGridView);
        // Both rows must exist as child views, because the taps below look up views inside each
        // row.
        Wait.until(() -> grid.getChildCount() == 2);
        int[] taps = {R.id.banner_icon_imageview, R.id.banner_layout, R.id.cta};
        for (int row = 0; row < 2; row++) {
            for (int id : taps) {
                // Cleared so that the check below can only pass if this tap set the name.
                Edit_Image.fileName = null;
                grid.getChildAt(row).findViewById(id).performClick();
                // Runs queued main-looper work so that a start posted by the click has happened
                // before the intent is read.
                shadowOf(a.getMainLooper()).idle();
                Intent i = shadowOf(a).getNextStartedActivity();
                // Row 0 (Hearts, refCode 601, frametype 4) goes to SubCategoryBannerActivity, and
                // row 1 (Tradition, 602, frametype 1) goes to SubCategoryBannerFrameActivity. Each
                // of the three taps in a row must give the same intent.
                assertEquals(row == 0 ? SubCategoryBannerActivity.class.getName()
                        : SubCategoryBannerFrameActivity.class.getName(), i.getComponent().getClassName());
                assertEquals(row == 0 ? "601" : "602", i.getStringExtra("refCode"));
                assertEquals(row == 0 ? "hearts_pack" : "tradition_pack", i.getStringExtra("filename"));
                assertEquals(row == 0 ? "Hearts" : "Tradition", i.getStringExtra("category"));
                assertEquals(row == 0 ? "4" : "1", i.getStringExtra("frametype"));
                // Only the icon tap is expected to set Edit_Image.fileName to the package's
                // filename extra.
                if (id == R.id.banner_icon_imageview) assertEquals(i.getStringExtra("filename"), Edit_Image.fileName);
            }
        }
        assertFalse(a.isFinishing());
        // No native ad view was added to its container.
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.native_ad_container)).getChildCount());
    }

    /** Start opens Preview_Activity while the interstitial stand-in fails. */
    @Test
    public void startOpensPreview() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.start).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(Preview_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
    }
}
