package com.telrania.glamer;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while sticker packs download. The ad SDK here serves no ad, so it
 * shows only the spinner and its message.
 */
public class ProgressDialogWithNativeAd extends ProgressDialog {

    public ProgressDialogWithNativeAd(Context context) {
        super(context);
        setMessage("\tLoading...");
        setIndeterminate(true);
    }
}
