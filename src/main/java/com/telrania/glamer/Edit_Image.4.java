package com.telrania.glamer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.facebook.ads.InterstitialAdListener;

/*
 * Sticker pattern views of the editor: building the heart sticker lists
 * and the layout-hiding helper.
 */
public class Edit_Image extends Activity implements InterstitialAdListener
{

    public RelativeLayout sharelayout;

    RelativeLayout topbarfor_recyclerview;
    LinearLayout sticker_scroll;
    LinearLayout sticker_data;

    ImageButton hide_stickerscroll_part;

    LinearLayout categoryonelayout, categoryfourlayout, categorysevenlayout;
    /**
     * Both list builders set this to true before they create any thumbnail views.
     */
    boolean sticker_set = false;
    /**
     * The ten ids map by position: index 0 is heart1 and index 9 is heart10. heartchange has a
     * switch case for each index from 0 to 9, so an eleventh id also needs a matching case, or
     * tapping it adds no sticker.
     */
    int[] heartArray = new int[]{R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5, R.drawable.heart6, R.drawable.heart7, R.drawable.heart8, R.drawable.heart9, R.drawable.heart10};

    /**
     * Fills heart_layout with a 100x100 thumbnail for each id in heart_paternArray, and a tap on a
     * thumbnail adds that sticker. Views are appended and the layout is never cleared, so a second
     * call lists every thumbnail twice.
     */
    public void heart_paternchange()
    {
        // This is set before the loop, so it stays true even if a decode below throws partway
        // through.
        sticker_set = true;
        LinearLayout view = (LinearLayout) findViewById(R.id.heart_layout);
        for (int i = 0; i < heart_paternArray.length; i++) {

            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // decodeResource returns null when the id is not a decodable bitmap, and
            // createScaledBitmap then throws. Every entry must therefore be a bitmap resource.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), heart_paternArray[i]);

            // Scaling to exactly 100x100 ignores aspect ratio. For example, a 200x100 source is
            // squeezed to 100x100. CENTER_INSIDE only fits that square into the view, and filter
            // true smooths the downscale.
            img.setImageBitmap(Bitmap.createScaledBitmap(icon, 100, 100, true));
            img.setBackground(getResources().getDrawable(R.drawable.colorframe));

            view.addView(img);
            // The loop variable i changes on every pass, so the anonymous listener cannot capture
            // it. This copy fixes each thumbnail's own index.
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                // Inside onClick, the parameter view is the tapped thumbnail, and it shadows the
                // layout local of the same name.
                @Override
                public void onClick(View view) {

                    // The button is hidden on every tap, even when the index matches no case
                    // below.
                    hide_stickerscroll_part.setVisibility(View.GONE);
                    // Only a GONE share layout is made visible. An INVISIBLE one stays invisible.
                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    // Every case runs the same three steps with its own index's id. An index above
                    // 36 matches no case, so that tap only hides the button and shows the share
                    // layout, without adding a sticker.
                    switch (finalI) {
                        case 0:
                            // The sticker is added first, and then both picker panels are
                            // collapsed.
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 19:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 20:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 21:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 22:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 23:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                        case 24:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 25:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 26:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 27:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 28:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 29:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 30:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 31:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 32:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 33:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 34:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 35:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 36:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;


                    }
                }
            });
        }
    }

    /**
     * Works like heart_paternchange, but fills heart_pattern_layout from heartArray. Each method
     * fills the layout whose name matches the other method's array. Repeated calls also append
     * duplicate thumbnails here.
     */
    public void heartchange()
    {
        sticker_set = true;
        LinearLayout view = (LinearLayout) findViewById(R.id.heart_pattern_layout);
        for (int i = 0; i < heartArray.length; i++) {

            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Each heartArray id must decode to a bitmap, or the scaling below throws.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), heartArray[i]);

            // The thumbnail is the same fixed 100x100 size as in the other list, regardless of the
            // source's proportions.
            img.setImageBitmap(Bitmap.createScaledBitmap(icon, 100, 100, true));
            img.setBackground(getResources().getDrawable(R.drawable.colorframe));

            view.addView(img);
            // This per-thumbnail copy of the index is what selects the right heartArray entry on a
            // tap.
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                // view here is the tapped thumbnail, not heart_pattern_layout.
                @Override
                public void onClick(View view) {

                    hide_stickerscroll_part.setVisibility(View.GONE);
                    // As in the other list, an INVISIBLE share layout is left as it is.
                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    // Cases 0 to 9 cover all ten entries of heartArray, so every thumbnail in this
                    // list adds a sticker.
                    switch (finalI) {
                        case 0:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;


                    }
                }
            });
        }
    }

    /**
     * Collapses the three category layouts and the recycler top bar. All four fields must be bound
     * before this is called, because each one is dereferenced without a null check.
     */
    public void hideLayout()
    {
        // Only VISIBLE views become GONE. Views that are INVISIBLE keep that state, and views
        // already GONE are left untouched.
        if (categoryonelayout.getVisibility() == View.VISIBLE) {
            categoryonelayout.setVisibility(View.GONE);
        }

        if (categoryfourlayout.getVisibility() == View.VISIBLE) {
            categoryfourlayout.setVisibility(View.GONE);
        }

        if (categorysevenlayout.getVisibility() == View.VISIBLE) {
            categorysevenlayout.setVisibility(View.GONE);

        }

        // The top bar follows the same rule, so if it is INVISIBLE it keeps its space in the
        // layout.
        if (topbarfor_recyclerview.getVisibility() == View.VISIBLE) {
            topbarfor_recyclerview.setVisibility(View.GONE);
        }
    }

}
