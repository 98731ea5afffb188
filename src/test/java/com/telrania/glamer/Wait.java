package com.telrania.glamer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Callable;

/** Test helpers for the main looper, where Parse, Volley and AsyncTask deliver. */
final class Wait {
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Clicks v with AsyncTask's background work run at once inside the click; what it posts waits on the main looper. */
    static void clickWithBackgroundNow(View v) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            v.performClick();
        } finally {
            ShadowPausedAsyncTask.reset();
        }
    }
}
