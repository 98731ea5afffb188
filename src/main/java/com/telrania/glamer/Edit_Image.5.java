package com.telrania.glamer;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.v;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import java.util.ArrayList;
import java.util.Arrays;

public class Edit_Image extends Activity implements InterstitialAdListener {

    private ArrayList<Uri> uridrawable1;
    private ArrayList<Bitmap> uriPath4;
    private ArrayList<Bitmap> uriPath7;

    ImageView myImage, hair_styles_imageV, beard_styles_imageV,
            mustache_styles_imageV, color_styles_imageV, packs_styles_imageV,
            tattoo_styles_imageV, suits_styles_imageV;
    ImageView sticker_styles_imageV;
    ImageView text_styles_imageV;
    ImageView go_back;
    ImageView share;

    ImageView zoomm_image;

    TextView hair_styles_textV, beard_styles_textV, mustache_styles_textV,
            color_styles_textV, packs_styles_textV, tattoo_styles_textV,
            text_styles_textV, suits_styles_textV;
    TextView sticker_styles_textV;
    public ArrayList<Bitmap> stickerGridData;
    LinearLayout text_Layout;
    LinearLayout effectLayout;

    public LinearLayout alphalayout;

    RelativeLayout suit_layout;

    RelativeLayout mContentRootView;

    private Uri uri;
    public String imagePath;
    RelativeLayout layout;
    RelativeLayout topbarfor_recyclerview;
    RecyclerView category1_gallery_view, category4_gallery_view,
            category7_gallery_view;
    public RelativeLayout sharelayout;
    private ArrayList<View> mViews;
    RelativeLayout hair_layout, beard_layout, mustache_layout,
            glass_layout, tattoo_layout;
    ImageView set_hair_styles_image, set_beard_styles_image,
            set_mustache_styles_image;
    ImageView set_glass_styles_image, set_tattoo_styles_image,
            set_suit_styles_image;
    RelativeLayout recyclerview_for_cateogery_layout;
    LinearLayout categoryonelayout;
    LinearLayout categoryfourlayout;
    LinearLayout categorysevenlayout;
    ImageButton cancel_item, hide_category_recyclerview,
            hide_stickerscroll_part;

    private StickerView stickerView1;

    LinearLayout sticker_scroll;

    private GridView stickerGridView;
    private GridView stickerGridViewCategory;

    LinearLayout sticker_data;
    HorizontalScrollView sizeScroll, styleScroll;
    LinearLayout button1, button2, button3, button4, button5, button6, button7,
            button8, button9_suit;
    EditText editText;
    Button colorbtn, sizebtn, stylebtn, apply, go_back_text;
    SeekBar seekBar;

    private Typeface typeface;
    private int activeColor;
    private int deactiveColor;

    MultiTouchListener mtl;

    LayoutInflater inflater;

    public ImageButton hide_view;

    NewStickerImageView hair_sticker;
    NewStickerImageView2 beard_sticker;
    NewStickerImageView3 mustache_sticker;
    /**
     * Static, so all instances of this activity share it. Each call to initViews replaces it with
     * a view bound to the newest instance.
     */
    static NewStickerImageView4 packs_sticker;
    StickerView tattooBlendSticker;
    private ImageButton cancel_packs_seekbar;
    public ImageButton cancel_alpha_seekbar;

    public SeekBar stickerblend_seekbar;
    /**
     * Static like packs_sticker, and reassigned on every call to initViews.
     */
    private static SeekBar packsblend_seekbar;

    private String urlJsonObj;

    /**
     * Static like packs_sticker, and reassigned on every call to initViews.
     */
    static LinearLayout packsalphalayout;

    /**
     * Stays false until insectchange has run at least once.
     */
    boolean sticker_set = false;

    /**
     * Linear layout manager that logs and swallows an IndexOutOfBoundsException from a layout pass
     * instead of letting it reach the activity.
     */
    public class MyLinearLayoutManagerNoSpan extends LinearLayoutManager {


        public MyLinearLayoutManagerNoSpan(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * If the exception escaped, it would stop the activity. When it is caught, that layout
         * pass is left unfinished and the list may show stale rows until the next pass.
         */
        @Override
        public void onLayoutChildren(final RecyclerView.n recycler, final RecyclerView.r state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (final IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }

    }

    /**
     * Grid counterpart of MyLinearLayoutManagerNoSpan, with the same handling of
     * IndexOutOfBoundsException during layout.
     */
    public class MyGridLayoutManager extends GridLayoutManager {

        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onLayoutChildren(final RecyclerView.n recycler, final RecyclerView.r state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (final IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }

    }

    /**
     * Binds every view and builds the helper objects. Lists and stickers created here are new on
     * each call, so calling it again drops earlier contents.
     */
    public void initViews() {
        button1 = (LinearLayout) findViewById(R.id.button1);
        button2 = (LinearLayout) findViewById(R.id.button2);
        button3 = (LinearLayout) findViewById(R.id.button3);
        button4 = (LinearLayout) findViewById(R.id.button4);
        button5 = (LinearLayout) findViewById(R.id.button5);
        button6 = (LinearLayout) findViewById(R.id.button6);
        button7 = (LinearLayout) findViewById(R.id.button7);
        button8 = (LinearLayout) findViewById(R.id.button8);
        button9_suit = (LinearLayout) findViewById(R.id.button9_suit);

        mContentRootView = (RelativeLayout) findViewById(R.id.container);
        myImage = (ImageView) findViewById(R.id.myImage);

        go_back = (ImageView) findViewById(R.id.go_back);
        share = (ImageView) findViewById(R.id.share);

        hair_layout = (RelativeLayout) findViewById(R.id.hair_layout);
        beard_layout = (RelativeLayout) findViewById(R.id.beard_layout);
        mustache_layout = (RelativeLayout) findViewById(R.id.mustache_layout);
        glass_layout = (RelativeLayout) findViewById(R.id.glass_layout);
        tattoo_layout = (RelativeLayout) findViewById(R.id.tattoo_layout);
        suit_layout = (RelativeLayout) findViewById(R.id.suit_layout);

        set_hair_styles_image = (ImageView) findViewById(R.id.set_hair_styles_image);
        set_beard_styles_image = (ImageView) findViewById(R.id.set_beard_styles_image);
        set_mustache_styles_image = (ImageView) findViewById(R.id.set_mustache_styles_image);
        set_glass_styles_image = (ImageView) findViewById(R.id.set_glass_styles_image);
        set_tattoo_styles_image = (ImageView) findViewById(R.id.set_tattoo_styles_image);
        set_suit_styles_image = (ImageView) findViewById(R.id.set_suit_styles_image);

        recyclerview_for_cateogery_layout = (RelativeLayout) findViewById(R.id.recyclerview_for_cateogery_layout);
        categoryonelayout = (LinearLayout) findViewById(R.id.categoryonelayout);
        categoryfourlayout = (LinearLayout) findViewById(R.id.categoryfourlayout);
        categorysevenlayout = (LinearLayout) findViewById(R.id.categorysevenlayout);
        topbarfor_recyclerview = (RelativeLayout) findViewById(R.id.topbarfor_recyclerview);
        category1_gallery_view = (RecyclerView) findViewById(R.id.category1_gallery_view);
        category4_gallery_view = (RecyclerView) findViewById(R.id.category4_gallery_view);
        category7_gallery_view = (RecyclerView) findViewById(R.id.category7_gallery_view);


        // Two columns. The decoration on category1_gallery_view is also given 2, so change both
        // together.
        MyGridLayoutManager mLayoutManager1 = new MyGridLayoutManager(Edit_Image.this,2);

        category1_gallery_view.setLayoutManager(mLayoutManager1);
        category1_gallery_view.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        category1_gallery_view.setItemAnimator(new v());
        // A horizontal single-row list with no item decoration, unlike the two grids.
        MyLinearLayoutManagerNoSpan mLayoutManager4 = new MyLinearLayoutManagerNoSpan(this, LinearLayoutManager.HORIZONTAL, false);
        category4_gallery_view.setLayoutManager(mLayoutManager4);
        category4_gallery_view.setItemAnimator(new v());

        MyGridLayoutManager mLayoutManager7 = new MyGridLayoutManager(Edit_Image.this,2);

        category7_gallery_view.setLayoutManager(mLayoutManager7);

        category7_gallery_view.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        category7_gallery_view.setItemAnimator(new v());

        uriPath4 = new ArrayList<Bitmap>();
        uriPath7 = new ArrayList<Bitmap>();

        uridrawable1 = new ArrayList<Uri>();

        // Both values are copied from static fields of Preview_Activity at this moment. They must
        // already be set, and later changes to those fields are not seen here.
        imagePath = Preview_Activity.selectedImagePath;
        uri = Preview_Activity.outputFileUri;

        mViews = new ArrayList<>();

        // Created in code, not taken from the layout. Nothing here attaches it to a parent.
        stickerView1 = new StickerView(Edit_Image.this);

        sticker_scroll = (LinearLayout) findViewById(R.id.sticker_scroll);
        sticker_data = (LinearLayout) findViewById(R.id.sticker_data);

        hide_stickerscroll_part = (ImageButton) findViewById(R.id.hide_stickerscroll_part);

        inflater = LayoutInflater.from(Edit_Image.this);
        text_Layout = (LinearLayout) findViewById(R.id.text_Layout);
        // Inflated with attachToRoot false and then added once by hand. If it were inflated
        // attached and also passed to addView, addView would throw because the view would already
        // have a parent.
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

        hair_styles_imageV = (ImageView) findViewById(R.id.hair_styles_imageV);
        beard_styles_imageV = (ImageView) findViewById(R.id.beard_styles_imageV);
        mustache_styles_imageV = (ImageView) findViewById(R.id.mustache_styles_imageV);
        color_styles_imageV = (ImageView) findViewById(R.id.color_styles_imageV);
        packs_styles_imageV = (ImageView) findViewById(R.id.packs_styles_imageV);
        tattoo_styles_imageV = (ImageView) findViewById(R.id.tattoo_styles_imageV);
        sticker_styles_imageV = (ImageView) findViewById(R.id.sticker_styles_imageV);
        text_styles_imageV = (ImageView) findViewById(R.id.text_styles_imageV);
        suits_styles_imageV = (ImageView) findViewById(R.id.suits_styles_imageV);

        hair_styles_textV = (TextView) findViewById(R.id.hair_styles_textV);
        beard_styles_textV = (TextView) findViewById(R.id.beard_styles_textV);
        mustache_styles_textV = (TextView) findViewById(R.id.mustache_styles_textV);
        color_styles_textV = (TextView) findViewById(R.id.color_styles_textV);
        packs_styles_textV = (TextView) findViewById(R.id.packs_styles_textV);
        tattoo_styles_textV = (TextView) findViewById(R.id.tattoo_styles_textV);
        sticker_styles_textV = (TextView) findViewById(R.id.sticker_styles_textV);
        text_styles_textV = (TextView) findViewById(R.id.text_styles_textV);
        suits_styles_textV = (TextView) findViewById(R.id.suits_styles_textV);

        // Pink marks the selected tool and grey the others. Both are read once here.
        activeColor = getResources().getColor(R.color.pink);
        deactiveColor = getResources().getColor(R.color.grey_color);

        // createFromAsset throws if the font file is missing from assets, and that stops initViews
        // before the views below are bound.
        typeface = Typeface.createFromAsset(getAssets(),
                "Montserrat-Bold.ttf");

        hair_styles_textV.setTypeface(typeface);
        beard_styles_textV.setTypeface(typeface);
        mustache_styles_textV.setTypeface(typeface);
        color_styles_textV.setTypeface(typeface);
        packs_styles_textV.setTypeface(typeface);
        tattoo_styles_textV.setTypeface(typeface);
        sticker_styles_textV.setTypeface(typeface);
        text_styles_textV.setTypeface(typeface);
        suits_styles_textV.setTypeface(typeface);

        cancel_item = (ImageButton) findViewById(R.id.cancel_item);
        hide_category_recyclerview = (ImageButton) findViewById(R.id.hide_category_recyclerview);

        packsalphalayout = (LinearLayout) findViewById(R.id.packsalphalayout);

        cancel_packs_seekbar = (ImageButton) findViewById(R.id.cancel_packs_seekbar);
        packsblend_seekbar = (SeekBar) findViewById(R.id.packsblend_seekbar);

        zoomm_image = (ImageView) findViewById(R.id.zoomm_image);

        // One listener instance is created here and shared wherever mtl is used.
        mtl = new MultiTouchListener();

        //Sticker Begins
        hair_sticker = new NewStickerImageView(Edit_Image.this);
        // All four sticker views are given the same owner id, "1".
        hair_sticker.setOwnerId("1");


        beard_sticker = new NewStickerImageView2(Edit_Image.this);
        beard_sticker.setOwnerId("1");


        mustache_sticker = new NewStickerImageView3(Edit_Image.this);
        mustache_sticker.setOwnerId("1");


        packs_sticker = new NewStickerImageView4(Edit_Image.this);
        packs_sticker.setOwnerId("1");
        //Sticker Ends


        stickerGridView = (GridView) findViewById(R.id.stickerGridView);
        // Starts empty on every call to initViews.
        stickerGridData = new ArrayList<>();

        stickerGridViewCategory = (GridView) findViewById(R.id.stickerGridViewCategory);

        hide_view = (ImageButton) findViewById(R.id.hide_view);
        alphalayout = (LinearLayout) findViewById(R.id.alphalayout);

        cancel_alpha_seekbar = (ImageButton) findViewById(R.id.cancel_alpha_seekbar);

        stickerblend_seekbar = (SeekBar) findViewById(R.id.stickerblend_seekbar);

        tattooBlendSticker = new StickerView(Edit_Image.this);

        sharelayout = (RelativeLayout) findViewById(R.id.sharelayout);


    }

    /**
     * Fills insect_layout with one tappable thumbnail per entry of insectsArray. Thumbnail i
     * stands for insectsArray[i].
     */
    public void insectchange() {
        // Views are appended, not replaced. Each call adds another full set of thumbnails to
        // insect_layout.
        sticker_set = true;
        LinearLayout listLayout = (LinearLayout) findViewById(R.id.insect_layout);
        for (int i = 0; i < insectsArray.length; i++) {
            final ImageView image = new ImageView(this);

            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // The full resource is decoded first and then scaled to exactly 100 x 100, so the
            // aspect ratio is not kept. For example, a 400 x 200 image becomes 100 x 100 and is
            // squashed horizontally.
            image.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), insectsArray[i]),
                    100,
                    100,
                    true));

            image.setBackground(getResources().getDrawable(R.drawable.colorframe));

            listLayout.addView(image);
            // The anonymous listener can only capture an effectively final variable, so the loop
            // index is copied here.
            final int finalI = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap reveals the share bar and hides the button that collapses the
                    // sticker strip, whether or not a sticker is added.
                    if (sharelayout.getVisibility() == View.GONE) {
                        sharelayout.setVisibility(View.VISIBLE);
                    }
                    hide_stickerscroll_part.setVisibility(View.GONE);
                    // Only indices 0 through 18 add a sticker and close both sticker panels. An
                    // index of 19 or more falls to default, and tapping it only changes the two
                    // views above.
                    switch (finalI) {
                        case 0:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Starts an asynchronous query for the first AppXML row whose refCode is 201. Only the
     * jsonFile and jsonChangeTag keys are fetched.
     */
    public void loadStickers() {
        try {
            // This catch covers only exceptions thrown while the query is built and started.
            // Errors inside the callback happen later and never reach it.
            ParseQuery query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays
                    .asList(new String[]{"jsonFile", "jsonChangeTag"}));
            query.whereEqualTo("refCode", 201);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(ParseObject parseObject, ParseException e) {
                    try {
                        // When the query reports any ParseException, nothing further happens and
                        // no message is shown.
                        if (e == null) {

                            System.out.println("XML FILE:"
                                    + parseObject.get("jsonFile"));

                            System.out.println("changeTag:"
                                    + parseObject.get("jsonChangeTag"));

                            // If jsonFile is absent or is not a ParseFile, the cast or getUrl
                            // throws here and a toast is shown. In that case urlJsonObj keeps
                            // whatever it held before, which is null on the first call.
                            try {
                                ParseFile fileObject = (ParseFile) parseObject.get("jsonFile");
                                urlJsonObj = fileObject.getUrl();
                            } catch (Exception e2) {
                                Toast.makeText(Edit_Image.this, "No File Avail",
                                        Toast.LENGTH_SHORT).show();
                            }
                            System.out.println("PARSEOBJECTURLLL" + urlJsonObj);

                            // The request is sent only when a network is reported. Otherwise the
                            // URL is kept and no message is shown.
                            if (MachoUtils.isNetworkAvailable(Edit_Image.this)) {

                                makeJsonObjectRequest(urlJsonObj);

                            }
                        }
                    } catch (IllegalStateException i) {
                        Toast.makeText(Edit_Image.this, "No File Avail",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

}
