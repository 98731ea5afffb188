package com.telrania.glamer;

import android.content.Context;

/**
 * The hair overlay of Edit_Image (slot 1).
 */
public class NewStickerImageView extends NewStickerView {
    // 1 while the hair overlay is the one being edited: the colour strip then tints it.
    public static int its_me;

    public NewStickerImageView(Context context) {
        super(context);
    }

    @Override
    protected void onEditChanged(boolean edited) {
        its_me = edited ? 1 : 0;
    }
}
