package com.telrania.glamer;

import static org.junit.Assert.*;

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
        Wait.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("hearts_pack", a.bannerGridData.get(0).getPackageId());
    }
}
