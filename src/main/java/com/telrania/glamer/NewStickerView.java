package com.telrania.glamer;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.telrania.glamer.view.StickerView;

/**
 * Base of Edit_Image's four face overlays, one per slot: 1 hair, 2 beard (eyes), 3 mustache
 * (lips), 4 packs (crowns). NewStickerView2..4 only add their slot's static
 * setControlItemsHiddenN, and NewStickerImageViewN is the overlay of slot N. An overlay is a
 * StickerView without a delete handle: while it is enabled it takes the touches on its image and
 * shows its border and handle, unless the controls are hidden for the snapshot. A disabled
 * overlay lets every touch pass to the views below. The overlay last enabled, given an image or
 * touched is the one being edited.
 */
public class NewStickerView extends StickerView {
    // The live overlay of each slot, 1 to 4, for the static setControlItemsHiddenN.
    private static final NewStickerView[] sSlots = new NewStickerView[5];
    private static NewStickerView sEdited;
    private String mOwnerId;
    private boolean mEnabled = true;
    private boolean mControlsHidden;

    public NewStickerView(Context context) {
        this(context, 1);
    }

    protected NewStickerView(Context context, int slot) {
        super(context);
        sSlots[slot] = this;
        // Edit_Image adds the overlay without layout params: it fills the container so the image
        // can be dragged anywhere on the photo.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showControls();
    }

    public static void setControlItemsHidden1(boolean hidden) {
        setControlItemsHidden(1, hidden);
    }

    protected static void setControlItemsHidden(int slot, boolean hidden) {
        if (sSlots[slot] != null) {
            sSlots[slot].setControlsHidden(hidden);
        }
    }

    public void setOwnerId(String ownerId) {
        mOwnerId = ownerId;
    }

    public void setEnableSticker(boolean enable) {
        mEnabled = enable;
        if (enable) {
            mControlsHidden = false;
            becomeEdited();
        } else if (sEdited == this) {
            sEdited = null;
            onEditChanged(false);
        }
        showControls();
    }

    public void setImageUri(Uri uri) {
        setImageURI(uri);
        mControlsHidden = false;
        showControls();
        becomeEdited();
    }

    protected void setControlsHidden(boolean hidden) {
        mControlsHidden = hidden;
        showControls();
    }

    /**
     * Called with true when this overlay becomes the one being edited (again), and with false
     * when another one does or this one is disabled.
     */
    protected void onEditChanged(boolean edited) {
    }

    private void becomeEdited() {
        if (sEdited != null && sEdited != this) {
            sEdited.onEditChanged(false);
        }
        sEdited = this;
        onEditChanged(true);
    }

    private void showControls() {
        setInEdit(mEnabled && !mControlsHidden);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled || !super.onTouchEvent(event)) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mControlsHidden = false;
            showControls();
            becomeEdited();
        }
        return true;
    }
}
