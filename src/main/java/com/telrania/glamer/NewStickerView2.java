package com.telrania.glamer;

import android.content.Context;

/**
 * Slot 2 of the face overlays (see NewStickerView).
 */
public class NewStickerView2 extends NewStickerView {

    public NewStickerView2(Context context) {
        super(context, 2);
    }

    public static void setControlItemsHidden2(boolean hidden) {
        setControlItemsHidden(2, hidden);
    }
}
