package com.telrania.glamer;

import android.content.Context;

/**
 * The mustache (lips) overlay of Edit_Image (slot 3).
 */
public class NewStickerImageView3 extends NewStickerView3 {
    // 1 while the lips overlay is the one being edited: the colour strip then tints it.
    public static int its_me;

    public NewStickerImageView3(Context context) {
        super(context);
    }

    @Override
    protected void onEditChanged(boolean edited) {
        its_me = edited ? 1 : 0;
    }
}
