package com.telrania.glamer;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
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
import com.telrania.glamer.view.StickerView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubInterstitial;
import java.io.File;
import java.util.ArrayList;

public class Edit_Image extends Activity implements InterstitialAdListener {

    /**
     * Static, so the value set by one instance is read by all others and survives recreation of
     * the activity within the same process.
     */
    public static String fileName;
    ImageView myImage;
    public static float orientation;

    /**
     * Static bitmaps are shared by all instances and stay reachable after the activity finishes
     * until set back to null.
     */
    static Bitmap original=null;
    int color;
    String path;
    ImageView go_back;
    static int imageheight, imagwidth;
    ImageView share;
    Button apply, edit;
    ImageView suits_styles_imageV, sticker_styles_imageV, text_styles_imageV, color_styles_imageV, beard_styles_imageV, mustache_styles_imageV, hair_styles_imageV, tattoo_styles_imageV, packs_styles_imageV;
    TextView suits_styles_textV, sticker_styles_textV, text_styles_textV, color_styles_textV, beard_styles_textV, mustache_styles_textV, hair_styles_textV, tattoo_styles_textV, packs_styles_textV;
    ImageButton cancel_item;
    public ImageButton  hide_view;
    private ArrayList<Bitmap> uriPath7,uriPath4;
    /**
     * Shared the same way as original. Any instance that reassigns it changes what every other
     * instance sees.
     */
    static Bitmap resizeimage=null;
    public GalleryAdapterCategory7 category7Adapter;
    public GalleryAdapterCategory4 category4Adapter;
    public  GalleryAdapterCategory1 category1Adapter;
    public LinearLayout alphalayout;
    public  ImageButton cancel_alpha_seekbar;
    public SeekBar stickerblend_seekbar;
    private static SeekBar packsblend_seekbar;
    public RelativeLayout sharelayout;
    private String filenameSticker;
    String shareImageFileName;
    Button colorbtn,stylebtn,sizebtn;
    private  Bitmap markedimage;
    int ww,hh;
    Uri yourUri;
    ImageButton hide_category_recyclerview;
    private Typeface typeface;
    private  boolean mustache_mode,hair_mode,itsmeeyelash,itsmeeyebrow,tattoo_mode,beard_mode,packs_mode;
    /**
     * Static like packsalphalayout, so one reference is shared by every instance of this activity.
     */
    static NewStickerImageView4 packs_sticker;
    private ImageButton cancel_packs_seekbar;
    /**
     * Kept static so the static UnlaunchSeekBar can hide it. A static field outlives the activity
     * instance that set it until it is reassigned.
     */
    static LinearLayout packsalphalayout;
    Bitmap watermark;
    LayoutInflater inflater;
    private int activeColor;
    private int deactiveColor;
    SharedPreferences sp;
    boolean sticker_set=false,bubble_set=false;
    File isfile;
    RelativeLayout beard_layout,glass_layout,recyclerview_for_cateogery_layout,suit_layout,hair_layout,mustache_layout ,tattoo_layout,topbarfor_recyclerview;
    NewStickerImageView hair_sticker;
    NewStickerImageView2 beard_sticker;
    NewStickerImageView3 mustache_sticker;
    HorizontalScrollView sizeScroll,styleScroll;
    String[]  fileNames2;
    String []fileNames1;
    String[]hairs_array_string={"hair_style1","hair_style2","hair_style3","hair_style4","hair_style5","hair_style6","hair_style7","hair_style8","hair_style9","hair_style10","hair_style11","hair_style12","hair_style13","hair_style14","hair_style15","hair_style16","hair_style17"};
    String[] tattoo_array_string={"ttoo1_result","ttoo2_result","ttoo3_result","ttoo4_result","ttoo5_result","ttoo6_result","ttoo7_result","ttoo8_result","ttoo9_result","ttoo10_result","ttoo11_result","ttoo12_result","ttoo13_result","ttoo14_result","ttoo15_result","ttoo16_result","ttoo17_result","ttoo18_result","ttoo19_result","ttoo20_result","ttoo21_result","ttoo22_result","ttoo23_result","ttoo24_result","ttoo25_result","ttoo26_result","ttoo27_result","ttoo28_result","ttoo29_result","ttoo30_result","ttoo31_result","ttoo32_result","ttoo33_result","ttoo34_result","ttoo35_result","ttoo36_result","ttoo37_result","ttoo38_result","ttoo39_result","ttoo40_result"};
    String[]eyes={"eyes1","eyes2","eyes3","eyes4","eyes5","eyes6","eyes7","eyes8","eyes9","eyes10","eyes11","eyes12","eyes13","eyes14","eyes15"};
    String[]mustache_array={"lips1","lips2","lips3","lips4","lips5","lips6","lips7","lips8","lips9"};
    String[] packs_array={"crown11","crown12","crown13","crown14","crown15","crown1","crown2","crown3","crown4","crown5","crown6","crown7","crown8","crown9","crown10"};
    /**
     * 30 entries, listed in hair_color1 to hair_color30 order.
     */
    int[] color_array = {R.drawable.hair_color1, R.drawable.hair_color2, R.drawable.hair_color3, R.drawable.hair_color4, R.drawable.hair_color5, R.drawable.hair_color6, R.drawable.hair_color7,R.drawable.hair_color8,R.drawable.hair_color9, R.drawable.hair_color10, R.drawable.hair_color11, R.drawable.hair_color12, R.drawable.hair_color13, R.drawable.hair_color14, R.drawable.hair_color15, R.drawable.hair_color16,R.drawable.hair_color17,R.drawable.hair_color18, R.drawable.hair_color19, R.drawable.hair_color20, R.drawable.hair_color21, R.drawable.hair_color22, R.drawable.hair_color23, R.drawable.hair_color24, R.drawable.hair_color25,R.drawable.hair_color26, R.drawable.hair_color27, R.drawable.hair_color28, R.drawable.hair_color29, R.drawable.hair_color30};
    /**
     * 14 entries. The drawable numbers jump from 2 to 7, so an entry's position is not its number
     * minus one after the second entry.
     */
    int[] eyelashes_array={R.drawable.eyelashes1,R.drawable.eyelashes2,R.drawable.eyelashes7,R.drawable.eyelashes8,R.drawable.eyelashes9,R.drawable.eyelashes10,R.drawable.eyelashes11,R.drawable.eyelashes12,R.drawable.eyelashes13,R.drawable.eyelashes14,R.drawable.eyelashes15,R.drawable.eyelashes16,R.drawable.eyelashes17,R.drawable.eyelashes18};
    /**
     * 18 entries. eyebrow8 appears twice, so positions after the eighth are shifted by one
     * relative to the drawable numbers.
     */
    int[] eyebrows_array={R.drawable.eyebrow1,R.drawable.eyebrow2,R.drawable.eyebrow3,R.drawable.eyebrow4,R.drawable.eyebrow5,R.drawable.eyebrow6,R.drawable.eyebrow7,R.drawable.eyebrow8,R.drawable.eyebrow8,R.drawable.eyebrow9,R.drawable.eyebrow10,R.drawable.eyebrow11, R.drawable.eyebrow12, R.drawable.eyebrow13, R.drawable.eyebrow14,R.drawable.eyebrow15,R.drawable.eyebrow16,R.drawable.eyebrow17};
    /**
     * Order matters: entry i is the preview for the i-th font name in addFontStyle. Keep both
     * lists the same length and order.
     */
    int[]fontimages=new int[]{R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4,R.drawable.f5, R.drawable.f6,R.drawable.f7,R.drawable.f8,R.drawable.f9,R.drawable.f10,R.drawable.f11,R.drawable.f12, R.drawable.f13, R.drawable.f14,R.drawable.f15,R.drawable.f16,R.drawable.f17,R.drawable.f18, R.drawable.f19,R.drawable.f20,R.drawable.f21};
    private String TAG="Edit_Image Activity";
    ArrayList<String> selectedUrls = new ArrayList<String>();
    ArrayList<String> selectedNames=new ArrayList<String>();
    private  MoPubInterstitial mInterstitial;
    private String urlJsonObj;
    LinearLayout categoryonelayout,categoryfourlayout,categorysevenlayout;
    LinearLayout sticker_data,sticker_scroll;
    RecyclerView category7_gallery_view, category4_gallery_view,category1_gallery_view;
    ImageView zoomm_image,setimage;
    LinearLayout button1,button2,button3,button4,button5,button6,button7,button8,button9_suit;
    RelativeLayout layout;
    ImageButton hide_stickerscroll_part;
    ImageView set_beard_styles_image,set_glass_styles_image,set_mustache_styles_image,set_hair_styles_image,set_tattoo_styles_image,set_suit_styles_image;
    Button go_back_text;
    /**
     * Read once when the activity object is constructed. The device API level cannot change while
     * the process runs.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    EditText editText;
    public ArrayList<Bitmap> stickerGridData;
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory;
    public ArrayList<SubBannerPojo> subbannerGridData;
    private GridView stickerGridView,stickerGridViewCategory;
    private SubcatgStickerGridViewAdapter subcategoryGridAdapter;
    RelativeLayout mContentRootView;
    private StickerView mCurrentView;
    private ArrayList<View> mViews;
    Bitmap bmp;
    LinearLayout bowLayout,effectLayout,folderLayout,hatsLayout,heartLayout,heartsPattern,insectLayout,men_sticker_layout,msgLayout,roseLayout,text_Layout;
    private Bitmap frame2shot;
    private InterstitialAd interstitialAd;
    private int land,potrt;
    MultiTouchListener mtl;
    SeekBar seekBar;
    private StickerView stickerView1;
    StickerView tattooBlendSticker;
    private Uri uri;
    private ArrayList<Uri> uridrawable1;
    /**
     * 36 entries, with heart_patern11 placed first. An entry's position is not its number minus
     * one.
     */
    int[] heart_paternArray={R.drawable.heart_patern11,R.drawable.heart_patern2,R.drawable.heart_patern3,R.drawable.heart_patern4,R.drawable.heart_patern5,R.drawable.heart_patern6,R.drawable.heart_patern7,R.drawable.heart_patern8,R.drawable.heart_patern9,R.drawable.heart_patern10,R.drawable.heart_patern12,R.drawable.heart_patern13,R.drawable.heart_patern14,R.drawable.heart_patern15,R.drawable.heart_patern16,R.drawable.heart_patern17,R.drawable.heart_patern18,R.drawable.heart_patern19,R.drawable.heart_patern20,R.drawable.heart_patern21,R.drawable.heart_patern22,R.drawable.heart_patern23,R.drawable.heart_patern24,R.drawable.heart_patern25,R.drawable.heart_patern26,R.drawable.heart_patern27,R.drawable.heart_patern28,R.drawable.heart_patern29,R.drawable.heart_patern30,R.drawable.heart_patern31,R.drawable.heart_patern32,R.drawable.heart_patern33,R.drawable.heart_patern34,R.drawable.heart_patern35,R.drawable.heart_patern36,R.drawable.heart_patern37};
    int[] heartArray={R.drawable.heart1,R.drawable.heart2,R.drawable.heart3,R.drawable.heart4,R.drawable.heart5,R.drawable.heart6,R.drawable.heart7,R.drawable.heart8,R.drawable.heart9,R.drawable.heart10};
    int[] insectsArray={R.drawable.insects1,R.drawable.insects2,R.drawable.insects3,R.drawable.insects4,R.drawable.insects5,R.drawable.insects6,R.drawable.insects7,R.drawable.insects8,R.drawable.insects9,R.drawable.insects10,R.drawable.insects11,R.drawable.insects12,R.drawable.insects13,R.drawable.insects14,R.drawable.insects15,R.drawable.insects16,R.drawable.insects17,R.drawable.insects18,R.drawable.insects19};
    int[] msgArray={R.drawable.msg1,R.drawable.msg2,R.drawable.msg3,R.drawable.msg4,R.drawable.msg5,R.drawable.msg6,R.drawable.msg7,R.drawable.msg8,R.drawable.msg9,R.drawable.msg10,R.drawable.msg11,R.drawable.msg12,R.drawable.msg13,R.drawable.msg14,R.drawable.msg15,R.drawable.msg16,R.drawable.msg17,R.drawable.msg18};
    int[] roseArray={R.drawable.rose1,R.drawable.rose2,R.drawable.rose3,R.drawable.rose4,R.drawable.rose5,R.drawable.rose6,R.drawable.rose7,R.drawable.rose8,R.drawable.rose9,R.drawable.rose10};
    int[] bowArray={R.drawable.bow1,R.drawable.bow2,R.drawable.bow3,R.drawable.bow4,R.drawable.bow5,R.drawable.bow6,R.drawable.bow7,R.drawable.bow8,R.drawable.bow9,R.drawable.bow10,R.drawable.bow11,R.drawable.bow12,R.drawable.bow13,R.drawable.bow14,R.drawable.bow15,R.drawable.bow16,R.drawable.bow17,R.drawable.bow18};
    int[] men_sticker={R.drawable.men_sticker1,R.drawable.men_sticker2,R.drawable.men_sticker3,R.drawable.men_sticker4,R.drawable.men_sticker5,R.drawable.men_sticker6,R.drawable.men_sticker7,R.drawable.men_sticker8,R.drawable.men_sticker9,R.drawable.men_sticker10,R.drawable.men_sticker11,R.drawable.men_sticker12,R.drawable.men_sticker13};
    final long totalScrollTime=1000;
    final int scrollPeriod=5;
    float scaleFactor=0.0f,scaleWidth=0.0f,scaleHeight=0.0f;

    /**
     * Static, so it reaches packsalphalayout without an activity instance. It throws a
     * NullPointerException if called before that static field is assigned. Only a VISIBLE layout
     * is hidden; an INVISIBLE one stays as it is.
     */
    public static void UnlaunchSeekBar() {
        if (packsalphalayout.getVisibility() == View.VISIBLE) {
            packsalphalayout.setVisibility(View.GONE);
        }
    }

    // Fills the font strip with one preview per font; tapping a preview applies that font to the text field.
    private void addFontStyle() {
        // Returns null if the current content view has no fontStyles view. The next line would
        // then throw a NullPointerException.
        LinearLayout layout = (LinearLayout) findViewById(R.id.fontStyles);
        // Clears previews left by an earlier call, so calling this again rebuilds the strip
        // instead of appending a second set of 21 images.
        if (layout.getParent() != null) {
            layout.removeAllViews();
        }
        final String[] fonts = {"AdineKirnberg.ttf", "Brewsky.ttf", "Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf",
                "FunBear.ttf", "Gabriola.ttf", "Hursheys.ttf", "Insanibc.ttf", "Justus-Bold.ttf", "KoolBean.ttf",
                "LeagueGothic.otf", "LucidaCalligraphy-Italic.ttf", "mexcellent 3d.ttf", "Mouser.ttf", "Neon.ttf",
                "Oranienbaum.ttf", "Outwrite.ttf", "walshes.ttf", "Zabars.ttf", "Water Park.ttf"};
        // fonts and fontimages are parallel arrays: the preview at index i must show fonts[i].
        // Both hold 21 entries now. A font added without a matching preview image makes
        // fontimages[i] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fonts.length; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(R.drawable.colorframe);
            // This image replaces the one set on the previous line, so each preview shows only its
            // font image.
            view.setImageResource(fontimages[i]);
            layout.addView(view);
            // The anonymous listener can only capture a final local, so the loop index is copied
            // here. Each preview keeps its own index rather than the loop's last value.
            final int fontIndex = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // The file name must match an asset exactly, including spaces, case and
                    // extension such as "mexcellent 3d.ttf" or "LeagueGothic.otf".
                    // Typeface.createFromAsset throws a RuntimeException when the asset is
                    // missing. That only happens on tap, not while the strip is built. A new
                    // Typeface is created on every tap and kept in the typeface field.
                    typeface = Typeface.createFromAsset(getAssets(), fonts[fontIndex]);
                    editText.setTypeface(typeface);
                }
            });
        }
    }

}
