package com.telrania.glamer;

import android.content.Context;

/**
 * Slot 4 of the face overlays (see NewStickerView).
 */
public class NewStickerView4 extends NewStickerView {

    public NewStickerView4(Context context) {
        super(context, 4);
    }

    public static void setControlItemsHidden4(boolean hidden) {
        setControlItemsHidden(4, hidden);
    }
}
