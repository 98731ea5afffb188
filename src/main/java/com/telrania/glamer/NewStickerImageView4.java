package com.telrania.glamer;

import android.content.Context;

/**
 * The packs (crowns) overlay of Edit_Image (slot 4). Its opacity slider is open while it is the
 * overlay being edited and its controls show.
 */
public class NewStickerImageView4 extends NewStickerView4 {

    public NewStickerImageView4(Context context) {
        super(context);
    }

    @Override
    protected void onEditChanged(boolean edited) {
        if (edited) {
            Edit_Image.launchSeekBar();
        } else {
            Edit_Image.UnlaunchSeekBar();
        }
    }

    @Override
    protected void setControlsHidden(boolean hidden) {
        super.setControlsHidden(hidden);
        if (hidden) {
            Edit_Image.UnlaunchSeekBar();
        }
    }
}
