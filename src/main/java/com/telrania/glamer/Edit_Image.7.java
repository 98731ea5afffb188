package com.telrania.glamer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.i;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.telrania.glamer.utils.MachoUtils;
import com.telrania.glamer.view.StickerView;
import com.facebook.ads.InterstitialAdListener;

/**
 * The editing screen: sticker layers stacked over the photo, a bottom toolbar of category tabs
 * that each open their own panel, and a share action that snapshots the composed view. It also
 * receives Facebook interstitial ad callbacks.
 */
public class Edit_Image extends Activity implements InterstitialAdListener {

    /**
     * Read in onCreate only when SubCategoryBannerActivity.itsbannerClick is 1. When it is
     * non-null, that server sticker opens directly.
     */
    public static String fileName;
    static LinearLayout packsalphalayout;
    public String imagePath;
    public LinearLayout alphalayout;
    public ImageButton cancel_alpha_seekbar;
    public SeekBar stickerblend_seekbar;
    public RelativeLayout sharelayout;
    ImageView set_hair_styles_image, set_beard_styles_image, set_mustache_styles_image,
            set_glass_styles_image, set_tattoo_styles_image, set_suit_styles_image;
    ImageView go_back, share;
    RelativeLayout layout;
    LinearLayout button1, button2, button3, button4, button5, button6, button7, button8, button9_suit;
    ImageView hair_styles_imageV, beard_styles_imageV, mustache_styles_imageV, color_styles_imageV,
            packs_styles_imageV, sticker_styles_imageV, text_styles_imageV, tattoo_styles_imageV, suits_styles_imageV;
    TextView hair_styles_textV, beard_styles_textV, mustache_styles_textV, color_styles_textV, packs_styles_textV,
            tattoo_styles_textV, sticker_styles_textV, text_styles_textV, suits_styles_textV;
    ImageView zoomm_image;
    ImageButton hide_stickerscroll_part, hide_category_recyclerview, cancel_item;
    RelativeLayout hair_layout, beard_layout, mustache_layout, tattoo_layout, suit_layout;
    RelativeLayout mContentRootView;
    StickerView tattooBlendSticker;
    boolean sticker_set = false;
    RelativeLayout topbarfor_recyclerview;
    /**
     * Each category button sets exactly one of these flags and clears the rest.
     * stickerblend_seekbar reads them to decide which layer's opacity to change. The colour and
     * sticker buttons leave them unchanged.
     */
    private boolean hair_mode, beard_mode, mustache_mode, tattoo_mode, packs_mode, itsmeeyebrow, itsmeeyelash;
    private StickerView mCurrentView, stickerView1;
    /**
     * Tab highlight: the selected tab's icon and label get activeColor, and every other tab gets
     * deactiveColor.
     */
    private int activeColor, deactiveColor;
    private GridView stickerGridView, stickerGridViewCategory;
    private Bitmap frame2shot, markedimage;
    private ImageButton cancel_packs_seekbar;

    ImageView myImage;
    LinearLayout categoryonelayout, categoryfourlayout, categorysevenlayout;

    LayoutInflater inflater;

    EditText editText;

    //RELATED TO APPLY BUTTON
    Button apply;
    Button colorbtn, sizebtn, stylebtn;

    /*folder mode*/
    LinearLayout folderLayout;

    //stickers related
    LinearLayout sticker_data;

    //Seek bar related
    SeekBar seekBar;

    HorizontalScrollView sizeScroll, styleScroll;

    //Go back
    Button go_back_text;

    LinearLayout text_Layout,sticker_scroll;
    /**
     * mtl is attached to myImage only by zoomm_image and is removed again by the category buttons.
     */
    MultiTouchListener mtl;

    //Sticker view
    NewStickerImageView3 mustache_sticker;
    NewStickerImageView hair_sticker;
    NewStickerImageView2 beard_sticker;
    public ImageButton hide_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_edit_image);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        initViews();
        // imagePath is only read here. When it is null nothing is loaded and only a toast is
        // shown.
        if (imagePath != null) {
            new LoadImage().execute();
        } else {
            Toast.makeText(this, "Image recycled", Toast.LENGTH_SHORT).show();
        }
        // A value of 1 marks entry from a banner. The flag is set to 2 whether or not fileName is
        // present, so a later onCreate does not open the banner sticker again.
        if (SubCategoryBannerActivity.itsbannerClick == 1) {
            if (fileName != null) {
                // This applies the same highlight as the sticker tab (button7), because a banner
                // entry opens straight into a server sticker.
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(activeColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(activeColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                hide_view.setVisibility(View.VISIBLE);
                showServerSticker(fileName);
            }
            SubCategoryBannerActivity.itsbannerClick = 2;
        }

        // hide_view closes both sticker grids and then hides itself. It is made visible only when
        // a grid is shown.
        hide_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerGridView.getVisibility() == View.VISIBLE) {
                    stickerGridView.setVisibility(View.GONE);
                }
                if (stickerGridViewCategory.getVisibility() == View.VISIBLE) {
                    stickerGridViewCategory.setVisibility(View.GONE);
                }
                hide_view.setVisibility(View.GONE);
            }
        });
        // Each category button follows the same sequence. It clears the photo's touch listener,
        // sets the mode flags, enables that layer's sticker, highlights its tab, shows its panel
        // and hides the others, closes both grids, and starts its loader task.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel_item is shown only for the beard and tattoo categories. The other buttons
                // hide it.
                cancel_item.setVisibility(View.GONE);
                hair_mode = true;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;

                // Clearing myImage's listener stops mtl from getting touches after zoom mode,
                // leaving the enabled sticker layer to handle them.
                myImage.setOnTouchListener(null);
                // set on mystyle layer to edit
                hair_sticker.setEnableSticker(true);
                beard_sticker.setEnableSticker(false);
                mustache_sticker.setEnableSticker(false);
                beard_sticker.setEnableSticker(false);
                mustache_sticker.setEnableSticker(false);
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(activeColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(activeColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                // The enabled state of the set_*_styles_image views is the selection marker that
                // cancel_item reads. Each of the hair, beard, mustache and tattoo buttons enables
                // exactly one of these four.
                set_hair_styles_image.setEnabled(true);
                set_beard_styles_image.setEnabled(false);
                set_mustache_styles_image.setEnabled(false);
                set_tattoo_styles_image.setEnabled(false);
                new AsyncHair().execute();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_item.setVisibility(View.VISIBLE);
                myImage.setOnTouchListener(null);
                // set on mystyle layer to edit
                hair_mode = false;
                tattoo_mode = false;
                beard_mode = true;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                hair_sticker.setEnableSticker(false);
                beard_sticker.setEnableSticker(true);
                mustache_sticker.setEnableSticker(false);
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(activeColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(activeColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                set_hair_styles_image.setEnabled(false);
                set_beard_styles_image.setEnabled(true);
                set_mustache_styles_image.setEnabled(false);
                set_tattoo_styles_image.setEnabled(false);

                new AsyncBeard().execute();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_item.setVisibility(View.GONE);
                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = true;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                myImage.setOnTouchListener(null);
                // set on mystyle layer to edit
                hair_sticker.setEnableSticker(false);
                beard_sticker.setEnableSticker(false);
                mustache_sticker.setEnableSticker(true);

                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(activeColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(activeColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                set_hair_styles_image.setEnabled(false);
                set_beard_styles_image.setEnabled(false);
                set_mustache_styles_image.setEnabled(true);
                set_tattoo_styles_image.setEnabled(false);

                new AsyncMustache().execute();
            }
        });
        // The colour button only closes the opacity panel before activateColor. It keeps the
        // current mode flags, so the blend bar still targets the previous layer.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                activateColor();
            }
        });

        // Packs changes the mode flags but not the sticker enable state or the set_* enabled
        // flags, so cancel_item still targets the previously chosen layer. It also leaves
        // packsalphalayout as it was.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.GONE);
                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = true;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(activeColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(activeColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);

                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                new AsyncPacks().execute();
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.VISIBLE);
                hair_mode = false;
                tattoo_mode = true;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = false;
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(activeColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(activeColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);

                if (categoryonelayout.getVisibility() == View.GONE) {
                    categoryonelayout.setVisibility(View.VISIBLE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                set_hair_styles_image.setEnabled(false);
                set_beard_styles_image.setEnabled(false);
                set_mustache_styles_image.setEnabled(false);
                set_tattoo_styles_image.setEnabled(true);
                new AsyncTattoo().execute();
            }
        });

        // The sticker tab leaves the mode flags unchanged. With a network connection the stickers
        // load from LoadStickerForButtonClick. Without one, the local folder layout is shown and
        // the share bar is hidden until hide_stickerscroll_part is pressed.
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.GONE);
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(activeColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(activeColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (topbarfor_recyclerview.getVisibility() == View.VISIBLE) {
                    topbarfor_recyclerview.setVisibility(View.GONE);
                }
                if (categoryonelayout.getVisibility() == View.VISIBLE) {
                    categoryonelayout.setVisibility(View.GONE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.VISIBLE) {
                    categorysevenlayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (zoomm_image.getVisibility() == View.VISIBLE) {
                    zoomm_image.setVisibility(View.GONE);
                }
                if (MachoUtils.isNetworkAvailable(Edit_Image.this)) {
                    LoadStickerForButtonClick();

                } else {
                    if (hide_stickerscroll_part.getVisibility() == View.GONE) {
                        hide_stickerscroll_part.setVisibility(View.VISIBLE);
                    }
                    if (sharelayout.getVisibility() == View.VISIBLE) {
                        sharelayout.setVisibility(View.GONE);
                    }

                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    sticker_data.setVisibility(View.VISIBLE);
                    // Views are cleared before adding, so repeated taps keep a single folder
                    // layout in sticker_data.
                    sticker_data.removeAllViews();
                    inflater = LayoutInflater.from(Edit_Image.this);
                    folderLayout = (LinearLayout) inflater.inflate(R.layout.folder, sticker_data, false);
                    sticker_data.addView(folderLayout);
                    stickerButtonClick();
                    Toast.makeText(Edit_Image.this, "Enable your internet for more COOL stickers", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This tab shows categorysevenlayout, closes the sticker panels, and sets itsmeeyebrow so
        // the blend bar drives tattooBlendSticker.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                cancel_item.setVisibility(View.GONE);
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(activeColor);
                suits_styles_imageV.setColorFilter(deactiveColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(activeColor);
                suits_styles_textV.setTextColor(deactiveColor);
                if (categoryonelayout.getVisibility() == View.VISIBLE) {
                    categoryonelayout.setVisibility(View.GONE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (categorysevenlayout.getVisibility() == View.GONE) {
                    categorysevenlayout.setVisibility(View.VISIBLE);
                }
                if (sticker_scroll.getVisibility() == View.VISIBLE) {
                    sticker_scroll.setVisibility(View.GONE);
                }

                if (sticker_data.getVisibility() == View.VISIBLE) {
                    sticker_data.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = false;
                itsmeeyebrow = true;
                new AsyncEyeBrow().execute();
            }
        });
        // This tab sets itsmeeyelash, so the blend bar drives tattooBlendSticker.
        button9_suit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myImage.setOnTouchListener(null);
                if (topbarfor_recyclerview.getVisibility() == View.GONE) {
                    topbarfor_recyclerview.setVisibility(View.VISIBLE);
                }
                cancel_item.setVisibility(View.GONE);
                hair_styles_imageV.setColorFilter(deactiveColor);
                beard_styles_imageV.setColorFilter(deactiveColor);
                mustache_styles_imageV.setColorFilter(deactiveColor);
                color_styles_imageV.setColorFilter(deactiveColor);
                packs_styles_imageV.setColorFilter(deactiveColor);
                tattoo_styles_imageV.setColorFilter(deactiveColor);
                sticker_styles_imageV.setColorFilter(deactiveColor);
                text_styles_imageV.setColorFilter(deactiveColor);
                suits_styles_imageV.setColorFilter(activeColor);
                hair_styles_textV.setTextColor(deactiveColor);
                beard_styles_textV.setTextColor(deactiveColor);
                mustache_styles_textV.setTextColor(deactiveColor);
                color_styles_textV.setTextColor(deactiveColor);
                packs_styles_textV.setTextColor(deactiveColor);
                tattoo_styles_textV.setTextColor(deactiveColor);
                sticker_styles_textV.setTextColor(deactiveColor);
                text_styles_textV.setTextColor(deactiveColor);
                suits_styles_textV.setTextColor(activeColor);

                if (categorysevenlayout.getVisibility() == View.GONE) {
                    categorysevenlayout.setVisibility(View.VISIBLE);
                }
                if (categoryonelayout.getVisibility() == View.VISIBLE) {
                    categoryonelayout.setVisibility(View.GONE);
                }
                if (categoryfourlayout.getVisibility() == View.VISIBLE) {
                    categoryfourlayout.setVisibility(View.GONE);
                }
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
                if (alphalayout.getVisibility() == View.VISIBLE) {
                    alphalayout.setVisibility(View.GONE);
                }
                stickerGridViewCategory.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);

                hair_mode = false;
                tattoo_mode = false;
                beard_mode = false;
                mustache_mode = false;
                packs_mode = false;
                itsmeeyelash = true;
                itsmeeyebrow = false;
                new AsyncSuit().execute();
            }
        });

        // This restores the zoom button and share bar that the offline sticker path hid, and
        // closes the sticker panels.
        hide_stickerscroll_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sticker_scroll.getVisibility() == View.VISIBLE) {
                    sticker_scroll.setVisibility(View.GONE);
                }

                if (sticker_data.getVisibility() == View.VISIBLE) {
                    sticker_data.setVisibility(View.GONE);
                }
                if (hide_stickerscroll_part.getVisibility() == View.VISIBLE) {
                    hide_stickerscroll_part.setVisibility(View.GONE);
                }

                if (zoomm_image.getVisibility() == View.GONE) {
                    zoomm_image.setVisibility(View.VISIBLE);
                }
                if (sharelayout.getVisibility() == View.GONE) {
                    sharelayout.setVisibility(View.VISIBLE);
                }

            }
        });

        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The order matters. In-edit handles and control items are hidden first so they are not
        // captured. Then the drawing cache is enabled and read, the watermark is added, the bitmap
        // is handed over, and only then is the cache destroyed.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    // These static calls hide control items on all four sticker view types at
                    // once, not only on mCurrentView.
                    NewStickerView.setControlItemsHidden1(true);
                    NewStickerView2.setControlItemsHidden2(true);
                    NewStickerView3.setControlItemsHidden3(true);
                    NewStickerView4.setControlItemsHidden4(true);
                    hair_styles_imageV.setColorFilter(deactiveColor);
                    beard_styles_imageV.setColorFilter(deactiveColor);
                    mustache_styles_imageV.setColorFilter(deactiveColor);
                    color_styles_imageV.setColorFilter(deactiveColor);
                    packs_styles_imageV.setColorFilter(deactiveColor);
                    tattoo_styles_imageV.setColorFilter(deactiveColor);
                    sticker_styles_imageV.setColorFilter(deactiveColor);
                    text_styles_imageV.setColorFilter(deactiveColor);
                    hair_styles_textV.setTextColor(deactiveColor);
                    beard_styles_textV.setTextColor(deactiveColor);
                    mustache_styles_textV.setTextColor(deactiveColor);
                    color_styles_textV.setTextColor(deactiveColor);
                    packs_styles_textV.setTextColor(deactiveColor);
                    tattoo_styles_textV.setTextColor(deactiveColor);
                    sticker_styles_textV.setTextColor(deactiveColor);
                    text_styles_textV.setTextColor(deactiveColor);

                    // The drawing cache is turned on before getDrawingCache so the root view has
                    // content to return for the snapshot.
                    mContentRootView.setDrawingCacheEnabled(true);
                    frame2shot = Bitmap.createBitmap(mContentRootView.getDrawingCache());

                    markedimage = Bitmap.createBitmap(addWatermark(getResources(), frame2shot));

                    // The bitmap goes through a static call rather than an Intent extra, so it has
                    // to be set before Butify_Activity starts.
                    Butify_Activity.bitmapPass(markedimage);

                    mContentRootView.destroyDrawingCache();
                    try {
                        Intent intent = new Intent(Edit_Image.this, Butify_Activity.class);
                        // finish() runs before startActivity, so this screen leaves the back stack
                        // and back from Butify_Activity does not return here.
                        finish();
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (OutOfMemoryError e) {
                    freeMemory();
                }
            }
        });

        // This clears every layer whose set_*_styles_image view is enabled, and skips any layout
        // that is null. Buttons that do not touch the enabled flags (colour, packs, stickers,
        // text, suits) leave the previous target in place.
        cancel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (set_hair_styles_image.isEnabled()) {
                    if (hair_layout != null)
                        hair_layout.removeAllViews();
                }
                if (set_beard_styles_image.isEnabled()) {
                    if (beard_layout != null)
                        beard_layout.removeAllViews();
                }
                if (set_mustache_styles_image.isEnabled()) {
                    if (mustache_layout != null)
                        mustache_layout.removeAllViews();
                }
                if (set_tattoo_styles_image.isEnabled()) {
                    if (tattoo_layout != null)
                        tattoo_layout.removeAllViews();
                }
                if (set_suit_styles_image.isEnabled()) {
                    if (suit_layout != null)
                        suit_layout.removeAllViews();
                }

            }
        });

        hide_category_recyclerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLayout();
            }
        });

        // Size and style controls are closed before the colour dialog opens, so only one text
        // option is shown at a time.
        colorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setVisibility(View.GONE);
                sizeScroll.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);

                openDialog(false);
            }
        });

        sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sizeScroll.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                if (styleScroll.getVisibility() == View.VISIBLE) {
                    styleScroll.setVisibility(View.GONE);
                }

            }
        });
        stylebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                styleScroll.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the seek bar's space in the layout, unlike GONE, while the style
                // row is shown.
                seekBar.setVisibility(View.INVISIBLE);
                if (sizeScroll.getVisibility() == View.VISIBLE) {
                    sizeScroll.setVisibility(View.GONE);
                }
                addFontStyle();
            }
        });
        // Text becomes a sticker by snapshotting the EditText's own drawing cache, so the sticker
        // keeps the on-screen font, size and colour. The cursor is hidden first so it is not part
        // of that image.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setCursorVisible(false);
                sticker_set = true;

                // matches("") is true only for a zero-length string. Whitespace-only text still
                // becomes a sticker. sticker_set is set to true above even when the text is empty.
                if (editText.getText().toString().matches("")) {
                    Toast.makeText(Edit_Image.this, "Plz enter the text", Toast.LENGTH_LONG).show();
                } else {
                    editText.setDrawingCacheEnabled(true);
                    Bitmap b = Bitmap.createBitmap(editText.getDrawingCache());
                    addStickerViewText(b);
                    editText.destroyDrawingCache();
                }
                text_Layout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The apply button's window token is used to close the keyboard that editText
                // opened, since both are in the same window.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                sticker_data.setVisibility(View.GONE);
                // After applying, the text size resets to 40, so the next text starts from that
                // size whatever the seek bar last set.
                editText.setTextSize(40);
                seekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
            }
        });
        go_back_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_Layout.setVisibility(View.GONE);
                sticker_data.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress from 0 to 10 is held at a floor of 10. Above that the progress is used
                // directly, so progress 25 gives a text size of 25 (setTextSize(float) is in sp).
                if (progress <= 10) {
                    editText.setTextSize(10);
                } else {
                    editText.setTextSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        cancel_packs_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packsalphalayout.getVisibility() == View.VISIBLE) {
                    packsalphalayout.setVisibility(View.GONE);
                }
            }
        });
        // Returning false leaves the event unconsumed, so stickerView1's own touch handling still
        // runs after i.a(event).
        stickerView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                i.a(event);
                return false;
            }
        });
        // Zoom mode puts mtl on the photo and removes touch listeners from all six style layers,
        // so only the photo responds. Each category button undoes the photo half by clearing
        // myImage's listener.
        zoomm_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myImage.setOnTouchListener(mtl);
                set_hair_styles_image.setOnTouchListener(null);
                set_beard_styles_image.setOnTouchListener(null);
                set_mustache_styles_image.setOnTouchListener(null);
                set_glass_styles_image.setOnTouchListener(null);
                set_tattoo_styles_image.setOnTouchListener(null);
                set_suit_styles_image.setOnTouchListener(null);
            }
        });
        // Opacity is always progress + 50, so the layer never goes fully transparent: progress 0
        // gives 50, and progress 100 gives 150. beard_mode and packs_mode have no branch here, so
        // the bar changes nothing while either is the active mode. tattoo_mode, itsmeeyelash and
        // itsmeeyebrow all drive the same tattooBlendSticker.
        stickerblend_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (tattoo_mode) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    tattooBlendSticker.setPacksAlpha(alpha);
                }
                if (hair_mode) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    hair_sticker.setPacksAlpha(alpha);
                }

                if (mustache_mode) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    mustache_sticker.setPacksAlpha(alpha);
                }
                if (itsmeeyelash) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    tattooBlendSticker.setPacksAlpha(alpha);
                }
                if (itsmeeyebrow) {
                    int alpha = stickerblend_seekbar.getProgress() + 50;
                    tattooBlendSticker.setPacksAlpha(alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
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
     * setImage runs in onPreExecute, on the UI thread, while the dialog is showing. doInBackground
     * does no work, so onPostExecute dismisses the dialog and calls freeMemory right after.
     */
    private class LoadImage extends AsyncTask<Void, Void, Void> {

        ProgressDialog pdLoading = new ProgressDialog(Edit_Image.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading Image...");
            pdLoading.show();
            setImage(imagePath, uri);
        }

        @Override
        protected Void doInBackground(Void... args) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pdLoading.dismiss();
            freeMemory();
        }
    }


}
