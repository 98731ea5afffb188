package com.telrania.glamer;

import android.content.Context;

/**
 * Slot 3 of the face overlays (see NewStickerView).
 */
public class NewStickerView3 extends NewStickerView {

    public NewStickerView3(Context context) {
        super(context, 3);
    }

    public static void setControlItemsHidden3(boolean hidden) {
        setControlItemsHidden(3, hidden);
    }
}
