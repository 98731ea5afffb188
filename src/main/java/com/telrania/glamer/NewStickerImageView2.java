package com.telrania.glamer;

import android.content.Context;

/**
 * The beard (eyes) overlay of Edit_Image (slot 2).
 */
public class NewStickerImageView2 extends NewStickerView2 {

    public NewStickerImageView2(Context context) {
        super(context);
    }
}
