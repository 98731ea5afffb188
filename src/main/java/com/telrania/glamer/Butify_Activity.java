/*
 * Drives an image editing screen: the bitmap handed in through bitmapPass is the background, and a
 * bar of nine tools switches between DrawView pattern brushes (blush, glitter, hair dye), erasing,
 * zooming, face paint images, sunglasses or typed text added as StickerView stickers, and saving.
 * Each of the five category buttons sets one itsme flag and starts an AsyncTask that decodes that
 * category's thumbnails into a new adapter for the shared list. A thumbnail tap passes its
 * position to the *_change method its flag selects, which loads the resource at that index. Save
 * snapshots containertake, hands the bitmap on and opens Final_View.
 */
package com.telrania.glamer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telrania.glamer.view.ContainerLayout;
import com.telrania.glamer.view.DrawView;
import com.telrania.glamer.view.StickerView;

import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * All view fields are filled by initViews, which onCreate calls only after setContentView and
 * after the screen size is measured. Every listener registered in onCreate reads these fields, so
 * none of them can run before initViews has finished. The activity keeps one static input bitmap,
 * one shared MultiTouchListener and one shared thumbnail list, and the five itsme flags decide
 * which category a thumbnail tap belongs to.
 */
public class Butify_Activity extends Activity {
    /**
     * Close button for the face paint opacity row; its click handler only hides alphalayout and
     * leaves any placed face paint images where they are.
     */
    public ImageButton cancel_alpha_seekbar;
    /**
     * Replaced by every Async task: the new adapter is built on the background thread in
     * doInBackground and installed on the list only in onPostExecute, so the list shows the
     * previous category until loading ends.
     */
    public GalleryAdapterCategory4 category4Adapter;
    /**
     * Opacity slider for face paint: its listener adds 50 to the progress and applies the result
     * with setImageAlpha to whatever view blendImage points at.
     */
    public SeekBar stickerblend_seekbar;
    /**
     * Row holding the opacity slider. The face paint button shows it; the hide-list button, the
     * cancel button and cancel_alpha_seekbar hide it.
     */
    public LinearLayout alphalayout;
    /**
     * Category selector for thumbnail taps. Each of the blush, glitter, hair dye, face paint and
     * eyewear handlers sets its own flag true and the other four false, so at most one is true at
     * a time; before any of them runs, all five are false and a tap does nothing.
     */
    boolean itsmeblush = false, itsmeglitter = false,
            itsmesunglasses = false, itsmehairdye = false, itsmefacepaint = false;
    /**
     * Thumbnails for the blush list, 38 entries. Position p in the list maps to blushfull(p+1) in
     * blush_change, which has cases 0 to 37; for example the fifth thumbnail, blush5 at position
     * 4, loads blushfull5. An entry added here needs a matching case there, or tapping it changes
     * nothing.
     */
    int[] blus_array = {R.drawable.blush1, R.drawable.blush2,
            R.drawable.blush3, R.drawable.blush4,
            R.drawable.blush5, R.drawable.blush6,
            R.drawable.blush7, R.drawable.blush8, R.drawable.blush9,
            R.drawable.blush10, R.drawable.blush11, R.drawable.blush12,
            R.drawable.blush13, R.drawable.blush14, R.drawable.blush15,
            R.drawable.blush16, R.drawable.blush17, R.drawable.blush18,
            R.drawable.blush19, R.drawable.blush20, R.drawable.blush21,
            R.drawable.blush22, R.drawable.blush23, R.drawable.blush24,
            R.drawable.blush25, R.drawable.blush26, R.drawable.blush27,
            R.drawable.blush28, R.drawable.blush29, R.drawable.blush30,
            R.drawable.blush31, R.drawable.blush32, R.drawable.blush33,
            R.drawable.blush34, R.drawable.blush35, R.drawable.blush36,
            R.drawable.blush37, R.drawable.blush38};
    /**
     * Thumbnails for the glitter list, 15 entries, matched by position to glitter_change cases 0
     * to 14; position 0 loads glitterfull1 and position 14 loads glitterfull15.
     */
    int[] glitter_array = {R.drawable.glitter1, R.drawable.glitter2,
            R.drawable.glitter3, R.drawable.glitter4, R.drawable.glitter5,
            R.drawable.glitter6, R.drawable.glitter7, R.drawable.glitter8,
            R.drawable.glitter9, R.drawable.glitter10, R.drawable.glitter11,
            R.drawable.glitter12, R.drawable.glitter13, R.drawable.glitter14,
            R.drawable.glitter15};

    /**
     * Thumbnails for the hair dye list, 29 entries. Each name ends with the same suffix as the
     * resource hairdye_change loads at that position: position 0, hair1_00eeee, loads h00eeee, and
     * position 28, hair29_fff5e1, loads hfff5e1. Keep both orders in step when editing either.
     */
    int[] hairdye_array = {R.drawable.hair1_00eeee, R.drawable.hair2_7d9ec0,
            R.drawable.hair3_8d4a43, R.drawable.hair4_8e8e38,
            R.drawable.hair5_4876ff, R.drawable.hair6_7171c6,
            R.drawable.hair7_71635a, R.drawable.hair8_91553d,
            R.drawable.hair9_977961, R.drawable.hair10_a56b46,
            R.drawable.hair11_ab82ff, R.drawable.hair12_b7a69e,
            R.drawable.hair13_b55239, R.drawable.hair14_bcd2ee,
            R.drawable.hair15_bcee68, R.drawable.hair16_c1ffc1,
            R.drawable.hair17_d8bfd8, R.drawable.hair18_d02090,
            R.drawable.hair19_e6cea8, R.drawable.hair20_eee0e5,
            R.drawable.hair21_eee9e9, R.drawable.hair22_f0e68c,
            R.drawable.hair23_ff83fa, R.drawable.hair24_ff4040,
            R.drawable.hair25_ff8000, R.drawable.hair26_ffa07a,
            R.drawable.hair27_ffaeb9, R.drawable.hair28_ffb90f,
            R.drawable.hair29_fff5e1};

    /**
     * Sunglasses, 17 entries. The same resources serve as thumbnails and as stickers:
     * sunglass_change decodes sunglasses(p+1) at full size for position p, so position 3 adds a
     * sticker from sunglasses4.
     */
    int[] sunglasses_array = {R.drawable.sunglasses1, R.drawable.sunglasses2,
            R.drawable.sunglasses3, R.drawable.sunglasses4,
            R.drawable.sunglasses5, R.drawable.sunglasses6,
            R.drawable.sunglasses7, R.drawable.sunglasses8,
            R.drawable.sunglasses9, R.drawable.sunglasses10,
            R.drawable.sunglasses11, R.drawable.sunglasses12,
            R.drawable.sunglasses13, R.drawable.sunglasses14,
            R.drawable.sunglasses15, R.drawable.sunglasses16,
            R.drawable.sunglasses17};

    /**
     * Face paint, 17 entries, used both as thumbnails and, through facepaint_change, as the
     * full-size images placed over the picture; position p places facepaint(p+1).
     */
    int[] facepaint_array = {R.drawable.facepaint1, R.drawable.facepaint2,
            R.drawable.facepaint3, R.drawable.facepaint4, R.drawable.facepaint5,
            R.drawable.facepaint6, R.drawable.facepaint7, R.drawable.facepaint8,
            R.drawable.facepaint9, R.drawable.facepaint10,
            R.drawable.facepaint11, R.drawable.facepaint12,
            R.drawable.facepaint13, R.drawable.facepaint14,
            R.drawable.facepaint15, R.drawable.facepaint16,
            R.drawable.facepaint17};

    /**
     * Preview images for the font row, 21 entries. addFontStyle walks every index of its fonts
     * array and reads fontimages at the same index, so this array needs at least as many entries
     * as there are font files, and preview i stands for fonts[i].
     */
    int[] fontimages = {R.drawable.f1, R.drawable.f2, R.drawable.f3,
            R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7,
            R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11,
            R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,
            R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19,
            R.drawable.f20, R.drawable.f21};
    /**
     * Set true by the apply button on every tap, including the case where the text was empty and
     * no sticker was made.
     */
    boolean sticker_set = false;
    boolean bubble_set = false;
    Button edit;
    /**
     * Target of the opacity slider. initViews starts it as a detached ImageView so the slider has
     * something to act on; facepaint_change points it at each newly created face paint image, so
     * the slider changes only the most recent one.
     */
    ImageView blendImage;
    LinearLayout blush, glitter, hairdye, facePaint, eyewear, remove, zoom,
            text, save, folderLayout, categoryonelayout, categorysevenlayout,
            categoryfourlayout, text_Layout, sticker_data, sticker_scroll;
    /**
     * cancel_item is made visible only by the face paint button, and its click removes every face
     * paint image. hide_category_recyclerview collapses the thumbnail list without touching placed
     * items.
     */
    ImageButton cancel_item, hide_category_recyclerview;
    /**
     * Set to this in initViews and used by the *_change methods and the button handlers to reach
     * resources; it is null until initViews runs.
     */
    Context context;
    /**
     * Pattern brush over the picture: setPatern chooses the bitmap, setAlpha its strength, and
     * setPaintForDraw or setPaintForErase the mode. Category handlers and *_change methods all
     * write to this one view.
     */
    private DrawView drawingView;
    /**
     * Holds the newest face paint view; facepaint_change assigns a new ImageView on every call, so
     * earlier ones are reachable only through facepaintContainer.
     */
    ImageView facepaintimage;
    ImageView back_image, blush_image, glitter_image, hairdye_image,
            facepaint_image, eyewear_image, remove_image, zoom_image,
            text_image, save_image;
    TextView blush_image_textV, glitter_image_textV, hairdye_image_textV,
            facepaint_image_textV, eyewear_image_textV, remove_image_textV,
            zoom_image_textV, text_image_textV, save_image_textV;
    Button colorbtn, sizebtn, stylebtn, apply, go_back_text;
    HorizontalScrollView sizeScroll, styleScroll;
    SeekBar seekBar;
    EditText editText;
    /**
     * containertake receives every StickerView and is the view that save snapshots.
     * facepaintContainer holds the face paint images and is emptied by cancel_item.
     */
    RelativeLayout layout, containertake, topbarfor_recyclerview,
            facepaintContainer;
    /**
     * containerlayout gets the shared MultiTouchListener and touch enabled only in zoom mode;
     * every other tool clears its touch listener.
     */
    ContainerLayout imageeditingLayout, containerlayout;
    RecyclerView category1_gallery_view, category4_gallery_view,
            category7_gallery_view;
    LayoutInflater inflater;
    private ArrayList<Uri> uridrawable1;
    private ArrayList<Bitmap> uriPath7, uriPath4;
    /**
     * Pink and grey from the app's colour resources. Each tool handler paints its own icon and
     * label with activeColor and the other eight with deactiveColor; save paints all nine grey.
     */
    private int activeColor, deactiveColor;
    /**
     * Holds whichever font was loaded last. initViews loads Montserrat-Bold for the nine labels,
     * and each font preview tap in addFontStyle overwrites it with the chosen font.
     */
    private Typeface typeface;
    /**
     * The one sticker in edit mode, or null before the first sticker exists. setCurrentEdit and
     * the onEdit callback keep it so that only one sticker is in edit mode at a time.
     */
    private StickerView mCurrentView;
    /**
     * Stickers in the order they were added, with onTop moving a sticker to the end and
     * onDeleteClick removing it. Created in initViews, before any sticker can be added.
     */
    private ArrayList<View> mViews;
    private int imageViewHeight = 0;
    private int imageViewWidth = 0;
    /**
     * Last colour confirmed in the picker, used as the picker's starting colour; it is 0, the int
     * default, until the first OK.
     */
    private int color;
    private int blrValue = 0;
    private int currentMode = 1;
    /**
     * Display size in pixels, measured in onCreate before initViews reads it to size the two
     * ContainerLayouts.
     */
    private int screenWidth;
    private int screenHeight;
    private LinearLayout effectLayout;
    private Bitmap frame2shot;
    /**
     * Static so it survives between activities: it must be set through bitmapPass before this
     * activity is created, and save overwrites it with the edited snapshot.
     */
    private static Bitmap blushbitmap;
    /**
     * One MultiTouchListener instance shared by imageeditingLayout, by containerlayout in zoom
     * mode and by every face paint image, so any state it keeps between touches is shared by all
     * of them.
     */
    MultiTouchListener mtl;

    /**
     * Must be called before this activity starts, since onCreate reads the bitmap's width and
     * height and would throw on null. Save calls it again with the edited snapshot, so after
     * saving it holds the result instead of the original.
     */
    public static void bitmapPass(Bitmap btm) {
        blushbitmap = btm;
    }

    /**
     * Rebuilds the font preview row on each tap of the style button: one ImageView per font file,
     * each loading its font from assets into the edit text when tapped.
     */
    private void addFontStyle() {
        LinearLayout fontStyles = (LinearLayout) findViewById(R.id.fontStyles);
        // fontStyles comes from the inflated layout and so has a parent, which means its previous
        // previews are removed here; without this step each style tap would append another 21
        // previews.
        if (fontStyles.getParent() != null) {
            fontStyles.removeAllViews();
        }

        // Font file names looked up in the app's assets folder; entry i pairs with preview image
        // fontimages[i].
        final String[] fonts = {"AdineKirnberg.ttf", "Brewsky.ttf",
                "Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf", "FunBear.ttf",
                "Gabriola.ttf", "Hursheys.ttf", "Insanibc.ttf",
                "Justus-Bold.ttf", "KoolBean.ttf", "LeagueGothic.otf",
                "LucidaCalligraphy-Italic.ttf", "mexcellent 3d.ttf",
                "Mouser.ttf", "Neon.ttf", "Oranienbaum.ttf", "Outwrite.ttf",
                "walshes.ttf", "Zabars.ttf", "Water Park.ttf" };

        for (int i = 0; i < fonts.length; i++) {
            final ImageView myImage = new ImageView(this);
            myImage.setImageResource(R.drawable.colorframe);
            myImage.setImageResource(fontimages[i]);
            fontStyles.addView(myImage);
            // Copied into a final local because the anonymous listener can only capture final or
            // effectively final locals, and i itself changes every pass.
            final int finalI = i;
            myImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Every case does the same work: load fonts[finalI] with
                    // Typeface.createFromAsset and apply it to editText, keeping it in typeface.
                    // For example, the twelfth preview has finalI 11 and loads LeagueGothic.otf.
                    // finalI is always below fonts.length, 21, so the default branch is not
                    // reached.
                    switch (finalI) {
                        case 0:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 1:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 2:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 3:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 4:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 5:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 6:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 7:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 8:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 9:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 10:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 11:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 12:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 13:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 14:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 15:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 16:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 17:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 18:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 19:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        case 20:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

    }

    /**
     * Shared by the apply button, which passes a snapshot of the typed text, and by
     * sunglass_change, which passes a sunglasses image. Each call creates a new StickerView, wires
     * its callbacks, adds it to containertake and mViews, and makes it the sticker in edit mode.
     */
    private void addStickerViewText(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView
                .setOperationListener(new StickerView.OperationListener() {
                    // Removes the sticker from both mViews and containertake; removing it from
                    // only one would leave it either drawn but untracked or tracked but off
                    // screen.
                    @Override
                    public void onDeleteClick() {
                        mViews.remove(stickerView);
                        containertake.removeView(stickerView);
                    }

                    // The parameter shadows the outer stickerView. mCurrentView is already
                    // non-null here, because addStickerViewText calls setCurrentEdit before the
                    // sticker is on screen to be touched.
                    @Override
                    public void onEdit(StickerView stickerView) {
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    // Moves the tapped sticker to the end of mViews. With [A, B, C] and B tapped,
                    // position is 1, removal gives [A, C] and adding at index 2 gives [A, C, B];
                    // tapping C finds position 2 equal to size minus 1 and returns at once. Only
                    // mViews is reordered here.
                    @Override
                    public void onTop(StickerView stickerView) {
                        int position = mViews.indexOf(stickerView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView stickerTemp = (StickerView) mViews
                                .remove(position);
                        mViews.add(mViews.size(), stickerTemp);
                    }
                });

        // The view is sized MATCH_PARENT so it spans the whole of containertake. The FrameLayout
        // constant is the same value as RelativeLayout's, since both inherit it from
        // ViewGroup.LayoutParams.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        containertake.addView(stickerView, rl);
        mViews.add(stickerView);
        // Called after the view is added and registered, so the new sticker becomes the one in
        // edit mode and the previous one leaves it.
        setCurrentEdit(stickerView);
    }

    /**
     * Keeps at most one sticker in edit mode: the previous one, if any, is switched off before the
     * new one is switched on. The null check covers the first sticker of the session.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Puts the screen in blush mode with the same steps as the blush button's click handler;
     * onCreate calls it so the screen opens with blush selected and its thumbnails loading.
     */
    public void activeBlush() {

        blush_image.setColorFilter(activeColor);
        glitter_image.setColorFilter(deactiveColor);
        hairdye_image.setColorFilter(deactiveColor);
        facepaint_image.setColorFilter(deactiveColor);
        eyewear_image.setColorFilter(deactiveColor);
        remove_image.setColorFilter(deactiveColor);
        zoom_image.setColorFilter(deactiveColor);
        text_image.setColorFilter(deactiveColor);
        save_image.setColorFilter(deactiveColor);

        blush_image_textV.setTextColor(activeColor);
        glitter_image_textV.setTextColor(deactiveColor);
        hairdye_image_textV.setTextColor(deactiveColor);
        facepaint_image_textV.setTextColor(deactiveColor);
        eyewear_image_textV.setTextColor(deactiveColor);
        remove_image_textV.setTextColor(deactiveColor);
        zoom_image_textV.setTextColor(deactiveColor);
        text_image_textV.setTextColor(deactiveColor);
        save_image_textV.setTextColor(deactiveColor);

        // Touch is disabled and the listener removed so drags on the picture reach the brush
        // instead of moving or zooming the canvas.
        containerlayout.enableTouch(false);
        containerlayout.setOnTouchListener(null);
        // The shades pattern is the brush until a blush thumbnail is picked; setPaintForDraw
        // switches back from erase mode if remove was used last.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.shades);
        drawingView.setPaintForDraw();
        drawingView.setPatern(bitmap);
        drawingView.setAlpha(100);
        // Selects blush for thumbnail taps; the other four flags are cleared so the adapter's
        // click handler runs only blush_change.
        itsmeblush = true;
        itsmeglitter = false;
        itsmesunglasses = false;
        itsmehairdye = false;
        itsmefacepaint = false;

        // Shows the thumbnail list and its top bar; cancel_item is hidden because only face paint
        // uses it.
        if (categoryfourlayout.getVisibility() == View.GONE) {
            categoryfourlayout.setVisibility(View.VISIBLE);
        }

        if (topbarfor_recyclerview.getVisibility() == View.GONE) {
            topbarfor_recyclerview.setVisibility(View.VISIBLE);

        }
        cancel_item.setVisibility(View.GONE);
        hide_category_recyclerview.setVisibility(View.VISIBLE);

        // A new task is created each time because an AsyncTask instance can be executed only once.
        new AsyncBlush().execute();
    }

    /**
     * Called from the thumbnail click with the tapped position. Position p decodes blushfull(p+1)
     * at full size, makes it the brush pattern and sets alpha 100; for example, position 0 loads
     * blushfull1 and position 37 loads blushfull38. Any other position leaves the brush as it was.
     * Each tap decodes the resource again.
     */
    public void blush_change(int position) {
        switch (position) {
            case 0:
                Bitmap bitmap0 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull1);
                drawingView.setPatern(bitmap0);
                drawingView.setAlpha(100);
                break;
            case 1:
                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull2);
                drawingView.setPatern(bitmap1);
                drawingView.setAlpha(100);
                break;
            case 2:
                Bitmap bitmap2 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull3);
                drawingView.setPatern(bitmap2);
                drawingView.setAlpha(100);
                break;
            case 3:
                Bitmap bitmap3 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull4);
                drawingView.setPatern(bitmap3);
                drawingView.setAlpha(100);
                break;
            case 4:
                Bitmap bitmap4 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull5);
                drawingView.setPatern(bitmap4);
                drawingView.setAlpha(100);
                break;
            case 5:
                Bitmap bitmap5 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull6);
                drawingView.setPatern(bitmap5);
                drawingView.setAlpha(100);
                break;
            case 6:
                Bitmap bitmap6 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull7);
                drawingView.setPatern(bitmap6);
                drawingView.setAlpha(100);
                break;
            case 7:
                Bitmap bitmap7 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull8);
                drawingView.setPatern(bitmap7);
                drawingView.setAlpha(100);
                break;
            case 8:
                Bitmap bitmap8 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull9);
                drawingView.setPatern(bitmap8);
                drawingView.setAlpha(100);
                break;
            case 9:
                Bitmap bitmap9 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull10);
                drawingView.setPatern(bitmap9);
                drawingView.setAlpha(100);
                break;
            case 10:
                Bitmap bitmap10 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull11);
                drawingView.setPatern(bitmap10);
                drawingView.setAlpha(100);
                break;
            case 11:
                Bitmap bitmap11 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull12);
                drawingView.setPatern(bitmap11);
                drawingView.setAlpha(100);
                break;
            case 12:
                Bitmap bitmap12 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull13);
                drawingView.setPatern(bitmap12);
                drawingView.setAlpha(100);
                break;
            case 13:
                Bitmap bitmap13 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull14);
                drawingView.setPatern(bitmap13);
                drawingView.setAlpha(100);
                break;
            case 14:
                Bitmap bitmap14 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull15);
                drawingView.setPatern(bitmap14);
                drawingView.setAlpha(100);
                break;
            case 15:
                Bitmap bitmap15 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull16);
                drawingView.setPatern(bitmap15);
                drawingView.setAlpha(100);
                break;
            case 16:
                Bitmap bitmap16 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull17);
                drawingView.setPatern(bitmap16);
                drawingView.setAlpha(100);
                break;
            case 17:
                Bitmap bitmap17 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull18);
                drawingView.setPatern(bitmap17);
                drawingView.setAlpha(100);
                break;
            case 18:
                Bitmap bitmap18 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull19);
                drawingView.setPatern(bitmap18);
                drawingView.setAlpha(100);
                break;
            case 19:
                Bitmap bitmap19 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull20);
                drawingView.setPatern(bitmap19);
                drawingView.setAlpha(100);
                break;
            case 20:
                Bitmap bitmap20 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull21);
                drawingView.setPatern(bitmap20);
                drawingView.setAlpha(100);
                break;
            case 21:
                Bitmap bitmap21 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull22);
                drawingView.setPatern(bitmap21);
                drawingView.setAlpha(100);
                break;
            case 22:
                Bitmap bitmap22 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull23);
                drawingView.setPatern(bitmap22);
                drawingView.setAlpha(100);
                break;
            case 23:
                Bitmap bitmap23 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull24);
                drawingView.setPatern(bitmap23);
                drawingView.setAlpha(100);
                break;
            case 24:
                Bitmap bitmap24 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull25);
                drawingView.setPatern(bitmap24);
                drawingView.setAlpha(100);
                break;
            case 25:
                Bitmap bitmap25 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull26);
                drawingView.setPatern(bitmap25);
                drawingView.setAlpha(100);
                break;
            case 26:
                Bitmap bitmap26 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull27);
                drawingView.setPatern(bitmap26);
                drawingView.setAlpha(100);
                break;
            case 27:
                Bitmap bitmap27 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull28);
                drawingView.setPatern(bitmap27);
                drawingView.setAlpha(100);
                break;
            case 28:
                Bitmap bitmap28 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull29);
                drawingView.setPatern(bitmap28);
                drawingView.setAlpha(100);
                break;
            case 29:
                Bitmap bitmap29 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull30);
                drawingView.setPatern(bitmap29);
                drawingView.setAlpha(100);
                break;
            case 30:
                Bitmap bitmap30 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull31);
                drawingView.setPatern(bitmap30);
                drawingView.setAlpha(100);
                break;
            case 31:
                Bitmap bitmap31 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull32);
                drawingView.setPatern(bitmap31);
                drawingView.setAlpha(100);
                break;
            case 32:
                Bitmap bitmap32 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull33);
                drawingView.setPatern(bitmap32);
                drawingView.setAlpha(100);
                break;
            case 33:
                Bitmap bitmap33 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull34);
                drawingView.setPatern(bitmap33);
                drawingView.setAlpha(100);
                break;
            case 34:
                Bitmap bitmap34 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull35);
                drawingView.setPatern(bitmap34);
                drawingView.setAlpha(100);
                break;
            case 35:
                Bitmap bitmap35 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull36);
                drawingView.setPatern(bitmap35);
                drawingView.setAlpha(100);
                break;
            case 36:
                Bitmap bitmap36 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull37);
                drawingView.setPatern(bitmap36);
                drawingView.setAlpha(100);
                break;
            case 37:
                Bitmap bitmap37 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.blushfull38);
                drawingView.setPatern(bitmap37);
                drawingView.setAlpha(100);
                break;

            default:
                break;
        }
    }

    /**
     * Each call adds another face paint image on top of earlier ones; they stay until cancel_item
     * removes all of them. blendImage is pointed at the new view first, so the opacity slider acts
     * on it. For a position outside 0 to 16 the view is created and becomes blendImage but is
     * never added, so the slider then changes a view that is not shown.
     */
    public void facepaint_change(int position) {
        facepaintimage = new ImageView(this);
        blendImage = facepaintimage;
        switch (position) {
            case 0:
                Bitmap bitmap0 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint1);
                // The shared MultiTouchListener handles touches on each placed image; position p
                // shows facepaint(p+1), so position 0 shows facepaint1.
                facepaintimage.setOnTouchListener(mtl);
                facepaintimage.setImageBitmap(bitmap0);
                facepaintContainer.addView(facepaintimage);
                break;
            case 1:
                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint2);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap1);
                facepaintContainer.addView(facepaintimage);
                break;
            case 2:
                Bitmap bitmap2 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint3);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap2);
                facepaintContainer.addView(facepaintimage);
                break;
            case 3:
                Bitmap bitmap3 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint4);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap3);
                facepaintContainer.addView(facepaintimage);
                break;
            case 4:
                Bitmap bitmap4 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint5);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap4);
                facepaintContainer.addView(facepaintimage);

                break;
            case 5:
                Bitmap bitmap5 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint6);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap5);
                facepaintContainer.addView(facepaintimage);

                break;
            case 6:
                Bitmap bitmap6 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint7);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap6);
                facepaintContainer.addView(facepaintimage);

                break;
            case 7:
                Bitmap bitmap7 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint8);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap7);
                facepaintContainer.addView(facepaintimage);
                break;
            case 8:
                Bitmap bitmap8 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint9);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap8);
                facepaintContainer.addView(facepaintimage);

                break;
            case 9:
                Bitmap bitmap9 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint10);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap9);
                facepaintContainer.addView(facepaintimage);

                break;
            case 10:
                Bitmap bitmap10 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint11);
                facepaintimage.setOnTouchListener(mtl);

                facepaintimage.setImageBitmap(bitmap10);
                facepaintContainer.addView(facepaintimage);

                break;
            case 11:
                Bitmap bitmap11 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint12);
                facepaintimage.setOnTouchListener(mtl);
                facepaintimage.setImageBitmap(bitmap11);
                facepaintContainer.addView(facepaintimage);

                break;
            case 12:
                Bitmap bitmap12 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint13);
                facepaintimage.setOnTouchListener(mtl);
                facepaintimage.setImageBitmap(bitmap12);
                facepaintContainer.addView(facepaintimage);

                break;
            case 13:
                Bitmap bitmap13 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint14);
                facepaintimage.setOnTouchListener(mtl);
                facepaintimage.setImageBitmap(bitmap13);
                facepaintContainer.addView(facepaintimage);

                break;
            case 14:
                Bitmap bitmap14 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint15);
                facepaintimage.setOnTouchListener(mtl);
                facepaintimage.setImageBitmap(bitmap14);
                facepaintContainer.addView(facepaintimage);

                break;
            case 15:
                Bitmap bitmap15 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint16);
                facepaintimage.setOnTouchListener(mtl);
                facepaintimage.setImageBitmap(bitmap15);
                facepaintContainer.addView(facepaintimage);

                break;
            case 16:
                Bitmap bitmap16 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.facepaint17);
                facepaintimage.setOnTouchListener(mtl);
                facepaintimage.setImageBitmap(bitmap16);
                facepaintContainer.addView(facepaintimage);

                break;
            default:
                break;
        }

    }

    /**
     * Runs pending finalizers and then asks for garbage collection twice; both calls are requests
     * the runtime may ignore. Each Async task calls it after installing a newly decoded thumbnail
     * list.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Alpha 175 is set before the switch, so it applies even when the position matches no case.
     * Position p decodes glitterfull(p+1): position 0 gives glitterfull1, position 14 gives
     * glitterfull15.
     */
    public void glitter_change(int position) {
        drawingView.setAlpha(175);
        switch (position) {
            case 0:
                Bitmap bitmap0 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull1);
                drawingView.setPatern(bitmap0);
                break;
            case 1:
                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull2);
                drawingView.setPatern(bitmap1);
                break;
            case 2:
                Bitmap bitmap2 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull3);
                drawingView.setPatern(bitmap2);
                break;
            case 3:
                Bitmap bitmap3 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull4);
                drawingView.setPatern(bitmap3);
                break;
            case 4:
                Bitmap bitmap4 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull5);
                drawingView.setPatern(bitmap4);
                break;
            case 5:
                Bitmap bitmap5 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull6);
                drawingView.setPatern(bitmap5);
                break;
            case 6:
                Bitmap bitmap6 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull7);
                drawingView.setPatern(bitmap6);
                break;
            case 7:
                Bitmap bitmap7 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull8);
                drawingView.setPatern(bitmap7);
                break;
            case 8:
                Bitmap bitmap8 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull9);
                drawingView.setPatern(bitmap8);
                break;
            case 9:
                Bitmap bitmap9 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull10);
                drawingView.setPatern(bitmap9);
                break;
            case 10:
                Bitmap bitmap10 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull11);
                drawingView.setPatern(bitmap10);
                break;
            case 11:
                Bitmap bitmap11 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull12);
                drawingView.setPatern(bitmap11);
                break;
            case 12:
                Bitmap bitmap12 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull13);
                drawingView.setPatern(bitmap12);
                break;
            case 13:
                Bitmap bitmap13 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull14);
                drawingView.setPatern(bitmap13);
                break;
            case 14:
                Bitmap bitmap14 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitterfull15);
                drawingView.setPatern(bitmap14);
                break;
            default:
                break;
        }

    }

    /**
     * Alpha 100 is set first for every call. Position p loads the h resource whose suffix matches
     * hairdye_array[p]: position 4 loads h4876ff, to match hair5_4876ff.
     */
    public void hairdye_change(int position) {
        drawingView.setAlpha(100);
        switch (position) {
            case 0:
                Bitmap bitmap0 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h00eeee);
                drawingView.setPatern(bitmap0);
                break;
            case 1:
                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h7d9ec0);
                drawingView.setPatern(bitmap1);
                break;
            case 2:
                Bitmap bitmap2 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h8d4a43);
                drawingView.setPatern(bitmap2);
                break;
            case 3:
                Bitmap bitmap3 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h8e8e38);
                drawingView.setPatern(bitmap3);
                break;
            case 4:
                Bitmap bitmap4 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h4876ff);
                drawingView.setPatern(bitmap4);
                break;
            case 5:
                Bitmap bitmap5 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h7171c6);
                drawingView.setPatern(bitmap5);
                break;
            case 6:
                Bitmap bitmap6 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h71635a);
                drawingView.setPatern(bitmap6);
                break;
            case 7:
                Bitmap bitmap7 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h91553d);
                drawingView.setPatern(bitmap7);
                break;
            case 8:
                Bitmap bitmap8 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h977961);
                drawingView.setPatern(bitmap8);
                break;
            case 9:
                Bitmap bitmap9 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.ha56b46);
                drawingView.setPatern(bitmap9);
                break;
            case 10:
                Bitmap bitmap10 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hab82ff);
                drawingView.setPatern(bitmap10);
                break;
            case 11:
                Bitmap bitmap11 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hb7a69e);
                drawingView.setPatern(bitmap11);
                break;
            case 12:
                Bitmap bitmap12 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hb55239);
                drawingView.setPatern(bitmap12);
                break;
            case 13:
                Bitmap bitmap13 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hbcd2ee);
                drawingView.setPatern(bitmap13);
                break;
            case 14:
                Bitmap bitmap14 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hbcee68);
                drawingView.setPatern(bitmap14);
                break;
            case 15:
                Bitmap bitmap15 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hc1ffc1);
                drawingView.setPatern(bitmap15);
                break;
            case 16:
                Bitmap bitmap16 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hd8bfd8);
                drawingView.setPatern(bitmap16);
                break;
            case 17:
                Bitmap bitmap17 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hd02090);
                drawingView.setPatern(bitmap17);
                break;
            case 18:
                Bitmap bitmap18 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.he6cea8);
                drawingView.setPatern(bitmap18);
                break;
            case 19:
                Bitmap bitmap19 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.heee0e5);
                drawingView.setPatern(bitmap19);
                break;
            case 20:
                Bitmap bitmap20 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.heee9e9);
                drawingView.setPatern(bitmap20);
                break;
            case 21:
                Bitmap bitmap21 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hf0e68c);
                drawingView.setPatern(bitmap21);
                break;
            case 22:
                Bitmap bitmap22 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hff83fa);
                drawingView.setPatern(bitmap22);
                break;
            case 23:
                Bitmap bitmap23 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hff4040);
                drawingView.setPatern(bitmap23);
                break;
            case 24:
                Bitmap bitmap24 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hff8000);
                drawingView.setPatern(bitmap24);
                break;
            case 25:
                Bitmap bitmap25 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hffa07a);
                drawingView.setPatern(bitmap25);
                break;
            case 26:
                Bitmap bitmap26 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hffaeb9);
                drawingView.setPatern(bitmap26);
                break;
            case 27:
                Bitmap bitmap27 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hffb90f);
                drawingView.setPatern(bitmap27);
                break;
            case 28:
                Bitmap bitmap28 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.hfff5e1);
                drawingView.setPatern(bitmap28);
                break;

            default:
                break;
        }

    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout, and after
     * screenWidth and screenHeight are set, since the two ContainerLayouts are sized from them. It
     * fills every view field the listeners in onCreate use.
     */
    public void initViews() {
        context = this;

        blush = (LinearLayout) findViewById(R.id.blush);
        glitter = (LinearLayout) findViewById(R.id.glitter);
        hairdye = (LinearLayout) findViewById(R.id.hairdye);
        facePaint = (LinearLayout) findViewById(R.id.facepaint);
        eyewear = (LinearLayout) findViewById(R.id.eyewear);
        remove = (LinearLayout) findViewById(R.id.remove);
        zoom = (LinearLayout) findViewById(R.id.zoom);
        text = (LinearLayout) findViewById(R.id.textbutton);
        save = (LinearLayout) findViewById(R.id.save);

        back_image = (ImageView) findViewById(R.id.back_image);
        blush_image = (ImageView) findViewById(R.id.blush_imageV);
        glitter_image = (ImageView) findViewById(R.id.glitter_imageV);
        hairdye_image = (ImageView) findViewById(R.id.hairdye_imageV);
        facepaint_image = (ImageView) findViewById(R.id.facepaint_imageV);
        eyewear_image = (ImageView) findViewById(R.id.eyewear_imageV);
        remove_image = (ImageView) findViewById(R.id.remove_imageV);
        zoom_image = (ImageView) findViewById(R.id.zoom_imageV);
        text_image = (ImageView) findViewById(R.id.text_styles_imageV);
        save_image = (ImageView) findViewById(R.id.save_imageV);

        blush_image_textV = (TextView) findViewById(R.id.blush_textV);
        glitter_image_textV = (TextView) findViewById(R.id.glitter_textV);
        hairdye_image_textV = (TextView) findViewById(R.id.hairdye_textV);
        facepaint_image_textV = (TextView) findViewById(R.id.facepaint_textV);
        eyewear_image_textV = (TextView) findViewById(R.id.eyewear_textV);
        remove_image_textV = (TextView) findViewById(R.id.remove_textV);
        zoom_image_textV = (TextView) findViewById(R.id.zoom_textV);
        text_image_textV = (TextView) findViewById(R.id.text_styles_textV);
        save_image_textV = (TextView) findViewById(R.id.save_textV);

        // One pink and one grey colour for the active and inactive states of the tool bar icons
        // and labels.
        activeColor = getResources().getColor(R.color.pink);
        deactiveColor = getResources().getColor(R.color.grey_color);
        // Montserrat-Bold is applied to the nine tool labels; the field keeps it until a font
        // preview tap replaces it.
        typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Bold.ttf");
        blush_image_textV.setTypeface(typeface);
        glitter_image_textV.setTypeface(typeface);
        hairdye_image_textV.setTypeface(typeface);
        facepaint_image_textV.setTypeface(typeface);
        eyewear_image_textV.setTypeface(typeface);
        remove_image_textV.setTypeface(typeface);
        zoom_image_textV.setTypeface(typeface);
        text_image_textV.setTypeface(typeface);
        save_image_textV.setTypeface(typeface);

        topbarfor_recyclerview = (RelativeLayout) findViewById(R.id.topbarfor_recyclerview);
        hide_category_recyclerview = (ImageButton) findViewById(R.id.hide_category_recyclerview);
        cancel_item = (ImageButton) findViewById(R.id.cancel_item);

        // Starts empty, so the first Async task (AsyncBlush, started from onCreate) fills this
        // same list; later tasks find it non-empty and replace it with a new one.
        uriPath4 = new ArrayList<Bitmap>();

        mtl = new MultiTouchListener();

        // Sized to full screen width and screen height minus a sixth, using integer division: a
        // 1920 pixel high screen gives 1920 - 320 = 1600, and 1000 gives 1000 - 166 = 834.
        imageeditingLayout = (ContainerLayout) findViewById(R.id.edit_view);
        imageeditingLayout.getLayoutParams().width = screenWidth;
        imageeditingLayout.getLayoutParams().height = screenHeight
                - (screenHeight / 6);
        imageeditingLayout.setOnTouchListener(mtl);

        // Brush view whose pattern, alpha and draw or erase mode the tool handlers and *_change
        // methods set.
        drawingView = (DrawView) findViewById(R.id.drawingView);

        categoryfourlayout = (LinearLayout) findViewById(R.id.categoryfourlayout);

        // Horizontal, non-reversed list that shows every category's thumbnails; its adapter is
        // swapped by each Async task.
        category4_gallery_view = (RecyclerView) findViewById(R.id.category4_gallery_view);
        LinearLayoutManager horizontalLayoutCategory4 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        category4_gallery_view.setLayoutManager(horizontalLayoutCategory4);
        category4_gallery_view.setItemAnimator(new DefaultItemAnimator());

        // Given the same screen-based size here, but onCreate then resizes it to the input
        // bitmap's pixel size.
        containerlayout = (ContainerLayout) findViewById(R.id.containerlayout);
        containerlayout.getLayoutParams().width = screenWidth;
        containerlayout.getLayoutParams().height = screenHeight
                - (screenHeight / 6);
        // No touch handling until the zoom tool attaches the shared listener.
        containerlayout.setOnTouchListener(null);

        containertake = (RelativeLayout) findViewById(R.id.containertake);

        inflater = LayoutInflater.from(this);
        text_Layout = (LinearLayout) findViewById(R.id.text_Layout);
        // Inflated with attachToRoot false, which still uses text_Layout to build its layout
        // params, then added once by the explicit addView below.
        effectLayout = (LinearLayout) inflater.inflate(R.layout.texteffect,
                text_Layout, false);
        text_Layout.addView(effectLayout);

        layout = (RelativeLayout) findViewById(R.id.txtlayout);
        editText = (EditText) findViewById(R.id.editText);

        sizebtn = (Button) findViewById(R.id.size);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        colorbtn = (Button) findViewById(R.id.color);
        stylebtn = (Button) findViewById(R.id.style);
        sizeScroll = (HorizontalScrollView) findViewById(R.id.sizeScroll);
        styleScroll = (HorizontalScrollView) findViewById(R.id.styleScroll);
        apply = (Button) findViewById(R.id.apply);
        go_back_text = (Button) findViewById(R.id.go_back_text);
        // Must exist before any sticker is added, since addStickerViewText and the sticker
        // callbacks use it.
        mViews = new ArrayList<View>();

        alphalayout = (LinearLayout) findViewById(R.id.alphalayout);
        cancel_alpha_seekbar = (ImageButton) findViewById(R.id.cancel_alpha_seekbar);

        stickerblend_seekbar = (SeekBar) findViewById(R.id.stickerblend_seekbar);

        // Detached placeholder so the opacity slider has a non-null target before the first face
        // paint image is placed.
        blendImage = new ImageView(this);

        facepaintContainer = (RelativeLayout) findViewById(R.id.facepaintContainer);

    }

    /**
     * Replaces the default back behaviour with a confirmation dialog; super is not called, so only
     * the Yes button closes the screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(
                Butify_Activity.this);
        alert_box.setTitle("Exit");
        alert_box.setIcon(R.mipmap.ic_launcher);

        // setCancelable(false) stops the back key and outside touches from dismissing the dialog,
        // so the user has to choose Yes or No.
        alert_box.setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Butify_Activity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_box.create();
        alert.show();
    }

    /**
     * Order matters: window features before setContentView, screen size before initViews,
     * initViews before any field is read, and listeners after initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; once content is set, requesting
        // a feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Locked to portrait, so the measured screen size below matches the orientation in use.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_butify);

        // Measures the default display in pixels; initViews reads the result.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        initViews();
        // blushbitmap must already be set through bitmapPass; a null value throws at the getWidth
        // call below.
        back_image.setImageBitmap(blushbitmap);
        // Replaces the size initViews gave containerlayout with the bitmap's pixel size; a 720 by
        // 960 bitmap gives a 720 by 960 pixel layout whatever the screen size.
        ViewGroup.LayoutParams Params = containerlayout.getLayoutParams();
        Params.width = blushbitmap.getWidth();
        Params.height = blushbitmap.getHeight();
        containerlayout.setLayoutParams(Params);

        // Starting brush of shadesfull1 at alpha 100; activeBlush below replaces it with shades
        // and sets alpha 100 again.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.shadesfull1);
        drawingView.setPatern(bitmap);
        drawingView.setAlpha(100);
        containerlayout.enableTouch(false);

        // Five icons and labels are coloured here; activeBlush then sets all nine, including hair
        // dye, face paint, eyewear and text.
        blush_image.setColorFilter(activeColor);
        glitter_image.setColorFilter(deactiveColor);
        remove_image.setColorFilter(deactiveColor);
        zoom_image.setColorFilter(deactiveColor);
        save_image.setColorFilter(deactiveColor);

        blush_image_textV.setTextColor(activeColor);
        glitter_image_textV.setTextColor(deactiveColor);
        remove_image_textV.setTextColor(deactiveColor);
        zoom_image_textV.setTextColor(deactiveColor);
        save_image_textV.setTextColor(deactiveColor);

        // Selects blush mode and starts loading the blush thumbnails, so the list is filling as
        // the screen opens.
        activeBlush();

        // Same steps as activeBlush: blush highlighted, canvas touch off, shades brush at alpha
        // 100, blush flag set, list shown and blush thumbnails reloaded on every tap.
        blush.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                blush_image.setColorFilter(activeColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(deactiveColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(activeColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);
                containerlayout.enableTouch(false);
                containerlayout.setOnTouchListener(null);
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.shades);
                drawingView.setPaintForDraw();
                drawingView.setPatern(bitmap);
                drawingView.setAlpha(100);
                itsmeblush = true;
                itsmeglitter = false;
                itsmesunglasses = false;
                itsmehairdye = false;
                itsmefacepaint = false;

                if (categoryfourlayout.getVisibility() == View.GONE) {
                    categoryfourlayout.setVisibility(View.VISIBLE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                cancel_item.setVisibility(View.GONE);
                hide_category_recyclerview.setVisibility(View.VISIBLE);

                new AsyncBlush().execute();
            }
        });

        // Glitter mode: same pattern as blush but with the glitter resource as brush and alpha
        // 175, which is also what glitter_change sets for every thumbnail.
        glitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(activeColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(deactiveColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(activeColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);

                containerlayout.enableTouch(false);
                containerlayout.setOnTouchListener(null);
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.glitter);
                drawingView.setPaintForDraw();
                drawingView.setPatern(bitmap);
                drawingView.setAlpha(175);
                itsmeglitter = true;
                itsmeblush = false;
                itsmesunglasses = false;
                itsmehairdye = false;
                itsmefacepaint = false;

                if (categoryfourlayout.getVisibility() == View.GONE) {
                    categoryfourlayout.setVisibility(View.VISIBLE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                cancel_item.setVisibility(View.GONE);
                hide_category_recyclerview.setVisibility(View.VISIBLE);

                new AsyncGlitter().execute();
            }
        });

        // Hair dye mode starts with h00eeee, the same resource hairdye_change loads for position
        // 0, at alpha 100.
        hairdye.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(activeColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(deactiveColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(activeColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);

                containerlayout.enableTouch(false);
                containerlayout.setOnTouchListener(null);
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.h00eeee);
                drawingView.setPaintForDraw();
                drawingView.setPatern(bitmap);
                drawingView.setAlpha(100);
                itsmeglitter = false;
                itsmeblush = false;
                itsmesunglasses = false;
                itsmehairdye = true;
                itsmefacepaint = false;

                if (categoryfourlayout.getVisibility() == View.GONE) {
                    categoryfourlayout.setVisibility(View.VISIBLE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                cancel_item.setVisibility(View.GONE);
                hide_category_recyclerview.setVisibility(View.VISIBLE);

                new AsyncDye().execute();
            }
        });

        // Face paint mode: transparent1 becomes the brush pattern, and unlike blush, glitter and
        // hair dye this handler does not call setPaintForDraw. It is the one category that shows
        // cancel_item and the opacity row alongside the list.
        facePaint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.transparent1);

                drawingView.setPatern(bitmap);
                containerlayout.setOnTouchListener(null);
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(activeColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(deactiveColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(activeColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);
                itsmeglitter = false;
                itsmeblush = false;
                itsmesunglasses = false;
                itsmehairdye = false;
                itsmefacepaint = true;
                if (categoryfourlayout.getVisibility() == View.GONE) {
                    categoryfourlayout.setVisibility(View.VISIBLE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                cancel_item.setVisibility(View.VISIBLE);
                hide_category_recyclerview.setVisibility(View.VISIBLE);

                alphalayout.setVisibility(View.VISIBLE);
                new AsyncFacePaint().execute();
            }
        });

        // Eyewear mode: transparent1 becomes the brush pattern and thumbnail taps go through
        // sunglass_change, which adds each choice as a new sticker.
        eyewear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.transparent1);

                drawingView.setPatern(bitmap);
                containerlayout.setOnTouchListener(null);
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(activeColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(deactiveColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(activeColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);
                itsmeglitter = false;
                itsmeblush = false;
                itsmesunglasses = true;
                itsmehairdye = false;
                itsmefacepaint = false;
                if (categoryfourlayout.getVisibility() == View.GONE) {
                    categoryfourlayout.setVisibility(View.VISIBLE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                cancel_item.setVisibility(View.GONE);
                hide_category_recyclerview.setVisibility(View.VISIBLE);

                new AsyncSunglasses().execute();
            }
        });

        // Erase mode: hides the thumbnail list and its top bar, disables canvas touch and switches
        // the brush to erase with setPaintForErase. The itsme flags are left as they were.
        remove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                containerlayout.setOnTouchListener(null);
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(activeColor);
                zoom_image.setColorFilter(deactiveColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(activeColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);

                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.VISIBLE) {
                    topbarfor_recyclerview.setVisibility(View.GONE);

                }
                cancel_item.setVisibility(View.GONE);
                containerlayout.enableTouch(false);
                drawingView.setPaintForErase();

            }
        });

        // Zoom mode: the only handler that attaches the shared MultiTouchListener to
        // containerlayout and enables its touch; the other tools clear that listener. transparent1
        // becomes the brush pattern.
        zoom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.transparent1);
                drawingView.setPatern(bitmap);
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(activeColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(activeColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);

                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.VISIBLE) {
                    topbarfor_recyclerview.setVisibility(View.GONE);

                }
                cancel_item.setVisibility(View.GONE);
                containerlayout.setOnTouchListener(mtl);
                containerlayout.enableTouch(true);

            }
        });

        // Text mode: hides the thumbnail list and its buttons and opens the text editor panel with
        // default text and style.
        text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }

                if (topbarfor_recyclerview.getVisibility() == View.VISIBLE) {
                    topbarfor_recyclerview.setVisibility(View.GONE);

                }
                cancel_item.setVisibility(View.GONE);
                hide_category_recyclerview.setVisibility(View.GONE);
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.transparent1);
                drawingView.setPatern(bitmap);
                containerlayout.setOnTouchListener(null);
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(deactiveColor);

                text_image.setColorFilter(activeColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(activeColor);
                save_image_textV.setTextColor(deactiveColor);
                // Setting progress goes through the slider's listener, which sets the text size to
                // 30 sp; the listener is called only if the value actually changes.
                seekBar.setProgress(30);
                text_Layout.setVisibility(View.VISIBLE);
                // Resets the editor to the default string, serif, black and a visible cursor. The
                // background is removed so the later drawing-cache snapshot in apply holds only
                // the text.
                editText.setText(R.string.write);
                editText.setTypeface(Typeface.SERIF);
                editText.setTextColor(Color.BLACK);
                editText.setCursorVisible(true);
                editText.setBackground(null);
            }
        });

        // Saves and leaves: all tool highlights are cleared, containertake is captured to a
        // bitmap, the bitmap is passed on, and the screen is replaced by Final_View.
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The current sticker leaves edit mode before the snapshot is taken, so it is
                // captured as a normal sticker.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                cancel_item.setVisibility(View.GONE);
                containerlayout.setOnTouchListener(null);
                blush_image.setColorFilter(deactiveColor);
                glitter_image.setColorFilter(deactiveColor);
                hairdye_image.setColorFilter(deactiveColor);
                facepaint_image.setColorFilter(deactiveColor);
                eyewear_image.setColorFilter(deactiveColor);
                remove_image.setColorFilter(deactiveColor);
                zoom_image.setColorFilter(deactiveColor);
                text_image.setColorFilter(deactiveColor);
                save_image.setColorFilter(deactiveColor);

                blush_image_textV.setTextColor(deactiveColor);
                glitter_image_textV.setTextColor(deactiveColor);
                hairdye_image_textV.setTextColor(deactiveColor);
                facepaint_image_textV.setTextColor(deactiveColor);
                eyewear_image_textV.setTextColor(deactiveColor);
                remove_image_textV.setTextColor(deactiveColor);
                zoom_image_textV.setTextColor(deactiveColor);
                text_image_textV.setTextColor(deactiveColor);
                save_image_textV.setTextColor(deactiveColor);

                // The bitmap is created from the drawing cache before destroyDrawingCache is
                // called below.
                containertake.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(containertake
                        .getDrawingCache());
                // Passed to Final_View together with the bitmap as the name string for it.
                String filetomake = "GlamerGirl";
                Final_View.bitmapInformation(bitmap, filetomake);

                System.out.println("mmmm" + bitmap);

                // Overwrites the static input bitmap with the edited snapshot.
                bitmapPass(bitmap);

                containertake.destroyDrawingCache();

                // finish is called before startActivity; if startActivity throws, the trace is
                // printed and this screen still closes.
                try {
                    Intent i = new Intent(Butify_Activity.this, Final_View.class);
                    Butify_Activity.this.finish();
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Collapses the thumbnail list: hides the list, this button, cancel_item and the opacity
        // row. The top bar stays visible and placed items stay.
        hide_category_recyclerview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }

                if (hide_category_recyclerview.getVisibility() == View.VISIBLE) {
                    hide_category_recyclerview.setVisibility(View.GONE);

                }
                cancel_item.setVisibility(View.GONE);

                alphalayout.setVisibility(View.GONE);

            }
        });

        // Removes every face paint image from facepaintContainer and hides the list controls and
        // opacity row; blendImage still points at the last removed image.
        cancel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }

                if (hide_category_recyclerview.getVisibility() == View.VISIBLE) {
                    hide_category_recyclerview.setVisibility(View.GONE);

                }
                cancel_item.setVisibility(View.GONE);
                facepaintContainer.removeAllViews();

                alphalayout.setVisibility(View.GONE);

            }
        });

        colorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the size slider and the size and style rows before the colour picker
                // opens.
                seekBar.setVisibility(View.GONE);
                sizeScroll.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
                // Opens the colour picker without alpha support, starting from the last colour
                // chosen. The chosen colour is applied to the edit text only.
                openDialog(false);
            }
        });

        // Shows the size row and slider and hides the style row if it is showing.
        sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeScroll.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                if (styleScroll.getVisibility() == View.VISIBLE) {
                    styleScroll.setVisibility(View.GONE);
                }
            }
        });

        // The slider is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        // addFontStyle rebuilds the previews on every tap.
        stylebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleScroll.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                if (sizeScroll.getVisibility() == View.VISIBLE) {
                    sizeScroll.setVisibility(View.GONE);
                }
                addFontStyle();

            }
        });

        // Turns the typed text into a sticker: the cursor is hidden first so it is not part of the
        // snapshot, then the panel closes and the keyboard is hidden.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setCursorVisible(false);
                sticker_set = true;

                // matches("") is true only for zero-length text, so text of only spaces passes and
                // becomes a sticker.
                if (editText.getText().toString().matches("")) {
                    Toast.makeText(Butify_Activity.this, "Plz enter the text", Toast.LENGTH_LONG).show();
                } else {
                    // The edit text's drawing cache is turned into a bitmap and handed to
                    // addStickerViewText before destroyDrawingCache releases it.
                    editText.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(editText
                            .getDrawingCache());
                    addStickerViewText(bitmap);
                    editText.destroyDrawingCache();
                }
                text_Layout.setVisibility(View.GONE);
                // Hides the soft keyboard using the window token of the tapped apply button.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Size is reset to 40 after the snapshot, so the applied sticker keeps the size it
                // was captured at. It goes through the slider so that the next opening's 30 applies.
                seekBar.setProgress(40);

                seekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);

            }
        });

        // Closes the text panel without making a sticker; the typed text stays in editText until
        // the text tool resets it.
        go_back_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_Layout.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Sets the text size in sp from the progress, with 10 as the floor: progress 4 gives
            // 10, progress 30 gives 30. fromUser is not checked, so setProgress calls from code
            // resize the text too.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (progress <= 10) {
                    editText.setTextSize(10f);
                } else {
                    editText.setTextSize(progress);
                }

            }
        });

        stickerblend_seekbar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Reads the progress from the field, which holds the same value as the
                    // parameter, and adds 50: progress 0 gives alpha 50 and progress 100 gives
                    // 150. setImageAlpha takes values from 0 to 255.
                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        int progressTrack = stickerblend_seekbar.getProgress() + 50;
                        blendImage.setImageAlpha(progressTrack);
                    }
                });

        cancel_alpha_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alphalayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the colour picker starting at the last confirmed colour; the colour button passes
     * false, so the picker offers no alpha control.
     */
    void openDialog(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color,
                supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            // Cancelling shows a short toast and leaves both the stored colour and the text colour
            // unchanged.
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
            }

            // The parameter named color shadows the field, so the field is set through
            // Butify_Activity.this; the text colour is updated in the same step.
            public void onOk(AmbilWarnaDialog dialog, int color) {
                Toast.makeText(getApplicationContext(), "ok", Toast.LENGTH_SHORT).show();

                Butify_Activity.this.color = color;
                editText.setTextColor(color);

            }
        });
        dialog.show();
    }

    /**
     * Each tap adds another sunglasses sticker through addStickerViewText, which also makes it the
     * sticker in edit mode. Position p decodes sunglasses(p+1): position 0 gives sunglasses1,
     * position 16 gives sunglasses17; other positions add nothing.
     */
    public void sunglass_change(int position) {
        switch (position) {
            case 0:

                Bitmap bitmap0 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses1);
                addStickerViewText(bitmap0);
                break;
            case 1:
                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses2);
                addStickerViewText(bitmap1);
                break;
            case 2:
                Bitmap bitmap2 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses3);
                addStickerViewText(bitmap2);
                break;
            case 3:
                Bitmap bitmap3 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses4);
                addStickerViewText(bitmap3);
                break;

            case 4:
                Bitmap bitmap4 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses5);
                addStickerViewText(bitmap4);
                break;

            case 5:
                Bitmap bitmap5 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses6);
                addStickerViewText(bitmap5);
                break;

            case 6:
                Bitmap bitmap6 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses7);
                addStickerViewText(bitmap6);
                break;
            case 7:
                Bitmap bitmap7 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses8);
                addStickerViewText(bitmap7);
                break;

            case 8:
                Bitmap bitmap8 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses9);
                addStickerViewText(bitmap8);
                break;

            case 9:
                Bitmap bitmap9 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses10);
                addStickerViewText(bitmap9);
                break;

            case 10:
                Bitmap bitmap10 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses11);
                addStickerViewText(bitmap10);
                break;
            case 11:
                Bitmap bitmap11 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses12);
                addStickerViewText(bitmap11);
                break;

            case 12:
                Bitmap bitmap12 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses13);
                addStickerViewText(bitmap12);
                break;

            case 13:
                Bitmap bitmap13 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses14);
                addStickerViewText(bitmap13);
                break;

            case 14:
                Bitmap bitmap14 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses15);
                addStickerViewText(bitmap14);
                break;

            case 15:
                Bitmap bitmap15 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses16);
                addStickerViewText(bitmap15);
                break;
            case 16:
                Bitmap bitmap16 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.sunglasses17);
                addStickerViewText(bitmap16);
                break;
            default:
                break;
        }

    }

    /**
     * Loads the face paint thumbnails: onPreExecute shows a progress dialog on the UI thread,
     * doInBackground decodes the resources off it, and onPostExecute installs the adapter and
     * dismisses the dialog back on the UI thread.
     */
    private class AsyncFacePaint extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog is built when the task object is created, which happens in a click handler on
         * the UI thread.
         */
        ProgressDialog pdLoading = new ProgressDialog(Butify_Activity.this);

        @Override
        protected Void doInBackground(Void... voids) {

            // A fresh list is filled, so it holds only this category and the adapter on screen
            // keeps its own list until onPostExecute swaps in the new one. Item i is
            // facepaint_array[i], which facepaint_change expects at position i.
            if (!uriPath4.isEmpty()) {
                uriPath4 = new ArrayList<Bitmap>();
            }

            // Every resource is decoded at full size on the background thread; getResources is the
            // activity's.
            for (int i = 0; i < facepaint_array.length; i++) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                        facepaint_array[i]);
                uriPath4.add(bmp);
            }

            // The adapter is only built here; attaching it to the RecyclerView has to happen on
            // the UI thread, in onPostExecute.
            category4Adapter = new GalleryAdapterCategory4(uriPath4);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Swapping the adapter replaces the previous category's thumbnails with this one's, in
            // the same order facepaint_change expects.
            category4_gallery_view.setAdapter(category4Adapter);

            pdLoading.dismiss();
            freeMemory();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
        }
    }

    /**
     * Loads the sunglasses thumbnails with the same steps as the face paint task; position p in
     * the resulting list matches sunglass_change's case p.
     */
    private class AsyncSunglasses extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Butify_Activity.this);

        @Override
        protected Void doInBackground(Void... voids) {

            // A non-empty list belongs to an adapter already handed out, so a new list is started
            // instead of appending to it.
            if (!uriPath4.isEmpty()) {
                uriPath4 = new ArrayList<Bitmap>();
            }

            for (int i = 0; i < sunglasses_array.length; i++) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                        sunglasses_array[i]);
                uriPath4.add(bmp);
            }

            category4Adapter = new GalleryAdapterCategory4(uriPath4);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            category4_gallery_view.setAdapter(category4Adapter);

            pdLoading.dismiss();
            freeMemory();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
        }
    }

    /**
     * Loads the hair dye thumbnails with the same steps; the list order follows hairdye_array,
     * whose suffixes match the resources hairdye_change loads.
     */
    private class AsyncDye extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Butify_Activity.this);

        @Override
        protected Void doInBackground(Void... voids) {

            if (!uriPath4.isEmpty()) {
                uriPath4 = new ArrayList<Bitmap>();
            }

            for (int i = 0; i < hairdye_array.length; i++) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                        hairdye_array[i]);
                uriPath4.add(bmp);
            }

            category4Adapter = new GalleryAdapterCategory4(uriPath4);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            category4_gallery_view.setAdapter(category4Adapter);

            pdLoading.dismiss();
            freeMemory();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
        }
    }

    /**
     * Loads the glitter thumbnails with the same steps; the 15 positions match glitter_change
     * cases 0 to 14.
     */
    private class AsyncGlitter extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Butify_Activity.this);

        @Override
        protected Void doInBackground(Void... voids) {

            if (!uriPath4.isEmpty()) {
                uriPath4 = new ArrayList<Bitmap>();
            }

            for (int i = 0; i < glitter_array.length; i++) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                        glitter_array[i]);
                uriPath4.add(bmp);
            }

            category4Adapter = new GalleryAdapterCategory4(uriPath4);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            category4_gallery_view.setAdapter(category4Adapter);

            pdLoading.dismiss();
            freeMemory();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
        }
    }

    /**
     * Loads the blush thumbnails with the same steps. It is the first task to run, started from
     * onCreate through activeBlush, and so fills the empty list created in initViews in place.
     */
    private class AsyncBlush extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Butify_Activity.this);

        @Override
        protected Void doInBackground(Void... voids) {

            if (!uriPath4.isEmpty()) {
                uriPath4 = new ArrayList<Bitmap>();
            }

            for (int i = 0; i < blus_array.length; i++) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                        blus_array[i]);
                uriPath4.add(bmp);
            }

            category4Adapter = new GalleryAdapterCategory4(uriPath4);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            category4_gallery_view.setAdapter(category4Adapter);

            pdLoading.dismiss();
            freeMemory();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            pdLoading.show();
        }
    }

    /**
     * Horizontal thumbnail list shared by all five categories. It holds a reference to the list it
     * is given, and every Async task passes the fresh uriPath4 list it has filled.
     */
    private class GalleryAdapterCategory4 extends
            RecyclerView.Adapter<GalleryAdapterCategory4.MyViewHolder> {

        /**
         * Start values: no index and no holder.
         */
        public int selectedindex = -1;
        public ImageView selectedHolder = null;
        private List<Bitmap> uriPath;

        /**
         * The list is kept by reference, not copied. A later load fills a new uriPath4, so it does
         * not change what this adapter reports.
         */
        public GalleryAdapterCategory4(List<Bitmap> uriPath) {
            this.uriPath = uriPath;
        }

        /**
         * Number of thumbnails in the category that built this adapter, for example 38 for blush
         * and 15 for glitter.
         */
        @Override
        public int getItemCount() {
            return uriPath.size();
        }

        /**
         * Each bind scales the thumbnail to 50 by 50 pixels and sets a new click listener that
         * replaces the one a recycled holder had. position is captured as a final value for the
         * listener.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {
                Bitmap bmp = uriPath.get(position);
                int width = 50;
                int height = 50;
                Bitmap resizedbitmap = Bitmap
                        .createScaledBitmap(bmp, width, height, true);

                holder.imageView.setImageBitmap(resizedbitmap);
                // Stores the row position, boxed as an Integer, on the image view.
                holder.imageView.setTag(new Integer(position));

                holder.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The flags are checked one after another, and since at most one is true,
                        // one *_change method runs. Each branch then hides the list and its hide
                        // button, so a single pick closes the list.
                        if (itsmeblush) {
                            blush_change(position);

                            if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                                categoryfourlayout.setVisibility(View.GONE);
                            }
                            if (hide_category_recyclerview.getVisibility() == View.VISIBLE) {
                                hide_category_recyclerview
                                        .setVisibility(View.GONE);

                            }
                        }
                        if (itsmeglitter) {
                            glitter_change(position);

                            if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                                categoryfourlayout.setVisibility(View.GONE);
                            }

                            if (hide_category_recyclerview.getVisibility() == View.VISIBLE) {
                                hide_category_recyclerview
                                        .setVisibility(View.GONE);

                            }

                        }
                        // In eyewear mode the tap adds a sunglasses sticker rather than changing
                        // the brush.
                        if (itsmesunglasses) {
                            sunglass_change(position);

                            if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                                categoryfourlayout.setVisibility(View.GONE);
                            }

                            if (hide_category_recyclerview.getVisibility() == View.VISIBLE) {
                                hide_category_recyclerview
                                        .setVisibility(View.GONE);

                            }

                        }

                        if (itsmehairdye) {
                            hairdye_change(position);

                            if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                                categoryfourlayout.setVisibility(View.GONE);
                            }

                            if (hide_category_recyclerview.getVisibility() == View.VISIBLE) {
                                hide_category_recyclerview
                                        .setVisibility(View.GONE);

                            }

                        }

                        // The face paint branch also hides cancel_item, so removing all face paint
                        // needs the face paint button again.
                        if (itsmefacepaint) {
                            facepaint_change(position);

                            if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                                categoryfourlayout.setVisibility(View.GONE);
                            }

                            if (hide_category_recyclerview.getVisibility() == View.VISIBLE) {
                                hide_category_recyclerview
                                        .setVisibility(View.GONE);

                            }

                            cancel_item.setVisibility(View.GONE);

                        }

                    }
                });

            } catch (Exception e) {
                // A failure while scaling or binding is printed and skipped, leaving the row
                // without this bind's image and listener.
                e.printStackTrace();
            }

        }

        /**
         * Inflated with attachToRoot false because the RecyclerView attaches item views itself.
         */
        @Override
        public GalleryAdapterCategory4.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.blush_adapter_view, parent, false);

            return new
                    GalleryAdapterCategory4.MyViewHolder(itemView);

        }

        /**
         * Holds the row's image view, found once per inflated row rather than on every bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public MyViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageStickers);
            }
        }
    }
}
